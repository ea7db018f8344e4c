/*
 * Runs a three-round arena fight between leftTeam and randomly picked right teams, paced by a
 * libGDX Timer. start lays out both sides, records full health, builds per-fighter bar images and
 * schedules repeating tasks, one of which calls tick. Each tick lowers countdown: above 3
 * refreshTeams swaps in the next team, from 3 to 1 a countdown shows, and at 0 or below both sides
 * attack before the round's end is checked. fighters lists the left team first, indices 3 to 5 are
 * read as the right team, and the static image and health lists match fighters by index.
 */
package com.game.battle;

import com.game.battle2.StunLog;
import com.game.saves.GameSaver;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;
import com.game.ui.ArenaScreen;
import com.game.ui.DungeonScreen;
import com.game.ui.GuildMenuScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;

public class BattleController {

    /**
     * Static, so it is shared by every BattleController; holds one filler image per fighter at the
     * same index as in fighters, appended by createHealthBars and emptied only in reset.
     */
    static ArrayList fillerImages = new ArrayList();
    /**
     * Bar images, one per fighter, kept index-aligned with fillerImages.
     */
    static ArrayList barImages = new ArrayList();
    /**
     * Each fighter's gearScore at the last snapshotHealth, by fighters index; updateHpBars
     * receives it along with both image lists.
     */
    static ArrayList savedHealth = new ArrayList();
    /**
     * Base power for enemy stats: round 1 enemies get 80% of it, round 2 90% and round 3 all of
     * it, and winning round 3 raises it by Settings.rewardRate for every later battle.
     */
    public static int startingPower = Settings.arenaStartPower;

    public static int round = 1;
    public static int countdownStart = 4;
    /**
     * Lowered once per tick: 3 to 1 show the pre-fight countdown, 0 and below are fighting ticks,
     * and a round win sets it to 8 so that 7 to 4 run refreshTeams.
     */
    public static int countdown = countdownStart;
    Stage stage;

    ArrayList fighters = new ArrayList();
    /**
     * Bound to the same list object as ArenaScreen.fieldGladiators when the controller is built,
     * so clearing leftTeam, as reset, the tie and refreshTeams do, empties that list as well.
     */
    public ArrayList leftTeam = ArenaScreen.fieldGladiators;
    public ArrayList rightTeam = new ArrayList();
    /**
     * Scratch list reused by pickRandomFighter and cleared on each call.
     */
    ArrayList candidates = new ArrayList();
    public Timer timer = new Timer();
    public Raid fightLoop = new Raid("Tempname", 1000000, 1000000, 0);

    /**
     * showMessage sets it to 1 and each fighting tick lowers it by one before the attacks, so a
     * tick that starts at 0 posts the spectator line; 1000 holds that line back after a fight
     * ends.
     */
    int spectatorPatience = 10;

    public void start() {
        // The stage must be set before setupRound and layoutFighters add icons to it.
        stage = GameApp.arenaScreen.stage;
        // setupRound reads the static round before it is set to 1 below, so the enemy stats picked
        // here rest on round's earlier value, which reset sets to 1.
        setupRound(false);
        // Rebuilt so the left team takes the low indices and the right team follows, the order all
        // the index-based code relies on.
        fighters.clear();
        fighters.addAll(leftTeam);
        fighters.addAll(rightTeam);
        layoutFighters();
        savedHealth.clear();
        fightLoop.reset();
        // Runs after fighters is rebuilt so that savedHealth matches it index for index.
        snapshotHealth();
        spectatorPatience = 10;
        round = 1;
        createHealthBars(fighters, barImages, fillerImages);
        countdown = countdownStart;
        GameApp.effects.freeEffects();
        // A delay of 0 runs each task at once, then every interval in seconds: a turn every
        // Settings.cameraZoom, a bar bob every turnDuration, a petal every half second; the Timer
        // runs them on the application thread.
        timer.scheduleTask(new TurnTask(this), 0f, Settings.cameraZoom);
        timer.scheduleTask(new BarAnimationTask(this), 0f, DungeonScreen.turnDuration);
        timer.scheduleTask(new PetalSpawnTask(this), 0f, 0.5f);
    }

    public void tick() {
        // fightLoop takes a turn on every tick, during the countdown and swap phases as well as
        // the fighting ticks.
        fightLoop.takeTurn();
        countdown--;

          // With countdownStart 4 the first tick already brings countdown to 3, so this branch
          // runs only after a round win sets it to 8, or while it is pinned high.
          if(countdown > 3) {
            // After the third win round is 4, so countdown is pinned at a billion and every later
            // tick lands here again, freezing the arena until reset.
            if (round <= 3) {refreshTeams();} else {countdown = 1000000000; EffectManager.updateAll();}
          } else if(countdown > 0 && countdown < 4) {

              // Bars fade in again and fightLoop is reset once, on the first countdown tick.
              if(countdown == 3) {showHealthBars(); fightLoop.reset();}
              DungeonScreen.updateHpBars(savedHealth, barImages, fillerImages, fighters);
              showMessage("Fight begins in: " + countdown);
              EffectManager.updateAll();

          } else {
              if(countdown == 0) {
                  showMessage("Fight!!!");
              }


          if(countdown < 1) {
            // Example: "Fight!!!" at countdown 0 leaves patience at 1, it drops to 0, and the next
            // tick shows the spectator line unless a perk message is posted during this tick's
            // attacks.
            if(spectatorPatience < 1) {showMessage("*Spectators going wild*");}
            spectatorPatience--;

            // Left attacks first; dead fighters leave the team lists only in removeDeadFighters
            // after both calls, so a right fighter brought below 1 health here still strikes back
            // on the next line.
            runAttacks(leftTeam, rightTeam);
            runAttacks(rightTeam, leftTeam);
            removeDeadFighters();
            DungeonScreen.updateHpBars(savedHealth, barImages, fillerImages, fighters);
            EffectManager.updateAll();
        }

        // At countdown -21, the 22nd fighting tick, the judges end a fight that both sides still
        // stand in; once either side is empty this returns early, so the round-end check below
        // stops running.
        if(countdown < -20) {
            if(leftTeam.isEmpty() || rightTeam.isEmpty()) {return;} else {
                fightLoop.clearListeners();
                showMessage("The judges decided to announce a tie!");
                spectatorPatience = 1000;
                // Both lists end up empty, so the end check below also runs on this tick and posts
                // its own tie message.
                while(!rightTeam.isEmpty()) {
                    rightTeam.clear();
                }
                while(!leftTeam.isEmpty()) {
                    leftTeam.clear();
                }
            }
        }

        // A win is announced only once countdown is below 0, so a side emptied at countdown 0 is
        // handled on the next tick; with the left side empty, the loss line repeats each tick
        // until the early return above takes over.
        if(leftTeam.isEmpty() || rightTeam.isEmpty()) {
            if(leftTeam.isEmpty() && rightTeam.isEmpty()) {showMessage("Game ended as a tie."); spectatorPatience = 1000;} else
                           if(leftTeam.isEmpty()) {showMessage("Better luck next time!");} else
                           if(countdown < 0) {
                               // Rounds 1 and 2; fighters.get(3) is read as the beaten team's
                               // slot-0 enemy, which stays in fighters after dying.
                               if (round < 3) {showMessage("You have beaten " + ((Member) fighters.get(3)).name + "'s team!");
                                   GuildMenuScreen.reputation += 5; GameSaver.saveGame("save");}
                                    else {System.out.println(" This should NOT run more than twice!!!!");
                                        MusicManager.playMusic(MusicTrack.VICTORY);
                                        showMessage(((Member) fighters.get(3)).name + "'s team has fallen! You won!");
                                        // A higher base power makes the enemies of every later
                                        // battle stronger.
                                        startingPower += Settings.rewardRate;
                                        GuildRoster.addLegendary(((Member) fighters.get(3)).name);
                                        GameApp.guildMenuScreen.rebuildApplicantList();
                                        GuildEventPanel.assignStatuses();
                                        GuildMenuScreen.reputation += 5;
                                        GameSaver.saveGame("save");}
                               // Setting 8 starts the swap phase: the next ticks take countdown
                               // through 7 to 4 in refreshTeams, then 3 restarts the countdown;
                               // round reaches 4 after the third win.
                               countdown = 8;
                               round++;
                           }
                           }
          }
    }

    /**
     * Runs at countdown 7 to 4 while round is at most 3; it fades out the old right team at 7 and
     * swaps teams at 5, so the old icons have two ticks to fade.
     */
    public void refreshTeams() {
        if(countdown == 7) {
            EffectManager.fadeOutUnit((Member) fighters.get(3));
            EffectManager.fadeOutUnit((Member) fighters.get(4));
            EffectManager.fadeOutUnit((Member) fighters.get(5));

        }
         if(countdown == 5) {
             // Left fighters are rebuilt from fighters 0 to 2, so any killed last round come back
             // at full health.
             leftTeam.clear();
             addToTeam((Member) fighters.get(0), leftTeam);
             addToTeam((Member) fighters.get(1), leftTeam);
             addToTeam((Member) fighters.get(2), leftTeam);
             // round was already raised at the win, so this builds the next round's team; round 3
             // puts a GuildRoster character in slot 0.
             if(round < 3) {setupRound(false);} else
             if(round == 3) {setupRound(true);}
             // snapshotHealth follows setupRound so that savedHealth holds the new enemies' power.
             snapshotHealth();
             EffectManager.updateAll();
             showHealthBars();
             EffectManager.fadeInUnit((Member) rightTeam.get(0));
             EffectManager.fadeInUnit((Member) rightTeam.get(1));
             EffectManager.fadeInUnit((Member) rightTeam.get(2));
             showMessage("A new team appeared!");

         } else {
             EffectManager.updateAll();
         }
    }

    public void addToTeam(Member fighter, ArrayList team) {
        // gearScore doubles as full health, as in setStats and snapshotHealth; the colour reset
        // undoes the red tint from removeDeadFighters.
        fighter.health = fighter.gearScore;
        fighter.icon.setColor(1f, 1f, 1f, 1f);
        team.add(fighter);
    }

    /**
     * Replaces the right team: drops fighters 3 to 5 from fighters and the stage, picks a kind 1
     * fighter (or, when special, a GuildRoster character), another kind 1 and a kind 2, sets their
     * stats by round, appends them to fighters and lays everyone out.
     */
    public void setupRound(boolean special) {
    rightTeam.clear();
    if(fighters.size() > 2) {
        ((Member) fighters.get(3)).state = EffectManager.STATE_IDLE;
        ((Member) fighters.get(4)).state = EffectManager.STATE_IDLE;
        ((Member) fighters.get(5)).state = EffectManager.STATE_IDLE;
        // Each remove takes index 3 because every removal shifts the next entry down into it.
        removeFighter((Member) fighters.get(3)); fighters.remove(3);
        removeFighter((Member) fighters.get(3)); fighters.remove(3);
        removeFighter((Member) fighters.get(3)); fighters.remove(3);
    }

        if(!special) {
            Member temp = null;
            int unformed = 0;
            // Keep picking until the fighter's name is not already on the right team
            while(unformed == 0) {
                // rightTeam was just cleared, so the first pick always passes the name check.
                temp = pickRandomFighter(1); int x = 0; unformed = 1;
                while(unformed != 0 && x < rightTeam.size()) {
                    if(((Member) rightTeam.get(x)).name.equals(temp.name)){unformed = 0;}
                    x++;
                }
            }
            rightTeam.add(temp);
        } else {
            rightTeam.add(GuildRoster.pickRandomCharacter(true));
        }

    rightTeam.add(pickRandomFighter(1));
    rightTeam.add(pickRandomFighter(2));

        if(round == 1) {
            // Integer arithmetic: with startingPower 100, diff is 100 - 2000/100 = 80 with defense
            // 7; round 2 gives 90 with defense 8.
            int diff = startingPower - ((startingPower * 20)/100);
            setStats((Member) rightTeam.get(0), diff, 7); setStats((Member) rightTeam.get(1), diff, 7); setStats((Member) rightTeam.get(2), diff, 7);
        } else if(round == 2) {
            int diff = startingPower - ((startingPower * 10)/100);
            setStats((Member) rightTeam.get(0), diff, 8); setStats((Member) rightTeam.get(1), diff, 8); setStats((Member) rightTeam.get(2), diff, 8);
        } else
        if(round == 3) {
        // -1 leaves slot 0's defense as it was, since setStats writes only a defense above 0.
        setStats((Member) rightTeam.get(0), startingPower, -1); setStats((Member) rightTeam.get(1), startingPower, 9); setStats((Member) rightTeam.get(2), startingPower, 9);
        }

    fighters.addAll(rightTeam);
    layoutFighters();
    }


    /**
     * power becomes both gearScore and current health, so the member starts full; a defense of 0
     * or less is skipped.
     */
    public void setStats(Member member, int power, int defense) {
        if(defense > 0) {member.defense = defense;}
        member.gearScore = power;
        member.health = power;
    }


    /**
     * Returns a random outsider of the given kind not already on rightTeam; it relies on
     * TargetSelector.randomBetween giving an index inside candidates.
     */
    public Member pickRandomFighter(int type) {
         candidates.clear();
         for(int i = 0; i < GuildMenuScreen.outsiders.size(); i++) {
             Member member = (Member) GuildMenuScreen.outsiders.get(i);
             if(member.kind == type && rightTeam.contains(member) == false){candidates.add(member);}

         }

        int x = TargetSelector.randomBetween(0, candidates.size());

        return (Member) candidates.get(x);
    }

    /**
     * The parameters shadow the fields: fighters is the attacking side and rightTeam the defending
     * side, since tick calls this both ways, while this.fighters below is the whole field.
     */
    public void runAttacks(ArrayList fighters, ArrayList rightTeam) {
        if( fighters.isEmpty() || rightTeam.isEmpty() ) {} else {
        int x = 0;
        while(x < fighters.size()) {
            Member attacker = (Member) fighters.get(x);
            Member victim = TargetSelector.pickRandom(rightTeam);
            // Only attackers whose ownerAlive() is false act; a perk that applies replaces the
            // normal action, kind 2 heals its side's weakest member for half its damage, and the
            // other kinds hit.
            if(!attacker.ownerAlive()) {
                int dmg = BossBattle.calculateDamage(attacker);
                if(PerkEffects.applyPerk(attacker, fighters, victim, null, dmg)) {
                    showMessage(attacker.name + PerkEffects.getActivationText(attacker.perk));
                } else
                if(attacker.kind == 2) {
                    BossBattle.healWeakest(attacker, dmg / 2, fighters);
                } else {
                // The state follows the screen side: layout puts the left team at x 186 to 306,
                // below 400, and the right team from 526 on.
                if(attacker.icon.getX() < 400f) {attacker.state = EffectManager.STATE_HURT;} else {
                attacker.state = EffectManager.STATE_ATTACK;}
                // Kind 0 deals half damage and kind 1 full; any other kind reaches maybeStun
                // without dealing damage.
                switch(attacker.kind) {
                    case 0:
                        applyDamage(dmg / 2, victim, rightTeam);
                        break;
                    case 1:
                        applyDamage(dmg, victim, rightTeam);
                        break;
                }
                maybeStun(attacker, victim, rightTeam);
            }}

        x++;
        }
        // The sound flags come from every kind on the whole field, dead or alive, not from who
        // acted in this call.
        for(int i = 0; i < this.fighters.size(); i++) {
            switch(((Member) this.fighters.get(i)).kind) {
                case 0:
                    GameApp.soundPlayer.hasHurt = true;
                    break;
                case 1:
                    GameApp.soundPlayer.hasAttack = true;
                    break;
                case 2:
                    GameApp.soundPlayer.hasHeal = true;
                    break;
            }
        }
        GameApp.soundPlayer.playRandomEffect();
    }
    }

    /**
     * The victim's kind sets the divisor: with dmg 120 a kind 0 victim loses 20 and any other
     * loses 30, unless absorbDamage returns true; integer division makes dmg below 6 (or 4) deal
     * nothing.
     */
    public void applyDamage(int dmg, Member victim, ArrayList rightTeam) {
         if(victim.kind == 0) {
             if(!PerkEffects.absorbDamage(rightTeam, victim, dmg / 6))
                { victim.health -= (dmg/6); }
             } else {
             if(!PerkEffects.absorbDamage(rightTeam, victim, dmg / 4))
                { victim.health -= (dmg/4); }
         }
    }

    /**
     * Stuns when the roll falls under twice the stunner's defense, for example a threshold of 18
     * for defense 9; the name is shown only when the victim hasOwner().
     */
    public void maybeStun(Member stunner, Member victim, ArrayList rightTeam) {
        int roll = TargetSelector.randomBetween(0, 100);
        int stunRate = stunner.defense * 2;
        if(roll < stunRate) {
         StunLog stunFighter =
         new StunLog(rightTeam, fightLoop, victim, null, StatusEffect.STUN, 10000, 1);
        if(victim.hasOwner()) {showMessage(stunFighter.forcedVictim.name + " is stunned!");}
        }
    }

    /**
     * Appends, without clearing, one filler and one bar per fighter, each starting transparent and
     * fading in over one second.
     */
    public void createHealthBars(ArrayList fighters, ArrayList barImages, ArrayList fillerImages) {
        int x = 0;

        while(x < fighters.size()) {
            Image filler = new Image(GameApp.atlas.findRegion("hp_filler"));
            filler.setColor(1f, 1f, 1f, 0f);
            filler.addAction(Actions.fadeIn(1f));
            fillerImages.add(filler);
            Image bar = new Image(GameApp.atlas.findRegion("hp_bar_player"));
            bar.setColor(1f, 1f, 1f, 0f);
            bar.addAction(Actions.fadeIn(1f));
            barImages.add(bar);

            // Adding the bar before the filler draws the filler over it, because a stage draws
            // actors in the order they were added.
            stage.addActor((Actor) barImages.get(x));
            stage.addActor((Actor) fillerImages.get(x));

            x++;
        }
    }

    public void showHealthBars() {
    if(!fillerImages.isEmpty()) {
        int x = 0;
        while(x < fillerImages.size()) {
            Image filler = (Image) fillerImages.get(x);
            Image bar = (Image) barImages.get(x);
         // Bars that are hidden, belong to dead fighters or belong to the right team fade in
         // again, which brings in a new enemy team's bars after a swap.
         if(!filler.isVisible() || ((Member) fighters.get(x)).health < 1 || rightTeam.contains(fighters.get(x))) {
            filler.setColor(1f, 1f, 1f, 0f);
            filler.addAction(Actions.fadeIn(1f));
            bar.setColor(1f, 1f, 1f, 0f);
            bar.addAction(Actions.fadeIn(1f));
         }
            // Re-adding an actor already on the stage moves it to the end of the draw order, which
            // puts the bars in front of any fighter icons added since.
            stage.addActor(bar);
            stage.addActor(filler);
            x++;
        }
    }
    }

    /**
     * Restores every fighter to full health (its gearScore) and records that as the full value
     * updateHpBars compares against.
     */
    public void snapshotHealth() {
    savedHealth.clear();
        int x = 0;
        while(x < fighters.size()) {
        int pow = ((Member) fighters.get(x)).gearScore;
        ((Member) fighters.get(x)).health = pow;
        savedHealth.add(pow);
        x++;
        }
    }

    public void removeDeadFighters() {
        if(!fighters.isEmpty()) {
        for(int i = 0; i < fighters.size(); i++) {
            Member member = (Member) fighters.get(i);
            if(member.health < 1) {
                float x = 0;
                float y = 0f;
                // The ghost's position depends on facing: a scale above 0 puts it 36 right of the
                // icon, otherwise 38 left, and 38 up in both cases.
                if(member.scale > 0) {
                    x = 36 + member.icon.getX();
                    y = member.icon.getY() + 38;
                } else {
                    x = member.icon.getX() - 38;
                    y = member.icon.getY() + 38;
                }
                // Health is clamped to 0 and the fighter stays in fighters so the image indices
                // keep matching; only the team lists lose it.
                member.health = 0;
                // A ghost spawns only while the fighter is still on a team, so one removed on an
                // earlier tick gets no second ghost.
                if(leftTeam.contains(member)) {
                  leftTeam.remove(member); EffectManager.units.remove(member);
                  GameApp.effects.spawn("ghost", x, y);
                }
                if(rightTeam.contains(member)) {
                    rightTeam.remove(member); EffectManager.units.remove(member);
                    GameApp.effects.spawn("ghost", x, y);
                }
                // The tint is undone by addToTeam, removeFighter and reset.
                member.icon.setColor(1f, 0.149f, 0.149f, 5f);
            }
        }
       }
    }

    public void animateHealthBars() {

        // Runs only once fighters holds more than three entries, and walks savedHealth's length,
        // so fighters and both image lists must be at least that long.
        if(fighters.size() > 3) {

            for(int i = 0; i < savedHealth.size(); i++ ) {

            Member member = (Member) fighters.get(i);

            Image bar = (Image) barImages.get(i);
            Image filler = (Image) fillerImages.get(i);
            float x = 0f;
            float y = 0f;
        // Bars sit 60 above the icon, 58 left of it for a fighter with negative scale and 10 right
        // otherwise; the filler sits 4 in and 4 up inside the 50 by 14 bar.
        if(member.scale < 0) {
                x = ((Member) fighters.get(i)).icon.getX() - 58;
                y = ((Member) fighters.get(i)).icon.getY() + 60;
        } else {
                x = 10 + ((Member) fighters.get(i)).icon.getX();
                y = ((Member) fighters.get(i)).icon.getY() + 60;
        }
            float bx = 0; float by = 0; float w = 0; float h = 0;
            bx = x + 4; by = y + 4;
            filler.setPosition(bx, by);
                w = 50;
                h = 14;
                bar.setSize(w, h);
                bar.setPosition(x, y);
                // Up 2, down 4 and up 2 over three thirds of turnDuration nets to zero, and the
                // position is set again on every run, so the bob does not drift.
                bar.addAction(
                Actions.sequence(
                    Actions.moveBy(0, 2, DungeonScreen.turnDuration / 3, Interpolation.sineOut),
                    Actions.moveBy(0, -4, DungeonScreen.turnDuration / 3, Interpolation.sineIn),
                    Actions.moveBy(0, 2, DungeonScreen.turnDuration / 3, Interpolation.sineOut)
                )
            );
                filler.addAction(
                Actions.sequence(
                    Actions.moveBy(0, 2, DungeonScreen.turnDuration / 3, Interpolation.sineOut),
                    Actions.moveBy(0, -4, DungeonScreen.turnDuration / 3, Interpolation.sineIn),
                    Actions.moveBy(0, 2, DungeonScreen.turnDuration / 3, Interpolation.sineOut)
                )
            );
                x = x + w + 8;
            }
        }
    }

    public void showMessage(String message) {
        // A value of 1 keeps the next fighting tick from posting the spectator line over this
        // message.
        spectatorPatience = 1;
        GameApp.arenaScreen.infoLabel.setText(message);
    }

    /**
     * Cancels all scheduled tasks, detaches the fighter icons and bar images, and empties every
     * list; countdown and spectatorPatience are not touched here, since start sets them.
     */
    public void reset() {
        timer.clear();
        int x = 0;
        while(x < fighters.size()) {
            ((Member) fighters.get(x)).icon.clearActions();
            ((Member) fighters.get(x)).icon.remove();

            ((Member) fighters.get(x)).icon.setColor(1f, 1f, 1f, 1f);
            x++;
            }

        x = 0;
        while(x < fillerImages.size()) {((Image) fillerImages.get(x)).remove(); x++;}
        x = 0;
        while(x < barImages.size()) {((Image) barImages.get(x)).remove(); x++;}
        fillerImages.clear();
        barImages.clear();
        round = 1;
        savedHealth.clear();
        fightLoop.reset();
        leftTeam.clear();
        rightTeam.clear();
        fighters.clear();
    }

    /**
     * Detaches one icon from the stage and restores its look without touching any list; setupRound
     * removes the entry from fighters itself.
     */
    public void removeFighter(Member fighter) {
        fighter.icon.clearActions();
        fighter.icon.setColor(1f, 1f, 1f, 1f);
        fighter.icon.remove();
    }

    /**
     * Places the left team from x 186 in steps of 60 and the right team from 526, all at y 185,
     * and registers each fighter in EffectManager.units after resetting EffectManager; left
     * fighters get a size of 70, right ones -70.
     */
    public void layoutFighters() {
        int i = 0;
        float playerX = 186f;
        float playerY = 185f;
        float dir = 70;
        EffectManager.paused = true;
        EffectManager.reset();
        for(i = 0; i < leftTeam.size(); i++) {
            Member fighter = (Member)leftTeam.get(i);
            EffectManager.resizeUnit(fighter, dir, 70f);
            fighter.icon.setPosition(playerX, playerY);
            stage.addActor(fighter.icon);
            EffectManager.units.add(fighter);
            playerX += 60f;
        }
        i = 0;
        // The right team always starts at the same place, whatever the left team's size
        playerX = 340f + 186f;
        dir = -70f;
        while(i < rightTeam.size()) {
            Member fighter = (Member)rightTeam.get(i);
            EffectManager.resizeUnit(fighter, dir, 70f);
            fighter.icon.setPosition(playerX, playerY);
            stage.addActor(fighter.icon);
            EffectManager.units.add(fighter);
            playerX += 60f;
            i++;
        }
    }

    /**
     * Draws every entry in fighters, including dead fighters that are still listed.
     */
    public void render(SpriteBatch batcher) {
        for(int i = 0; i < fighters.size(); i++ ) {
            ((Member)fighters.get(i)).draw(batcher);
        }
    }

}
