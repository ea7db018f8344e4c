package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

/**
 * Clears the member selection on MemberScreen and returns to the guild screen.
 */
class ClearSelectionListener extends ClickListener
{
    final MemberScreen panel;

    // Constructors.

    ClearSelectionListener(MemberScreen screen)
    {
        panel = screen;
    }

    // Click handling.

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        GameApp.soundPlayer.play(SoundEffect.CLICK);    // Play click.
        panel.hintLabel.setText("");                    // Remove hint.
        // The icon is detached only when a member is selected, but the reference is cleared either
        // way, so the next click starts with no selection.
        if(panel.selectedMember != null)                // Remove member icon.
            panel.selectedMember.icon.remove();
        panel.selectedMember = null;
        panel.kickButton.setVisible(false);             // Hide kick button.
        panel.perkButton.setVisible(false);             // Hide perk button.
        panel.confirmLabel.remove();
        panel.perkPanel.hide();                        // Reset perk panel.
        // Switch screens last, after every selection widget has been reset.
        panel.game.setScreen(GameApp.guildMenuScreen);
    }
}
