/*
 * Each active turn takes 20 percent of BossBattle.calculateDamage for the victim. A kind 1 victim
 * has that subtracted from the world's currentHp and is marked hurt; a kind 2 victim passes it to
 * BossBattle.healWeakest. Other kinds do nothing. It reports persistent and gathers names for a
 * summary.
 */
package com.game.battle2;

import com.game.battle.BossBattle;
import com.game.battle.EffectManager;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;
import com.game.ui.RaidScreen;

import java.util.ArrayList;

public class WeakenEffect extends StatusEffect {
	
	static ArrayList labels = new ArrayList();
	int damagePercent = 20;//This changes how strong the weakening is per turn.
	
	static String singularPrefix = " Weakened: ";// You can change this shit.
	static String pluralPrefix = " Weakened: ";
	
	public WeakenEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
	}
	
	void onApply() {
		
	}
	
	void onRemove() {
	
	}
	
	void onTick(){
		int dmg = BossBattle.calculateDamage(victim);
		// With dmg 150 this gives 150*20/100 = 30; results round down, so any dmg under 5 gives 0.
		dmg = (dmg*damagePercent)/100;
		
		if (victim.kind == 1) {
			world.currentHp-=dmg;
			victim.state = EffectManager.STATE_HURT;
			
		}
		else if (victim.kind == 2) {
			BossBattle.healWeakest(victim, dmg, RaidScreen.raidMembers);
		}
	}
		
	public boolean isPersistent() {
		return true;
	}
		
	public static String buildSummary() {
		if (!labels.isEmpty()) {
			String str = "";
			for (int i=0; i<labels.size(); i++) {
				str+=(String)labels.get(i);
				if (i<labels.size()-1) str+=", ";
			}
			String msg = labels.size() > 1 ? pluralPrefix + str + ". " : singularPrefix + str + ". ";
			labels.clear();
			return msg;
		}
		return "";
	}
	
	public void addLabel(String newVictim) {
		labels.add(newVictim);
	}
}
