/*
 * Plants a bomb that does nothing per turn and explodes when it leaves a living victim, as when
 * its duration runs out or another effect takes the member. The blast costs the victim 28 percent
 * of the raid's base damage, less a defense share, passes that amount to the neighbour splash, and
 * spawns a visual and an explosion sound.
 */
package com.game.battle2;

import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.sound.SoundEffect;
import com.game.ui.DungeonScreen;

import java.util.ArrayList;

public class BombEffect extends StatusEffect {
	
	public int damagePercent = 28; // You can change this to edit how much damage the bomb does, as a percentage of the raid's base damage.
	static ArrayList labels = new ArrayList();
	
	static String prefix = " Ticking: ";// You can change this shit.
	
	public BombEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
	}
	
	void onApply() {
	
	}
	
	void onRemove() {
		if (victim != null) {
			int damage = (world.baseDamage*damagePercent)/100;
			// Defense takes off one point per whole hundred of damage: 280 damage at defense 10
			// becomes 280-2*10 = 260, and damage under 100 is not reduced.
			damage = damage-(damage/100)*victim.defense;
			victim.health -= damage;
			TargetSelector.splashDamageNeighbors(DungeonScreen.units, this.victim, damage, damage);
			float x = victim.icon.getX() + 36;
			float y = victim.icon.getY() + 30;
			GameApp.effects.spawn("bomb", x, y);
			GameApp.soundPlayer.play(SoundEffect.EXPLOSION);
			
		}
	}
	
	
	public static String buildSummary() {
		if (!labels.isEmpty()) {
			String str = "";
			for (int i=0; i<labels.size(); i++) {
				str+=(String)labels.get(i);
				if (i<labels.size()-1) str+=", ";
			}
			String msg = prefix + str + ". ";
			labels.clear();
			return msg;
		}
		return "";
	}
	
	public void addLabel(String newVictim) {
		labels.add(newVictim);
	}
	
}
