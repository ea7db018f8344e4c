package com.game.battle2;

import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class DeathEffect extends StatusEffect {

	static ArrayList labels = new ArrayList();
	static String singularPrefix = " Dying: ";// You can change this shit.
	static String pluralPrefix = " Dying: ";
	
	public DeathEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
	}
	
	void onApply() {
		
	}
	
	/**
	 * Runs only when a living victim is released, so a victim that dies earlier is skipped.
	 * Setting health to minus the base damage leaves it well below zero, for example -200 for a
	 * base damage of 200.
	 */
	void onRemove() {
		if (victim != null) {
			victim.health = -1*world.baseDamage;
			float x = victim.icon.getX() + 33;
			float y = victim.icon.getY() + 90;
			GameApp.effects.spawn("oneshot", x, y);
		}
	}
	
	void onTick() {
		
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
