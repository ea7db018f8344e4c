/*
 * Reacts to a click on one dungeon button by making that dungeon the select panel's selection. It
 * writes the selection, description text and checked button back into the shared
 * DungeonSelectPanel. It then swaps the panel's character image for the boss picture that matches
 * the dungeon title. It ends with refreshCharacter, which tints, sizes and stages that image.
 * rebuildList creates one listener per button.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.battle.BossType;
import com.game.battle.GameApp;
import com.game.battle.Raid;
import com.a.a.boss.Dungeons;
import com.a.a.boss.RaidDescriptor;
import com.game.sound.SoundEffect;

class DungeonEntryListener extends ClickListener {
	final DungeonSelectPanel owner;
	/**
	 * dungeon supplies the description shown in the title label, while selected becomes the
	 * panel's selectedDungeon and drives the boss lookup by title.
	 */
	RaidDescriptor dungeon;
	TextButton button;
	RaidDescriptor selected;

	/**
	 * The list passes the same descriptor as dungeon and as selected.
	 */
	DungeonEntryListener(DungeonSelectPanel  instance, RaidDescriptor dungeon, TextButton buttonInstance, RaidDescriptor selected) {
		owner = instance;
		this.dungeon = dungeon;
		this.button = buttonInstance;
		this.selected = selected;
	}
    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
		owner.selectedDungeon = selected;

		owner.titleLabel.setText(dungeon.description);
		owner.titleLabel.setAlignment(Align.center);
		owner.titleLabel.setWrap(true);

		// The previously checked button is unchecked first. If the click lands on that same
		// button, it is checked again right after, so reselecting a dungeon leaves its button
		// checked.
		if(owner.selectedButton != null) {
			owner.selectedButton.setChecked(false);
		}
		if (owner.selectedButton == button) {
			owner.selectedButton.setChecked(true);
		}
		owner.investigateButton.setVisible(true);
		owner.selectedButton = button;
		// The label is packed to get its wrapped height, then given a fixed width of 370 and
		// centred on (540, 275), so its left edge sits at 540 - 185 = 355.
		owner.titleLabel.pack();

		owner.titleLabel.setWidth(370f);
		owner.titleLabel.setPosition(540f - owner.titleLabel.getWidth()/2, 275f - owner.titleLabel.getHeight()/2);
		// The old image leaves the stage before the field is replaced. If the title matches none
		// of the names below, the same image object stays in the field and refreshCharacter adds
		// it back to the stage.
		owner.character.icon.remove();

		if(owner.selectedDungeon.title.equals(Dungeons.gaslightCavernName)) {
			owner.character.icon = Raid.bossImageFor(BossType.MECHA_GNOLL);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.gaslightCavernName);
		}
		else if(owner.selectedDungeon.title.equals(Dungeons.hawkspellManorName)) {
			owner.character.icon = Raid.bossImageFor(BossType.GAVIN_THE_MAD);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.hawkspellManorName);
		}
		else if(owner.selectedDungeon.title.equals(Dungeons.thunderPlateauName)) {
			owner.character.icon = Raid.bossImageFor(BossType.INDUCTUS);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.thunderPlateauName);
		}
		else if(owner.selectedDungeon.title.equals(Dungeons.sorrowbogName)) {
			owner.character.icon = Raid.bossImageFor(BossType.DIVINE_RAPTOR);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.sorrowbogName);
		}
		else if(owner.selectedDungeon.title.equals(Dungeons.galaxySpireName)) {
			owner.character.icon = Raid.bossImageFor(BossType.ASTRAL_COUNCIL);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.galaxySpireName);
		}
		else if(owner.selectedDungeon.title.equals(Dungeons.roamingBossName)) {
			owner.character.icon = Raid.bossImageFor(BossType.DEADSKULL);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.roamingBossName);
		}
		else if(owner.selectedDungeon.title.equals(Dungeons.flamePitsName)) {
			owner.character.icon = Raid.bossImageFor(BossType.NOLIFF_TRYHARD);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.flamePitsName);
		}
		
		else if(owner.selectedDungeon.title.equals(Dungeons.nightmareTombName)) {
			
			owner.character.icon = Raid.bossImageFor(BossType.TENTACLE_HEAD);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.nightmareTombName);
		}
		
		else if(owner.selectedDungeon.title.equals(Dungeons.scarbeakCanyonName)) {
			
			owner.character.icon = Raid.bossImageFor(BossType.ARGYLE_DRAGON);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.scarbeakCanyonName);
		}	
		
		else if(owner.selectedDungeon.title.equals(Dungeons.quaternaryRiftName)) {
			
			owner.character.icon = Raid.bossImageFor(BossType.AVATAR_OF_LAG);
            owner.tintSelected(owner.character.icon, com.a.a.boss.Dungeons.quaternaryRiftName);
		}	

		
		owner.refreshCharacter();
		 
		
    }
}
