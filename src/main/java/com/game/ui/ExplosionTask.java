/*
 * A dungeon screen timer task that, once DungeonScreen.finished is set, spawns an explosion at a
 * random point over the skull image. On every run it also passes DungeonScreen.units to the ice
 * spike rain update.
 */
package com.game.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;
import com.game.battle.GameApp;
import com.game.battle.SpellType;

class ExplosionTask extends Timer.Task {
    final DungeonScreen owner;

    ExplosionTask(DungeonScreen instance) {
        owner = instance;
    }

    @Override
    public void run() {
        if(DungeonScreen.finished) {
            float beginX = MathUtils.random(owner.skullImage.getX() + 8f, owner.skullImage.getX() + owner.skullImage.getWidth() - 5f);
            float beginY = MathUtils.random(owner.skullImage.getY() - 5f, owner.skullImage.getY() + owner.skullImage.getHeight() - 5f);
            GameApp.effects.spawn("explosion", beginX, beginY);
        }
        GameApp.effects.updateRain(SpellType.ICE_SPIKE, 0, DungeonScreen.units);
    }
}
