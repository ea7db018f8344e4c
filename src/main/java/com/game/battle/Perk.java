/*
 * The perks a member can hold; NONE means PerkEffects applies nothing.
 */
package com.game.battle;

public enum Perk 
{

	NONE,
	LONE_WOLF,
	INSPIRE,
	SAVIOR,
	BERSERKER
	
}
