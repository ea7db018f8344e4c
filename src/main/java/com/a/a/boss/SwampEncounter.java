/*
 * Builds the swamp encounter by sizing four bosses from baseLevel 140 and adding them to raids in
 * order: Lohanshee, Arachnodude, King Aren'ji and Divine Raptor. Each gets a boss type, a weapon,
 * an arrival message and two sets of lines. Life, attack and the gear value all rise along the
 * list, from 8000/134/140 up to 10000/146/160 before scaling. raidMembers is the caller's list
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

public class SwampEncounter extends RaidManager {

	public static int baseLevel = 140;
	float scale = TargetSelector.ratioOf(Settings.cameraWidth, baseLevel);
	
	public SwampEncounter(ArrayList<Member> activePlayers) {
		
		// Every scaleToInt below uses this value. baseLevel is a public static, so changing it
		// alters encounters built later.
		scale = this.scaledFloat(Settings.debugMode, baseLevel);
		
		raidMembers = activePlayers;
		// Clearing raids first keeps the four bosses below as the only entries.
		raids.clear();
		
		// Life and attack pass through scaleToInt with the shared scale, while the last argument,
		// 140, is given unscaled; the same holds for 145, 150 and 160 below.
		HeartBoss heartboss = new HeartBoss(this, "Lohanshee", TargetSelector.scaleToInt(8000.0F, scale), TargetSelector.scaleToInt(134.0F, scale), 140);
		heartboss.setBoss(BossType.LOHANSHEE, WeaponType.LOHANSHEE);
		heartboss.bossMessage = "Entering swamp...";
		raids.add(heartboss);
		
		heartboss.addPrimaryText("No limit to my agony!", -1, 0);		
		heartboss.addPrimaryText("That's quite enough of that.", 90, -1);
		heartboss.addPrimaryText("It's a freaky day to die!", 50, -1);
		heartboss.addPrimaryText("Stop trying to make 'loot' happen!", 35, -1);
		heartboss.addPrimaryText("Who will remember me?", 0, -1);
		
		heartboss.addSecondaryText("A tormented spirit appears in the fog!", -1, 0);		
		heartboss.addSecondaryText("Boss puts a charm on your healers!", 90, -1);
		heartboss.addSecondaryText("Boss unleashes a horrible wail!", 50, -1);
		heartboss.addSecondaryText("Boss thrashes about wildly!", 35, -1);
		heartboss.addSecondaryText("Boss has fallen!", 0, -1);
		
		SwordfightBoss swordBoss = new SwordfightBoss(this, "Arachnodude", TargetSelector.scaleToInt(8600.0F, scale), TargetSelector.scaleToInt(136.0F, scale), 145);
		swordBoss.setBoss(BossType.ARACHNODUDE, WeaponType.ARACHNODUDE);
		swordBoss.bossMessage = "Venturing further in...";
		raids.add(swordBoss);
		
		swordBoss.addPrimaryText("Now we can start this party!", -1, 0);		
		swordBoss.addPrimaryText("To me, little spider bros!", 80, -1);
		swordBoss.addPrimaryText("Whoah, you don't look so good...", 60, -1);
		swordBoss.addPrimaryText("Never skip eight-leg day!", 25, -1);
		swordBoss.addPrimaryText("Super harsh!", 0, -1);
		
		swordBoss.addSecondaryText("It has the body of a man and the legs of a spider!", -1, 0);		
		swordBoss.addSecondaryText("Spiderlings swarm your party!", 80, -1);
		swordBoss.addSecondaryText("Boss shoots out poisoned spines!", 60, -1);
		swordBoss.addSecondaryText("Boss doubles in size!\t", 25, -1);
		swordBoss.addSecondaryText("Boss has fallen!", 0, -1);
		
		FirePillarBoss pillarBoss = new FirePillarBoss(this, "King Aren'ji", TargetSelector.scaleToInt(8800.0F, scale), TargetSelector.scaleToInt(140.0F, scale), 150);
		pillarBoss.setBoss(BossType.KING_ARENJI, WeaponType.KING_ARENJI);
		pillarBoss.bossMessage = "You found a village!";
		raids.add(pillarBoss);
		
		pillarBoss.addPrimaryText("I divine the Clawed One's will!", -1, 0);		
		// Unlike the percentage-style entries, this line and the Divine Raptor lines with -1 first
		// put 3, 2 or 6 in the third argument. That is the slot DeadskullBoss fills with turnCount
		// when it calls addConditionalText.
		pillarBoss.addPrimaryText("Now where did that come from?", -1, 3);
		pillarBoss.addPrimaryText("Almost seems unfair.", 60, -1);
		pillarBoss.addPrimaryText("Destined to fail.", 40, -1);
		pillarBoss.addPrimaryText("You still...must face HIM!", 0, -1);
		
		pillarBoss.addSecondaryText("A witch doctor appears in a whirlwind of flame!", -1, 0);		
		// King Aren'ji gets only an opening and a defeat message in this set.
		pillarBoss.addSecondaryText("Boss has fallen!", 0, -1);
		
		BlackSwirlBoss swirlBoss = new BlackSwirlBoss(this, "Divine Raptor", TargetSelector.scaleToInt(10000.0F, scale), TargetSelector.scaleToInt(146.0F, scale), 160);
		swirlBoss.setBoss(BossType.DIVINE_RAPTOR, WeaponType.DIVINE_RAPTOR);
		swirlBoss.bossMessage = "A bright light shines ahead...";
		raids.add(swirlBoss);
	
		swirlBoss.addPrimaryText("This land must be cleansed.", -1, 0);
		swirlBoss.addPrimaryText("Veloci-rapture!", -1, 2);
		swirlBoss.addPrimaryText("Bow to my reptilian will!", 90, -1);
		swirlBoss.addPrimaryText("Behold my clawsome power!", 70, -1);
		swirlBoss.addPrimaryText("DEVOUR ALL NONBELIEVERS!!!", 25, -1);
		swirlBoss.addPrimaryText("Death...finds a way.", 0, -1);
		
		// The same message is registered twice, with 2 and 6, so it can appear at both points.
		swirlBoss.addSecondaryText("Radiant light blinds your party!", -1, 2);
		swirlBoss.addSecondaryText("Radiant light blinds your party!", -1, 6);
		swirlBoss.addSecondaryText("Boss attempts to control your minds!", 90, -1);
		swirlBoss.addSecondaryText("Boss rampages through your party!", 70, -1);
		swirlBoss.addSecondaryText("We've destroyed his armor!", 25, -1);
		swirlBoss.addSecondaryText("Boss has fallen!", 0, -1);
	}
}
