package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetSelector;

import java.util.ArrayList;

/**
 * Spreads burns outward from origin in both directions, one member per update, starting from the
 * third update.
 */
public class BurnChain {
	
	public Member origin = null;
	
	Member leftVictim = null;
	Member rightVictim = null;
	int turnIndex = 0;
	int turns = 0;
	int originIndex = 0;
	
	public int damage = 0;
		
	ArrayList targets = null;
	Raid world = null;
	
	public boolean active = true;
	int burnPercent = 28;
	
	public BurnChain(ArrayList t, Raid w, Member o, int dmg){
		origin = o;
		damage = dmg;
		targets = t;
		world = w;
	}
	
	void spread(){
		// The damage value is passed as this burn's duration. A delay of 10000 lets the burn act
		// at once but keeps it from reactivating after it ends.
		BurnEffect hot = new BurnEffect(targets, world, origin, null, com.game.battle.StatusEffect.BURN, 10000, (damage));
		hot.damagePercent = burnPercent;
		originIndex = TargetSelector.indexOf(targets, origin);
		// Both fronts start at origin so that the first step lands on its neighbours. An origin at
		// either end of the list has no front on that side.
		if (originIndex > 0) leftVictim = origin;
		if (originIndex < (targets.size()-1)) rightVictim = origin;
	}
	
	public void update() {
		if (!active) return;
		if (origin == null) return;
		
		//Once it has spread, check in two turns.
		if (turns == 0) spread();
		// Updates 0 and 1 only set things up. From turns 2 on, each front moves one member further
		// out.
		if (turns >= 2) {
			//apply damage to whoever is to the left.
			if (leftVictim != null) {
				int nextVictim = TargetSelector.indexOf(targets, leftVictim);
				// An index of 0 ends the left front, and so does a member that is not in the list.
				if (nextVictim > 0) {
					System.out.println("NextVictimPos: " + (nextVictim-1) + " VictimLeft: " + leftVictim);
					leftVictim = (Member)targets.get(nextVictim-1);
					// Burns further along the chain last 3 turns.
					BurnEffect hot = new BurnEffect(targets, world, leftVictim, null, com.game.battle.StatusEffect.BURN, 10000, (3));
					hot.damagePercent = burnPercent;
				}
				else leftVictim = null;
			}
			//apply damage to whoever is to the right.
			if (rightVictim != null) {
				int nextVictim = TargetSelector.indexOf(targets, rightVictim);
				// The last index ends the right front, and so does a member that is not in the list.
				if (nextVictim >= 0 && nextVictim < (targets.size()-1)) {
					rightVictim = (Member)targets.get(nextVictim+1);
					BurnEffect hot = new BurnEffect(targets, world, rightVictim, null, com.game.battle.StatusEffect.BURN, 10000, (3));
					hot.damagePercent = burnPercent;
				}
				else rightVictim = null;
			}
		}	
		turns++;
		
		//Both ends of the chain are done, check whether it should start over.
		if (leftVictim == null && rightVictim == null){
			boolean allSafe = true;
			for (int i=0; i < targets.size(); i++) {
				Member m = ((Member)targets.get(i));
				// A member counts as burning only if its sprite is the very burnSprite object.
				if (m.sprite == TargetSelector.burnSprite) allSafe = false;
			}
			
			//If nobody's burning, spread again.
			if (allSafe) {
				//Do we know our position? If not, ignore and leave.
				int pos = TargetSelector.indexOf(targets, origin);
				// If origin has left the list, the chain stays idle, and each later update checks
				// this again.
				if (pos < 0) return;
				
				//Apply fire on both sides.
				if (pos > 0) leftVictim = (Member)targets.get(pos-1);
				if (pos < (targets.size()-1)) rightVictim = (Member)targets.get(pos+1);
				
				//Forget we did stuff.
				turns = 0;
			}
			
		}//end case where left and right are bad
		
	}
	
	public void resetTurns() {
		turns = 0;
	}
	
}
