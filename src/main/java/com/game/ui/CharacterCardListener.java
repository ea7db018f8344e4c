/*
 * Handles a click on a gladiator card while the arena team is being picked. It clears the previous
 * unfielded preview icon, stores the new pick in the shared static ArenaScreen.selectedGladiator
 * and in the panel's selectedButton, and flips the card's checked state together with the add
 * button's label. It then rebuilds the info label and, while slots remain open, places a preview
 * icon for the pick beside the fielded team.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.sound.SoundEffect;

class CharacterCardListener extends ClickListener {
    TextButton cardButton;
    Member character;
    /**
     * Panel whose addButton, infoLabel, footerTable, stage and requiredCount this listener reads
     * and changes.
     */
    final ArenaScreen selectArenaTeamPanel;
    CharacterCardListener(ArenaScreen panel, Member character, TextButton cardButton){
        super();
        this.selectArenaTeamPanel=panel;
        this.cardButton=cardButton;
        this.character=character;
    }
    @Override
    public void clicked(InputEvent event, float x, float y){
        if(ArenaScreen.selectedGladiator!=null){
            // Only a preview icon from an earlier click is removed. Fielded gladiators keep their
            // icons, and with no open slots no preview was ever placed.
            if(selectArenaTeamPanel.requiredCount!=0&&!ArenaScreen.fieldGladiators.contains(ArenaScreen.selectedGladiator)){
                ArenaScreen.selectedGladiator.icon.remove();
            }
        }
        selectArenaTeamPanel.selectedButton=cardButton;
        ArenaScreen.selectedGladiator=character;
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // Both fields were just assigned, so only the card's checked state decides this branch. An
        // unchecked card becomes checked and offers "Rem."; a checked card is cleared and offers
        // "Add".
        if(selectArenaTeamPanel.selectedButton!=null&&ArenaScreen.selectedGladiator!=null&&!cardButton.isChecked()){
            selectArenaTeamPanel.addButton.setVisible(true);
            cardButton.setChecked(true);
            selectArenaTeamPanel.addButton.setText("Rem.");
        }
        else{
            // The Add button stays visible only while requiredCount is nonzero.
            if(selectArenaTeamPanel.requiredCount!=0){
                selectArenaTeamPanel.addButton.setVisible(true);
            }
            else{
                selectArenaTeamPanel.addButton.setVisible(false);
            }
            selectArenaTeamPanel.addButton.setText("Add");
            cardButton.setChecked(false);
        }
        // The label is emptied because each following line appends to getText(). For kind 0,
        // gearScore 50 and defense 7 it reads "\nRole: Tank\nGear score: 50\nSkill: 7". A kind
        // outside 0 to 2 gets no role line.
        selectArenaTeamPanel.infoLabel.setText("");
        switch(character.kind){
            case 0:
                selectArenaTeamPanel.infoLabel.setText(selectArenaTeamPanel.infoLabel.getText()+"\nRole: Tank");
                break;
            case 1:
                selectArenaTeamPanel.infoLabel.setText(selectArenaTeamPanel.infoLabel.getText()+"\nRole: Damage");
                break;
            case 2:
                selectArenaTeamPanel.infoLabel.setText(selectArenaTeamPanel.infoLabel.getText()+"\nRole: Healer");
                break;
        }
        // "Gear score" shows gearScore and "Skill" shows defense.
        selectArenaTeamPanel.infoLabel.setText(selectArenaTeamPanel.infoLabel.getText()+"\nGear score: "+character.gearScore);
        selectArenaTeamPanel.infoLabel.setText(selectArenaTeamPanel.infoLabel.getText()+"\nSkill: "+character.defense);
        // Clearing the footer before adding infoLabel keeps a single copy of the label there on
        // repeated clicks.
        selectArenaTeamPanel.footerTable.clear();
        selectArenaTeamPanel.infoLabel.setAlignment(Align.left);
        selectArenaTeamPanel.footerTable.add(selectArenaTeamPanel.infoLabel);
        if(selectArenaTeamPanel.requiredCount!=0&&!ArenaScreen.fieldGladiators.contains(character)) {
            selectArenaTeamPanel.addPendingGladiator();
            EffectManager.resizeUnit(character,90,90);
            // Each preview sits 90 pixels right of the last fielded icon at y 160. With the last
            // icon at x 502 it lands at 592, and with an empty team it starts at x 412.
            if(!ArenaScreen.fieldGladiators.isEmpty()){
                Image lastIcon = ArenaScreen.fieldGladiators.get(ArenaScreen.fieldGladiators.size()-1).icon;
                character.icon.setPosition(lastIcon.getX()+90,160);
            }else {
                character.icon.setPosition(412,160);
            }
            EffectManager.units.add(character);
            selectArenaTeamPanel.stage.addActor(character.icon);
        }
    }
}
