/*
 * Runs a rotating freeze over the target list: the first tick starts at the first member and hits
 * three members in a row, and each later round carries on from where it stopped, wrapping to the
 * start. Each hit costs 40 percent of base damage and rounds alternate between ice blocks and
 * stuns. With cycleLength 1 a round lands every second tick. With only two members a round wraps,
 * so the first member is hit twice.
 */
package com.game.battle2;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.TargetSelector;

import java.util.ArrayList;

public class FreezeCycle {
	public Member current = null;
	int stage = 0;
	public int duration = 0;
	
	ArrayList targets = null;
	Raid world = null;
	
	public boolean running = true;
	public int damagePercent = 40;
	
	boolean iceBlock = true;
	int cycleLength = 1;
	int remaining = cycleLength;
	int count = 0;
	
	public FreezeCycle(ArrayList t, Raid w, Member a, int dur){
		current = a;
		duration = dur;
		
		targets = t;
		world = w;
	}
	
	void start() {
		current = (Member)targets.get(0);
		for (int i=0; i < 3; i++) {
			freezeVictim(current);
			advanceVictim();
		}
		toggleMode();
		remaining = cycleLength;
	}
	
	public void tick() {
		if (running) {
			if (targets.isEmpty()) return;
			
			if (stage == 0) {
				start();
				stage++;
			}
			else {
				if (remaining < 1) {
					for (int i=0; i < 3; i++) {
						freezeVictim(current);
						advanceVictim();
					}
					toggleMode();
					remaining = cycleLength;
					return;
				}
				remaining--;
			}
		}	
	}
	
	public void advanceVictim() {
		int pos = TargetSelector.indexOf(targets, current);
		if (pos < (targets.size()-1)) current = (Member)targets.get(pos+1);
		else current = (Member)targets.get(0);
	}
	
	public void freezeVictim(Member victim){
		if (iceBlock) {
			new FreezeEffect(targets, world, victim, null, com.game.battle.StatusEffect.ICEBLOCK, 1000000, duration);
			victim.health -= (world.baseDamage*damagePercent)/100;
		}else {
			new StunLog(targets, world, victim, null, com.game.battle.StatusEffect.STUN, 1000000, duration);
			victim.health -= (world.baseDamage*damagePercent)/100;
		}
		
		
	}
	
	public void toggleMode() {
		if (iceBlock) {
			iceBlock = false;
		}else {
			iceBlock = true;
		}
		
	}
	
	public void reset() {
		stage = 0;
		// start overwrites remaining with cycleLength, so after a reset the first round is a stun
		// round and the next comes two ticks later.
		iceBlock = false;
		remaining = 3;
		count = 0;
	}
}
