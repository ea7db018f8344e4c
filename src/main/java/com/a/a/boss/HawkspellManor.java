/*
 * Builds the four-boss Hawkspell encounter. Each boss gets scaled HP and damage, the manor as a
 * back-reference, a boss type, an entry message and text lines keyed to HP thresholds or turns.
 * The bosses read raidMembers through the manor, so the raiders list passed in is shared by every
 * boss and every speech listener.
 */
package com.a.a.boss;

import com.game.battle.BossType;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;

import java.util.ArrayList;

/**
 * Four bosses fought in list order: Janitor, Ashek, Yaril, Gavin. Their HP and damage are scaled
 * by the difficulty scale, and gear levels rise 120, 125, 135, 140.
 */
public class HawkspellManor extends RaidManager {
	public HawkspellManor(ArrayList raiders) {
		// scale must be set before the first scaleToInt call below, since every boss's HP and
		// damage are derived from it.
		scale = RaidManager.scaledFloat(Boolean.valueOf(Settings.hardMode), baseLevel);
		this.raidMembers = raiders;
		// Clearing raids first keeps the list to exactly these four bosses.
		raids.clear();

		// Base HP and damage rise from 2900 and 127 for this first boss to 4700 and 146 for the
		// last, before scaling.
		JanitorBoss janitor = new JanitorBoss(this, "Zombie Janitor", TargetSelector.scaleToInt(2900.0F, scale), TargetSelector.scaleToInt(127.0F, scale), 120);
		janitor.setBoss(BossType.ZOMBIE_JANITOR, WeaponType.ZOMBIE_JANITOR);
		janitor.bossMessage = "You enter through the cellar...";
		raids.add(janitor);
		// Each line pairs either -1 with a turn number, or a percent with -1. The percents 75, 50
		// and 25 match the HP checks in JanitorBoss, so edit both together.
		janitor.addPrimaryText("Hey, I just cleaned those floors!", -1, 0);
		janitor.addPrimaryText("Brains are great for stains!", 75, -1);
		janitor.addPrimaryText("Oh great, now there's blood everywhere!", 50, -1);
		janitor.addPrimaryText("I'll mop the floor with your entrails.", 25, -1);
		janitor.addPrimaryText("Sweeping...always sweeping...", 0, -1);
		janitor.addSecondaryText("You catch a strong smell of blood and soap...", -1, 0);
		janitor.addSecondaryText("Boss releases an evil plague!", 75, -1);
		janitor.addSecondaryText("Boss thrashes around wildly!", 50, -1);
		janitor.addSecondaryText("Boss throws a bucket of slop!", 25, -1);
		janitor.addSecondaryText("Boss has fallen!", 0, -1);
	
		AshekBoss ashek = new AshekBoss(this, "Lady Ashek", TargetSelector.scaleToInt(3600.0F, scale), TargetSelector.scaleToInt(136.0F, scale), 125);
		ashek.setBoss(BossType.LADY_ASHEK, WeaponType.LADY_ASHEK);
		ashek.bossMessage = "You smell a strong perfume...";
		raids.add(ashek);
		// The turn-2 line matches AshekBoss's turn-2 seduce, and 70 and 25 match her splash and
		// drain thresholds.
		ashek.addPrimaryText("I feel new heartbeats!", -1, 0);
		ashek.addPrimaryText("Impossible to resist!", -1, 2);
		ashek.addPrimaryText("You're a hot mess!", 70, -1);
		ashek.addPrimaryText("I'll be the one you won't forget.", 25, -1);
		ashek.addPrimaryText("Too...young...to die...", 0, -1);
		ashek.addSecondaryText("A beautiful woman saunters toward you.", -1, 0);	
		ashek.addSecondaryText("Boss attacks with a spectral whip!", 70, -1);
		ashek.addSecondaryText("Boss has fallen!", 0, -1);
	
		YarilBoss yaril = new YarilBoss(this, "Magister Yaril", TargetSelector.scaleToInt(4350.0F, scale), TargetSelector.scaleToInt(142.0F, scale), 135);
		yaril.setBoss(BossType.MAGISTER_YARIL, WeaponType.MAGISTER_YARIL);
		yaril.bossMessage = "You climb a spiraling staircase...";
		raids.add(yaril);
		// The values 80 and 33 match YarilBoss's thresholds for raid-wide damage and the mass
		// freeze.
		yaril.addPrimaryText("I feel the heat of the living...", -1, 0);
		yaril.addPrimaryText("So cold...I could sing!", 80, -1);
		yaril.addPrimaryText("Still as a winter night...", 33, -1);
		yaril.addPrimaryText("All my work...shattered!", 0, -1);
		yaril.addSecondaryText("The air suddenly turns icy cold.", -1, 0);
		yaril.addSecondaryText("A raging ice storm fills the air!", 80, -1);
		yaril.addSecondaryText("Your party is encased in ice!", 33, -1);
		yaril.addSecondaryText("Boss has fallen!", 0, -1);
		
		GavinBoss gavin = new GavinBoss(this, "Gavin The Mad", TargetSelector.scaleToInt(4700.0F, scale), TargetSelector.scaleToInt(146.0F, scale), 140);
		gavin.setBoss(BossType.GAVIN_THE_MAD, WeaponType.GAVIN_THE_MAD);
		gavin.bossMessage = "You enter the master's study...";
		raids.add(gavin);
		// The values 90, 70, 40 and 20 match the four HP checks in GavinBoss.
		gavin.addPrimaryText("Serve them, and their power is yours.", -1, 0);
		gavin.addPrimaryText("Come, see for yourself...", 90, -1);
		gavin.addPrimaryText("I control the forces beyond!", 70, -1);
		gavin.addPrimaryText("Living is overrated.", 40, -1);
		gavin.addPrimaryText("Can you hear the whispers?", 20, -1);
		gavin.addPrimaryText("All in the name of family.", 0, -1);
		gavin.addSecondaryText("Lord Hawkspell has gone insane!", -1, 0);
		gavin.addSecondaryText("Boss reads from dark tome!", 90, -1);
		gavin.addSecondaryText("Ghostly hands lash out from the floor!", 70, -1);
		gavin.addSecondaryText("Spectral daggers fly toward you!", 40, -1);
		gavin.addSecondaryText("Angered spirits posess your party!", 20, -1);
		gavin.addSecondaryText("Boss has fallen!", 0, -1);
	}
	
	/**
	 * Static, so Dungeons also reads it as this manor's listed level. It is passed to
	 * scaledFloat as well.
	 */
	public static int baseLevel = 120;
	/**
	 * This initializer runs before the constructor body, which overwrites scale before any boss is
	 * built, so the bosses never see this value.
	 */
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
}
