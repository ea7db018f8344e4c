/*
 * Runs the snake fight. Each turn the tank is hit. On the first turn poisons are placed, and the
 * one on the tank is kept. At 70% health swarms and a snake-bolt rain begin. Every few turns a pit
 * stun rolls across the party. reset must run before a fight, because it clears poison and the
 * first turn rebuilds it.
 */
package com.a.a.boss;

import com.game.battle.BossBattle;
import com.game.battle.ParticleManager;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.PoisonEffect;
import com.game.battle2.StunLog;
import com.game.battle2.SwarmEffect;
import com.badlogic.gdx.math.MathUtils;

public class SnakeBoss extends Raid {

	final DungeonTomb dungeon;
	
	SnakeBossListener listener = new SnakeBossListener(this);
	
	int stunCooldown = 0;

	//track last victim
	String lastVictim = "";
	//spawn 1 poison effect, then use that one for each turn.
	
	PoisonEffect poison;
	
	SnakeBoss(DungeonTomb dungeon, String name, int health, int dmg, int level) {
		super(name, health, dmg, level);
		
		this.dungeon = dungeon;
	}
	
	@Override
	public void reset() {
		super.reset();
		
		// Cleared each fight. The stage 0 block in takeTurn rebuilds it.
		poison = null;
		
		stunCooldown = 0;
	}
	
	@Override
	public void takeTurn() {
		super.takeTurn();

		// Looked up once, so the hit and the kept poison go to the same tank.
		Member tank = TargetSelector.tank(dungeon.raidMembers, true);
		
		applyDamage(baseDamage, tank, listener);
		
		// Only true on a fight's first turn, since stage++ follows. poison has to be assigned here
		// before the detach below uses it.
		if (stage == 0) {
			poison = new PoisonEffect(dungeon.raidMembers, this, tank, null, StatusEffect.POISON, 0, 2);
			
			new PoisonEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 0, 5);
			new PoisonEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 0, 5);
			
			stage++;
		}//init
		
		poison.detach();
		
		poison.attach();
		
		if (hpPercent() <= 70 && stage == 1) {
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.SWORDFIGHT, 1, 3);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 1, 3);
			new SwarmEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 1, 3);
			
			ParticleManager.startRain(SpellType.SNAKE_BOLT, 0, 8);
			
			stage++;
		}//snake stage
		
		if (stunCooldown < 1) {
			// Walks BossBattle.party rather than raidMembers and stops at the first member whose
			// roll succeeds, so at most one stun lands per turn.
			for (int i = 0; i < BossBattle.party.size(); i++) {
				Member player = BossBattle.party.get(i);
				int roll = MathUtils.random(0, 100);
				
				// roll runs from 0 to 100 inclusive. With defense 3 it must exceed 30, so 70 of
				// 101 rolls stun. A defense of 10 or more can't be stunned.
				if (roll - (player.defense*10) > 0) {
					StunLog stunLog = new StunLog(dungeon.raidMembers, this, player, null, StatusEffect.STUN, 10000, 1);

					addConditionalText(stunLog.getVictimName()+" clumsily falls into a spiked pit!", -1, turnCount, stunLog);
					lastVictim = stunLog.getVictimName();
					
					// The next three turns only count down, 3 to 2 to 1 to 0, and the fourth turn
					// rolls again.
					stunCooldown = 3;
					
					// The stunned member also takes a fifth of baseDamage with integer division,
					// e.g. 142 / 5 = 28.
					applyDamage(baseDamage/5, stunLog.victim, listener);
					
					return;
				} 
				
			}//each party member
			
			
		} else {
			stunCooldown--;
		}//stun-counter
		
	}//takeTurn
	
}
