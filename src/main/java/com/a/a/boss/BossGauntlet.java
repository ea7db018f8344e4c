/*
 * Builds the second gauntlet: five bosses scaled by a difficulty of 150, each given a boss and
 * weapon type, a transition message, and dialogue and narration lines. The players list is stored
 * as raidMembers, and every boss reaches it through its gauntlet reference. Bosses are added to
 * raids in construction order, from Dr. Tankenspank to the Astral Council.
 */
package com.a.a.boss;

import java.util.ArrayList;

import com.game.battle.BossType;
import com.game.battle.Member;
import com.game.battle.RaidManager;
import com.game.battle.Settings;
import com.game.battle.TargetSelector;
import com.game.battle.WeaponType;

public class BossGauntlet extends RaidManager {

	/**
	 * Public and static, so a change affects the scaling of any gauntlet built afterward; it is
	 * read both by the field initializer below and by the constructor.
	 */
	public static int difficulty = 150;
	/**
	 * This initial value is computed while the object is built, before the constructor body runs.
	 * The constructor then replaces it before any boss reads it.
	 */
	float scaleFactor = TargetSelector.ratioOf(Settings.cameraWidth, difficulty);
	
	public BossGauntlet(ArrayList<Member> players) {
		super();
		
		// Must be set before any boss is built, because each boss's max hp and baseDamage
		// are scaled by it.
		this.scaleFactor = scaledFloat(Settings.debugMode, difficulty);
		// The list is stored by reference. Every boss reads gauntlet.raidMembers each turn, so
		// later changes to the list reach all of them.
		this.raidMembers = players;
		// Emptied first, so the bosses added below start from an empty list.
		this.raids.clear();
		
		// Arguments are name, max hp, baseDamage and gear level. Only the first two are
		// scaled; the gear level is used as given.
		DrTankenspank b05 = new DrTankenspank(this, "Dr.Tankenspank", TargetSelector.scaleToInt(10000, scaleFactor), TargetSelector.scaleToInt(134.0f, scaleFactor), 150);
		b05.setBoss(BossType.DR_TANKEN_SPANK, WeaponType.DR_TANKEN_SPANK);
		// The first boss gets an empty message, while each later boss gets a transition line such
		// as "Opening giant door...".
		b05.bossMessage = "";
		
		this.raids.add(b05);
		// The two numbers pair a health percent with a turn number, and one of them is -1 in every
		// call here. The pair 0, -1 goes with each boss's closing line.
		b05.addPrimaryText("I needed TOTAL CONCENTRATION!", -1, 0);
		b05.addPrimaryText("Diagnosis: Annoying!", 90, -1);
		b05.addPrimaryText("There may be some side effects...", 80, -1);
		b05.addPrimaryText("To hell with procedure!", 40, -1);
		b05.addPrimaryText("This requires...further research...", 0, -1);
		// For this boss the narration lines use the same thresholds as the dialogue: turn 0, then
		// 90, 80, 40 and 0 percent.
		b05.addSecondaryText("The doctor rises from his desk, looking frazzled.", -1, 0);
		b05.addSecondaryText("Boss grows to a massive size!\t", 90, -1);
		b05.addSecondaryText("Boss smashes a vial of liquid on the floor!", 80, -1);
		b05.addSecondaryText("Massive claws cleave your tank!\t", 40, -1);
		b05.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Its maxHp of 11000 and baseDamage of 140 are scaled the same way. Its gear level of 155
		// is 5 above the previous boss's, and the levels keep rising by 5 up to 170.
		Synergon5000 b04 = new Synergon5000(this, "Synergon-5000", TargetSelector.scaleToInt(11000, scaleFactor), TargetSelector.scaleToInt(140.0f, scaleFactor), 155);
		b04.setBoss(BossType.SYNERGON, WeaponType.SYNERGON);
		b04.bossMessage = "Opening giant door...";
		this.raids.add(b04);
		b04.addPrimaryText("You're impeding our productivity!", -1, 0);
		// Tied to turn 2, the same turn on which this boss launches its two missiles.
		b04.addPrimaryText("Time for some team building!", -1, 2);
		b04.addPrimaryText("Consider this forced simplification.", 50, -1);
		b04.addPrimaryText("I'll be tracking your performance...", 25, -1);
		b04.addPrimaryText("Needed better incentives...", 0, -1);
		b04.addSecondaryText("Flames erupt from the floor!", -1, 0);
		b04.addSecondaryText("The flames rise higher!", 25, -1);
		b04.addSecondaryText("Boss has fallen!", 0, -1);
		
		CaptKrikard b03 = new CaptKrikard(this, "Capt. Krikard", TargetSelector.scaleToInt(7000, scaleFactor), TargetSelector.scaleToInt(140.0f, scaleFactor), 160);
		b03.setBoss(BossType.CAPT_KRIKARD, WeaponType.CAPT_KRIKARD);
		b03.bossMessage = "Entering armory...";
		this.raids.add(b03);
		b03.addPrimaryText("I've made first contact!", -1, 0);
		b03.addPrimaryText("Fire stasis cannons!", 90, -1);
		b03.addPrimaryText("Ah, my scouts have returned.", 50, -1);
		b03.addPrimaryText("Boldly going beyond...", 0, -1);
		b03.addSecondaryText("The captain opens fire with a furutistic rifle!", -1, 0);
		b03.addSecondaryText("Hidden weapons fire from the walls!", 90, -1);
		b03.addSecondaryText("A group of soldiers in red tunics enters the room.", 50, -1);
		b03.addSecondaryText("Boss has fallen!", 0, -1);
		
		SpaceLich b02 = new SpaceLich(this, "Space Lich", TargetSelector.scaleToInt(7000, scaleFactor), TargetSelector.scaleToInt(144.0f, scaleFactor), 165);
		b02.setBoss(BossType.SPACE_LICH, WeaponType.SPACE_LICH);
		b02.bossMessage = "Using teleporter...";
		this.raids.add(b02);
		b02.addPrimaryText("Beyond the sky, there is only cold.", -1, 0);
		// Tied to turn 3, the same value the lich passes when it announces its sleet vortex.
		b02.addPrimaryText("A lesson in entropy.", -1, 3);
		b02.addPrimaryText("Even the brightest stars turn black.", 60, -1);
		b02.addPrimaryText("Does anyone else feel warm?", 20, -1);
		b02.addPrimaryText("Freezer...burned...", 0, -1);
		b02.addSecondaryText("A pale, robed figure descends from above!", -1, 0);
		b02.addSecondaryText("Boss mutters a necromantic spell.", 60, -1);
		b02.addSecondaryText("Boss is protected by thick plates of ice!", 20, -1);
		b02.addSecondaryText("Boss has fallen!", 0, -1);
		
		// Has the highest unscaled baseDamage (146) and gear level (170) in this gauntlet.
		AstralCouncil b01 = new AstralCouncil(this, "Astral Council", TargetSelector.scaleToInt(10000, scaleFactor), TargetSelector.scaleToInt(146.0f, scaleFactor), 170);
		b01.setBoss(BossType.ASTRAL_COUNCIL, WeaponType.ASTRAL_COUNCIL);
		b01.bossMessage = "Climbing steps...";
		this.raids.add(b01);
		b01.addPrimaryText("The cosmic energies are ours to command!", -1, 0);
		b01.addPrimaryText("We wield the forces of creation.", 80, -1);
		b01.addPrimaryText("So much power for the taking!", 60, -1);
		b01.addPrimaryText("Can't...contain it!!!", 40, -1);
		b01.addPrimaryText("Just needed more time...", 0, -1);
		b01.addSecondaryText("The council begins channeling powerful magic!", -1, 0);
		b01.addSecondaryText("Chaotic energy releases from the focus!\t", 80, -1);
		b01.addSecondaryText("The bosses summon meteor golems!", 60, -1);
		b01.addSecondaryText("The energy focus starts to collapse!\t", 40, -1);
		b01.addSecondaryText("Boss has fallen!", 0, -1);
		
	}

}
