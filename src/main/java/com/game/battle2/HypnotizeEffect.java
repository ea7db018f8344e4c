/*
 * Turns a controlled member against its own side each active turn, using
 * BossBattle.calculateDamage for the victim. A kind 2 victim raises the world's currentHp by half
 * that amount, capped at maxHp; a kind 1 victim hits a random non-tank party member for a quarter.
 * Other kinds do nothing. It sets the victim's display state and leaves an effectMessage for
 * takeEffectMessage to hand out once.
 */
package com.game.battle2;

import com.game.battle.BossBattle;
import com.game.battle.EffectManager;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;

import java.util.ArrayList;

public class HypnotizeEffect extends StatusEffect {
	static ArrayList labels = new ArrayList();
	
	static String singularPrefix = " Hypnotized: ";// You can change this shit.
	static String pluralPrefix = " Hypnotized: ";//You can change this shit.
	
	public HypnotizeEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
	}
	
	void onApply() {
		
	}
	
	void onRemove() {
		
	}
	
	
	public boolean isPersistent() {
		return true;
	}
	
	void onTick(){
		
		int dmg = BossBattle.calculateDamage(victim);
		
		if (victim.kind == 2) {
			// Halving rounds down; at currentHp 950, maxHp 1000 and dmg 120, 950+60 passes the
			// cap, so currentHp becomes 1000.
			if (world.currentHp+dmg/2 > world.maxHp) world.currentHp = world.maxHp;
			else world.currentHp+=dmg/2;
			
			victim.state = EffectManager.STATE_HEAL;
			effectMessage = "Controlled " + victim.name + " healed boss!";
		} else if (victim.kind == 1) {
			Member target = TargetSelector.randomNonTank(BossBattle.party, false);
			// With no target returned, the turn passes with no damage, state change or message.
			if (target != null) {
				target.health -= dmg/4;
				victim.state = EffectManager.STATE_HURT;
				effectMessage = "Controlled " + victim.name + " hit " + target.name + ".";
			}
		}
	}
		
	public static String buildSummary() {
		if (!labels.isEmpty()) {
			String str = "";
			for (int i=0; i<labels.size(); i++) {
				str+=(String)labels.get(i);
				if (i<labels.size()-1) str+=", ";
			}
			String msg = labels.size() > 1 ? pluralPrefix + str + ".  " : singularPrefix + str + ".  ";
			labels.clear();
			return msg;
		}
		return "";
	}
		
	public void addLabel(String newVictim) {
		labels.add(newVictim);
	}
}
