/*
 * Freezes one member as an ice block: it does nothing per turn or on removal, owns the victim so
 * random picks skip it, and reports persistent. FreezeSpreadEffect also fills its name list, and
 * both prefixes match, so two names read " Frozen: A, B." followed by two spaces.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class FreezeEffect extends StatusEffect {
	
	static ArrayList labels = new ArrayList();
	
	static String singularPrefix = " Frozen: ";// You can change this shit.
	static String pluralPrefix = " Frozen: ";//You can change this shit.
	
	public FreezeEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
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
