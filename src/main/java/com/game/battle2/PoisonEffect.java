package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class PoisonEffect extends StatusEffect {
	
	static ArrayList labels = new ArrayList();
	public int damagePercent = 14;//This changes how much damage the poison does per turn.
	static String singularPrefix = " Poisoned: ";// You can change this shit.
	static String pluralPrefix = " Poisoned: ";
	
	public PoisonEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
	}
	
	void onApply() {
	
	}
	
	void onRemove() {
	
	}
	
	
	void onTick(){
		// The multiply comes before the integer divide. For example, a base damage of 300 gives
		// 300*14/100 = 42 per turn.
		victim.health -= (world.baseDamage*damagePercent)/100;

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
