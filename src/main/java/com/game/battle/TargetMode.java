/*
 * Names the target-choosing rules, each of which TargetSelector.selectTarget dispatches on.
 */
package com.game.battle;

public enum TargetMode {
	RANDOM,
	WEAKEST,
	STRONGEST,
	CLOSEST,
	FURTHEST,
	RANDOM_NON_TANK,
	RANDOM_DAMAGE,
	RANDOM_HEALER,
	TANK;
}
