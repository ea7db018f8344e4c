/*
 * Runs the Space Lich turn: a full tank hit and, from the second turn on, a sleet vortex on a
 * random non-tank player. It also has a one-time curse stage at 60 percent. At 20 percent or
 * below, the boss heals itself from the damage of living kind-1 players.
 */
package com.a.a.boss;

import com.game.battle.BossBattle;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.FreezeSpreadEffect;
import com.game.battle2.WeakenEffect;

public class SpaceLich extends Raid {

	SpaceLichListener listener = new SpaceLichListener(this);
	/**
	 * Set back to 2 by reset(), which delays the first vortex to the second turn.
	 */
	int vortexCooldown = 2;
	final BossGauntlet gauntlet;
	
	SpaceLich(BossGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
		super(name, maxHp, baseDamage, gearLevel);
		this.gauntlet = gauntlet;
	}

	@Override
	public void reset() {
		super.reset();
		this.vortexCooldown = 2;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		this.applyDamage(this.baseDamage, TargetSelector.tank(this.gauntlet.raidMembers, true), listener);
		// Starting at 2, the first turn drops the cooldown to 1, so the vortex fires from the
		// second turn on. Each vortex sets it back to 1, so it fires on every later turn too.
		if(this.vortexCooldown <= 1){
			Member patsy = TargetSelector.randomNonTank(this.gauntlet.raidMembers, true);
			FreezeSpreadEffect effect = new FreezeSpreadEffect(this.gauntlet.raidMembers, this, patsy, null, StatusEffect.ICEBLOCK, 100000, 1);
			// These subtractions change health directly and do not pass through applyDamage or the
			// listener. With a base damage of 144, the target loses 48 and each neighbour loses 28.
			if(patsy != null){patsy.health -= this.baseDamage / 3;}
			if(effect.previousVictim != null){effect.previousVictim.health -= this.baseDamage / 5;}
			if(effect.nextVictim != null){effect.nextVictim.health -= this.baseDamage / 5;}
			this.addConditionalText("A swirling sleet vortex spawns on " + effect.getVictimName() + "!", -1, 3, effect);
			this.vortexCooldown = 1;
		}else{
			this.vortexCooldown--;
		}
		if(this.hpPercent() <=60 && stage == 0){
			new WeakenEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.CURSEBOOK, 0, 3);
			new WeakenEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.CURSEBOOK, 0, 3);
			new WeakenEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.CURSEBOOK, 0, 3);
			new WeakenEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.CURSEBOOK, 0, 3);
			stage++;
		}
		if(this.hpPercent() <=20){
			// Heal by a tenth of the damage of living kind-1 players.
			int freezeDamage = 0;
			for(int i=0; i < this.gauntlet.raidMembers.size(); i++){
				if(this.gauntlet.raidMembers.get(i).kind == 1){
					if(this.gauntlet.raidMembers.get(i).health > 0){
						freezeDamage += BossBattle.calculateDamage(this.gauntlet.raidMembers.get(i));
					}
				}
			}
			// Heals only while health is above zero, so a boss at 0 stays there.
			if(this.currentHp > 0){
				// Integer division, so a total of 95 damage adds 9.
				this.currentHp += freezeDamage / 10;
			}
			return;
		}
	}

}
