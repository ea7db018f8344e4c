/*
 * Timer task that moves a CutsceneScreen forward by one step each time it runs.
 */
package com.game.ui;

import com.badlogic.gdx.utils.Timer;

/**
 * Runs one cutscene step per tick, picked by GuildMenuScreen.unlockLevel; other levels run no
 * step.
 */
class CutsceneStepTask extends Timer.Task {

        final CutsceneScreen owner;

        CutsceneStepTask(CutsceneScreen owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Level 1 plays intro steps and level 2 battle steps. NewOrContinueListener sets these
            // levels before it creates the cutscene.
            switch (GuildMenuScreen.unlockLevel) {
                case 1:
                    owner.stepIntro();
                    break;
                case 2:
                    owner.stepBattle();
                    break;
            }
            // step advances on every tick, even when no case matched.
            owner.step++;
        }
    }
