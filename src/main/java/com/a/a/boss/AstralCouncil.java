/*
 * Runs the Astral Council's turn: a full hit on the tank and two third-strength hits on random
 * non-tank players. It then checks health thresholds at 80, 60 and 40 percent, and each fires once
 * by matching and then advancing the stage counter. Once health is at 40 percent or below, a bomb
 * effect is also launched on every turn.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BombEffect;
import com.game.battle2.BurnEffect;
import com.game.battle2.FreezeEffect;
import com.game.battle2.SwarmEffect;

public class AstralCouncil extends Raid {

	/**
	 * Passed to each applyDamage call; its onDeath calls checkEnd on this boss with the gauntlet's
	 * player list.
	 */
	AstralCouncilListener listener = new AstralCouncilListener(this);
	final BossGauntlet gauntlet;
	
	AstralCouncil(BossGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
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
		this.applyDamage(this.baseDamage, TargetSelector.tank(this.gauntlet.raidMembers, true), listener);
		// Each side hit is a third of the base damage under integer division, so 146 gives 48.
		this.applyDamage(this.baseDamage / 3, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
		this.applyDamage(this.baseDamage / 3, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
		// The checks run in order within one turn, so a drop from above 80 to 40 percent or less
		// fires the 80, 60 and 40 percent stages together, moving the stage counter from 0 to 3.
		if(this.hpPercent() <=80 && stage == 0){
			new FreezeEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.ICEBLOCK, 2, 3);
			new FreezeEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.ICEBLOCK, 2, 3);
			new BurnEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.BURN, 2, 4);
			new BurnEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.BURN, 2, 4);
			stage++;
		}
		if(this.hpPercent() <=60 && stage == 1){
			this.clearListeners();
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.STRONGEST, StatusEffect.SWORDFIGHT, 2, 4);
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.STRONGEST, StatusEffect.SWORDFIGHT, 2, 4);
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.STRONGEST, StatusEffect.SWORDFIGHT, 2, 4);
			new SwarmEffect(this.gauntlet.raidMembers, this, null, TargetMode.STRONGEST, StatusEffect.SWORDFIGHT, 2, 4);
			stage++;
		}if(this.hpPercent() <=40 && stage == 2){
			this.clearListeners();
			stage++;
		}
		// Unlike the stages above, this has no stage gate, so one more bomb is created on every
		// turn while health stays at 40 percent or less.
		if(this.hpPercent() <=40){
			new BombEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM, StatusEffect.BOMB, 100000, 1);
		}
	}

}
