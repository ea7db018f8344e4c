/*
 * Makes the clicked member the current selection on the MemberScreen by writing straight into that
 * screen's shared fields: it builds a multi-line hint from the member's stats, swaps the portrait
 * actor on the stage, and picks which of the kick and perk buttons to show. It also resets the
 * kick confirmation state. EffectManager.reset() is called before the new member is added to its
 * units, so the effects list starts from this selection.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.sound.SoundEffect;

/**
 * Listener of member image click.
 */
class MemberClickListener extends ClickListener
{
    final MemberScreen owner;
    Member member;
    Button slotButton;

    // Constructors.

    MemberClickListener(MemberScreen screen, Member member, Button button)
    {
        owner = screen;
        this.member = member;
        slotButton = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        GameApp.soundPlayer.play(SoundEffect.CLICK);

        owner.selectMemberButton(member, slotButton);                       // Select button.
        owner.hintLabel.setText(member.name);                                   // Display hint.
        // A kind outside 0–2 adds no role line, so the hint runs straight from the name to the
        // gear score.
        switch(member.kind)
        {
            case 0: owner.hintLabel.setText(owner.hintLabel.getText() + "\nRole: Tank"); break;
            case 1: owner.hintLabel.setText(owner.hintLabel.getText() + "\nRole: Damage"); break;
            case 2: owner.hintLabel.setText(owner.hintLabel.getText() + "\nRole: Healer"); break;
        }
        owner.hintLabel.setText(owner.hintLabel.getText() + "\nGear score: " + member.gearScore);
        owner.hintLabel.setText(owner.hintLabel.getText() + "\nSkill: " + member.defense);         // Defence = skills.
        owner.hintLabel.setText(owner.hintLabel.getText() + "\nAttendance: " + member.attendance);
        owner.hintLabel.setText(owner.hintLabel.getText() + "\nFriendly: " + member.friendliness);
        owner.hintLabel.setText(owner.hintLabel.getText() + "\n\n*" + member.label + "*");

        if(owner.selectedMember != null)
            owner.selectedMember.icon.remove();         // Remove previous character.
        owner.selectedMember = member;                  // Assign new selected member.

        // There are three outcomes: an unlocked member without a perk shows only kick, an unlocked
        // member with a perk shows only perk, and a locked member shows neither.
        if(owner.selectedMember.isLocked() || owner.selectedMember.hasPerk())    // Kicking not offered.
        {
            owner.kickButton.setVisible(false);
            if((!owner.selectedMember.isLocked()) && owner.selectedMember.hasPerk())
                owner.perkButton.setVisible(true);
            else
                owner.perkButton.setVisible(false);
        }
        else
        {
            owner.kickButton.setVisible(true);
            owner.perkButton.setVisible(false);
        }
        // Kick presses made while another member was selected are not carried over to this one.
        owner.kickPressCount = 0;                   // Reset kick click counter.
        owner.confirmLabel.remove();                // Remove confirmation label.

        owner.updateSelectedPortrait();
        EffectManager.reset();
        EffectManager.units.add(owner.selectedMember);        // Register selected member with Effect Manager.
        // The icon is added after updateSelectedPortrait, and as the stage's newest actor it draws
        // above the others.
        owner.stage.addActor(owner.selectedMember.icon);       // Update member portrait.
    }
}
