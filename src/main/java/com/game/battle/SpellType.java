/*
 * Spell kinds; setAoeSpell maps each to an aoe_ rain texture name.
 */
package com.game.battle;

public enum SpellType {

	FIRE_METEOR,
	
	FIREBALL,
	
	ICE_SPIKE,
	
	EARTH_BOLT,
	
	SHADOW_BOLT,
	
	ARROW,
	
	ARROW_POISON,
	
	POISON_BOLT,
	
	ENERGY_BALL,
	
	SNAKE_BOLT,
	
}
