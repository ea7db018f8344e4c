package com.a.a.boss;

import com.game.battle.Raid;
import com.game.battle.TargetSelector;

/**
 * First boss of the NPC gauntlet. It hits the tank, and from 75 percent hp it also hits two
 * non-tanks.
 */
public class RogueNpc extends Raid {

	RogueNpcListener listener = new RogueNpcListener(this);
	final NpcGauntlet gauntlet;
	
	RogueNpc(NpcGauntlet gauntlet, String name, int maxHp, int baseDamage, int gearLevel){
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
		if(this.hpPercent() <=75){
			// There is no stage gate, so these two hits repeat every turn. Each is a third of the
			// base damage, so 127 gives 42.
			this.applyDamage(this.baseDamage / 3, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
			this.applyDamage(this.baseDamage / 3, TargetSelector.randomNonTank(this.gauntlet.raidMembers, true), listener);
		}
	}

}
