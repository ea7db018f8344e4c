/*
 * Click handler that moves ArenaScreen.selectedGladiator into or out of fieldGladiators. It keeps
 * requiredCount, the selection button, the footer and the duel button text in step with that move.
 * BeginDuelListener starts a duel only when requiredCount is zero, so this listener decides when a
 * duel can begin.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.game.sound.SoundEffect;

class GladiatorAddClickListener extends ClickListener {
        final ArenaScreen owner;

        GladiatorAddClickListener(ArenaScreen owner) {
            this.owner = owner;
        }

        public void clicked(InputEvent event, float x, float y) {
            GameApp.soundPlayer.play(SoundEffect.CLICK);
            // Toggles selectedGladiator in or out of the field. It must be set before a click,
            // because both paths use it and then clear it.
            if (owner.fieldGladiators.contains(owner.selectedGladiator) == false) {
                // Each added gladiator lowers the remaining count, and each removal raises it
                // again.
                owner.requiredCount--;
                // The selection button's checked state mirrors membership: checked on add,
                // unchecked on removal.
                owner.selectedButton.setChecked(true);

                owner.fieldGladiators.add(owner.selectedGladiator);
                // Enters the field with health restored to the hero's gear score.
                owner.selectedGladiator.health = owner.selectedGladiator.gearScore;
                owner.selectedGladiator = null;

                // On this path addPendingGladiator runs after selectedGladiator is cleared. On the
                // removal path it runs before.
                owner.addPendingGladiator();

                owner.addButton.setVisible(false);
                // The footer is cleared and the add button hidden on both paths, because no
                // gladiator stays selected afterwards.
                owner.footerTable.clear();

                // Example: with requiredCount 2 before the click, it drops to 1 and the text reads
                // "Need 1 gladiator." One more add brings it to 0 and the text becomes "Begin
                // duel".
                if (owner.requiredCount == 0) {
                    owner.duelButton.setText("Begin duel");
                } else {
                    // Singular wording for exactly one.
                    if (owner.requiredCount == 1) {
                        owner.duelButton.setText("Need " + owner.requiredCount + " gladiator.");
                    } else {
                        owner.duelButton.setText("Need " + owner.requiredCount + " gladiators.");
                    }

                }
            } else {
                owner.requiredCount++;
                owner.selectedButton.setChecked(false);
                // The list removal happens while selectedGladiator is still set, because remove,
                // icon.remove and addPendingGladiator all go through that reference.
                owner.fieldGladiators.remove(owner.selectedGladiator);
                // The icon is removed while the reference is still set, and only cleared
                // afterwards.
                owner.selectedGladiator.icon.remove();
                owner.addPendingGladiator();
                owner.selectedGladiator = null;
                owner.footerTable.clear();
                owner.addButton.setVisible(false);

                // On this path the text is rewritten only for a non-zero count. The ternary gives
                // the same singular and plural wording as the add path.
                if (owner.requiredCount != 0) {
                    owner.duelButton.setText("Need " + owner.requiredCount + (owner.requiredCount == 1 ? " gladiator." : " gladiators."));
                }
            }

            System.out.println(owner.fieldGladiators.size());
        }
    }
