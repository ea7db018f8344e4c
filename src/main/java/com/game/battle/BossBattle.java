/*
 * Runs one round of a boss fight: each party member damages the boss or heals an ally according to
 * its kind, the boss may act, an optional aggressive tactic adds damage both ways, and fallen
 * members are removed. The round ends in loot and resurrection when the boss dies, or in a boss
 * reset when the party is empty. Messages either go straight to the scrolling log (showMessage) or
 * wait in messageLog until flushMessages joins them into readyLabel and clears the queue. All
 * state is static and shared with DungeonScreen, EffectManager and RaidScreen.
 */
package com.game.battle;

import com.a.a.boss.Dungeons;
import com.game.battle2.StatusEffect;
import com.game.sound.SoundEffect;
import com.game.ui.DungeonScreen;
import com.game.ui.GuildMenuScreen;
import com.game.ui.RaidScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.util.ArrayList;

/**
 * Runs a full boss encounter turn-by-turn, managing party attacks, damage,
 * healing, poison, wipes, loot rolls, and UI feedback for the dungeon screen.
 */
public class BossBattle {
   public static int pendingCount = 0;
   /**
    * Set at class load to the list RaidScreen.raidMembers refers to, so both names share one list
    * object. removeFallen and resurrectParty change that list in place.
    */
   public static ArrayList<Member> party = RaidScreen.raidMembers;
   /**
    * Every highlighted message sets this back to Settings.messagePauseTicks. runBossTurn lets the
    * boss act only while the value is at most 1.
    */
   public static int messageTimer = Settings.messagePauseTicks;

   // Temporary storage for message log
   public static ArrayList messageLog = new ArrayList();
   /**
    * Holds one health value per party index, as captured by saveHealth.
    */
   public static ArrayList savedHealth = new ArrayList();

   /**
    * The RGB bytes 255, 239 and 198 are divided by 255 to fit the 0..1 channel range. showMessage
    * fades the log label to TAN and then back to this color.
    */
   static Color highlightColor = new Color(255.0f / 255.0f, 239.0f / 255.0f, 198.0f / 255.0f, 1.0f);

   BossBattle() {
   }

   /**
    * Reads up to three texts from the raid. Primary text goes to the log with a chat sound and a
    * speech bubble. Secondary text always replaces the status label. The effect message, if any,
    * is queued for flushMessages.
    */
   public static void showBossSpeech(Raid raid) {
      String text = raid.nextPrimaryText();
      if (text != null) {
         showMessage(text, false);
         GameApp.soundPlayer.play(SoundEffect.CHAT);
         Image bubble = GuildEventPanel.talkChatImage;
         // Clearing old actions first lets a new speech restart the bubble animation instead of
         // stacking on one still running.
         bubble.getActions().clear();
         EffectManager.images.add(bubble);
         // Centres the bubble horizontally on the boss image and places it 70 units above the
         // image's bottom edge.
         bubble.setPosition(raid.getBossImage().getX() + raid.getBossImage().getWidth() / 2.0f - bubble.getWidth() / 2.0f,
               raid.getBossImage().getY() + 70.0f);
         bubble.setSize(48.0f, 0.0f);
         GameApp.dungeonScreen.stage.addActor(bubble);
         bubble.setColor(1.0f, 1.0f, 1.0f, 0.0f);
         // The two sequences run in parallel. Alpha fades in while the height grows from 0 to 42
         // over 0.3s, both hold for 2s, then the bubble fades out over 0.2s and shrinks over 0.3s.
         bubble.addAction(Actions.sequence(
               Actions.fadeIn(0.3f, Interpolation.sineIn),
               Actions.delay(2.0f),
               Actions.fadeOut(0.2f, Interpolation.sineOut)
         ));
         bubble.addAction(Actions.sequence(
               Actions.sizeTo(48.0f, 42.0f, 0.3f, Interpolation.sineIn),
               Actions.delay(2.0f),
               Actions.sizeTo(48.0f, 0.0f, 0.3f, Interpolation.sineOut)
         ));
      }
      setStatusText(raid.nextSecondaryText(), false);
      String extra = raid.nextEffectMessage();
      if (extra != null) {
         queueMessage(extra, false);
      }
   }

   public static void runBossTurn(Raid boss) {
      if (!party.isEmpty()) {
         if (boss.turnCount == 0) {
            queueMessage("Engaging boss...", false);
         }

         for (int idx = 0; idx < party.size(); idx++) {
            Member attacker = (Member) party.get(idx);
            if (!attacker.ownerAlive()) {
               // When PerkEffects.applyPerk returns true, the perk uses up this member's turn.
               // Otherwise kind 0 deals a sixth of the hit (integer division: 240 becomes 40),
               // kind 1 deals the full hit, and kind 2 heals with it.
               int hitPower = calculateDamage(attacker);

               if (!PerkEffects.applyPerk(attacker, party, null, boss, hitPower)) {
                  if (attacker.kind == 0) {
                     boss.currentHp -= hitPower / 6;
                     attacker.state = EffectManager.STATE_ATTACK;
                  }
                  if (attacker.kind == 1) {
                     boss.currentHp -= hitPower;
                     attacker.state = EffectManager.STATE_ATTACK;
                  }
                  if (attacker.kind == 2) {
                     healWeakest(attacker, hitPower, party);
                  }
               }
            }
         }
         // Taken after the party acts and before the tactic; applyAggressiveTactic reads it by
         // index, so the party must not be reordered or shrunk in between; removeFallen runs only
         // afterwards.
         saveHealth();
         // The boss acts only after the message pause has run down.
         if (messageTimer <= 1) {
            boss.takeTurn();
         }

         // Members with a negative cooldown get their perk activation text pushed to the front of
         // the queue, ahead of this round's messages.
         for (int i = 0; i < party.size(); i++) {
            if (party.get(i).cooldown < 0) {
               queueMessageFirst(((Member) party.get(i)).name + PerkEffects.getActivationText(((Member) party.get(i)).perk), false);
            }
         }

         applyAggressiveTactic(boss);
         GameApp.dungeonScreen.showEnemy(boss);
         // Removal happens after the tactic and showEnemy, so saveHealth indices still match.
         // checkEnd then sees only the survivors.
         removeFallen(party);
         boss.checkEnd(party, boss.pendingMessage, false);

         showBossSpeech(boss);

         if (boss.currentHp > 0) {
            for (int j = 0; j < party.size(); j++) {
               // Each member's kind sets a sound flag before one effect is played.
               switch (party.get(j).kind) {
                  case 0:
                     GameApp.soundPlayer.hasHurt = true;
                     break;
                  case 1:
                     GameApp.soundPlayer.hasAttack = true;
                     continue;
                  case 2:
                     GameApp.soundPlayer.hasHeal = true;
                     break;
               }
            }
            GameApp.soundPlayer.playRandomEffect();
         } else {
            GameApp.soundPlayer.play(SoundEffect.EXPLOSION);
            DungeonScreen.finished = true;
            // The queue is cleared so only the kill and loot messages remain. Loot is rolled
            // before resurrectParty restores everyone's health.
            messageLog.clear();
            queueMessage("Boss is down!", false);
            distributeLoot(boss);
            resurrectParty();
            setStatusText(boss.raidName + " has fallen!", false);
            EffectManager.fadeOutImage(DungeonScreen.bossTargetImage);
            // The screen shakes only when the current dungeon has no active raid left.
            if (Dungeons.getCurrentDungeon().activeRaid() == null) {
               GameApp.dungeonScreen.screenShake.startShake(2.0f, 3.0f);
            }

         }

      } else {
         // Wipe branch: the boss gets full hp back and is reset, and the party is rebuilt. The
         // wipe counter shown in the message goes up by one.
         messageLog.clear();
         boss.currentHp = boss.maxHp;
         boss.reset();
         resurrectParty();
         DungeonScreen.turnCount++;
         queueMessage("Wipe ( " + DungeonScreen.turnCount + " ) Resurrecting...", true);
         setStatusText("Boss reset.", false);
      }
   }

   public static void saveHealth() {
      savedHealth.clear();
      for (int i = 0; i < party.size(); i++) {
         savedHealth.add(party.get(i).health);
      }
   }

   /**
    * Does nothing unless the tactic button is checked. Each member adds a rounded share of its
    * gear score as boss damage. A member who lost health since the snapshot loses a further
    * hurtPct of that loss. Example: saved 100, now 60, hurtPct 25 gives round(40 * 25 / 100) = 10,
    * leaving 50.
    */
   public static void applyAggressiveTactic(Raid boss) {
      if (DungeonScreen.tacticButton.isChecked()) {
         for (int i = 0; i < party.size(); i++) {
            float gear = party.get(i).gearScore;
            float damagePct = Settings.aggressiveDamagePercent;
            float hurtPct = Settings.aggressiveHurtPercent;
            // Example: gearScore 300 with Settings.aggressiveDamagePercent at 10 deals 30.
            int dmg = Math.round(gear * damagePct / 100.0f);

            // The test is >= 0, so a boss at exactly 0 still takes damage and its hp can drop
            // below zero.
            if (boss.currentHp >= 0) {
               boss.currentHp -= dmg;
            }

            if (party.get(i).health < (int) savedHealth.get(i)) {
               int hp = Math.round((((int) savedHealth.get(i)) - party.get(i).health) * hurtPct / 100.0f);
               party.get(i).health -= hp;
            }
         }
      }
   }

   public static void removeFallen(ArrayList list) {
      if (!list.isEmpty()) {
         for (int i = 0; i < list.size(); i++) {
            Member m = (Member) list.get(i);
            // Health is clamped to 0 before removal. The ghost effect is spawned at an offset from
            // the member's icon.
            if (m.health < 1) {
               m.health = 0;
               queueMessage(m.name + " has fallen.", false);
               float gx = m.icon.getX() + 36.0f;
               float gy = m.icon.getY() + 38.0f;
               GameApp.effects.spawn("ghost", gx, gy);
               list.remove(m);
               // Stepping back keeps the element that shifted into slot i from being skipped.
               i--;

               // EffectManager.units is rebuilt from the remaining party after each fall, plus the
               // target unit while it has an icon.
               EffectManager.units = (ArrayList) party.clone();
               if (GameApp.dungeonScreen.targetUnit.icon != null) {
                  EffectManager.units.add(GameApp.dungeonScreen.targetUnit);
               }
            }
         }
      }
   }

   public static int calculateDamage(Member m) {
      // Multiplying before dividing keeps integer precision. Example with Settings.levelBonusPercent at 4:
      // gearScore 200, level 5 gives 200 * 120 / 100 = 240.
      return m.gearScore * (m.level * Settings.levelBonusPercent + 100) / 100;
   }

   /**
    * Rebuilds the party in place from DungeonScreen.units, which includes members already removed
    * as fallen. EffectManager.reset runs first, then each member is added to EffectManager.units
    * again. Each member has its owner cleared, its health set to its gear score and its state set
    * to idle. Only members found at health below 1 get the resurrect effect.
    */
   public static void resurrectParty() {
      EffectManager.reset();
      party.clear();
      for (int i = 0; i < DungeonScreen.units.size(); i++) {
         Member m = (Member) DungeonScreen.units.get(i);
         if (m.health < 1) {
            float gx = m.icon.getX() + 36.0f;
            float gy = m.icon.getY() + 36.0f;
            GameApp.effects.spawn("resurrect", gx, gy);
         }

         m.setOwner((StatusEffect) null);
         m.health = m.gearScore;
         m.state = EffectManager.STATE_IDLE;
         party.add(m);
         EffectManager.units.add(m);
      }

      for (int i = 0; i < DungeonScreen.units.size(); i++) {
         DungeonScreen.updateHpBars(
               DungeonScreen.previousHp,
               DungeonScreen.playerBars,
               DungeonScreen.hpFillers,
               DungeonScreen.units
         );
      }
   }

   /**
    * Reputation rises by lootLevel / 25 with integer division (130 gives 5), even when the roster
    * is paused and no gear is handed out. Only members whose gear score is below lootLevel can win
    * a roll.
    */
   public static void distributeLoot(Raid boss) {
      ArrayList gainedList = new ArrayList();
      ArrayList amountList = new ArrayList();
      ArrayList members = new ArrayList();
      queueMessage("Dividing loot...", true);
      GuildMenuScreen.reputation += boss.lootLevel / 25;
      GameApp.guildMenuScreen.getGuildInfo().checkNinjaLoot(DungeonScreen.units);

      if (!GuildRoster.isPaused()) {
         for (int i = 0; i < DungeonScreen.units.size(); i++) {
            Member m = (Member) DungeonScreen.units.get(i);
            if (m.gearScore < boss.lootLevel) {
               members.add(m);
            }
         }

         if (members.isEmpty()) {
            showMessage("Group outgears boss loot.", true);
         } else {
            GameApp.soundPlayer.play(SoundEffect.LOOT);
            // Both bounds are inclusive: one to Settings.maxLootRolls rolls, sharing a
            // Settings.lootBudget budget.
            int lootCount = MathUtils.random(1, Settings.maxLootRolls);
            int remaining = Settings.lootBudget;

            // Rolling stops when the rolls are used up, the budget is spent, or no eligible member
            // is left. A winner is removed from the candidates, so each member gains at most once.
            for (int i = 0; i < lootCount && remaining >= 1 && members.size() != 0; i++) {
               int choice = MathUtils.random(0, members.size() - 1);
               int gain = MathUtils.random(1, remaining);
               Member m = (Member) members.get(choice);

               gainedList.add(m);
               amountList.add(gain);
               members.remove(m);

               // The gain is capped so the gear score stops at lootLevel, and the budget is
               // reduced by the capped amount. Example: lootLevel 200, gear 190 and a roll of 25
               // give a gain of 10, and remaining drops by 10.
               if (m.gearScore + gain > boss.lootLevel) {
                  gain = boss.lootLevel - m.gearScore;
               }

               m.gearScore += gain;
               showMessage(m.name + "'s gear score increased by " + gain + "!", true);

               float gx = m.icon.getX() + 34.0f;
               float gy = m.icon.getY() + 8.0f;
               GameApp.effects.spawn("loot", gx, gy);
               remaining -= gain;
            }

            return;
         }
      }
   }

   /**
    * The target gets half the amount (integer division: 240 heals 120), capped at its gear score.
    * The healer shows the heal state only when the chosen target was below full health.
    */
   public static void healWeakest(Member healer, int amount, ArrayList group) {
      // The group must not be empty. Ties on hp go to the later member, and any damaged member
      // wins over a target at full health.
      Member target = (Member) group.get(0);

      for (int i = 0; i < group.size(); i++) {
         Member candidate = (Member) group.get(i);
         if (candidate.health < candidate.gearScore && (candidate.health <= target.health || target.health >= target.gearScore)) {
            target = candidate;
         }
      }

      if (target.health < target.gearScore) {
         healer.state = EffectManager.STATE_HEAL;
      }

      target.health += amount / 2;
      if (target.health > target.gearScore) {
         target.health = target.gearScore;
      }
   }

   /**
    * Adds the message to the log on a new line and scrolls to the bottom. The label then flashes
    * TAN and back, each step lasting cameraZoom / 6 seconds.
    */
   public static void showMessage(String msg, boolean highlight) {
      Label label = DungeonScreen.logLabel;
      label.setText(label.getText() + "\n" + msg);

      if (highlight) {
         messageTimer = Settings.messagePauseTicks;
      }

      scrollLogToBottom();

      label.addAction(Actions.sequence(
            Actions.color(Color.TAN, Settings.cameraZoom / 6.0f),
            Actions.color(highlightColor, Settings.cameraZoom / 6.0f)
      ));
   }

   public static void queueMessage(String msg, boolean highlight) {
      if (highlight) {
         messageTimer = Settings.messagePauseTicks;
      }
      messageLog.add(msg);
   }

   /**
    * Puts the message at the front of the queue; queueMessage adds to the back.
    */
   public static void queueMessageFirst(String msg, boolean highlight) {
      if (highlight) {
         messageTimer = Settings.messagePauseTicks;
      }
      messageLog.add(0, msg);
   }

   /**
    * Joins the queued messages with spaces and adds the stats summary, which is left out once the
    * current enemy is dead. Runs of whitespace are collapsed, and text longer than 68 characters
    * is cut to 64 plus "-...". readyLabel is emptied only when there is something new, so
    * otherwise stats are added to its old text.
    */
   public static void flushMessages() {
      Label readyLabel = DungeonScreen.readyLabel;
      String stats = Raid.buildStatsSummary().trim();

      if (GameApp.dungeonScreen.currentEnemy != null && !GameApp.dungeonScreen.currentEnemy.isAlive()) {
         stats = "";
      }

      if (!messageLog.isEmpty() || stats.length() > 2) {
         readyLabel.setText("");
      }

      if (!messageLog.isEmpty()) {
         for (int i = 0; i < messageLog.size(); i++) {
            if (i == 0) {
               readyLabel.setText((String) messageLog.get(i));
            } else {
               readyLabel.setText(readyLabel.getText().toString() + " " + (String) messageLog.get(i));
            }
         }

         if (stats.length() > 1) {
            readyLabel.setText(readyLabel.getText().toString() + " ");
         }
      }

      String text = readyLabel.getText().toString() + stats;
      text = text.trim();
      text = text.replaceAll("\\s+", " ");

      if (text.length() > 68) {
         text = text.substring(0, 64);
         text = text + "-...";
      }

      readyLabel.setText(text);
      messageLog.clear();
   }

   public static void setStatusText(String msg, boolean highlight) {
      DungeonScreen.bottomLabel.setText(msg);
      if (highlight) {
         messageTimer = Settings.messagePauseTicks;
      }
   }

   public static void scrollLogToBottom() {
      ScrollPane pane = DungeonScreen.logPane;
      // Layout runs first so the height of newly added text counts before the scroll jumps to the
      // end.
      pane.layout();
      pane.setScrollPercentY(100.0f);
   }
}
