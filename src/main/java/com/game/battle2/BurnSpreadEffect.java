/*
 * Burns its own victim at 19 percent of base damage per turn and, as it attaches, starts a plain
 * BurnEffect on each neighbour in the target list. Its names go into the BurnEffect list, so both
 * kinds show under one burn summary.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetMode;

import java.util.ArrayList;

public class BurnSpreadEffect extends StatusEffect {

	public int damagePercent = 19;
	
	static ArrayList labels = BurnEffect.labels;
	static String prefix = " Burning: ";
	

	public BurnSpreadEffect(ArrayList t, Raid w, Member forced, TargetMode m, com.game.battle.StatusEffect o, int dly, int dur){
		super.initialize(t, w, forced, m, o, dly, dur);
		
		
	}
	
	void onApply() {
		//Sets both neighbours of the victim on fire.
		for (int i = 0; i<targets.size();i++) {
			// A victim at either end of the list has only one neighbour to burn.
			if (targets.get(i) == victim) {
				// Duration is already set here, because initialize stores it before the update
				// that attaches; each neighbour burn lasts one turn less.
				if (i>0) new BurnEffect(targets, world, (Member)targets.get(i-1), null, com.game.battle.StatusEffect.BURN, 10000, (this.duration-1));
				
				if (i<targets.size()-1) new BurnEffect(targets, world, (Member)targets.get(i+1), null, com.game.battle.StatusEffect.BURN, 10000, (this.duration-1));
			}
		}
		
		
	}
	
	void onRemove() {
	}
	
	void onTick(){
		victim.health -= (world.baseDamage*damagePercent)/100;
	}

	@Override
	public void addLabel(String n) {
		labels.add(n);
	}

}
