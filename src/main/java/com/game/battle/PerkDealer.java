/*
 * Generates recruits and preset members. Weighted tables supply the defense, attendance and
 * friendliness values, and a rarity table picks which kind of candidate is drawn. The gear score
 * is rolled around the roster's average. setupPresets moves named members from the outsider list
 * into the active list with fixed stats.
 */
package com.game.battle;

import com.badlogic.gdx.math.MathUtils;
import com.game.ui.GuildMenuScreen;

import java.util.ArrayList;
import java.util.Collections;

public class PerkDealer 
{

	/**
	 * A shared buffer that filterByKind clears and returns, so each call overwrites the list
	 * returned by the previous one.
	 */
	ArrayList filtered = new ArrayList<Member>(16);
	ChanceTable friendlinessWeights = new ChanceTable(5);
	ChanceTable defenseWeights = new ChanceTable(5);
	ChanceTable speedWeights = new ChanceTable(5);
	ChanceTable rarityWeights = new ChanceTable(0);
	
	
	/**
	 * All three stat tables receive identical copies, so they share one distribution.
	 */
	void addWeight(int v, int amount)
	{
		friendlinessWeights.addCopies(v, amount);
		defenseWeights.addCopies(v, amount);
		speedWeights.addCopies(v, amount);
	}
	
	
	public PerkDealer()
	{
		filtered = new ArrayList<Member>();
		
		// Relative weights: 0→2, 1→4, 2→8, 3→10, 4→10, 6→6, 7→5, 8→4, 9→3, 10→2, for 54 copies in
		// all; these calls give 5 no copies.
		addWeight(0,2);
		addWeight(1,4);
		addWeight(2,8);
		addWeight(3,10);
		addWeight(4,10);
		
		addWeight(6,6);
		addWeight(7,5);
		addWeight(8,4);
		addWeight(9,3);
		addWeight(10,2);
		
		// Only kinds 1 and 2 are entered, with equal weight, so pickApplicant never filters for
		// any other kind.
		rarityWeights.addCopies(1, 40);
		rarityWeights.addCopies(2, 40);
		
	}
	
	
	/**
	 * Averages gearScore with integer division, or uses 100 for an empty roster, then picks a
	 * value from average-10 to average+10 (MathUtils.random is inclusive). Example: 95, 101 and 98
	 * average to 98, giving 88–108. Any result of 0 or less becomes 10.
	 */
	static int rollDamage(ArrayList roster)
	{
		int averageDamage = 0;
		if(roster.isEmpty() == false)
		{
		
			for(int i = 0; i < roster.size(); i++)
			{
				Member mem = (Member)roster.get(i);
				averageDamage += mem.gearScore;
			}
			//average
			averageDamage /= roster.size();
		}
		else
		{
			averageDamage = 100;
		}
		
		int startDamage = averageDamage-10;
		int randomDamage = startDamage + MathUtils.random(0, 20);
		
		return (randomDamage > 0) ? randomDamage : 10;
	}
	
	
	
	void assignStats(Member applicant, ArrayList roster)
	{
		int defense = defenseWeights.pickValue();
		int speed = speedWeights.pickValue();
		int friendliness = friendlinessWeights.pickValue();
		
		applicant.defense = defense;
		// The value drawn from the speed table is stored in attendance.
		applicant.attendance = speed;
		applicant.friendliness = friendliness;
		
		applicant.gearScore = rollDamage(roster);
	}
	
	ArrayList filterByKind(int kindValue, ArrayList linked)
	{
		filtered.clear();
		
		for(int i = 0; i < linked.size(); i++)
		{
			Member chr = (Member)linked.get(i);
			if(chr != null)
			{
			if(chr.kind == kindValue)
			{
				filtered.add(chr);
			}
			}
		}
		
		// Returns null rather than an empty list, so the caller can tell that no kind matched;
		// null entries are skipped.
		return (filtered.isEmpty() == false) ? filtered : null;
	}
	
	

	public Member pickApplicant(ArrayList roster, ArrayList list)
	{
		int value = rarityWeights.pickValue();
		ArrayList list2 = filterByKind(value, list);
		// Falls back to the whole candidate list when no candidate has the rolled kind.
		ArrayList chosenArr = (list2 != null) ? list2 : list;
		Member applicant = TargetSelector.pickRandom(chosenArr);
		
		// The member returned by pickRandom is modified in place. roster only feeds the gear-score
		// average.
		assignStats(applicant, roster);
		return applicant;
	}
	
	
	public static Member createDefault()
	{
		Member newDefault = new Member();
		
		// The gear score is based on the current active members.
		newDefault.gearScore = rollDamage(GuildMenuScreen.activeMembers);
		newDefault.kind = 0;
		newDefault.level = 0;
		newDefault.name = "";
		
		newDefault.defense = 0;
		newDefault.attendance = 0;
		newDefault.friendliness = 0;
		
		newDefault.points = 0;
		newDefault.state = EffectManager.STATE_IDLE;
		
		return newDefault;
	}
	
	
	
	
	public static void setupPresets()
	{
		// These kind-like constants are passed as configure's second argument, which is stored in
		// defense.
		final int tank = 3;
		final int speed = 1;
		final int priest = 2;
		
		configure("Punchbag", tank, 95, 6, 5);
		configure("Sinkingship", speed, 101, 12, 4);
		configure("Toothdk", tank, 98, 5, 5);
		configure("Xkillerx", speed, 102, 6, 4);
		
		
		configure("Salty", priest, 97, 6, 5);
		configure("Onemanzoo", speed, 101, 6, 6);
		configure("Treehugger", priest, 100, 6, 5);
		configure("Lettucepray", speed, 98, 7, 6);
		
		configure("Milady", tank, 92, 6, 5);
		configure("Goldfarmer", speed, 101, 6, 4);
	}
	
	
	// Moves the named kicked member back into the active list with the given stats
	static void configure(String name, int defense, int power, int attendance, int friendliness)
	{
		
		// Removing an entry while iterating is contained by the break right after it. A name not
		// found in outsiders changes nothing.
		for(int i = 0; i < GuildMenuScreen.outsiders.size(); i++)
		{
			Member mem = (Member)GuildMenuScreen.outsiders.get(i);
		
			if(mem.name.equals(name))
			{
				mem.defense = defense;
				mem.gearScore = power;
				mem.attendance = attendance;
				mem.friendliness = friendliness;
				GuildMenuScreen.activeMembers.add(mem);
				
				// The list is re-sorted after every add so it stays in BY_ORDER order.
				Collections.sort(GuildMenuScreen.activeMembers, Member.BY_ORDER);
				GuildMenuScreen.outsiders.remove(mem);
				break;
			}
			
		}
		
	}
	
	
	
	
}
