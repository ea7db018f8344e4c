/*
 * Holds a raid's display details and its save data. The constructor appends the gear range and
 * raider count to the description, so gear 150 with 5 raiders adds "Gear level: 150-170" and
 * "Raiders needed: 5".
 */
package com.a.a.boss;

import com.game.saves.SaveFile;
import java.io.IOException;

public class RaidDescriptor 
{
	final Dungeons owner;
	public String title;
	public String description;
	public int gearLevel;
	public int raidersNeeded;
	public boolean heroic;
	
	RaidDescriptor(Dungeons owner, String name, String desc, int people, int gear, boolean hero)
	{
		this.owner = owner;
		title = "";
		description = "";
		gearLevel = 0;
		raidersNeeded = 0;
		heroic = false;
		
		title = name;
		description = desc;
		raidersNeeded = people;
		heroic = hero;
		gearLevel = gear;
		
		description += "\n Gear level: " + gear + "-" + (gear+20) + "\n" + "Raiders needed: " + people;
	}
	
	/**
	 * Only the heroic flag is saved, as 1 or 0 inside the tag pair.
	 */
	public void writeTo(SaveFile s) throws IOException
	{
		s.writeStartTag(500);
		s.writeIntPair(501, heroic ? 1 : 0);
		s.writeEndTag(500);
	}
}
