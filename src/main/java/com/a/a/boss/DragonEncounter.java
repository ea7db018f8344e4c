/*
 * Builds the canyon encounter by scaling the dragon's life and attack from baseLevel and sharing
 * the caller's player list as raidMembers. It then registers a single ArgyleDragonBoss with its
 * taunts and battle messages. The boss reads raidMembers through this object every turn, so it
 * sees later changes to that list.
 */
package com.a.a.boss;

import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.BossType;
import com.game.battle.WeaponType;
import java.util.ArrayList;

public class DragonEncounter extends RaidManager {	
	
	public static int baseLevel = 190;
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public DragonEncounter(ArrayList<Member> activePlayers) {
		
		// Replaces the value set by the field initializer; the scaleToInt calls below use this
		// one.
		scale = this.scaledFloat(Settings.debugMode, baseLevel);
		
		raidMembers = activePlayers;
		
		raids.clear();
		
		ArgyleDragonBoss boss1 = new ArgyleDragonBoss(this, "Argyle Dragon", TargetSelector.scaleToInt(6100.0F, scale), TargetSelector.scaleToInt(136.0F, scale), 210);
		boss1.setBoss(BossType.ARGYLE_DRAGON, WeaponType.ARGYLE_DRAGON);
		boss1.bossMessage = "Entering canyon...";
		raids.add(boss1);
		
		boss1.addPrimaryText("You're raiding my lair? Conformists.", -1, 0);		
		// The 90, 60 and 30 entries match the health thresholds in ArgyleDragonBoss.takeTurn.
		boss1.addPrimaryText("I burned villagers before it was cool.", 90, -1);
		boss1.addPrimaryText("Ugh, fire breath is SO last week.", 60, -1);
		boss1.addPrimaryText("You've probably never heard of this attack.", 30, -1);
		boss1.addPrimaryText("My horde was too mainstream anyways.", 0, -1);
		
		boss1.addSecondaryText("A very fashionable dragon emerges from his lair.", -1, 0);		
		boss1.addSecondaryText("Boss breathes fire!", 90, -1);
		boss1.addSecondaryText("Boss breathes frost!", 60, -1);
		boss1.addSecondaryText("Boss whips his tail around!", 30, -1);
		boss1.addSecondaryText("Boss has fallen!", 0, -1);		
	}
}
