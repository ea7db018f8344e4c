/*
 * The two phases of a status effect: ACTIVE ticks its victim, DORMANT waits out the delay.
 */
package com.game.battle2;

enum EffectState {
	ACTIVE,
	DORMANT
}
