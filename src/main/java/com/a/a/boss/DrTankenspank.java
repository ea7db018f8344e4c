/*
 * Runs the doctor's turn: a tank hit that grows by a fifth once health falls below 90 percent, and
 * a one-time poison stage at 80 percent. From 40 percent down, it adds a repeating stun attack on
 * the tank and its list neighbours, paced by stunCooldown.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.Raid;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.PoisonEffect;
import com.game.battle2.StunLog;

public class DrTankenspank extends Raid {

	DrTankenspankListener listener = new DrTankenspankListener(this);
	/**
	 * Counts down by one on each turn that does not end in the stun attack. The attack needs it
	 * below 1 and then sets it to 2.
	 */
	int stunCooldown = 0;
	final BossGauntlet gauntlet;
	
	DrTankenspank(BossGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
		super(name, maxHp, baseDamage, gearLevel);
		this.gauntlet = gauntlet;
	}

	@Override
	public void reset() {
		super.reset();
		this.stunCooldown = 0;
	}

	@Override
	public void takeTurn() {
		super.takeTurn();
		if(this.hpPercent() >= 90){
			this.applyDamage(this.baseDamage, TargetSelector.tank(this.gauntlet.raidMembers, true), listener);
		}else{
			// 1.2 times the base damage under integer division, so 134 gives 134 + 26 = 160.
			this.applyDamage(this.baseDamage + this.baseDamage / 5, TargetSelector.tank(this.gauntlet.raidMembers, true), listener);
		}
		if(this.hpPercent() <=80 && stage == 0){
			for(int i=0; i < 5; i++){
				new PoisonEffect(this.gauntlet.raidMembers, this, null, TargetMode.CLOSEST, StatusEffect.POISON, 10000, 10000);
			}
			stage++;
		}
		// After the attack sets the cooldown to 2, the next turn leaves it at 1 and the turn after
		// at 0. The attack therefore repeats every third turn while health stays at 40 percent or
		// lower.
		if(this.hpPercent() <=40 && stage == 1 && this.stunCooldown < 1){
			Member tank = TargetSelector.tank(this.gauntlet.raidMembers, true);
			// Each neighbour takes a third of the base damage, so 134 gives 44.
			TargetSelector.splashDamageNeighbors(this.gauntlet.raidMembers, tank, this.baseDamage / 3, this.baseDamage / 3);
			new StunLog(this.gauntlet.raidMembers, this, tank, null, StatusEffect.STUN, 10000, 2);
			// Stun the tank's neighbours as well.
			for(int i =0; i < this.gauntlet.raidMembers.size(); i++){
				// Neighbours are the members just before and after the tank in the list. The
				// bounds checks skip a side when the tank is first or last.
				if(this.gauntlet.raidMembers.get(i) == tank){
					if(i > 0){new StunLog(this.gauntlet.raidMembers, this, this.gauntlet.raidMembers.get(i-1), null, StatusEffect.STUN, 10000, 1);}
					if(i < this.gauntlet.raidMembers.size() - 1){new StunLog(this.gauntlet.raidMembers, this, this.gauntlet.raidMembers.get(i+1), null, StatusEffect.STUN, 10000, 1);}
				}
				// Across the whole list, poison goes only to members whose hasOwner check is
				// false.
				if(!this.gauntlet.raidMembers.get(i).hasOwner()){
					new PoisonEffect(this.gauntlet.raidMembers, this, this.gauntlet.raidMembers.get(i), null, StatusEffect.POISON, 10000, 10000);
				}
			}
			this.stunCooldown = 2;
			return;
		}
		this.stunCooldown--;
	}

}
