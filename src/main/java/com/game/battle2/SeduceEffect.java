/*
 * Marks one member as seduced with no action of its own per turn or on removal; owning the victim
 * keeps random picks off it, and it reports persistent. buildSummary joins pending names after the
 * prefix, ends with a period and two spaces, and clears the list so each name is shown once.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class SeduceEffect extends StatusEffect {

	static ArrayList labels = new ArrayList();
	
	static String singularPrefix = " Seduced: ";// You can change this shit.
	static String pluralPrefix = " Seduced: ";//You can change this shit.
	
	public SeduceEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
	}
	
	void onApply() {
		
	}
	
	void onRemove() {
		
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
