/*
 * Chooses attack targets from a team list and applies area damage and healing to members around a
 * source member. Each selection method first rebuilds the shared static candidates list through
 * fillCandidates. That step keeps members with positive health and optionally drops those with an
 * owner. The method then filters by kind, sorts by health, or picks by index or at random. When
 * filtering leaves nothing, most selectors fall back to a random member of the whole team, which
 * may be dead. The static sprites are built from GameApp.atlas when the class initialises, so the
 * atlas must be loaded before first use.
 */
package com.game.battle;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Helper utilities for selecting targets and calculating damage.
 */
public class TargetSelector {

	public static Sprite hypnoSprite = new Sprite(GameApp.atlas.findRegion("effect_hypno"));
	public static Sprite hypnoSecondSprite = new Sprite(GameApp.atlas.findRegion("effect_hypno2"));
	public static Sprite burnSprite = new Sprite(GameApp.atlas.findRegion("effect_burn"));
	public static Sprite freezeSprite = new Sprite(GameApp.atlas.findRegion("effect_freeze"));
	public static Sprite curseSprite = new Sprite(GameApp.atlas.findRegion("effect_curse"));
	public static Sprite oneShotSprite = new Sprite(GameApp.atlas.findRegion("effect_oneshot"));
	public static Sprite poisonSprite = new Sprite(GameApp.atlas.findRegion("effect_poison"));
	public static Sprite addsSprite = new Sprite(GameApp.atlas.findRegion("effect_adds"));
	public static Sprite seduceSprite = new Sprite(GameApp.atlas.findRegion("effect_seduce"));
	public static Sprite stunSprite = new Sprite(GameApp.atlas.findRegion("effect_stun"));
	public static Sprite bombSprite = new Sprite(GameApp.atlas.findRegion("effect_bomb"));
	public static Sprite disconnectSprite = new Sprite(GameApp.atlas.findRegion("effect_disconnect"));
	public static Image bossHitImage = new Image(GameApp.atlas.findRegion("boss_hit_main"));

	/**
	 * Scratch list shared by every selection method and by randomExcept; each call clears and
	 * refills it, so its contents only hold until the next such call.
	 */
	static ArrayList<Member> candidates = new ArrayList<Member>();
	static TargetSelector instance = new TargetSelector();
	/**
	 * The comparators receive this instance only as their stored owner reference.
	 */
	static HealthComparator healthComparator = new HealthComparator(instance);
	static PositionComparator positionComparator = new PositionComparator(instance);
	static Random random = new Random();

	/**
	 * Returns a value from min inclusive to max exclusive, e.g. randomBetween(3, 7) gives 3 to 6;
	 * max must exceed min, since Random.nextInt rejects a bound of zero or less.
	 */
	public static int randomBetween(int min, int max) {
		return random.nextInt(max - min) + min;
	}

	/**
	 * Integer division truncates, so 1999 ms reports as 1 second.
	 */
	public static long currentTimeSeconds() {
		return TimeUtils.millis() / 1000;
	}

	/**
	 * Dispatches on mode, always passing false so members with an owner are never chosen; a null
	 * mode returns null without touching the team.
	 */
	public static Member selectTarget(ArrayList<Member> team, TargetMode mode) {
		Member selected = null;
		if (mode != null) {
			switch (mode) {
			case STRONGEST:
				selected = strongest(team, false);
				break;
			case RANDOM:
				selected = randomTarget(team, false);
				break;
			case CLOSEST:
				selected = closestTarget(team, false);
				break;
			case FURTHEST:
				selected = furthestTarget(team, false);
				break;
			case RANDOM_NON_TANK:
				selected = randomNonTank(team, false);
				break;
			case RANDOM_DAMAGE:
				selected = randomDamage(team, false);
				break;
			case RANDOM_HEALER:
				selected = randomHealer(team, false);
				break;
			case TANK:
				selected = tank(team, false);
				break;
			case WEAKEST:
				selected = weakest(team, false);
				break;
			default:
				break;
			}
		}
		return selected;
	}

	public static Sprite spriteFor(StatusEffect effect) {
		Sprite sprite = null;
		// Each current StatusEffect constant has a case, so null comes back only for a constant
		// without one; a null effect throws NullPointerException from the enum switch.
		switch (effect) {
		case SWORDFIGHT:
			sprite = addsSprite;
			break;
		case BLACKSWIRL:
			sprite = hypnoSecondSprite;
			break;
		case BOMB:
			sprite = bombSprite;
			break;
		case BULLSEYE:
			sprite = oneShotSprite;
			break;
		case BURN:
			sprite = burnSprite;
			break;
		case CURSEBOOK:
			sprite = curseSprite;
			break;
		case DOOR:
			sprite = disconnectSprite;
			break;
		case ICEBLOCK:
			sprite = freezeSprite;
			break;
		case PENDANT:
			sprite = hypnoSprite;
			break;
		case POISON:
			sprite = poisonSprite;
			break;
		case HEART:
			sprite = seduceSprite;
			break;
		case STUN:
			sprite = stunSprite;
			break;
		default:
			break;

		}
		return sprite;
	}

	/**
	 * Keeps members with positive health that have no owner, so zero or negative health counts as
	 * dead; ret is cleared first so results never accumulate across calls.
	 */
	static void filterLiving(ArrayList<Member> team, ArrayList<Member> ret) {
		ret.clear();
		for (int i = 0; i < team.size(); i++) {
			Member member = team.get(i);
			if (member.health > 0 && !member.hasOwner()) {
				ret.add(member);
			}
		}
	}

	/**
	 * Same as filterLiving but keeps members that have an owner, letting controlled members be
	 * targeted.
	 */
	static void collectAlive(ArrayList<Member> team, ArrayList<Member> ret) {
		ret.clear();
		for (int i = 0; i < team.size(); i++) {
			Member member = team.get(i);
			if (member.health > 0) {
				ret.add(member);
			}
		}
	}

	/**
	 * The Boolean is unboxed here, so a null argument throws NullPointerException; true selects
	 * collectAlive, false selects filterLiving.
	 */
	public static void fillCandidates(ArrayList<Member> team, Boolean includeControlled) {
		if (includeControlled) {
			collectAlive(team, candidates);
		} else {
			filterLiving(team, candidates);
		}
	}

	static Member weakest(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		Comparator<Member> cmp = healthComparator;
		// Collections.sort is stable, so members with equal health keep their team order and the
		// earliest of them wins.
		Collections.sort(candidates, cmp);
		if (candidates.size() > 0) {
			return (Member) candidates.get(0);
		} else {
			// With no eligible member the fallback draws from the whole team, so a dead or owned
			// member can be returned; an empty team gives null.
			return pickRandom(team);
		}
	}

	public static Member strongest(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		Comparator<Member> cmp = healthComparator;
		Collections.sort(candidates, cmp);
		if (candidates.size() > 0) {
			// Ascending order puts the highest health last; among ties the member latest in team
			// order is chosen.
			return (Member) candidates.get(candidates.size() - 1);
		} else {
			return pickRandom(team);
		}
	}

	public static Member randomTarget(ArrayList<Member> team, boolean includeControlled) {
		Member returnChpt = null;
		fillCandidates(team, includeControlled);
		// Unlike the other selectors there is no fallback: no eligible member means null.
		if (candidates.size() > 0) {
			int returnNum = random.nextInt(candidates.size());
			returnChpt = (Member) candidates.get(returnNum);
		}
		return returnChpt;
	}

	/**
	 * Ignores health and ownership, excluding only the given object by identity, yet still
	 * overwrites candidates; returns null when the team is empty or holds only the exclusion.
	 */
	public static Member randomExcept(ArrayList<Member> team, Member exclusion) {
		Member returnChpt = null;
		candidates.clear();
		for (int i = 0; i < team.size(); i++) {
			if (team.get(i) != exclusion) {
				candidates.add((Member) team.get(i));
			}
		}
		if (candidates.size() > 0) {
			int returnNum = random.nextInt(candidates.size());
			returnChpt = (Member) candidates.get(returnNum);
		}
		return returnChpt;
	}

	/**
	 * Takes the last eligible member in the team's own order with no sorting, so the result
	 * depends entirely on how the team list is ordered.
	 */
	static Member closestTarget(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		if (candidates.size() > 0) {
			return (Member) candidates.get(candidates.size() - 1);
		} else {
			return pickRandom(team);
		}
	}

	/**
	 * Mirror of closestTarget: the first eligible member in team order.
	 */
	static Member furthestTarget(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		if (candidates.size() > 0) {
			return (Member) candidates.get(0);
		} else {
			return pickRandom(team);
		}
	}

	public static Member tank(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		// Dropping kinds 1 and 2 leaves kind 0 and any other kind; e.g. eligible kinds [2, 0, 1]
		// leave [0] and that member is returned, while [3, 0] returns the kind 3 member because it
		// comes first.
		removeAtPosition(candidates, 1);
		removeAtPosition(candidates, 2);
		if (candidates.isEmpty()) {
			return pickRandom(team);
		}
		else {
			return candidates.get(0);
		}
	}

	public static Member randomDamage(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		// Only kind 1 and kinds other than 0 and 2 survive, and one of them is picked at random.
		removeAtPosition(candidates, 0);
		removeAtPosition(candidates, 2);
		if (candidates.isEmpty()) {
			return pickRandom(team);
		}
		else {
			return pickRandom(candidates);
		}
	}

	public static Member randomHealer(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		// Kinds 0 and 1 are removed, leaving kind 2 and any other kind for the random pick.
		removeAtPosition(candidates, 0);
		removeAtPosition(candidates, 1);
		if (candidates.isEmpty()) {
			return pickRandom(team);
		}
		else {
			return pickRandom(candidates);
		}
	}

	public static Member randomNonTank(ArrayList<Member> team, boolean includeControlled) {
		fillCandidates(team, includeControlled);
		// Only kind 0 is removed; every other kind stays in the random pool.
		removeAtPosition(candidates, 0);
		if (candidates.isEmpty()) {
			return pickRandom(team);
		}
		else {
			return pickRandom(candidates);
		}
	}

	/**
	 * Removes every member whose kind equals pos, changing the list in place.
	 */
	public static void removeAtPosition(ArrayList<Member> team, int pos) {
		for (int i = 0; i < team.size(); i++) {
			Member member = team.get(i);
			if (member.kind == pos) {
				team.remove(i);
				// Stepping back re-examines the element that shifted into slot i; e.g. kinds [0,
				// 1, 1] with pos 1 remove index 1, then the second 1 moves to index 1 and is
				// caught on the repeat.
				i--;
			}
		}
	}

	/**
	 * Returns null for an empty list; otherwise a uniform pick that ignores health and ownership.
	 */
	public static Member pickRandom(ArrayList<Member> team) {
		Member member = null;
		if (team.size() > 0) {
			int index = random.nextInt(team.size());
			member = team.get(index);
		}
		return member;
	}

	/**
	 * Hits only the members directly before and after the first identity match of source, each
	 * reduced by its defense as a percentage; source itself is untouched and nothing happens if
	 * source is absent.
	 */
	public static void splashDamageNeighbors(ArrayList<Member> team, Member source, int leftDamage, int rightDamage) {
		for (int i = 0; i < team.size(); i++) {
			if (source == team.get(i)) {
				if (i > 0) {
					Member neighbor = (Member) team.get(i - 1);
					if (neighbor != null) {
						int storeHealth = leftDamage;
						// Integer arithmetic: leftDamage 50 against defense 20 gives 50 - (20 *
						// 50) / 100 = 40; health is not floored, so it can go negative.
						storeHealth = storeHealth - ((neighbor.defense * storeHealth) / 100);
						neighbor.health = neighbor.health - storeHealth;
					}
				}
				if (i < team.size() - 1) {
					Member neighbor = (Member) team.get(i + 1);
					if (neighbor != null) {
						int storeHealth = rightDamage;
						storeHealth = storeHealth - ((neighbor.defense * storeHealth) / 100);
						neighbor.health = neighbor.health - storeHealth;
					}
				}
				break;
			}
		}
	}

	/**
	 * Health is capped at the neighbour's gearScore field, not at a separate maximum.
	 */
	public static void healNeighbors(ArrayList<Member> team, Member source, int leftAmount, int rightAmount) {
		// Amounts are added without any defense scaling, and only the first identity match of
		// source is used.
		for (int i = 0; i < team.size(); i++) {
			if (source == team.get(i)) {
				if (i > 0) {
					Member neighbor = (Member) team.get(i - 1);
					if (neighbor != null) {
						neighbor.health = neighbor.health + leftAmount;
						if (neighbor.health > neighbor.gearScore) {
							neighbor.health = neighbor.gearScore;
						}
					}
				}
				if (i < team.size() - 1) {
					Member neighbor = (Member) team.get(i + 1);
					if (neighbor != null) {
						neighbor.health = neighbor.health + rightAmount;
						if (neighbor.health > neighbor.gearScore) {
							neighbor.health = neighbor.gearScore;
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Returns the member just before source, or null when source is first or absent.
	 */
	public static Member previousOf(ArrayList<Member> team, Member source) {
		for (int i = 0; i < team.size(); i++) {
			if (source == team.get(i)) {
				if (i > 0) {
					Member neighbor = (Member) team.get(i - 1);
					if (neighbor != null) {
						return neighbor;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the member just after source, or null when source is last or absent.
	 */
	public static Member nextOf(ArrayList<Member> team, Member source) {
		for (int i = 0; i < team.size(); i++) {
			if (source == team.get(i)) {
				if (i < team.size() - 1) {
					Member neighbor = (Member) team.get(i + 1);
					if (neighbor != null) {
						return neighbor;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Damages members on both sides of source with falloff and no defense reduction; source itself
	 * is not hit.
	 */
	public static void splashDamage(ArrayList<Member> team, Member source, int damage) {
		int sourceIndex = 0;
		int increasePercentage = 100;
		for (int i = 0; i < team.size(); i++) {
			if (team.get(i) == source) {
				sourceIndex = i;
				break;
			}
		}
		increasePercentage = 100;
		// The walk counts down, so i < team.size() stays true and only the i < 0 check below ends
		// it at the list start.
		for (int i = sourceIndex - 1; i < team.size(); i--) {
			// The percentage drops by 15 before each hit, so with damage 100 the members outward
			// take 85, 70, 55, 40, 25 and 10; the next step would be -5, ending the walk after at
			// most six members per side.
			increasePercentage = increasePercentage - 15;
			if (i < 0 || increasePercentage < 1) {
				break;
			}
			Member member = team.get(i);
			member.health = member.health - ((damage * increasePercentage) / 100);
		}
		increasePercentage = 100;
		// Same falloff walking rightwards; the loop condition already stops at the list end.
		for (int i = sourceIndex + 1; i < team.size(); i++) {
			increasePercentage = increasePercentage - 15;
			if (i >= team.size() || increasePercentage < 1) {
				break;
			}
			Member member = team.get(i);
			member.health = member.health - ((damage * increasePercentage) / 100);
		}
	}

	/**
	 * Damages only members after source, starting with the next one at full damage.
	 */
	public static void cascadeDamage(ArrayList<Member> team, Member source, int damage) {
		int increasePercentage = 100;
		int sourceIndex = 0;
		for (int i = 0; i < team.size(); i++) {
			if (team.get(i) == source) {
				sourceIndex = i;
				break;
			}
		}
		sourceIndex++;
		increasePercentage = 100;
		while (sourceIndex < team.size()) {
			if (sourceIndex >= team.size()) {
				break;
			}
			if (increasePercentage < 20) {
				break;
			}
			Member member = team.get(sourceIndex);
			member.health = member.health - ((damage * increasePercentage) / 100);
			// Halving with integer rounding gives 100, 50, 25, then 13, which fails the 20 check;
			// e.g. damage 60 deals 60, 30 and 15 to the next three members, with no defense
			// applied.
			increasePercentage = increasePercentage - (increasePercentage / 2);
			sourceIndex++;
		}
	}

	/**
	 * Compares by identity, not equals, and returns -1 when source is absent.
	 */
	public static int indexOf(ArrayList<Member> team, Member source) {
		for (int i = 0; i < team.size(); i++) {
			if (team.get(i) == source) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns total divided by magnitude, the reverse of the parameter order; a zero magnitude
	 * yields infinity or NaN under float rules rather than an exception.
	 */
	public static float ratioOf(float magnitude, float total) {
		return total / magnitude;
	}

	/**
	 * The cast truncates toward zero, e.g. 0.75f * 10 = 7.5 gives 7.
	 */
	public static int scaleToInt(float value, float total) {
		return (int) (value * total);
	}

	/**
	 * Case-sensitive exact match via equals on each member's name, returning on the first hit.
	 */
	public static Boolean containsName(String name, ArrayList<Member> team) {
		for (int i = 0; i < team.size(); i++) {
			Member member = team.get(i);
			if (member.name.equals(name)) {
				return true;
			}
		}
		return false;
	}

}
