/*
 * One roster name with role and flag numbers, linked to its creating roster.
 */
package com.game.battle;

public class RosterEntry {
    final PlayerRoster roster;
    public String name;
    public int flag, role;


    RosterEntry(PlayerRoster r, String n, int fe, int role) {
        this.roster = r;
        name = n;
        flag = fe;
        this.role = role;
    }
}
