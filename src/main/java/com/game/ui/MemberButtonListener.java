/*
 * Handles a click on one member's button in the raid screen's list and makes that member the
 * selection, which is shared through RaidScreen's static selectedMember. It switches the add
 * button between its "Rem." and "Add" states and sets the clicked button's checked state. It then
 * replaces the composition table with the member's details. Last, it resets EffectManager to hold
 * the selected member, puts that member's icon on the stage and calls refreshRaid, which sizes the
 * icon to 90 by 90 at (616, 266).
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.a.a.boss.Dungeons;
import com.game.sound.SoundEffect;

class MemberButtonListener extends ClickListener {

    /**
     * The button and member are fixed for each listener; populateMembers builds a new listener for
     * every button it creates.
     */
    TextButton button;
    Member member;
    final RaidScreen raidScreen;
    
    MemberButtonListener(RaidScreen parent, Member member, TextButton button) {
        this.raidScreen = parent;
        this.button = button;
        this.member = member;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        
        // The previous selection's icon leaves the stage before the selection changes; icons of
        // raid members come back through refreshRaid.
        if ( RaidScreen.selectedMember != null) RaidScreen.selectedMember.icon.remove();

        raidScreen.selectedButton = button;
        RaidScreen.selectedMember = member;
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        //Check for raid capable.
        if (raidScreen.selectedButton != null && RaidScreen.selectedMember != null && !button.isChecked() && !RaidScreen.composition.equals("")) {
            // Runs only when button.isChecked() is false here and composition is non-empty, so the
            // add button offers removal.
            raidScreen.addButton.setVisible(true);
            button.setChecked(true);
            raidScreen.addButton.setText("Rem.");
        } else {
            // Otherwise the add button stays visible only when Dungeons.updateRaidPanel returns
            // false and composition is non-empty; either way it reads "Add" and the button is
            // unchecked.
            if (!Dungeons.updateRaidPanel(RaidScreen.composition) && !RaidScreen.composition.equals("")) {
                raidScreen.addButton.setVisible(true);
            } else {
                raidScreen.addButton.setVisible(false);
            }
            raidScreen.addButton.setText("Add");
            button.setChecked(false);
        }
        //Show the member's details.
        raidScreen.infoLabel.setText("");
        // Builds the details, e.g. "\nRole: Tank\nGear score: 120\nSkill: 40". Gear score comes
        // from gearScore and skill from defense.
        switch (member.kind) {
            case 0:
                raidScreen.infoLabel.setText(raidScreen.infoLabel.getText() + 
                        "\nRole: Tank");
                break;
            case 1:
                raidScreen.infoLabel.setText(raidScreen.infoLabel.getText() + 
                        "\nRole: Damage");
                break;
            case 2:
                raidScreen.infoLabel.setText(raidScreen.infoLabel.getText() + 
                        "\nRole: Healer");
                break;
        }
        
        raidScreen.infoLabel.setText(raidScreen.infoLabel.getText() 
                + "\nGear score: " + member.gearScore);
        raidScreen.infoLabel.setText(raidScreen.infoLabel.getText() +
                "\nSkill: " + member.defense);

        // The details replace whatever the table held, such as the members-online count from
        // populateMembers.
        raidScreen.compositionTable.clear();
        raidScreen.infoLabel.setAlignment(Align.left);
        raidScreen.compositionTable.add(raidScreen.infoLabel);

        //Effects.
        EffectManager.reset();
        // refreshRaid below resets again and re-adds selectedMember, so EffectManager.units ends
        // holding just the selection.
        EffectManager.units.add(RaidScreen.selectedMember);
        raidScreen.stage.addActor(RaidScreen.selectedMember.icon);
        raidScreen.refreshRaid();

    }
   
}
