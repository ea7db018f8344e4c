/*
 * Fixed set of biome constants, with NONE standing for no biome.
 */
package com.a.a.boss;

public enum Biome {

	NONE,
	
	GRASS,
	DESERT,
	PALACE,
	
	CAVE_BLUE,
	CAVE_RED,
	
	SPACE,
	
}
