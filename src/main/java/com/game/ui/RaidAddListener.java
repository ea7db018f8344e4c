/*
 * Moves the selected member into or out of the static raidMembers list when the add button is
 * clicked. MemberButtonListener must have set selectedMember and selectedButton first. After
 * either change it clears the selection and the composition table, hides the add button, and uses
 * Dungeons.updateRaidPanel to decide whether the start button shows.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.a.a.boss.Dungeons;
import com.game.sound.SoundEffect;

class RaidAddListener extends ClickListener {

    final RaidScreen raidScreen;
    
    RaidAddListener(RaidScreen parent) {
        this.raidScreen = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // A member already in the raid takes the removal branch, which is how the same button
        // works as "Rem.".
        if (!raidScreen.raidMembers.contains(raidScreen.selectedMember)) {

            //Set button to negative state
            raidScreen.selectedButton.setChecked(true);

            //Add to raid group
            raidScreen.raidMembers.add(raidScreen.selectedMember);
            // Health is set from gearScore when the member joins.
            raidScreen.selectedMember.health = raidScreen.selectedMember.gearScore;
            // The icon leaves the stage here, but refreshRaid adds it back among the raid icons;
            // for example, a third member lands at x = 348 + 2 × 40 = 428.
            raidScreen.selectedMember.icon.remove();
            raidScreen.selectedMember = null;
            raidScreen.refreshRaid();
            //Remove the button
            raidScreen.addButton.setVisible(false);

            //clear compositionTable
            raidScreen.compositionTable.clear();
            //Check composition.
            if (Dungeons.updateRaidPanel(raidScreen.composition)) {
                raidScreen.startButton.setVisible(true);
                raidScreen.titleLabel.setText("");
            }
        } else {
            //Reset button
            raidScreen.selectedButton.setChecked(false);
            //Remove member
            raidScreen.raidMembers.remove(raidScreen.selectedMember);
            raidScreen.selectedMember.icon.remove();
            // Unlike the add branch, refreshRaid runs while selectedMember is still set, so the
            // removed member goes into EffectManager.units and is resized before the selection is
            // cleared.
            raidScreen.refreshRaid();
            raidScreen.selectedMember = null;

            //clear compositionTable
            raidScreen.compositionTable.clear();
            //Hide the button
            raidScreen.addButton.setVisible(false);

            if (!Dungeons.updateRaidPanel(raidScreen.composition)) {
                raidScreen.startButton.setVisible(false);
                raidScreen.titleLabel.setText("Raid composition");
            }
        }
        raidScreen.titleLabel.setVisible(false);
        raidScreen.startButton.layout();
    }
   
}
