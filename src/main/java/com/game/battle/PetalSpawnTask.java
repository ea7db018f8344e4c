package com.game.battle;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer.Task;

/** Spawns a rose petal at a random x and a sparkle beside each fighter that has an owner. */
class PetalSpawnTask extends Task {
    final BattleController battle;

    PetalSpawnTask(BattleController b) { battle = b; }

    @Override public void run() {
        // x is a random whole number from 133 to 695 inclusive.
        float x = MathUtils.random(133, 695);
        float y = 340.0f;
        GameApp.effects.spawn("rosepetal", x, y);

        // Dead fighters are still in fighters, so they still get sparkles.
        for(int i = 0; i < battle.fighters.size(); i++) {
            Member member = (Member)battle.fighters.get(i);
            if(member.hasOwner()) {
                // The sparkle sits 48 left of a fighter facing left, otherwise 20 right.
                float sx = (member.scale < 0f) ? member.icon.getX() - 48f : member.icon.getX() + 20f;
                GameApp.effects.spawn("sparkle", sx, member.icon.getY() - 23f);
            }
        }
    }
}
