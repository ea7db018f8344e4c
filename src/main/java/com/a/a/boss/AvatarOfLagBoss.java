package com.a.a.boss;

import com.game.battle.GameApp;
import com.game.battle.GlitchOverlay;
import com.game.battle.ParticleManager;
import com.game.battle.Raid;
import com.game.battle.SpellType;
import com.game.battle.StatusEffect;
import com.game.battle.TargetMode;
import com.game.battle.TargetSelector;
import com.game.battle2.BurnEffect;
import com.game.battle2.DisconnectEffect;
import com.game.battle2.FreezeCycle;

public class AvatarOfLagBoss extends Raid {

	final DungeonRift dungeon;
	
	AvatarOfLagListener listener = new AvatarOfLagListener(this);
	
	int fireballIndex = 0;
	
	FreezeCycle aura;
	
	AvatarOfLagBoss(DungeonRift dungeon, String name, int health, int dmg, int level) {
		super(name, health, dmg, level);
		
		this.dungeon = dungeon;
		
		// Built with dungeon.raidMembers as it stands at construction, so DungeonRift must assign
		// that list before creating this boss.
		aura = new FreezeCycle(dungeon.raidMembers, this, null, 1);
		
		// Created only if absent. This ensures the overlay started at 20% exists, and it is shared
		// by every instance.
		if (GameApp.dungeonScreen.overlay == null) {
			GameApp.dungeonScreen.overlay = new GlitchOverlay();
		}
		
	}
	
	@Override
	public void reset() {
		super.reset();
		
		aura.reset();
		fireballIndex = 0;
	}
	
	@Override
	public void takeTurn() {
		super.takeTurn();
		
		applyDamage(baseDamage, TargetSelector.tank(dungeon.raidMembers, true), listener);
		
		// The aura ticks only while stage is 0, from 95% down to the turn the 50% block runs.
		if (hpPercent() <= 95 && stage == 0) {
			aura.tick();
		}
		
		if (hpPercent() <= 50 && stage == 0) {
			// stage++ comes first, so this block runs once per fight. fireballIndex is 0 at that
			// point because reset() cleared it.
			stage++;
			
			if (fireballIndex == 0) {

				clearListeners();
				
				for (int i = 0; i < dungeon.raidMembers.size(); i++) {
					// Burns every unit in raidMembers, not a random pick.
					new BurnEffect(dungeon.raidMembers, this, dungeon.raidMembers.get(i), null, StatusEffect.BURN, 10000, 10000);
				}
				
				ParticleManager.startRain(SpellType.FIREBALL, 0, 10);
			}

			if (fireballIndex >= 9) {
				fireballIndex = 0;
			} else {
				fireballIndex++;
			}
		}//fireball spam
		
		if (hpPercent() <= 20 && stage == 1) {
			clearListeners();
			
			GameApp.dungeonScreen.overlay.start(4f);
			
			GameApp.dungeonScreen.screenShake.startShake(2f, 3f);
			
			stage++;
		}//glitch overlay
		
		// Runs every turn once stage is 2, including the turn the block above sets it.
		if (hpPercent() <= 20 && stage == 2) {
			new DisconnectEffect(dungeon.raidMembers, this, null, TargetMode.RANDOM_NON_TANK, StatusEffect.DOOR, 0, 10);
		}//disconnects
		
	}//takeTurn
	
}
