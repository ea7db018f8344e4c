/*
 * Sound effect cues, each mapped to an internal asset path. SoundEffects loads every cue in its
 * constructor and uses these constants as keys in its cache of loaded sounds.
 */
package com.game.sound;

public enum SoundEffect {

    CLICK("data/sound/effects/Click.ogg"),
    SCROLL_MENU("data/sound/effects/ScrollThroughMenu.ogg"),
    TACTIC_SWITCH("data/sound/effects/DefensiveAggressive.ogg"),
    ATTACK("data/sound/effects/Attack.ogg"),
    ATTACK2("data/sound/effects/Attack2.ogg"),
    HEAL("data/sound/effects/Heal.ogg"),
    DEBUFF("data/sound/effects/AppliedNegativeSpell.ogg"),
    POTION("data/sound/effects/Potion.ogg"),
    HURT("data/sound/effects/GotHurt.ogg"),
    DEATH("data/sound/effects/Death.ogg"),
    PLAYER_DEATH("data/sound/effects/Death2.ogg"),
    APPEAR("data/sound/effects/Taze.ogg"),
    EXPLOSION("data/sound/effects/Explosion.ogg"),
    LOOT("data/sound/effects/GotLoot2.ogg"),
    CHAT("data/sound/effects/Chat.ogg"),
    JUMP ("data/sound/effects/Jump4.ogg");
    /**
     * Resolved with Gdx.files.internal, so the path is relative to the internal assets location.
     */
    private final String path;

    SoundEffect(final String path) {
        this.path = path;
    }

    public String getPath(){
        return this.path;
    }

}
