/*
 * Keeps a static pool of named characters who can join the guild, picks one to offer, moves a
 * chosen one into GuildMenuScreen.activeMembers, and runs each active character's event by name.
 * loadCharacters or refreshRoster fills the pool, pickRandomCharacter draws from it, and
 * addLegendary takes the pick out so later draws skip it. rollSpecialCharacter gives Quillmoss a
 * separate 5% route once the install is at least two days old. countEvent and takeReadyEvent form
 * a separate gate that releases one event for every three counted ones while not paused. All state
 * is static and shared by every caller.
 */
package com.game.battle;

import com.game.saves.GameSaver;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.ui.GuildMenuScreen;
import com.game.ui.LegendWindow;

import java.util.ArrayList;
import java.util.Collections;

public class GuildRoster {

    /**
     * Raw list of Member objects that can still be offered; lookups by name take the first match,
     * and addLegendary removes a member once it joins.
     */
    static ArrayList characters = new ArrayList();
    /**
     * Scratch list cleared and rebuilt on each pickRandomCharacter call, so its contents only mean
     * something during that call.
     */
    static ArrayList candidates = new ArrayList();
    /**
     * Counts okay events since the last ready event; takeReadyEvent resets it to 0 once it reaches
     * 3.
     */
    public static int eventCounter = 0;
    /**
     * While true, takeReadyEvent returns false but countEvent keeps counting, so a ready event
     * fires on the first check after unpausing, and any count above 3 is dropped by the reset.
     */
    static boolean paused = false;
    /**
     * Compared with TargetSelector.currentTimeSeconds(); daysSinceInstall writes 0 back here when
     * the elapsed days fall outside 0..365.
     */
    public static long installTime = 0;
    /**
     * Built on first use by rollChance and reused afterwards.
     */
    static ChanceTable rollTable = null;

    /**
     * Integer division by 86400 counts whole elapsed days, so 47 hours gives 1.
     */
    static long daysSinceInstall(){
        System.out.println("TIME OF INSTALL" + installTime);
        long daysElapsed = (TargetSelector.currentTimeSeconds() - installTime) / (60 * 60 * 24);
        // Accepts 0 to 365 inclusive; a clock set before installTime gives a negative count and
        // lands in the else branch, as does anything past a year.
        if (daysElapsed >= 0 && daysElapsed <= 365) {
            return daysElapsed;
        } else {
            // reset the install timestamp when the elapsed days are out of range
            installTime = 0;
            // Persists the reset value; the method then reports 0 days, so the rollChance call
            // that asked fails.
            GameSaver.saveGame("save");
            return 0;
        }
    }

    /**
     * Succeeds only when the draw hits one of the five 1s among 100 slots and the install is at
     * least two days old.
     */
    static boolean rollChance(){
        boolean flag = true;
        if (rollTable == null){
            rollTable = new ChanceTable(0);
            rollTable.addCopies(1, 5);
        }
        // The || short-circuits, so daysSinceInstall, with its print and possible save, runs only
        // when the draw returned 1.
        if (rollTable.pickValue() != 1 || daysSinceInstall() < 2){
            flag = false;
        }
        return flag;
    }
    /**
     * Returns null on a failed roll, and also on a successful one once Quillmoss is no longer in
     * the pool, for example after addLegendary took it.
     */
    static Member rollSpecialCharacter() {
        Member character = null;
        if (rollChance()) {
            // 5% chance to roll if installed for 2+ days
            character = findCharacter("Quillmoss");
        }
        return character;
    }

    public static void countEvent(boolean okay){
        if (okay){
            eventCounter++;
        }
    }

    public static void setPaused(boolean value){
        paused = value;
    }

    public static boolean isPaused(){
        return paused;
    }

    /**
     * With the counter at 3 this returns true and leaves 0, so an immediate second call returns
     * false until three more events are counted.
     */
    public static boolean takeReadyEvent(){
        boolean ready = false;

        if (!paused){
            if (eventCounter >= 3){
                ready = true;
                eventCounter = 0;
            }
        }

        return ready;
    }

    /**
     * Checks the pool only, so a character already moved into the guild is not found here.
     */
    public static boolean hasCharacter(String name){
        return TargetSelector.containsName(name, characters);
    }

    /**
     * Linear scan of the pool by exact name; any name not in the pool, including one already in
     * the guild, gives Perk.NONE.
     */
    public static Perk getCharacterType(String name){
        Perk perk = Perk.NONE;

        for (Object character : characters) {
            Member p = (Member)character;
            if (p.name.equals(name)){
                perk = p.perk;
                break;
            }
        }

        return perk;
    }


    public static boolean isRosterEmpty() {
        return characters.isEmpty();
    }

    public static void resetRoster(){
        characters.clear();
        loadCharacters();
    }

    /**
     * Replaces the pool with the same sixteen characters each time; every createCharacter call
     * reads GameApp.atlas and GuildMenuScreen.activeMembers, so both must exist before this runs.
     */
    public static void loadCharacters() {
        characters.clear();
        characters.add(createCharacter("Brindle", 1, 10, 4, 6, Perk.LONE_WOLF));
        characters.add(createCharacter("Quillmoss", 1, 12, 2, 0, Perk.LONE_WOLF));
        characters.add(createCharacter("Torvik", 1, 10, 4, 6, Perk.BERSERKER));
        characters.add(createCharacter("Ashwhisker", 1, 10, 5, 5, Perk.LONE_WOLF));
        characters.add(createCharacter("Grimbolt", 1, 10, 4, 6, Perk.BERSERKER));
        characters.add(createCharacter("Gladwin", 1, 9, 6, 7, Perk.LONE_WOLF));
        characters.add(createCharacter("Corvanstone", 2, 7, 8, 10, Perk.INSPIRE));
        characters.add(createCharacter("Tenzo", 0, 9, 6, 7, Perk.SAVIOR));
        characters.add(createCharacter("Inkmarrow", 2, 7, 8, 10, Perk.INSPIRE));
        characters.add(createCharacter("Loremund", 2, 7, 8, 10, Perk.INSPIRE));
        characters.add(createCharacter("Pipwick", 0, 7, 8, 10, Perk.SAVIOR));
        characters.add(createCharacter("Rankhelm", 0, 7, 8, 10, Perk.SAVIOR));
        characters.add(createCharacter("Doomwhistle", 1, 9, 4, 9, Perk.LONE_WOLF));
        characters.add(createCharacter("Coinwyn", 0, 8, 8, 8, Perk.SAVIOR));
        characters.add(createCharacter("Brasshorn", 1, 9, 5, 10, Perk.BERSERKER));
        characters.add(createCharacter("Melodrin", 1, 9, 5, 10, Perk.BERSERKER));
    }

    /**
     * The parameter named level is stored in kind, while the level field and points both start at
     * 0; the name also serves as the key for the icon's atlas region.
     */
    static Member createCharacter(String name, int level, int defense,
                                  int attendance, int friendliness, Perk perk){
        Member player = new Member();
        // Runs before any other field is set, so the new character's gearScore is the current
        // average of active members.
        updateGearScore(player);
        player.level = 0;
        player.name = name;
        player.kind = level;
        player.defense = defense;
        player.attendance = attendance;
        player.friendliness = friendliness;
        player.icon = new Image(GameApp.atlas.findRegion(player.name));
        player.points = 0;
        player.perk = perk;
        return player;
    }

    public static boolean hasCharacters() {
        return characters.size() > 0;
    }

    /**
     * Returns a character without removing it from the pool; only addLegendary and the loading
     * methods change the pool.
     */
    public static Member pickRandomCharacter(boolean veteran) {

        Member p = rollSpecialCharacter();
        if (p != null){
            // A special hit gets its gear score set to the current guild average before it is
            // offered, like a normal draw.
            updateGearScore(p);
        } else {

            candidates.clear();
            // Veteran means defense 9 or more; a full pool has 10 such characters, leaving 9 after
            // Quillmoss is taken out below.
            if (veteran) {
                for (int i = 0; i < characters.size(); i++) {
                    if (((Member) characters.get(i)).defense >= 9) {
                        candidates.add((Member) characters.get(i));
                    }
                }
            }

            // Falls back to the whole pool when veteran is false or no pooled character reaches
            // defense 9.
            if (candidates.isEmpty()) {
                for (Object character : characters) {
                    candidates.add(character);
                }
            }

            // Quillmoss is reachable only through rollSpecialCharacter; when it is not in the pool
            // findCharacter gives null and this remove changes nothing.
            candidates.remove(findCharacter("Quillmoss"));

            // An empty pool gives null, so callers must handle getting no character.
            if (candidates.isEmpty()) {
                p = null;
            } else {
                // The value is used directly as an index, so it must lie in 0..size-1.
                int rand = TargetSelector.randomBetween(0, candidates.size());
                p = (Member) candidates.get(rand);
                updateGearScore(p);
            }
        }
        return p;
    }

    /**
     * Sets gearScore to the integer average of active members, or 100 if there are none. For example,
     * 90 and 101 give 95.
     */
    public static void updateGearScore(Member player) {
        player.gearScore = 100;
        ArrayList template = GuildMenuScreen.activeMembers;
        if (!template.isEmpty()){
            int sum = 0;
            for (int i = 0; i < template.size(); i++) {
                sum += ((Member) template.get(i)).gearScore;
            }
            player.gearScore = sum / template.size();
        }
    }

    /**
     * Does nothing when the name is not in the pool; otherwise the member moves from the pool into
     * activeMembers before the message, gear update and sort run.
     */
    public static void addLegendary(String name){
        Member player = GuildRoster.findCharacter(name);
        if (player != null){
            GuildMenuScreen.activeMembers.add(player);
            characters.remove(player);

            if (player != null){
                GameApp.guildMenuScreen.addApplicant("Legendary!",
                        "A legendary player joined your guild! " +
                                "\n\nThese players stay in the guild forever. " +
                                "\nEach legendary character has an unique perk that can benefit the guild.",
                        player, GuildEventPanel.ICON_GUILD_CHAT);

                // The player is already in activeMembers, so their own current gearScore counts in
                // the average. For example, members at 100 and 200 plus the player at 0 give 100.
                updateGearScore(player);
                // Sorting runs after the add so the new member takes its place in the
                // Member.BY_ORDER order.
                Collections.sort(GuildMenuScreen.activeMembers, Member.BY_ORDER);

                // Each legendary that joins raises the threshold by 90, so two joins add 180.
                LegendWindow.impressionThreshold += 90;
            }
        }
    }

    /**
     * Searches only the pool, not activeMembers, so a character already in the guild gives null;
     * the first exact name match wins.
     */
    static Member findCharacter(String name){
        Member character = null;

        for (Object c : characters) {
            if (((Member)c).name.equals(name)){
                character = ((Member)c);
                break;
            }
        }

        return character;
    }

    /**
     * Rebuilds the full pool, then drops each character whose name matches an active member with a
     * perk that is not locked, keeping such members out of later offers. Active members without a
     * perk, or locked ones, leave their same-name pool entry in place. The inner loop stops at the
     * first match, which is enough because loadCharacters adds each name once.
     */
    public static void refreshRoster() {
        loadCharacters();

        ArrayList template = GuildMenuScreen.activeMembers;
        for (int i = 0; i < template.size(); i++) {
            Member p = (Member) template.get(i);
            if (p.hasPerk() && !p.isLocked()) {
                for (int c = 0; c < characters.size(); c++) {
                    if (p.name.equals(((Member) characters.get(c)).name)) {
                        characters.remove(characters.get(c));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs one event chosen by the source's name. Torvik first looks for a named friend to boost;
     * Loremund, Ashwhisker, Rankhelm, Coinwyn and Grimbolt act on a random other active member and
     * return. Every other name, and any source whose random target is itself, falls through to the
     * reputation section at the end, where names without a branch there, such as Torvik or
     * Loremund, get no event. activeMembers must hold at least one member for the random pick.
     */
    public static void triggerLegendEvent(Member source){
        if (source.name.equals("Torvik")){
            for (int i = 0; i < GuildMenuScreen.activeMembers.size(); i++) {
                Member target = GuildMenuScreen.activeMembers.get(i);
                // Only the first friend found with friendliness or attendance below 10 is boosted
                // before the method returns; friends at 10 in both are skipped.
                if (target.name.equals("Shieldbrook")
                        || target.name.equals("Scarbrand")
                        || target.name.equals("Ironmere")
                        || target.name.equals("Bucklerby")
                        || target.name.equals("Shieldbrook")){

                    // Each stat rises by 1 only where it is below 10, so a friend at 9
                    // friendliness and 10 attendance ends at 10 and 10.
                    if (target.friendliness < 10
                            || target.attendance < 10){

                        if (target.friendliness < 10){
                            target.friendliness++;
                        }

                        if (target.attendance < 10){
                            target.attendance++;
                        }

                        GameApp.guildMenuScreen.addApplicant("Legend event",
                                "Torvik inspires his friend " + target.name + "! " +
                                        "\n\n" + target.name + " friendlyness and activity increased by 1.",
                                source, GuildEventPanel.ICON_GUILD_CHAT);

                        return;
                    }
                }
            }
        }

        // MathUtils.random with int bounds includes both ends, so the index runs 0..size-1; with
        // the source as the only member, the target is always the source.
        int rand = MathUtils.random(0, GuildMenuScreen.activeMembers.size() - 1);
        Member target = GuildMenuScreen.activeMembers.get(rand);
        if (target != source){
            if (source.name.equals("Loremund")){
                if (target.attendance < 10){
                    target.attendance++;

                    GameApp.guildMenuScreen.addApplicant("Legend event",
                            "Loremund explained the lore of the game to " + target.name + "." +
                                    target.name + " is fascinated and wants to learn more! " +
                                    "\n\n" + target.name + " became more active!",
                            source, GuildEventPanel.ICON_GUILD_CHAT);
                }
                // Returns even when attendance is already 10, so a capped target ends the event
                // without a message and never reaches the reputation section.
                return;
            } else if (source.name.equals("Ashwhisker")){
                if (target.defense < 10){
                    target.defense++;

                    GameApp.guildMenuScreen.addApplicant("Legend event",
                            "Ashwhisker taught a lesson to " + target.name + " about dueling! " +
                                    target.name + " feels more powerful! " +
                                    "\n\n" + target.name + " became more skilled!",
                            source, GuildEventPanel.ICON_GUILD_CHAT);
                }
                // Same cap of 10 and unconditional return as the Loremund branch, applied to
                // defense.
                return;
            } else if (source.name.equals("Rankhelm")){
                if (target.defense < 10){
                    target.defense++;

                    GameApp.guildMenuScreen.addApplicant("Legend event",
                            "Rankhelm showed " + target.name + " how to climb the ranks of the" +
                                    " fighters guild, " +
                                    target.name + " feels more powerful! " +
                                    "\n\n" + target.name + " became more skilled!",
                            source, GuildEventPanel.ICON_GUILD_CHAT);
                }
                // Same defense change as Ashwhisker with a different message.
                return;
            } else if (source.name.equals("Coinwyn")){
                if (target.attendance < 10){
                    target.attendance++;

                    GameApp.guildMenuScreen.addApplicant("Legend event",
                            "Coinwyn showed " + target.name + " how to make money! " +
                                    "Motivated to become rich, " +
                                    target.name + " spends more time in game! " +
                                    "\n\n" + target.name + " became more active!",
                            source, GuildEventPanel.ICON_GUILD_CHAT);
                }
                // Same attendance change and return as Loremund with a different message.
                return;
            } else if (source.name.equals("Grimbolt")) {

                // For example, gearScore 150 with gearBonusPercent + 2 equal to 10 gives a bonus of 15.
                // The floor of 1 keeps low gear growing.
                int gearBonus = (target.gearScore * (Settings.gearBonusPercent + 2)) / 100;

                if (gearBonus < 1){
                    gearBonus = 1;
                }

                // Gear score has no upper cap here, unlike the stats capped at 10 above.
                target.gearScore += gearBonus;

                GameApp.guildMenuScreen.addApplicant("Legend event",
                        "Grimbolt took in " + target.name + " to his arena team! " +
                                target.name + " managed to pick up some new shiny arena gear! " +
                                "\n\n" + target.name + " gear score increased by " + gearBonus + ".",
                        source, GuildEventPanel.ICON_GUILD_CHAT);

                return;
            }
        }

        // reached by sources without a targeted event, or when the random target is the source itself
        if (source.name.equals("Inkmarrow")){
            // For example, legendReputationGain of 9 gives 9 + 3 = 12 reputation.
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Inkmarrow drew an image of our guild while streaming! People love it! " +
                            "\n\n Guild reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Pipwick")){
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Pipwick created a tutorial video on the internet featuring him " +
                            "soloing 30 monsters at the same time! " +
                            "\n\n Guild reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Doomwhistle")){
            // Only a message is posted; no value changes.
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Doomwhistle tried to end our world! Thankfully, he failed! " +
                            "\n\n...why is he in our guild again?",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Brasshorn")){
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Brasshorn created a real talk video featuring him " +
                            "talking about a controversial game update! " +
                            "\n\n Guild reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Quillmoss")){
            // The loss is subtracted with no floor applied here.
            GuildMenuScreen.reputation -= Settings.reputationLoss;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Quillmoss caused a mess by trolling new players! " +
                            "The forums are filled with confused posts! " +
                            "\n\n Guild reputation decreased by a small amount!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Tenzo")){
            // Tenzo both costs reputation and rerolls his own three stats.
            GuildMenuScreen.reputation -= Settings.reputationLoss;

            // Each stat is drawn from 0..12 inclusive, so it can go past the cap of 10 that the
            // other events keep.
            source.defense = MathUtils.random(0, 12);
            source.attendance = MathUtils.random(0, 12);
            source.friendliness = MathUtils.random(0, 12);

            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Tenzo drank too many potions... again... which changed his personality... again! " +
                            "\n\n Tenzo's stats changed!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Corvanstone")){
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Corvanstone created a funny video on the internet! " +
                            "Featuring villains planning to take over the world! " +
                            "\n\n Guild reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Brindle")){
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Brindle got caught in an unfair fight while fishing in enemy territory! " +
                            "Brindle showed them who's boss! " +
                            "Enemies tremble before your guild! " +
                            "\n\n Your guild's reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Gladwin")){
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Gladwin released a dungeon guide on the internet! " +
                            "Many players' lives have been made easier! " +
                            "\n\n Guild reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        } else if (source.name.equals("Melodrin")){
            GuildMenuScreen.reputation += Settings.legendReputationGain + Settings.legendReputationGain / 3;
            GameApp.guildMenuScreen.addApplicant("Legend event",
                    "Melodrin made some amazing music! Players go disco mode! " +
                            "\n\n Guild reputation increased!",
                    source, GuildEventPanel.ICON_GUILD_CHAT);
        }
    }
}
