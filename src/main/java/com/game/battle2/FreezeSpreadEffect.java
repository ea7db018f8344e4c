/*
 * Freezes its victim's neighbours when it attaches: each member next to the victim in the target
 * list gets a FreezeEffect with this effect's duration and a delay of 10000, and is kept in
 * previousVictim or nextVictim. The spreading effect itself does nothing per turn, reports
 * persistent, and writes names into the FreezeEffect list.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class FreezeSpreadEffect extends StatusEffect {

	static ArrayList labels = FreezeEffect.labels;
	static String prefix = " Frozen: ";
	
	public Member previousVictim = null;
	public Member nextVictim = null;

	public FreezeSpreadEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
		
	}
	
	
	public boolean isPersistent() {
		return true;
	}
	
	
	void onApply() {
		//Freezes both neighbours of the victim and remembers them.
		for (int i = 0; i<targets.size();i++) {
			// A victim at either end has one neighbour, leaving the other field null.
			if (targets.get(i) == victim) {
				if (i>0) {
					new FreezeEffect(targets, world, (Member)targets.get(i-1), null, com.game.battle.StatusEffect.ICEBLOCK, 10000, this.duration);
					previousVictim = (Member)targets.get(i-1);
				}
				
				if (i<targets.size()-1) {
					new FreezeEffect(targets, world, (Member)targets.get(i+1), null, com.game.battle.StatusEffect.ICEBLOCK, 10000, this.duration);
					nextVictim = (Member)targets.get(i+1);
				}
			}
		}

	}
	
	

	void onRemove() {
	
	}
	
	void onTick(){
	
	}

	@Override
	public void addLabel(String n) {
		labels.add(n);

	}

}
