/*
 * Handles a click on the cutscene's potion button. The first click heals the hero by a quarter of
 * gearScore up to that cap, redraws the HP bar, spawns a heal effect over the hero and bounces the
 * button; later clicks only keep the button checked.
 */
package com.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.battle.Settings;
import com.game.sound.SoundEffect;

class HealPotionClickListener extends ClickListener {
        final CutsceneScreen owner;

        HealPotionClickListener(CutsceneScreen owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            // healPotionUsed is the one-use flag: the first click heals and sets it, and
            // later clicks only keep the button checked.
            if (owner.healPotionUsed == false) {
                GameApp.soundPlayer.play(SoundEffect.POTION);
                owner.healPotionUsed = true;
                // Heal is 25% of hero.gearScore with integer division: gearScore 90 gives
                // 90 * 25 / 100 = 22.
                int gain = owner.hero.gearScore * 25 / 100;
                // Health is capped at hero.gearScore, so health 80 + 22 with gearScore 90 ends at 90.
                if (owner.hero.health + gain > owner.hero.gearScore) {
                    owner.hero.health = owner.hero.gearScore;
                } else {
                    owner.hero.health += gain;
                }
                // Redrawing after the clamp gives the bar the final health value.
                owner.updateHpBar(owner.hero, owner.heroHpBar, owner.heroHpFill, owner.heroMaxHp);
                // The effect spawns 36 units right of and 8 above the hero icon's position, so an
                // icon at (100, 200) puts it at (136, 208).
                float x1 = owner.hero.icon.getX() + 36;
                float y1 = owner.hero.icon.getY() + 8;
                GameApp.effects.reload(1.5f);
                GameApp.effects.spawn("heal", x1, y1);
                // The button dips to a height of 66, rises to 79 and settles at 75, at width 46,
                // each step taking cameraZoom / 8 seconds.
                owner.potionButton.addAction(Actions.sequence(Actions.sizeTo(46, 66, Settings.cameraZoom / 8f, Interpolation.sineOut),
                        Actions.sizeTo(46, 79, Settings.cameraZoom / 8f, Interpolation.sineOut),
                        Actions.sizeTo(46, 75, Settings.cameraZoom / 8f, Interpolation.sineIn)
                ));
            } else {
                owner.potionButton.setChecked(true);
            }
        }
    }
