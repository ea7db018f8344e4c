/*
 * Burns one member for a share of the raid's base damage on each active turn. Victim names go into
 * a list that BurnSpreadEffect shares, and buildSummary joins and empties it.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class BurnEffect extends StatusEffect {
	
	public int damagePercent = 14;//This changes how much damage the burn does per turn.
	static ArrayList labels = new ArrayList();
	static String prefix = " Burning: ";// You can change this shit.
	
	public BurnEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
	}
	
	void onApply() {
	}
	
	void onRemove() {
	
	}
	
	
	/**
	 * Counting the tick made during construction, this runs up to duration+1 times while the
	 * victim stays alive and owned; base damage 200 at 14 percent gives 200*14/100 = 28 each time.
	 */
	void onTick(){
		victim.health -= (world.baseDamage*damagePercent)/100;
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
