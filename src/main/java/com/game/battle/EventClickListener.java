/*
 * Handles a click on a notice button: plays the click sound, shows the notice's title, body and
 * member with the owner's kind in the guild info view, then rebuilds the applicant list and saves
 * to "save".
 */
package com.game.battle;

import com.game.saves.GameSaver;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EventClickListener extends ClickListener {
    final EventNotice owner;
    EventNotice event;

    EventClickListener(EventNotice owner, EventNotice event) {
        super();
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void clicked(InputEvent use, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        GameApp.guildMenuScreen.getGuildInfo().showEvent(this.event.title, this.event.body, this.event.player, this.owner.kind, GameApp.guildMenuScreen.getStage());

        // Tournament notices stay in the list after being viewed; all others are dropped.
        if (!event.isTournament())
            GameApp.guildMenuScreen.getApplicants().remove(this.event);
        GameApp.guildMenuScreen.rebuildApplicantList();
        GameSaver.saveGame("save");
    }
}
