/*
 * Marks one member as disconnected with no action per turn or on removal. Holding the victim keeps
 * other effects from picking it as a random candidate, and it reports itself persistent.
 * buildSummary joins pending names after the prefix and empties the list.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class DisconnectEffect extends StatusEffect {
	
	static ArrayList labels = new ArrayList();
	static String prefix = " Disconnected: ";
	
	public DisconnectEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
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
