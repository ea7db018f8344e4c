/*
 * Builds the first gauntlet: three bosses scaled by a difficulty of 110, each given a boss and
 * weapon type, a transition message, and dialogue and narration lines keyed to a health percent or
 * a turn. The players list is stored as raidMembers, and every boss reaches it through its
 * gauntlet reference, so all three act on the same members.
 */
package com.a.a.boss;

import java.util.ArrayList;

import com.game.battle.BossType;
import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;

public class NpcGauntlet extends RaidManager {

	/**
	 * Public and static, so changing it affects every gauntlet of this kind built afterward.
	 */
	public static int difficulty = 110;
	float scaleFactor = TargetSelector.ratioOf(Settings.cameraWidth, difficulty);
	
	public NpcGauntlet(ArrayList<Member> players) {
		super();
		
		// Must be set before the bosses are built, since their max hp and baseDamage are
		// scaled by it.
		this.scaleFactor = scaledFloat(Settings.debugMode, difficulty);
		// Kept as the caller's own list rather than a copy; every boss below reads it through this
		// gauntlet.
		this.raidMembers = players;
		this.raids.clear();
		
		// First boss, at gear level 110; the levels then rise by 10 per boss, to 120 and 130.
		RogueNpc b03 = new RogueNpc(this, "Rogue NPC", TargetSelector.scaleToInt(2700, scaleFactor), TargetSelector.scaleToInt(127.0f, scaleFactor), 110);
		b03.setBoss(BossType.ROGUE_NPC, WeaponType.ROGUE_NPC);
		b03.bossMessage = "Entering cave...";
		this.raids.add(b03);
		b03.addPrimaryText("Why should YOU get all the glory?", -1, 0);
		// The 75 percent line matches the point where the rogue starts its two extra hits on every
		// turn.
		b03.addPrimaryText("Deliver this message from...MY FIST!", 75, -1);
		b03.addPrimaryText("I need you to collect...A BEATING!", 50, -1);
		b03.addPrimaryText("I'll escort you...TO THE GRAVE!", 25, -1);
		b03.addPrimaryText("To the great quest hub in the sky...", 0, -1);
		b03.addSecondaryText("This NPC has turned traitorous!", -1, 0);
		b03.addSecondaryText("Boss launches a cluster of arrows!", 50, -1);
		b03.addSecondaryText("Boss looks weak!", 25, -1);
		b03.addSecondaryText("Boss has fallen!", 0, -1);
		
		LasserBoss b02 = new LasserBoss(this, "Sgt. Lasser", TargetSelector.scaleToInt(4150, scaleFactor), TargetSelector.scaleToInt(136.0f, scaleFactor), 120);
		b02.setBoss(BossType.SGT_LASSER, WeaponType.SGT_LASSER);
		b02.bossMessage = "Approaching obvious trap...";
		this.raids.add(b02);
		b02.addPrimaryText("War is the mission!", -1, 0);
		b02.addPrimaryText("Guns don't kill players...FIRE does!", 75, -1);
		b02.addPrimaryText("Hold the line!", 40, -1);
		b02.addPrimaryText("Unleash...the secret weapon!", 0, -1);
		b02.addSecondaryText("We've found the warlord!", -1, 0);
		b02.addSecondaryText("Boss pulls out a flamethrower!", 75, -1);
		b02.addSecondaryText("Boss activates a trap!", 40, -1);
		b02.addSecondaryText("Boss has fallen!", 0, -1);
		
		MechaGnoll b01 = new MechaGnoll(this, "Mecha-Gnoll", TargetSelector.scaleToInt(4500, scaleFactor), TargetSelector.scaleToInt(146.0f, scaleFactor), 130);
		b01.setBoss(BossType.MECHA_GNOLL, WeaponType.MECHA_GNOLL);
		b01.bossMessage = "Climbing ladder...";
		this.raids.add(b01);
		b01.addPrimaryText("HG-1 POWERED, SYSTEMS ONLINE.", -1, 0);
		b01.addPrimaryText("HOSTILE LIFE FORMS DETECTED.", -1, 1);
		// The 75, 50 and 35 percent lines match the three stages in the Mecha-Gnoll's turn.
		b01.addPrimaryText("ANTI-PERSONNEL MEASURES DEPLOYED.", 75, -1);
		b01.addPrimaryText("COMMENCING SEQUENCE W1-P3.", 50, -1);
		b01.addPrimaryText("EMERGENCY DEFENSES ACTIVATED..", 35, -1);
		b01.addPrimaryText("HULL DAMAGE CRITICAL. EJECTING LOOT.", 0, -1);
		b01.addSecondaryText("You hear what sounds like a robotic hyena.", -1, 0);
		b01.addSecondaryText("Poison darts shoot out in all directions!", 75, -1);
		b01.addSecondaryText("Boss equips a missile launcher!", 50, -1);
		b01.addSecondaryText("Boss has fallen!", 0, -1);
		
	}

}
