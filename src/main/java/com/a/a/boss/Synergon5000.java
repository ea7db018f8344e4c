/*
 * Runs Synergon-5000's turn: a full tank hit, scripted events on turns 1 and 2, a one-time crush
 * at 50 percent and a raised burn chance at 25 percent. It ends with a burn roll for every player
 * on every turn.
 */
package com.a.a.boss;

import com.game.battle.ParticleManager;
import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BombEffect;
import com.game.battle2.BurnEffect;
import com.game.battle2.DeathEffect;

public class Synergon5000 extends Raid {

	SynergonListener listener = new SynergonListener(this);
	/**
	 * Base percent for the burn roll. The 25 percent stage raises it to 60, and reset() restores
	 * it to 35.
	 */
	int burnChance = 35;
	final BossGauntlet gauntlet;
	
	Synergon5000(BossGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
		super(name, maxHp, baseDamage, gearLevel);
		this.gauntlet = gauntlet;
	}

	@Override
	public void reset() {
		super.reset();
		this.burnChance = 35;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		this.applyDamage(this.baseDamage, TargetSelector.tank(this.gauntlet.raidMembers, true), listener);
		if(this.turnCount == 1){
			ParticleManager.startRain(SpellType.FIREBALL, 0, 6);
		}
		if(this.turnCount == 2){
			BombEffect missile = new BombEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BOMB, 2, 1);
			new BombEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.BOMB, 2, 1);
			// Only the first missile is announced; the second is created without any text.
			this.addConditionalText("A huge missile is headed for " + missile.getVictimName() + "!", -1, 2, missile);
		}
		if(this.hpPercent() <=50 && stage == 0){
			DeathEffect death = new DeathEffect(this.gauntlet.raidMembers, this, null, TargetMode.RANDOM_DAMAGE, StatusEffect.BULLSEYE, 10000, 1);
			// Keyed to 50 percent health with no turn, unlike the missile line, which passes -1
			// and turn 2.
			this.addConditionalText("Boss crushes " + death.getVictimName() + "!", 50, -1, death);
			stage++;
		}
		if(this.hpPercent() <=25 && stage == 1){
			// Stays raised for the rest of the fight: 35 + 25 = 60, so a player with defense 10
			// then burns on rolls below 50.
			this.burnChance += 25;
			stage++;
		}
		// Each player may catch fire; higher defense lowers the chance.
		for(int i=0; i < this.gauntlet.raidMembers.size(); i++){
			Member victim = this.gauntlet.raidMembers.get(i);
			int chance = TargetSelector.randomBetween(0, 100);
			// A player burns when burnChance minus defense is above the roll. With 35 and
			// defense 10, only rolls below 25 burn. Defense of 35 or more never burns at the
			// start.
			if(this.burnChance - victim.defense > chance){
				// A member whose hasOwner check is true is skipped, even after a winning roll.
				if(!victim.hasOwner()){
					new BurnEffect(this.gauntlet.raidMembers, this, victim, null, StatusEffect.BURN, 10000, 3);
				}
			}
		}
	}

}
