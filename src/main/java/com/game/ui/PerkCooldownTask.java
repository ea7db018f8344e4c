/*
 * Runs on PerkWindow's timer while a member's perk is shown, stepping the member's cooldown down
 * and setting a shield, hurt or heal pose for kinds 0, 1 and 2.
 */
package com.game.ui;

import com.badlogic.gdx.utils.Timer;
import com.game.battle.EffectManager;

class PerkCooldownTask extends Timer.Task {
        final PerkWindow owner;

        PerkCooldownTask(PerkWindow owner) {
            this.owner = owner;
        }

        public void run() {
            // Counts the preview cooldown down and shows the pose matching the member's kind
            owner.member.cooldown--;
            // Values below -1 wrap to 1, so from show()'s -2 the runs give 1, 0, -1, 1 and so on,
            // and the pose is set only on the -1 run, every third tick.
            if(owner.member.cooldown < -1) owner.member.cooldown = 1;
            if (owner.member.kind == 0 && owner.member.cooldown < 0) {
                owner.member.state = EffectManager.STATE_SHIELD;
            } else if (owner.member.kind == 1 && owner.member.cooldown < 0) {
                owner.member.state = EffectManager.STATE_HURT;
                System.out.println("Perk cooldown:::: " + owner.member.cooldown);
            } else if (owner.member.kind == 2  && owner.member.cooldown < 0) {
                owner.member.state = EffectManager.STATE_HEAL;
            }
        }
    }
