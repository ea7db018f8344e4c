package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.Settings;
import com.game.saves.GameResetter;
import com.game.saves.GameSaver;
import com.game.sound.SoundEffect;

/**
 * Arrow handler that finishes guild creation once the input is valid.
 */
class CreateGuildListener extends ClickListener {
    final GuildCreationScreen screen;
    CreateGuildListener(GuildCreationScreen screen){
        super();
        this.screen=screen;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        if(screen.validateInput()){
            // Game state is reset before setupGuild so the new guild is not wiped. The save runs
            // last, after the screen has switched to the guild menu screen.
            GameResetter.resetGameState();
            screen.setupGuild();
            GameApp.guildMenuScreen.setStatusText(screen.guildNameField.getText());
            GameApp.guildMenuScreen.addApplicant(
                    "Click me!",
                    "The button you just clicked is an event. Events can happen even when the game is closed. \n\n"
                            +
                            "Dungeons, arenas and certain events can increase your guild's reputation. The more of it you have, the more impressed people will be.",
                    screen.character,
                    GuildEventPanel.ICON_HAPPY
            );
            Settings.hardMode=true;
            TutorialScreen.showInfoSign(GameApp.guildMenuScreen.getStage());
            GameApp.guildMenuScreen.rebuildApplicantList();
            // Puts the preview character back to idle after the role-selection animation.
            screen.character.state=EffectManager.STATE_IDLE;
            screen.game.setScreen(GameApp.guildMenuScreen);
            GameSaver.saveGame("save");
        }
    }
}
