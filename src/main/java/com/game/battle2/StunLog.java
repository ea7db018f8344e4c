/*
 * A persistent status effect with no apply or remove behaviour whose labels go into one static
 * list shared by every instance. drainMessages turns whatever has gathered into a single sentence
 * and empties the list, so each label is reported once.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class StunLog extends StatusEffect {

	static ArrayList messages = new ArrayList();
	static String singularPrefix = " Stunned: ";
	static String pluralPrefix = " Stunned: ";

	public StunLog(ArrayList targets, Raid raid, Member victim, TargetMode targetMode, com.game.battle.StatusEffect effect, int delay, int duration) {
		initialize(targets, raid, victim, targetMode, effect, delay, duration);
	}

	@Override
	void onRemove() {
	}

	@Override
	void onApply() {
	}

	@Override
	public boolean isPersistent() {
		return true;
	}

	// Builds one line from all collected names and empties the collection.
	public static String drainMessages() {
		if (!messages.isEmpty()) {
			String msg = "";
			for (int i = 0; i < messages.size(); i++) {
				msg += (String) messages.get(i);
				if (i < messages.size() - 1) {
					msg += ", ";
				}
			}
			// Labels A and B give " Stunned: A, B.  " with two trailing spaces, and one label
			// gives " Stunned: A.  ".
			msg = messages.size() > 1 ? pluralPrefix + msg + ".  " : singularPrefix + msg + ".  ";
			messages.clear();
			return msg;
		} else {
			return "";
		}
	}

	@Override
	public void addLabel(String label) {
		messages.add(label);
	}

}
