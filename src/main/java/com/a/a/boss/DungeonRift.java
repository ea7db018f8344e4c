/*
 * Builds the rift dungeon: four bosses in a fixed order, with base health and damage scaled by a
 * factor taken from baseLevel. Each boss also gets a type, an entry message and its lines of text.
 * raidMembers must be set before any boss is built, because each boss keeps this manager and reads
 * the list from it. Each text line carries either a health threshold or a turn number, with -1 in
 * the other slot. Where the boss class is shown, the thresholds match the health checks in its
 * takeTurn.
 */
package com.a.a.boss;

import com.game.battle.BossType;
import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;
import java.util.ArrayList;

public class DungeonRift extends RaidManager {
	/**
	 * Shared by every instance, because it is static. Both the field initializer and the
	 * constructor build scale from it.
	 */
	public static int baseLevel = 200;
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public DungeonRift(ArrayList<Member> players) {
		// Every boss's health and damage below passes through TargetSelector.scaleToInt with this
		// value.
		this.scale = RaidManager.scaledFloat(Settings.debugMode, baseLevel);
		
		// Assigned before any boss is built. AvatarOfLagBoss's constructor hands
		// dungeon.raidMembers to its FreezeCycle, so moving this line below the bosses would give
		// the aura the earlier value.
		raidMembers = players;
		// Cleared first, so raids ends up holding just the four bosses below, in the order they
		// are added.
		raids.clear();
		
		// 9000 health and 127 damage are base values, scaled here. The last argument, 200, is the
		// level.
		final HarbingerBoss harbinger = new HarbingerBoss(this, "Open Sorcerer", TargetSelector.scaleToInt(9000, scale), TargetSelector.scaleToInt(127, scale), 200);
		harbinger.setBoss(BossType.OPEN_SORCERER, WeaponType.OPEN_SORCERER);
		harbinger.bossMessage = "Approaching rift...";
		raids.add(harbinger);
		
		// Turn-keyed lines use -1 as the health value. Turn 0 is the opening, and turns 2 and 5
		// follow.
		harbinger.addPrimaryText("Arcane knowledge should be shared!", -1, 0);
		
		harbinger.addPrimaryText("No more secrets.", -1, 2);
		harbinger.addPrimaryText("Share if you care!", -1, 5);
		// Health-keyed lines use -1 as the turn. 50 and 25 are thresholds, and 0 carries the
		// falling line.
		harbinger.addPrimaryText("Time for some life redistribution.", 50, -1);
		harbinger.addPrimaryText("A public license to kill!", 25, -1);
		harbinger.addPrimaryText("Can't make changes to...the past...", 0, -1);
		
		harbinger.addSecondaryText("An unfamiliar figure descends from the rift.", -1, 0);
		
		harbinger.addSecondaryText("Boss conjures wildfire on your raid!", -1, 2);
		harbinger.addSecondaryText("The fire spreads!", -1, 5);
		harbinger.addSecondaryText("Boss siphons your energy!", 50, -1);
		harbinger.addSecondaryText("Boss starts spamming spells!", 25, -1);
		harbinger.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Base values are 10600 health and 136 damage at level 210, all above the first boss.
		final DisgruntledDevBoss dev = new DisgruntledDevBoss(this, "Disgruntled Dev", TargetSelector.scaleToInt(10600, scale), TargetSelector.scaleToInt(136, scale), 210);
		dev.setBoss(BossType.DISGRUNTLED_DEV, WeaponType.DISGRUNTLED_DEV);
		dev.bossMessage = "The sky grows darker...";
		raids.add(dev);
		
		dev.addPrimaryText("I know what the players want!", -1, 0);
		
		// 90, 60 and 40 match DisgruntledDevBoss's three stage checks. The boss has no stage block
		// at 20.
		dev.addPrimaryText("It's easy, just learn how to play!", 90, -1);
		dev.addPrimaryText("Remember, you LOVE this game.", 60, -1);
		dev.addPrimaryText("These mechanics are FUN!", 40, -1);
		dev.addPrimaryText("It will all be over 'soon.'", 20, -1);
		dev.addPrimaryText("Must have been an oversight...", 0, -1);
		
		dev.addSecondaryText("This boss looks like that statue back in town...", -1, 0);
		
		// The three secondary lines line up with the bomb stage at 90 and the seduce stage at 60,
		// plus the fall at 0.
		dev.addSecondaryText("Volatile magic hovers above your players!", 90, -1);
		dev.addSecondaryText("Players get nostalgic!", 60, -1);
		dev.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Base values are 12000 health and 142 damage at level 215.
		final ChangeBoss change = new ChangeBoss(this, "Patchilisk", TargetSelector.scaleToInt(12000, scale), TargetSelector.scaleToInt(142, scale), 215);
		change.setBoss(BossType.PATCHILISK, WeaponType.PATCHILISK);
		change.bossMessage = "The rift becomes more chaotic...";
		raids.add(change);
		
		change.addPrimaryText("My day has come.", -1, 0);
		// Turn 2 gets a line in both the primary and the secondary lists below.
		change.addPrimaryText("How's this for new content?", -1, 2);
		
		change.addPrimaryText("Your lives need some tuning!", 70, -1);
		change.addPrimaryText("I bring upheaval.", 40, -1);
		change.addPrimaryText("My content...wasn't enough.", 0, -1);
		
		change.addSecondaryText("A massive stone creature emerges!", -1, 0);
		change.addSecondaryText("Boss petrifies your players!", -1, 2);
		change.addSecondaryText("Boss breathes acid on the raid!\t", 70, -1);
		change.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Last boss added, with the highest base stats here: 12600 health and 146 damage at level
		// 220.
		final AvatarOfLagBoss lag = new AvatarOfLagBoss(this, "Avatar of Lag", TargetSelector.scaleToInt(12600, scale), TargetSelector.scaleToInt(146, scale), 220);
		lag.setBoss(BossType.AVATAR_OF_LAG, WeaponType.AVATAR_OF_LAG);
		lag.bossMessage = "Time seems to slow down...";
		raids.add(lag);
		
		lag.addPrimaryText("Perfect timing...", -1, 0);
		// 95, 50 and 20 are where AvatarOfLagBoss's takeTurn starts its aura, the fireball burn
		// and the glitch overlay.
		lag.addPrimaryText("Anyone else freezing?", 95, -1);
		lag.addPrimaryText("Set the servers ablaze!", 50, -1);
		lag.addPrimaryText("Blame it on the weather.", 20, -1);
		lag.addPrimaryText("I've been...disconnected...", 0, -1);
		
		lag.addSecondaryText("A shifting, glitching revenant looms above you.", -1, 0);
		
		lag.addSecondaryText("Players' screens are glitching!", 95, -1);
		lag.addSecondaryText("The server can't handle all the enemies!", 50, -1);
		lag.addSecondaryText("Boss summons a violent thunderstorm ...", 20, -1);
		lag.addSecondaryText("Boss has fallen!", 0, -1);
		
	}//constructor
	
	
	
}
