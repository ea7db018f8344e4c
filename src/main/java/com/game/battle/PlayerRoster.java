/*
 * Fills three shared lists of ready-made characters, split by role, whenever a PlayerRoster is
 * constructed. The lists are static, so every instance reads and writes the same three lists, and
 * the constructor only appends to them. Each entry is a RosterEntry holding a name, a flag of 0 or
 * 1 and a role number that matches its list: 0 for tanks, 1 for damageDealers and 2 for healers.
 * The class has no other methods, so the lists' contents and order come entirely from the sequence
 * of add calls below.
 */
package com.game.battle;

import java.util.ArrayList;

/**
 * An instance is the owner reference stored in every entry it creates.
 */
public class PlayerRoster {

    /**
     * Empty until the first PlayerRoster is built. After one construction it holds 42 entries, 2
     * of them with flag 1, all with role 0.
     */
    public static ArrayList<RosterEntry> tanks = new ArrayList<RosterEntry>();
    /**
     * After one construction it holds 105 entries, 10 of them with flag 1, all with role 1.
     */
    public static ArrayList<RosterEntry> damageDealers = new ArrayList<RosterEntry>();
    /**
     * After one construction it holds 86 entries, 54 of them with flag 1, all with role 2.
     */
    public static ArrayList<RosterEntry> healers = new ArrayList<RosterEntry>();

    /**
     * Appends without clearing, so building a second PlayerRoster adds another full copy of every
     * name. After two constructions tanks holds 84 entries, each name appears twice, and the two
     * copies point to different owners. Construct it only once when a single set is needed. One
     * construction gives 233 entries in total, 66 with flag 1 and 167 with flag 0. Because the
     * lists are public and mutable, other code may add or remove entries afterwards. Passing this
     * during construction only stores the reference, since RosterEntry's constructor reads nothing
     * from it.
     */
    public PlayerRoster() {
        // Tank entries, role 0. Entries land in source order, so the first add becomes index 0 and
        // the last becomes index 41; moving or inserting a line shifts the index of every later
        // entry.
        tanks.add(new RosterEntry(this, "Hedgey", 0, 0));
        tanks.add(new RosterEntry(this, "Plateyparry", 0, 0));
        tanks.add(new RosterEntry(this, "Lnkenprk", 0, 0));
        tanks.add(new RosterEntry(this, "Punchbag", 0, 0));
        tanks.add(new RosterEntry(this, "Maxbow", 0, 0));
        tanks.add(new RosterEntry(this, "Solid", 0, 0));
        tanks.add(new RosterEntry(this, "Crono", 0, 0));
        tanks.add(new RosterEntry(this, "Dirty", 0, 0));
        tanks.add(new RosterEntry(this, "Stabalot", 0, 0));
        tanks.add(new RosterEntry(this, "Swordboard", 0, 0));
        tanks.add(new RosterEntry(this, "Uthar", 0, 0));
        tanks.add(new RosterEntry(this, "Xdarkx", 0, 0));
        tanks.add(new RosterEntry(this, "Shado", 0, 0));
        tanks.add(new RosterEntry(this, "Freebay", 0, 0));
        tanks.add(new RosterEntry(this, "Bubbles", 0, 0));
        tanks.add(new RosterEntry(this, "Sinkingship", 0, 0));
        tanks.add(new RosterEntry(this, "Toecrusher", 0, 0));
        tanks.add(new RosterEntry(this, "Hogbearman", 0, 0));
        tanks.add(new RosterEntry(this, "Bread", 0, 0));
        tanks.add(new RosterEntry(this, "Kanyequest", 0, 0));
        tanks.add(new RosterEntry(this, "Anklebiter", 0, 0));
        tanks.add(new RosterEntry(this, "Bearzerker", 0, 0));
        tanks.add(new RosterEntry(this, "Easymode", 0, 0));
        tanks.add(new RosterEntry(this, "Chucknorras", 0, 0));
        tanks.add(new RosterEntry(this, "Porkanorc", 0, 0));
        tanks.add(new RosterEntry(this, "Meatspin", 0, 0));
        tanks.add(new RosterEntry(this, "Isimode", 0, 0));
        tanks.add(new RosterEntry(this, "Dexther", 0, 0));
        tanks.add(new RosterEntry(this, "Exeqt", 0, 0));
        tanks.add(new RosterEntry(this, "Withmilk", 0, 0));
        // These two consecutive entries, at indices 30 and 31, are the only tanks with flag 1;
        // every other tank uses 0.
        tanks.add(new RosterEntry(this, "Withcheese", 1, 0));
        tanks.add(new RosterEntry(this, "Katyparry", 1, 0));
        // Flag returns to 0 for the rest of the tank list.
        tanks.add(new RosterEntry(this, "Rockit", 0, 0));
        tanks.add(new RosterEntry(this, "Gemaric", 0, 0));
        tanks.add(new RosterEntry(this, "Steroids", 0, 0));
        tanks.add(new RosterEntry(this, "Targetdumy", 0, 0));
        tanks.add(new RosterEntry(this, "Frankdtank", 0, 0));
        tanks.add(new RosterEntry(this, "Spanktank", 0, 0));
        tanks.add(new RosterEntry(this, "Hitme", 0, 0));
        tanks.add(new RosterEntry(this, "Glasswall", 0, 0));
        tanks.add(new RosterEntry(this, "Afkmaster", 0, 0));
        // Last tank entry, at index 41 after a single construction.
        tanks.add(new RosterEntry(this, "Notabat", 0, 0));

        // Damage-dealer entries, role 1, indexed from 0 within their own list and independent of
        // the tank indices. Role is stored on each entry as well as implied by its list, so any
        // code that moves an entry to another list must also change its role to keep the two in
        // step.
        damageDealers.add(new RosterEntry(this, "Heapsofdeeps", 0, 1));
        damageDealers.add(new RosterEntry(this, "Crimsonblur", 0, 1));
        damageDealers.add(new RosterEntry(this, "Nixx", 0, 1));
        damageDealers.add(new RosterEntry(this, "Swift", 0, 1));
        damageDealers.add(new RosterEntry(this, "Devlin", 0, 1));
        damageDealers.add(new RosterEntry(this, "Malkoren", 0, 1));
        damageDealers.add(new RosterEntry(this, "Fleshwound", 0, 1));
        damageDealers.add(new RosterEntry(this, "Offmylawn", 0, 1));
        damageDealers.add(new RosterEntry(this, "Monsterslaya", 0, 1));
        damageDealers.add(new RosterEntry(this, "Havex", 0, 1));
        damageDealers.add(new RosterEntry(this, "Bravager", 0, 1));
        damageDealers.add(new RosterEntry(this, "Timemolestr", 0, 1));
        damageDealers.add(new RosterEntry(this, "Prepared", 0, 1));
        damageDealers.add(new RosterEntry(this, "Dadpoker", 0, 1));
        damageDealers.add(new RosterEntry(this, "Toothdk", 0, 1));
        damageDealers.add(new RosterEntry(this, "Davi", 0, 1));
        damageDealers.add(new RosterEntry(this, "Trey", 0, 1));
        damageDealers.add(new RosterEntry(this, "Corpseparty", 0, 1));
        damageDealers.add(new RosterEntry(this, "Gordon", 0, 1));
        damageDealers.add(new RosterEntry(this, "Balehay", 0, 1));
        damageDealers.add(new RosterEntry(this, "Master", 0, 1));
        damageDealers.add(new RosterEntry(this, "Ras", 0, 1));
        damageDealers.add(new RosterEntry(this, "Danthe", 0, 1));
        damageDealers.add(new RosterEntry(this, "Crityou", 0, 1));
        damageDealers.add(new RosterEntry(this, "Stoodinfire", 0, 1));
        damageDealers.add(new RosterEntry(this, "Garett", 0, 1));
        damageDealers.add(new RosterEntry(this, "Alan", 0, 1));
        damageDealers.add(new RosterEntry(this, "Sam", 0, 1));
        damageDealers.add(new RosterEntry(this, "Mike", 0, 1));
        damageDealers.add(new RosterEntry(this, "Clink", 0, 1));
        damageDealers.add(new RosterEntry(this, "Marcus", 0, 1));
        damageDealers.add(new RosterEntry(this, "Enguard", 0, 1));
        damageDealers.add(new RosterEntry(this, "Phil", 0, 1));
        damageDealers.add(new RosterEntry(this, "Spyra", 0, 1));
        damageDealers.add(new RosterEntry(this, "Cameham", 0, 1));
        damageDealers.add(new RosterEntry(this, "Vaas", 0, 1));
        damageDealers.add(new RosterEntry(this, "Metzenpowa", 0, 1));
        damageDealers.add(new RosterEntry(this, "Acamas", 0, 1));
        damageDealers.add(new RosterEntry(this, "Alluaura", 0, 1));
        damageDealers.add(new RosterEntry(this, "Hunterweapon", 0, 1));
        damageDealers.add(new RosterEntry(this, "Lagolas", 0, 1));
        damageDealers.add(new RosterEntry(this, "Lapolas", 0, 1));
        damageDealers.add(new RosterEntry(this, "Lingolas", 0, 1));
        damageDealers.add(new RosterEntry(this, "Xgolasx", 0, 1));
        damageDealers.add(new RosterEntry(this, "Xkillerx", 0, 1));
        damageDealers.add(new RosterEntry(this, "Muff", 0, 1));
        damageDealers.add(new RosterEntry(this, "Salty", 0, 1));
        damageDealers.add(new RosterEntry(this, "BullShift", 0, 1));
        damageDealers.add(new RosterEntry(this, "Upyours", 0, 1));
        damageDealers.add(new RosterEntry(this, "Firefox", 0, 1));
        damageDealers.add(new RosterEntry(this, "Raidaholic", 0, 1));
        damageDealers.add(new RosterEntry(this, "Sexecute", 0, 1));
        damageDealers.add(new RosterEntry(this, "Onemanzoo", 0, 1));
        damageDealers.add(new RosterEntry(this, "Cannabinol", 0, 1));
        damageDealers.add(new RosterEntry(this, "Clucknorris", 0, 1));
        damageDealers.add(new RosterEntry(this, "Hunterdk", 0, 1));
        damageDealers.add(new RosterEntry(this, "Huntdk", 0, 1));
        damageDealers.add(new RosterEntry(this, "Dkhuntrr", 0, 1));
        damageDealers.add(new RosterEntry(this, "Pethuntdk", 0, 1));
        damageDealers.add(new RosterEntry(this, "Lawlipop", 0, 1));
        damageDealers.add(new RosterEntry(this, "Anklestabber", 0, 1));
        damageDealers.add(new RosterEntry(this, "Willferal", 0, 1));
        damageDealers.add(new RosterEntry(this, "Kthanksbai", 0, 1));
        damageDealers.add(new RosterEntry(this, "Hate", 0, 1));
        damageDealers.add(new RosterEntry(this, "Darknight", 0, 1));
        damageDealers.add(new RosterEntry(this, "Gankah", 0, 1));
        damageDealers.add(new RosterEntry(this, "Rageissues", 0, 1));
        damageDealers.add(new RosterEntry(this, "Istabthee", 0, 1));
        damageDealers.add(new RosterEntry(this, "Matdemon", 0, 1));
        damageDealers.add(new RosterEntry(this, "Roadkill", 0, 1));
        damageDealers.add(new RosterEntry(this, "Nicolasrage", 0, 1));
        damageDealers.add(new RosterEntry(this, "Ludacritz", 0, 1));
        damageDealers.add(new RosterEntry(this, "Kappa", 0, 1));
        damageDealers.add(new RosterEntry(this, "Thatguy", 0, 1));
        damageDealers.add(new RosterEntry(this, "Odlaw", 0, 1));
        damageDealers.add(new RosterEntry(this, "Hasselhoof", 0, 1));
        damageDealers.add(new RosterEntry(this, "Teebag", 0, 1));
        damageDealers.add(new RosterEntry(this, "Rouge", 0, 1));
        damageDealers.add(new RosterEntry(this, "Ifeelpretty", 0, 1));
        // Flag 1 starts here and runs for four entries in a row (indices 79 to 82), drops to 0 on
        // one entry, then resumes for five more.
        damageDealers.add(new RosterEntry(this, "Portablezoo", 1, 1));
        damageDealers.add(new RosterEntry(this, "Bloodlast", 1, 1));
        damageDealers.add(new RosterEntry(this, "Imstupid", 1, 1));
        damageDealers.add(new RosterEntry(this, "Corpserun", 1, 1));
        // The single flag-0 entry between the two flag-1 runs, at index 83.
        damageDealers.add(new RosterEntry(this, "Mesmash", 0, 1));
        // Second run of flag 1, covering indices 84 to 88.
        damageDealers.add(new RosterEntry(this, "Ragepull", 1, 1));
        damageDealers.add(new RosterEntry(this, "Booyah", 1, 1));
        damageDealers.add(new RosterEntry(this, "Vaslily", 1, 1));
        damageDealers.add(new RosterEntry(this, "Duroka", 1, 1));
        damageDealers.add(new RosterEntry(this, "Blightrain", 1, 1));
        // Flag 0 again from index 89, with one exception a few lines below.
        damageDealers.add(new RosterEntry(this, "Spartafan", 0, 1));
        damageDealers.add(new RosterEntry(this, "Grumpybones", 0, 1));
        damageDealers.add(new RosterEntry(this, "Guillotius", 0, 1));
        damageDealers.add(new RosterEntry(this, "Mudkeyser", 0, 1));
        // The only flag-1 damage dealer outside the two runs above, at index 93; it brings the
        // list's flag-1 count to 10.
        damageDealers.add(new RosterEntry(this, "Partyhard", 1, 1));
        damageDealers.add(new RosterEntry(this, "Ciyaon", 0, 1));
        damageDealers.add(new RosterEntry(this, "Undertow", 0, 1));
        damageDealers.add(new RosterEntry(this, "Critter", 0, 1));
        damageDealers.add(new RosterEntry(this, "Tirie", 0, 1));
        damageDealers.add(new RosterEntry(this, "Scitael", 0, 1));
        damageDealers.add(new RosterEntry(this, "Veerie", 0, 1));
        damageDealers.add(new RosterEntry(this, "Allie", 0, 1));
        damageDealers.add(new RosterEntry(this, "Silvie", 0, 1));
        damageDealers.add(new RosterEntry(this, "Richard", 0, 1));
        damageDealers.add(new RosterEntry(this, "Onshrooms", 0, 1));
        // Last damage-dealer entry, at index 104 after one construction, for 105 in total. Names
        // are stored exactly as written, and nothing here checks them for repeats or blanks.
        damageDealers.add(new RosterEntry(this, "Darnell", 0, 1));

        // Healer entries, role 2, indexed from 0. The first 28 (indices 0 to 27) use flag 0, while
        // flag 1 is the majority across the rest of this list.
        healers.add(new RosterEntry(this, "Nocontent", 0, 2));
        healers.add(new RosterEntry(this, "Bitgar", 0, 2));
        healers.add(new RosterEntry(this, "Lostmymojo", 0, 2));
        healers.add(new RosterEntry(this, "Youdied", 0, 2));
        healers.add(new RosterEntry(this, "Buddyholy", 0, 2));
        healers.add(new RosterEntry(this, "Almostdead", 0, 2));
        healers.add(new RosterEntry(this, "Stressfree", 0, 2));
        healers.add(new RosterEntry(this, "Treehugger", 0, 2));
        healers.add(new RosterEntry(this, "Chaphyo", 0, 2));
        healers.add(new RosterEntry(this, "Mrbilldip", 0, 2));
        healers.add(new RosterEntry(this, "Timelard", 0, 2));
        healers.add(new RosterEntry(this, "Drinkpls", 0, 2));
        healers.add(new RosterEntry(this, "Timegnome", 0, 2));
        healers.add(new RosterEntry(this, "Garras", 0, 2));
        healers.add(new RosterEntry(this, "Abe", 0, 2));
        healers.add(new RosterEntry(this, "Layton", 0, 2));
        healers.add(new RosterEntry(this, "Wrathduin", 0, 2));
        healers.add(new RosterEntry(this, "Ash", 0, 2));
        healers.add(new RosterEntry(this, "Breen", 0, 2));
        healers.add(new RosterEntry(this, "Profet", 0, 2));
        healers.add(new RosterEntry(this, "Discopriest", 0, 2));
        healers.add(new RosterEntry(this, "Questhelper", 0, 2));
        healers.add(new RosterEntry(this, "Picardchuu", 0, 2));
        healers.add(new RosterEntry(this, "Idontheal", 0, 2));
        healers.add(new RosterEntry(this, "Freefruit", 0, 2));
        healers.add(new RosterEntry(this, "Furvert", 0, 2));
        healers.add(new RosterEntry(this, "Bump", 0, 2));
        healers.add(new RosterEntry(this, "Milady", 0, 2));
        // A run of 50 flag-1 entries begins here at index 28 and continues to index 77.
        healers.add(new RosterEntry(this, "Lettucepray", 1, 2));
        healers.add(new RosterEntry(this, "Saviorself", 1, 2));
        healers.add(new RosterEntry(this, "Healsonweels", 1, 2));
        healers.add(new RosterEntry(this, "Drinkapot", 1, 2));
        healers.add(new RosterEntry(this, "Icenhart", 1, 2));
        healers.add(new RosterEntry(this, "Goldfarmer", 1, 2));
        healers.add(new RosterEntry(this, "Thatgirl", 1, 2));
        healers.add(new RosterEntry(this, "Biblical", 1, 2));
        healers.add(new RosterEntry(this, "Sour", 1, 2));
        healers.add(new RosterEntry(this, "Stoner", 1, 2));
        healers.add(new RosterEntry(this, "Steveswife", 1, 2));
        healers.add(new RosterEntry(this, "Applepie", 1, 2));
        healers.add(new RosterEntry(this, "Praystation", 1, 2));
        healers.add(new RosterEntry(this, "Hotdayum", 1, 2));
        healers.add(new RosterEntry(this, "Pewpew", 1, 2));
        healers.add(new RosterEntry(this, "Pots", 1, 2));
        healers.add(new RosterEntry(this, "Nutshell", 1, 2));
        healers.add(new RosterEntry(this, "Useless", 1, 2));
        healers.add(new RosterEntry(this, "Meatpie", 1, 2));
        healers.add(new RosterEntry(this, "Salt", 1, 2));
        healers.add(new RosterEntry(this, "Loco", 1, 2));
        healers.add(new RosterEntry(this, "Dontclickme", 1, 2));
        healers.add(new RosterEntry(this, "Saladchoppa", 1, 2));
        healers.add(new RosterEntry(this, "WhiteSnow", 1, 2));
        healers.add(new RosterEntry(this, "Tiana", 1, 2));
        healers.add(new RosterEntry(this, "Erulasse", 1, 2));
        healers.add(new RosterEntry(this, "Valda", 1, 2));
        healers.add(new RosterEntry(this, "Adrienne", 1, 2));
        healers.add(new RosterEntry(this, "Livia", 1, 2));
        healers.add(new RosterEntry(this, "Mnkrxswife", 1, 2));
        healers.add(new RosterEntry(this, "Faesrol", 1, 2));
        healers.add(new RosterEntry(this, "Milkyway", 1, 2));
        healers.add(new RosterEntry(this, "Facemelter", 1, 2));
        healers.add(new RosterEntry(this, "Hause", 1, 2));
        healers.add(new RosterEntry(this, "Tldr", 1, 2));
        healers.add(new RosterEntry(this, "Parishealton", 1, 2));
        healers.add(new RosterEntry(this, "Oom", 1, 2));
        healers.add(new RosterEntry(this, "Droodgirl", 1, 2));
        healers.add(new RosterEntry(this, "Chucknourish", 1, 2));
        healers.add(new RosterEntry(this, "Lookalive", 1, 2));
        healers.add(new RosterEntry(this, "Dara", 1, 2));
        healers.add(new RosterEntry(this, "Brbafk", 1, 2));
        healers.add(new RosterEntry(this, "Dreaming", 1, 2));
        healers.add(new RosterEntry(this, "Righteye", 1, 2));
        healers.add(new RosterEntry(this, "Alma", 1, 2));
        healers.add(new RosterEntry(this, "Askdforit", 1, 2));
        healers.add(new RosterEntry(this, "Theraboom", 1, 2));
        healers.add(new RosterEntry(this, "Ellen", 1, 2));
        healers.add(new RosterEntry(this, "April", 1, 2));
        healers.add(new RosterEntry(this, "Lilith", 1, 2));
        // Flag 0 at index 78 breaks the run; the next three entries, at indices 79 to 81, are flag
        // 1 again.
        healers.add(new RosterEntry(this, "Dragonwarden", 0, 2));
        healers.add(new RosterEntry(this, "Listenup", 1, 2));
        healers.add(new RosterEntry(this, "Needlefear", 1, 2));
        healers.add(new RosterEntry(this, "Foxgirle", 1, 2));
        // Three flag-0 entries, at indices 82 to 84.
        healers.add(new RosterEntry(this, "Lifecoach", 0, 2));
        healers.add(new RosterEntry(this, "Woundburn", 0, 2));
        healers.add(new RosterEntry(this, "Mnkrx", 0, 2));
        // Final healer entry, flag 1 at index 85. That makes 86 healers, 54 with flag 1 and 32
        // with flag 0.
        healers.add(new RosterEntry(this, "Chillax", 1, 2));
    }

}
