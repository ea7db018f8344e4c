/*
 * Handles the potion button. The first click after each show heals every BossBattle.party member
 * by a share of maximum health, spawns a heal effect at each icon and refreshes the dungeon's hp
 * bars. Later clicks only keep the button checked.
 */
package com.game.ui;

import com.game.battle.BossBattle;
import com.game.battle.GameApp;
import com.game.battle.Member;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PotionListener extends ClickListener {

    final DungeonScreen screen;

    PotionListener(DungeonScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameApp.soundPlayer.play(SoundEffect.CLICK);
        // show resets potionUsed, so one potion can be used per visit.
        if (!screen.potionUsed) {
            GameApp.soundPlayer.play(SoundEffect.POTION);
            screen.potionUsed = true;
            for (int i = 0; i < BossBattle.party.size(); i++) {
                Member target = BossBattle.party.get(i);

                // potionHealPercent percent of maximum health. Example: gearScore 80,
                // potionHealPercent 25 gives 20 points, capped at 80 below.
                int potionPoints = (target.gearScore * Settings.potionHealPercent / 100);

                // Capped at gearScore, which serves as maximum health.
                if (target.health + potionPoints > target.gearScore) {
                    target.health = target.gearScore;
                } else {
                    target.health += potionPoints;
                }

                // The heal effect appears 36 px right of and 8 px above the icon's corner.
                float tx = target.icon.getX() + 36;
                float ty = target.icon.getY() + 8;
                GameApp.effects.spawn("heal", tx, ty);

                screen.potionButton.addAction(Actions.sequence(Actions.sizeTo(46, 75 - 9, DungeonScreen.turnDuration / 8f, Interpolation.sineOut),
                        Actions.sizeTo(46, 75 + 4, DungeonScreen.turnDuration / 8f, Interpolation.sineOut),
                        Actions.sizeTo(46, 75, DungeonScreen.turnDuration / 8f, Interpolation.sineIn)));
                // The refresh reads DungeonScreen.units, not party. Health has risen, so no hurt
                // flash plays.
                DungeonScreen.updateHpBars(DungeonScreen.previousHp, DungeonScreen.playerBars, DungeonScreen.hpFillers, DungeonScreen.units);
                DungeonScreen.readyLabel.setText("Health potion used!");

            }
        } else {
            screen.potionButton.setChecked(true);
        }
    }
}
