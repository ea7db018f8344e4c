/*
 * Sets up the Inductus fight. It stores the party list, clears any previous raids and adds a
 * single boss. The boss's health of 9500 and attack of 138 are scaled by the stage scale, and its
 * gear level of 150 stays unscaled. The boss also gets its type, entry message and text lines.
 */
package com.a.a.boss;

import com.game.battle.BossType;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;
import java.util.ArrayList;

// Inductus boss battle.

public class InductusStage extends RaidManager
{
	public static int baseLevel = 130;
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public InductusStage(ArrayList players)
	{
		// Overwrites the ratio set by the field initializer; the boss stats below use this
		// scaledFloat value.
		scale = RaidManager.scaledFloat(Settings.debugMode, baseLevel);
		
		raidMembers = players;
		raids.clear();
		
		InductusBoss i1 = new InductusBoss(this, "Inductus", TargetSelector.scaleToInt(9500.0F, scale), TargetSelector.scaleToInt(138.0F, scale), 150);
		i1.setBoss(BossType.INDUCTUS, WeaponType.INDUCTUS);
		i1.bossMessage = "You reach the top of a stone staircase...";
		raids.add(i1);
		
		i1.addPrimaryText("What's this? A group of storm chasers?", -1, 0);
		i1.addPrimaryText("Your life ends in a flash!", 90, -1);
		i1.addPrimaryText("Arcs and recreation!", 80, -1);
		i1.addPrimaryText("What are the chances?", 25, -1);
		i1.addPrimaryText("A short trip...to the ground.", 0, -1);
		
		i1.addSecondaryText("Your hair stands on end from static in the air.", -1, 0);
		i1.addSecondaryText("Lighting arcs through your party!", 80, -1);
		i1.addSecondaryText("Boss has fallen!", 0, -1);
	}
}
