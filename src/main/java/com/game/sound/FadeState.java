/*
 * Fade phase of a TrackPlayer, which the fade timer tasks check to decide whether to continue.
 */
package com.game.sound;

enum FadeState {
    FADE_IN,
    NORMAL,
    FADE_OUT
}
