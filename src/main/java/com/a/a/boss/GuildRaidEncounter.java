/*
 * Builds the guild-raid encounter from two bosses, RivalGuildBoss then DeadskullBoss, added to
 * raids in that order. Each is scaled from baseLevel 160 and given its own taunts and messages.
 * Both keep a reference to this encounter and read its raidMembers, which is the caller's list
 * itself, not a copy.
 */
package com.a.a.boss;

import com.game.battle.BossType;
import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;
import java.util.ArrayList;

public class GuildRaidEncounter extends RaidManager {	
	
	public static int baseLevel = 160;
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public GuildRaidEncounter(ArrayList<Member> activePlayers) {
		
		// Overrides the field-initializer value before any boss is sized.
		scale = this.scaledFloat(Settings.debugMode, baseLevel);
		
		raidMembers = activePlayers;
		
		// Clearing raids first leaves only the two bosses added here.
		raids.clear();
		
		RivalGuildBoss bgboss = new RivalGuildBoss(this, "Rival Guild", TargetSelector.scaleToInt(6400.0F, scale), TargetSelector.scaleToInt(127.0F, scale), 160);
		bgboss.setBoss(BossType.RIVALGUILD, WeaponType.RIVALGUILD);
		bgboss.bossMessage = "Locating roaming boss...";
		raids.add(bgboss);
		
		bgboss.addPrimaryText("Hah, look who finally showed up!", -1, 0);		
		// RivalGuildBoss branches at 92, 90 and 50 percent. The 90 and 50 entries line up with its
		// waves, while 20 marks a point its takeTurn does not branch on.
		bgboss.addPrimaryText("More dots! More dots!", 90, -1);
		bgboss.addPrimaryText("Forget the boss - use EVERYTHING!", 50, -1);
		bgboss.addPrimaryText("Where are our healers?", 20, -1);
		bgboss.addPrimaryText("You'll hear about this on the forums!", 0, -1);
		
		bgboss.addSecondaryText("A rival guild got there first! Take them out!", -1, 0);		
		bgboss.addSecondaryText("Enemy casters unleash their spells.", 90, -1);
		bgboss.addSecondaryText("The enemy players used their cooldowns!", 50, -1);
		bgboss.addSecondaryText("Enemy players used potions!", 20, -1);
		bgboss.addSecondaryText("Rival guild humiliated!", 0, -1);		
		
		DeadskullBoss deadboss = new DeadskullBoss(this, "Deadskull", TargetSelector.scaleToInt(6000.0F, scale), TargetSelector.scaleToInt(146.0F, scale), 180);
		deadboss.setBoss(BossType.DEADSKULL, WeaponType.DEADSKULL);
		deadboss.bossMessage = "Approaching boss...";
		raids.add(deadboss);
		
		deadboss.addPrimaryText("Some folks just look for fights...", -1, 0);		
		// The 90, 70 and 30 entries follow DeadskullBoss's curse, stun-volley and impale steps.
		deadboss.addPrimaryText("A touch of grey...", 90, -1);
		deadboss.addPrimaryText("Faces filled with darkness!", 70, -1);
		deadboss.addPrimaryText("You fall alone...", 30, -1);
		deadboss.addPrimaryText("How...ungrateful...", 0, -1);
		
		deadboss.addSecondaryText("This undead construct must be destroyed!", -1, 0);		
		deadboss.addSecondaryText("Boss inflicts a dark curse!", 90, -1);
		deadboss.addSecondaryText("Shadow energy radiates from the boss!", 70, -1);
		deadboss.addSecondaryText("Boss has fallen!", 0, -1);		
		
	}
}
