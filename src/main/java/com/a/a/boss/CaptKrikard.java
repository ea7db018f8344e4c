/*
 * Runs Captain Krikard's turn: one full hit on the tank and four seventh-strength hits on random
 * players other than the tank. One-time stages then fire at 90, 50 and 20 percent health, each by
 * matching and advancing the stage counter. The 20 percent stage stuns everyone, caps their health
 * and restores the boss to 40 percent. It then returns before the two closing quarter-strength
 * hits.
 */
package com.a.a.boss;

import com.game.battle.ParticleManager;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.StunLog;
import com.game.battle2.SwarmEffect;

public class CaptKrikard extends Raid {

	CaptKrikardListener listener = new CaptKrikardListener(this);
	final BossGauntlet gauntlet;
	
	CaptKrikard(BossGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
		super(name, maxHp, baseDamage, gearLevel);
		this.gauntlet = gauntlet;
	}

	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		// Picked once and reused, so every random hit this turn skips the same member.
		Member tank = TargetSelector.tank(this.gauntlet.raidMembers, true);
		this.applyDamage(this.baseDamage, tank, listener);
		// A seventh of the base damage, so 140 gives 20.
		this.applyDamage(this.baseDamage / 7, TargetSelector.randomExcept(this.gauntlet.raidMembers, tank), listener);
		this.applyDamage(this.baseDamage / 7, TargetSelector.randomExcept(this.gauntlet.raidMembers, tank), listener);
		this.applyDamage(this.baseDamage / 7, TargetSelector.randomExcept(this.gauntlet.raidMembers, tank), listener);
		this.applyDamage(this.baseDamage / 7, TargetSelector.randomExcept(this.gauntlet.raidMembers, tank), listener);
		if(this.hpPercent() <=90 && stage == 0){
			// The last argument rises from 1 to 5 across these five stuns, and the final two pick
			// non-tank targets instead of damage-based ones.
			new StunLog(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 5, 1);
			new StunLog(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 5, 2);
			new StunLog(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.STUN, 5, 3);
			new StunLog(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.STUN, 5, 4);
			new StunLog(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.STUN, 5, 5);
			ParticleManager.startRain(SpellType.ARROW, 0, 6);
			stage++;
		}
		if(this.hpPercent() <=50 && stage == 1){
			this.clearListeners();
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 5);
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 5);
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.SWORDFIGHT, 2, 5);
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.SWORDFIGHT, 2, 5);
			stage++;
		}
		if(this.hpPercent() <=20 && stage == 2){
			this.clearListeners();
			// Stun every player and cut their health to at most half.
			for(int i=0; i < this.gauntlet.raidMembers.size(); i++){
				// A member is passed directly with a null mode, unlike the stage-one stuns, which
				// pick their targets by mode.
				new StunLog(this.gauntlet.raidMembers, this, this.gauntlet.raidMembers.get(i), null, StatusEffect.STUN, 1000, 1);
				// The cap is half the player's gearScore field, not half their current health.
				if(this.gauntlet.raidMembers.get(i).health > this.gauntlet.raidMembers.get(i).gearScore / 2){this.gauntlet.raidMembers.get(i).health = this.gauntlet.raidMembers.get(i).gearScore / 2;}
			}
			// The multiplication happens first, so an unscaled 7000 gives 280000 / 100 = 2800.
			// Health is set, not added. The stage counter then moves to 3, so no threshold here
			// fires again.
			this.currentHp = this.maxHp * 40 / 100;
			// Passing turnCount instead of a health percent ties these lines to the current turn.
			this.addPrimaryText("All power to shields!", -1, this.turnCount);
			this.addSecondaryText("The reactivated shield sends out a shockwave!", -1, turnCount);
			stage++;
			return;
		}
		// A quarter of the base damage, so 140 gives 35. These hits land on every turn except the
		// shield turn.
		this.applyDamage(this.baseDamage / 4, TargetSelector.randomExcept(this.gauntlet.raidMembers, tank), listener);
		this.applyDamage(this.baseDamage / 4, TargetSelector.randomExcept(this.gauntlet.raidMembers, tank), listener);
	}

}
