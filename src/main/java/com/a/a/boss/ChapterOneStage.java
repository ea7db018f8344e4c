/*
 * Builds the three-boss chapter. The constructor takes the party list, clears any previous raids
 * and adds Gheerchek, the fire demon and No'liff in that order. Each boss's health and attack are
 * scaled by the stage's scale factor, while its gear level is passed unscaled. Each boss also gets
 * its type, its entry message and two sets of text lines. The same party list is shared with every
 * boss, and each boss reads it through its chapter field.
 */
package com.a.a.boss;

import com.game.battle.BossType;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;
import java.util.ArrayList;

public class ChapterOneStage extends RaidManager
{
	/**
	 * Static, so every instance shares it; it feeds both the field initializer and the
	 * constructor's scale.
	 */
	public static int baseLevel = 170;
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public ChapterOneStage(ArrayList players)
	{
		// Replaces the value computed by the field initializer, so the stats below use
		// scaledFloat's result.
		scale = RaidManager.scaledFloat(Settings.debugMode, baseLevel);
		
		raidMembers = players;
		raids.clear();
		
		// Health 6800 and attack 142 go through scaleToInt with the stage scale; the trailing 170
		// is the gear level, left unscaled.
		GheerchekBoss g1 = new GheerchekBoss(this, "Lord Gheerchek", TargetSelector.scaleToInt(6800.0F, scale), TargetSelector.scaleToInt(142.0F, scale), 170);
		g1.setBoss(BossType.LRD_GHEERCHEK, WeaponType.LRD_GHEERCHEK);
		g1.bossMessage = "The ruins are shrouded in smoke...";
		raids.add(g1);
		
		// Where the first number is set, it equals a health threshold this boss's takeTurn checks,
		// as 70 does for the burn phase. The second number sits in the position where the
		// listeners pass turnCount.
		g1.addPrimaryText("Show me where your power truly lies.", -1, 0);
		g1.addPrimaryText("Not nearly enough!", 90, -1);
		g1.addPrimaryText("Now for the real test!", 70, -1);
		g1.addPrimaryText("This has gone on long enough! You needed MORE!", -1, 15);
		g1.addPrimaryText("I guess...you were...prepared", 0, -1);
		
		g1.addSecondaryText("A huge armored golem lumbers toward you.", -1, 0);
		g1.addSecondaryText("Boss yelled something!", 90, -1);
		g1.addSecondaryText("Boss starts to fight more fiercely!", 70, -1);
		g1.addSecondaryText("The boss erupts in flame!", 30, -1);
		g1.addSecondaryText("Boss has fallen!", 0, -1);
		
		FireDemonBoss f1 = new FireDemonBoss(this, "Fiery Fire Demon", TargetSelector.scaleToInt(8200.0F, scale), TargetSelector.scaleToInt(144.0F, scale), 180);
		f1.setBoss(BossType.FIRE_DEMON, WeaponType.FIRE_DEMON);
		f1.bossMessage = "Entering room surrounded by lava...";
		raids.add(f1);
		
		f1.addPrimaryText("Starting to feel burnt out yet?", -1, 0);
		f1.addPrimaryText("Fire overwhelms you!", 80, -1);
		f1.addPrimaryText("Tired...of...fire?", 0, -1);
		
		f1.addSecondaryText("A larger-than-average fire elemental appears.", -1, 0);
		f1.addSecondaryText("Flames erupt from the ground!", 80, -1);
		f1.addSecondaryText("Boss has fallen!", 0, -1);
		
		NoliffBoss n1 = new NoliffBoss(this, "No'liff the Tryhard", TargetSelector.scaleToInt(8600.0F, scale), TargetSelector.scaleToInt(147.0F, scale), 190);
		n1.setBoss(BossType.NOLIFF_TRYHARD, WeaponType.NOLIFF_TRYHARD);
		n1.bossMessage = "Entering ancient vault...";
		raids.add(n1);
		
		n1.addPrimaryText("None can match my devotion.", -1, 0);
		n1.addPrimaryText("Pay close attention.", -1, 3);
		n1.addPrimaryText("Your will is mine.\t", 75, -1);
		n1.addPrimaryText("I AM THE MASTER OF THIS REALM.", 50, -1);
		n1.addPrimaryText("No! This was my greatest undertaking!!", 0, -1);
		
		n1.addSecondaryText("A hooded figure ascends from the altar before you.", -1, 0);
		n1.addSecondaryText("Balls of energy come from above!", -1, 3);
		n1.addSecondaryText("Boss assaults your minds!", 75, -1);
		n1.addSecondaryText("Magic energy crackles in the air. Boss damage doubles.", 50, -1);
		n1.addSecondaryText("Boss has fallen!", 0, -1);
	}
}
