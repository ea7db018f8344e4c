/*
 * Runs the Mecha-Gnoll turn for the first gauntlet: a full tank hit every turn and one-time stages
 * at 75, 50 and 35 percent health, driven by the stage counter. From 50 percent on, it also makes
 * three quarter-strength hits on random non-tank players each turn.
 */
package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.DeathEffect;
import com.game.battle2.PoisonEffect;

public class MechaGnoll extends Raid {

	MechaGnollListener listener = new MechaGnollListener(this);
	final NpcGauntlet gauntlet;
	
	MechaGnoll(NpcGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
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
		if(this.hpPercent() <=75 && stage == 0){
			new PoisonEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 10000, 10000);
			new PoisonEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.POISON, 10000, 10000);
			stage++;
		}
		if(this.hpPercent() <=50 && stage == 1){
			this.clearListeners();
			stage++;
		}if(this.hpPercent() <=50){
			this.applyDamage(this.baseDamage / 4, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
			this.applyDamage(this.baseDamage / 4, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
			this.applyDamage(this.baseDamage / 4, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
		}if(this.hpPercent() <=35 && stage == 2){
			// The victim's name is read from the effect just created, so the text names whichever
			// member it picked.
			DeathEffect dEffect = new DeathEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BULLSEYE, 10000, 2);
			this.addConditionalText("A red dot appears on " + dEffect.getVictimName() + "'s head...", -1, turnCount, dEffect);
			stage++;
		}
	}

}
