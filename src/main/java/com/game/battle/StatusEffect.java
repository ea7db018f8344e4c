/*
 * Names the status effects, each of which TargetSelector.spriteFor maps to a sprite.
 */
package com.game.battle;

public enum StatusEffect {
	BLACKSWIRL, PENDANT, BURN, ICEBLOCK, CURSEBOOK, BULLSEYE, POISON, SWORDFIGHT, HEART, STUN, BOMB, DOOR;
}
