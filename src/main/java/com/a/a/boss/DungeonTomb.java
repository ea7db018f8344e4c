/*
 * Builds the tomb dungeon: four bosses in a fixed order, with base health and damage scaled by a
 * factor taken from baseLevel. Each boss also gets a type, an entry message and lines of text.
 * Each line carries either a health threshold or a turn number, with -1 in the other slot. Most of
 * these values line up with the checks in that boss's takeTurn, so changing a threshold in one
 * place means changing it in the other.
 */
package com.a.a.boss;

import com.game.battle.BossType;
import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;
import java.util.ArrayList;

public class DungeonTomb extends RaidManager {
	/**
	 * Static, so it is shared by all instances. It feeds both the field initializer and the scale
	 * set in the constructor.
	 */
	public static int baseLevel = 180;
	
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public DungeonTomb(ArrayList<Member> players) {
		// This value scales every boss's health and damage below through
		// TargetSelector.scaleToInt.
		this.scale = RaidManager.scaledFloat(Settings.debugMode, baseLevel);
		
		// Set before any boss is built. Each boss keeps this manager and reads raidMembers from it
		// during its turns.
		raidMembers = players;
		// Cleared first, so raids ends up holding just these four bosses, in the order added.
		raids.clear();
		
		
		// Lowest base health in this list, 4000, with 140 damage at level 180. PriestOfRuin
		// refills itself to half of its max once it reaches 20%.
		final PriestOfRuin priest = new PriestOfRuin(this, "Priest of Ruin", TargetSelector.scaleToInt(4000, scale), TargetSelector.scaleToInt(140, scale), 180);

		priest.setBoss(BossType.PRIEST_OF_RUIN, WeaponType.PRIEST_OF_RUIN);
		priest.bossMessage = "Entering tomb...";
		raids.add(priest);
		
		priest.addPrimaryText("You cannot stop the master's will.", -1, 0);
		
		// 90 and 50 match the Priest's curse volley and death mark thresholds. 0 carries the
		// falling line.
		priest.addPrimaryText("Chaos spreads.", 90, -1);
		priest.addPrimaryText("You will only know despair.", 50, -1);
		priest.addPrimaryText("You are too late.", 0, -1);
		
		priest.addSecondaryText("You come upon a cultist surrounded by dark runes.", -1, 0);
		
		priest.addSecondaryText("Shadowy tendrils lash out from the walls!", 90, -1);
		priest.addSecondaryText("Thick mist surrounds your party!", 50, -1);
		priest.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Base values are 8500 health and 142 damage at level 187.
		final SnakeBoss snake = new SnakeBoss(this, "500 Snakes", TargetSelector.scaleToInt(8500, scale), TargetSelector.scaleToInt(142, scale), 187);
		snake.setBoss(BossType.SNAKES, WeaponType.SNAKES);
		snake.bossMessage = "Jumping down hole...";
		raids.add(snake);
		
		snake.addPrimaryText("*Loud hissing*\t", -1, 0);
		// Of these thresholds, only 70 matches a SnakeBoss check, its swarm stage. SnakeBoss has
		// no block at 80.
		snake.addPrimaryText("Hiss?!", 80, -1);
		snake.addPrimaryText("*More hissing from above*", 70, -1);
		snake.addPrimaryText("Hisssssss......", 0, -1);
		
		snake.addSecondaryText("It's a room full of snakes!", -1, 0);
		snake.addSecondaryText("More snakes fall from the ceiling!", 70, -1);
		snake.addSecondaryText("Snakes stopped moving!", 0, -1);
		
		final StoneQueenBoss stoneQueen = new StoneQueenBoss(this, "Stone Queen", TargetSelector.scaleToInt(9000, scale), TargetSelector.scaleToInt(144, scale), 195);
		stoneQueen.setBoss(BossType.STONE_QUEEN, WeaponType.STONE_QUEEN);
		stoneQueen.bossMessage = "Entering burial chamber...";
		raids.add(stoneQueen);
		
		stoneQueen.addPrimaryText("These halls will be your grave!", -1, 0);
		// 90, 50 and 20 match StoneQueenBoss's tankbuster start, its two stuns and its healer
		// stage.
		stoneQueen.addPrimaryText("Crushed beneath my power!", 90, -1);
		stoneQueen.addPrimaryText("Your fates are sealed.", 50, -1);
		stoneQueen.addPrimaryText("Silence is closer...", 20, -1);
		stoneQueen.addPrimaryText("Pleasantly...caving in.", 0, -1);
		
		stoneQueen.addSecondaryText("The floor beneath you rumbles and a stone figure materializes!", -1, 0);
		stoneQueen.addSecondaryText("The ceiling collapses on your tank!", 90, -1);
		stoneQueen.addSecondaryText("Massive boulders trap party members!", 50, -1);
		stoneQueen.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Base values are 7000 health, lower than the two bosses before it, and 146 damage at
		// level 200.
		final TentacleHeadBoss tentacleHead = new TentacleHeadBoss(this, "Tentacle Head", TargetSelector.scaleToInt(7000, scale), TargetSelector.scaleToInt(146, scale), 200);
		tentacleHead.setBoss(BossType.TENTACLE_HEAD, WeaponType.TENTACLE_HEAD);
		tentacleHead.bossMessage = "Approaching a pool of ooze...";
		raids.add(tentacleHead);
		
		tentacleHead.addPrimaryText("I am nightmare incarnate!", -1, 0);
		// Turns 1 and 3 match the hypnosis and healer stuns in TentacleHeadBoss. 80 and 20 below
		// match its swarm and poison stages.
		tentacleHead.addPrimaryText("Look upon me, and despair...", -1, 1);
		tentacleHead.addPrimaryText("Feeling...constricted?", -1, 3);
		tentacleHead.addPrimaryText("Not enough tentacles!", 80, -1);
		tentacleHead.addPrimaryText("Meet your slimy, wiggly doom!", 20, -1);
		tentacleHead.addPrimaryText("Writhing...no...more...", 0, -1);
		
		tentacleHead.addSecondaryText("A hideous creature crawls up from the ooze!", -1, 0);
		tentacleHead.addSecondaryText("Party members are driven insane!", -1, 1);
		tentacleHead.addSecondaryText("Your healers are trapped by tentacles!", -1, 3);
		tentacleHead.addSecondaryText("Spined tentacles sprout from the boss!", 80, -1);
		tentacleHead.addSecondaryText("Boss has fallen!", 0, -1);
		
	}//constructor
	
}
