/*
 * Runs the Disgruntled Dev fight: a tank hit every turn plus three one-time stages at 90%, 60% and
 * 40% health. Each stage block checks one stage value and then increments it. A large drop in
 * health can therefore fire several stages in the same turn, but always in order. reset adds
 * nothing to Raid's reset, because this boss keeps no state of its own beyond the listener.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BombEffect;
import com.game.battle2.DeathEffect;
import com.game.battle2.SeduceEffect;

public class DisgruntledDevBoss extends Raid {

	final DungeonRift dungeon;
	
	DisgruntledDevListener listener = new DisgruntledDevListener(this);
	
	DisgruntledDevBoss(DungeonRift dungeon, String name, int health, int dmg, int level) {
		super(name, health, dmg, level);
		
		this.dungeon = dungeon;
	}//constructor
	
	@Override
	public void reset() {
		super.reset();
	}//reset
	
	@Override
	public void takeTurn() {
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), listener);
		
		if (hpPercent() <= 90 && stage == 0) {
			
			// alternate flips on every pass, so bombs land on indexes 0, 2, 4 and so on. With five
			// members, three of them get a bomb.
			int alternate = 0;
			for (int i = 0; i < dungeon.raidMembers.size(); i++) {
				if (alternate == 0) {
					new BombEffect(dungeon.raidMembers, this, dungeon.raidMembers.get(i), null, StatusEffect.BOMB, 1, 2);
					alternate = 1;
				} else {
					alternate = 0;
				}
			}//each unit
			
			stage++;
		}//bombs
		
		if (hpPercent() <= 60 && stage == 1) {
			
			for (int i = 0; i < dungeon.raidMembers.size(); i++) {
				// One SeduceEffect is made for each unit whose kind is not 2 and that has no
				// owner. Its target comes from RANDOM_DAMAGE, not from that unit.
				if (i < dungeon.raidMembers.size() && dungeon.raidMembers.get(i).kind != 2 && !dungeon.raidMembers.get(i).hasOwner() ) {
					new SeduceEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.HEART, 1, 3);	
				}
			}//each unit
			
			stage++;
		}//seduce
		
		if (hpPercent() <= 40 && stage == 2)  {
			clearListeners();
			
			int bombCount = 3;
			for (int i = 0; i < bombCount; i++) {
				new BombEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.BOMB, 1, 2);
			}
			
			// Only the first DeathEffect is kept, so the hourglass line can name its victim. The
			// healer mark gets no line of its own.
			DeathEffect hourglass = new DeathEffect(dungeon.raidMembers, this, null,TargetMode.RANDOM_DAMAGE, StatusEffect.BULLSEYE, 10000, 8);
			new DeathEffect(dungeon.raidMembers, this, null,TargetMode.RANDOM_HEALER, StatusEffect.BULLSEYE, 10000, 8);
			
			// turnCount is the current turn, so the line is tied to this turn and to the hourglass
			// effect.
			addConditionalText("An hourglass appears above "+hourglass.getVictimName()+"'s head...", -1, turnCount, hourglass);
			stage++;
		}//coalesce
		
	}//takeTurn
	
}
