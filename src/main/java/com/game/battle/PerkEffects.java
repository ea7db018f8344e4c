/*
 * Applies member perks during combat. Each perk uses tickPerk on the member's cooldown and fires
 * only on the one call where the cooldown reaches -1. On firing, it changes either the raid's hp
 * (full amounts) or a member target's health (reduced amounts), often involving the member's left
 * and right neighbours in the linked list, and sets the member's state to pick the effect
 * animation. absorbDamage separately reduces damage taken next to a savior that is in its active
 * window.
 */
package com.game.battle;

import com.game.sound.SoundEffect;

import java.util.ArrayList;

public class PerkEffects 
{

	/**
	 * Returns null for NONE. Each text starts with "'s", so it reads after a member's name.
	 */
	public static String getActivationText(Perk perk)
	{
		String txt = null;

		switch(perk)
		{
		case LONE_WOLF:
			txt = suffixA;
			break;

		case INSPIRE:
			txt = suffixB;
			break;

		case SAVIOR:
			txt = suffixC;
			break;

		case BERSERKER:
			txt = suffixD;
			break;

		case NONE:
			break;

		}

		return txt;
	}

	static String suffixA = "'s perk activated!";
	static String suffixB = "'s perk activated!";
	static String suffixC = "'s perk activated!!";
	static String suffixD = "'s perk activated!";



	/**
	 * Returns false for NONE or when the perk's cooldown has not reached its firing tick.
	 * applyInspire takes its parameters in a different order from the others.
	 */
	static public boolean applyPerk(Member mem, ArrayList linked, Member target, Raid raid, int prevDamage)
	{
		boolean result = false;

		if(mem.perk != Perk.NONE)
		{
			if(mem.perk == Perk.LONE_WOLF)
			{
				result = applyLoneWolf(mem, target, linked, raid, prevDamage);

			}

			else if(mem.perk == Perk.INSPIRE)
			{
				result = applyInspire(mem, target, raid, linked, prevDamage);

			}

			else if(mem.perk == Perk.SAVIOR)
			{
				result = applySavior(mem, target, linked, raid, prevDamage);

			}

			else if(mem.perk == Perk.BERSERKER)
			{
				result = applyBerserker(mem, target, linked, raid, prevDamage);
			}

		}


		return result;
	}

	public static String loneWolfDescription = "Lone wolves love to show off their skills to nearby players. \n\n" +
    										   " When active: Players nearby increase damage of lone wolf. \n" +
    										   " This perk will randomly activate during combat.";

	public static String inspireDescription = "Motivate players to give everything they've got. \n\n" +
			" When active: Make nearby players use their extra health potions saved for rainy days, restoring health! \n" +
			" This perk will randomly activate during combat.";

	public static String saviorDescription =  "Some people call them care bears... we call them heroes. \n\n" +
			" When active: Nearby players of savior take less direct damage from boss or enemy players. \n" +
			" This perk will randomly activate during combat.";

	public static String berserkerDescription =  "Deal huge damage, with a tiny side effect nobody cares about. \n\n" +
			" When active: Berserker fights recklessly! Increasing damage done dramatically, at the cost of nearby players' health. \n" +
			" This perk will randomly activate during combat.";

	public static boolean applyLoneWolf(Member mem, Member target, ArrayList linked, Raid raid, int prevDamage)
	{
		boolean result = false;

		// Example: with loneWolfPercent 50, neighbours dealing 100 and 80 add 50+40 = 90. With
		// prevDamage 100, a raid loses 190, while a member target loses 190/4 = 47.
		if(tickPerk(mem, 1) != false)
		{
			int damage = 0;

			Member before = TargetSelector.previousOf(linked, mem);
			Member after = TargetSelector.nextOf(linked, mem);


			if(before != null)
			{
				// The multiplication comes before the division, so small percentages do not
				// truncate to zero first.
				damage += BossBattle.calculateDamage(before) * Settings.loneWolfPercent / 100;
			}

			if(after != null)
			{
				damage += BossBattle.calculateDamage(after) * Settings.loneWolfPercent / 100;

			}

			if(raid != null)
			{
				raid.currentHp -= (damage + prevDamage);
			}
			else
			{
				target.health -= (damage + prevDamage) / 4;
			}


			mem.state = EffectManager.STATE_HURT;
			result = true;


		}


		return result;
	}


	public static boolean applyInspire(Member mem, Member target, Raid raid, ArrayList linked, int prevDamage)
	{
		boolean result = false;

		if(tickPerk(mem, 1) != false)
		{
			// Example: inspireHealPercent 30 and prevDamage 100 give each neighbour 30.
			int heal = Settings.inspireHealPercent * prevDamage / 100;


			if(raid != null)
			{
				TargetSelector.healNeighbors(linked, mem, heal, heal);
				// healWeakest receives the full prevDamage against a raid and a quarter of it
				// otherwise.
				BossBattle.healWeakest(mem, prevDamage, linked);
			}
			else
			{
				TargetSelector.healNeighbors(linked, mem, heal, heal);
				BossBattle.healWeakest(mem, prevDamage / 4, linked);
			}


			mem.state = EffectManager.STATE_HEAL;
			result = true;
			GameApp.soundPlayer.play(SoundEffect.HEAL);


		}


		return result;
	}



	/**
	 * Only the first savior with a negative cooldown (its active window) that stands directly
	 * beside the target counts. The target then takes (100 - saviorPercent)% of the damage, for
	 * example 60*50/100 = 30 with saviorPercent 40 and damage 50. When this returns false, the
	 * target's health is untouched and the caller must apply the damage itself. The savior's
	 * cooldown is not ticked here.
	 */
	static public boolean absorbDamage(ArrayList active, Member target, int damage)
	{

		boolean savior = false;

		for(int i = 0; i < active.size(); i++)
		{
			Member ally = (Member)active.get(i);

			if(ally.cooldown >= 0)
			{
				continue;
			}

			if(ally.perk != Perk.SAVIOR)
			{
				continue;
			}

			Member before = TargetSelector.previousOf(active, ally);
			Member after = TargetSelector.nextOf(active, ally);


			// the target stands next to an active savior
			if(target == before || target == after)
			{
				int savedDmg = (100 - Settings.saviorPercent) * damage / 100;
				System.out.println("ABSORB PERCENT: " + savedDmg + " FROM ORIGINAL DAMAGE: " + damage);
				target.health -= savedDmg;
				savior = true;

				break;
			}

		}


		return savior;
	}


	public static boolean applySavior(Member mem, Member target, ArrayList linked, Raid raid, int prevDamage)
	{
		boolean result = false;

		if(tickPerk(mem, 1) != false)
		{
			int extraDmg = Settings.saviorPercent * prevDamage / 100;

			if(raid != null)
			{
				// Example: prevDamage 48 takes 8 from a raid or 6 from a member target.
				raid.currentHp -= (prevDamage / 6);
			}
			else
			{
				target.health -= (prevDamage / 8);
			}


			mem.state = EffectManager.STATE_SHIELD;
			result = true;


		}

		return result;
	}


	public static boolean applyBerserker(Member mem, Member target, ArrayList linked, Raid raid, int prevDamage)
	{
		boolean result = false;

		if(tickPerk(mem, 1) != false)
		{
			System.out.println("DAMAGE BEFORE PERK: " + prevDamage + " HEALTH BEFORE PERK: " + mem.health);
			// Example: berserkerPercent 50 and prevDamage 40 give 20. Each neighbour loses 20, the
			// amount doubles to 40, a raid loses 80, and a member target loses 20.
			int extraDamage = Settings.berserkerPercent * prevDamage / 100;


			Member before = TargetSelector.previousOf(linked, mem);
			Member after = TargetSelector.nextOf(linked, mem);


			if(before != null)
			{

				// Neighbour health is not clamped and may drop below zero.
				before.health -= extraDamage;


			}

			if(after != null)
			{
				after.health -= extraDamage;

			}

			extraDamage *= 2;

			if(raid != null)
			{
				raid.currentHp -= (prevDamage + extraDamage);
			}
			else
			{
				target.health -= (prevDamage + extraDamage) / 4;
			}


			System.out.println("DAMAGE AFTER PERK: " + (extraDamage+prevDamage) + " HEALTH AFTER PERK: " + mem.health);

			mem.state = EffectManager.STATE_HURT;
			result = true;

		}

		return result;
	}



	/**
	 * Decrements first, then fires only when the cooldown lies between -start and -1. Below that
	 * it resets to Settings.perkCooldown. Example: with perkCooldown 3 and start 1, the value goes
	 * 2, 1, 0, then -1 (fires), then -2 (resets to 3). A perk therefore fires once every
	 * perkCooldown+2 calls, and stays at -1 between the firing call and the next one.
	 */
	public static boolean tickPerk(Member mem, int start)
	{
		boolean result = false;
		mem.cooldown--;

		if(mem.cooldown < 0)
		{
			if(mem.cooldown < -start)
			{
				resetPerk(mem);
			}
			else
			{
				result = true;
			}
		}

		return result;
	}


	public static void resetPerk(Member mem)
	{
		mem.cooldown = Settings.perkCooldown;
	}

	/**
	 * Puts every member back at the start of its cooldown, for example before a new fight.
	 */
	public static void resetAll(ArrayList team)
	{
		for(int i = 0; i < team.size(); i++)
		{
			Member mem = (Member)team.get(i);
			mem.cooldown = Settings.perkCooldown;

		}
	}




}
