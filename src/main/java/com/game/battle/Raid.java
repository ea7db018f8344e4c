/*
 * Models one boss encounter: its hp, a turn counter, two pools of boss texts that fire on
 * hp-percent or turn thresholds, and the status effects updated each turn. takeTurn snapshots both
 * text pools on the first turn, advances the counter and updates every listener. applyDamage
 * resolves one boss hit on a member with visual effects, tank blocking, random scaling and
 * late-turn enrage. reset rolls the texts back to the snapshot, detaches the effects and clears
 * the announcement flags. bossImageFor lazily builds one shared image per boss type from the
 * atlas.
 */
package com.game.battle;

import com.game.battle2.BombEffect;
import com.game.battle2.BurnEffect;
import com.game.battle2.DeathEffect;
import com.game.battle2.DisconnectEffect;
import com.game.battle2.FreezeEffect;
import com.game.battle2.HypnotizeEffect;
import com.game.battle2.PoisonEffect;
import com.game.battle2.SeduceEffect;
import com.game.battle2.StatusEffect;
import com.game.battle2.StunLog;
import com.game.battle2.SwarmEffect;
import com.game.battle2.WeakenEffect;
import com.game.ui.DungeonScreen;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class Raid {

    public String raidName = "";

    // Health
    public int maxHp = 0;
    /**
     * Set to maxHp by the constructor and by reset; hpPercent and isAlive read it, and
     * RaidManager.activeRaid picks the first raid for which it is above zero.
     */
    public int currentHp = 0;
    /**
     * The base damage of the boss's hits. applyDamage also compares the raw incoming damage with
     * it, before any blocking or random scaling, to choose the big-hit image.
     */
    public int baseDamage = 0;

    public int lootLevel = 0;
    public int stage = 0;
    public int spareCount = 0;
    /**
     * Counts takeTurn calls since construction or reset; 0 means no turn has run yet, which is
     * when takeTurn snapshots the text pools, and from 38 on applyDamage enrages.
     */
    public int turnCount = 0;
    /**
     * Last non-null text handed out by nextSecondaryText; it is returned again when nothing new
     * fires, and reset sets it back to empty.
     */
    String lastMessage = "";

    public String bossMessage = "";

    // Trigger pools
    TextPool primaryTexts = new TextPool(this);
    /**
     * The two pools are separate: nextPrimaryText reads only primaryTexts and nextSecondaryText
     * only secondaryTexts, and each pool keeps its own used flags and snapshot.
     */
    TextPool secondaryTexts = new TextPool(this);

    // Status effect listeners
    ArrayList listeners = new ArrayList();

    /**
     * Set by setBoss to the cached image for the boss type, so two raids with the same boss type
     * hold the same Image object; it stays null until setBoss runs.
     */
    Image bossImage = null;
    /**
     * Changes only when setBoss gets a non-null skin.
     */
    public WeaponType bossSkin = WeaponType.SWORD_BASIC;

    /**
     * These two flags let checkEnd and announce each show a message at most once between resets.
     */
    boolean endAnnounced = false;
    boolean startAnnounced = false;

    /**
     * Holds the last death message passed to checkEnd until checkEnd shows it, at which point it
     * is emptied.
     */
    public String pendingMessage = "";

    /**
     * A null name becomes "noname". A maxHealth of zero or less becomes 1, so hpPercent never
     * divides by zero. The base damage and loot are stored unchecked.
     */
    public Raid(String name, int maxHealth, int baseDamage, int loot) {
        this.raidName = name == null ? "noname" : name;
        this.maxHp = maxHealth <= 0 ? 1 : maxHealth;
        // currentHp copies the clamped maxHp, so a raid built with maxHealth 0 starts at 1 hp and
        // counts as alive.
        this.currentHp = this.maxHp;
        this.baseDamage = baseDamage;
        this.lootLevel = loot;
        this.turnCount = 0;
    }

    // Registration

    public void addListener(StatusEffect listener) {
        // Duplicates are not rejected, so a listener added twice is updated twice per takeTurn.
        listeners.add(listener);
    }

    /**
     * minHp is an hp-percent threshold and fromTurn a turn threshold (see TextPool.isTriggered). A
     * negative value switches that check off.
     */
    public void addPrimaryText(String text, int minHp, int fromTurn) {
        // A text with both thresholds negative goes into neither list of the pool and never fires;
        // an identical text with the same thresholds is ignored.
        primaryTexts.addTrigger(text, minHp, fromTurn);
    }

    /**
     * Same rules as addPrimaryText, but the text goes into the pool that nextSecondaryText reads.
     */
    public void addSecondaryText(String text, int minHp, int fromTurn) {
        secondaryTexts.addTrigger(text, minHp, fromTurn);
    }

    // Adds a secondary text only while the listener has a victim
    public void addConditionalText(String text, int minHp, int fromTurn, StatusEffect listener) {
        // The victim is checked only at this moment; the text stays in the pool even if the effect
        // later loses its victim.
        if (listener != null && listener.victim != null) {
            secondaryTexts.addTrigger(text, minHp, fromTurn);
        }
    }

    // Summary

    public static String buildStatsSummary() {
        // Joins the effect classes' summaries in a fixed order, with a space after each part, so
        // the result always ends with a space.
        return SwarmEffect.buildSummary() + " " + BombEffect.buildSummary() + " "
            + BurnEffect.buildSummary() + " " + WeakenEffect.buildSummary() + " "
            + DisconnectEffect.buildSummary() + " " + FreezeEffect.buildSummary() + " "
            + SeduceEffect.buildSummary() + " " + HypnotizeEffect.buildSummary() + " "
            + DeathEffect.buildSummary() + " " + PoisonEffect.buildSummary() + " "
            + StunLog.drainMessages() + " ";
    }

    public int hpPercent() {
        // Integer percent, truncated: 37 hp of 120 gives 3700 / 120 = 30.
        return this.currentHp * 100 / this.maxHp;
    }

    public String nextPrimaryText() {
        // Returns null when no primary trigger fires; unlike nextSecondaryText it does not touch
        // lastMessage.
        return primaryTexts.nextText(hpPercent(), turnCount);
    }

    public String nextSecondaryText() {
        String message = secondaryTexts.nextText(hpPercent(), turnCount);
        if (message == null) {
            // When no secondary text fires, the first listener in registration order that has a
            // start message supplies it, and later listeners are not asked on this call.
            for (int i = 0; i < listeners.size() && message == null; i++) {
                message = ((StatusEffect) listeners.get(i)).takeStartMessage();
            }
        }
        // A null result keeps the previous text, so callers get a repeated text, or the empty
        // string before any text has fired, but never null.
        if (message != null) {
            lastMessage = message;
        }
        return lastMessage;
    }

    public String nextEffectMessage() {
        String message = null;
        // Returns the first effect message in listener order, or null when none has one; no last
        // message is kept here.
        for (int i = 0; i < listeners.size() && message == null; i++) {
            message = ((StatusEffect) listeners.get(i)).takeEffectMessage();
        }
        return message;
    }

    // Reset

    public void reset() {
        // Restores the turn-0 state. If reset runs before any takeTurn, the text snapshots are
        // still empty, so every text added so far is lost.
        this.turnCount = 0;
        this.currentHp = maxHp;
        lastMessage = "";

        // TextPool.takeSnapshot acts only once per pool, so every reset returns to the texts
        // present at the first takeTurn ever and drops texts added later, such as the enrage text.
        secondaryTexts.restoreSnapshot();
        primaryTexts.restoreSnapshot();
        // The effects are detached and removed, so no effect updates or messages carry into the
        // next fight until listeners are added again.
        clearListeners();

        buildStatsSummary();

        this.stage = 0;
        // Fades out the same image that applyDamage fades in on big hits.
        EffectManager.fadeOutImage(DungeonScreen.bossTargetImage);

        endAnnounced = false;
        startAnnounced = false;
    }

    // Status effect listeners

    public void clearListeners() {
        // detach runs on each effect in registration order before the list is emptied;
        // RaidManager.reset calls this for every raid as well.
        for (int i = 0; i < listeners.size(); i++) {
            ((StatusEffect) listeners.get(i)).detach();
        }
        listeners.clear();
    }

    // Turn processing

    public void takeTurn() {
        // The snapshot is requested on the first turn after construction or reset, before the
        // counter moves; the pool ignores every request after its first.
        if (turnCount == 0) {
            secondaryTexts.takeSnapshot();
            primaryTexts.takeSnapshot();
        }

        // Incremented before the listeners update, so the first turn is turn 1.
        turnCount++;

        // Every effect updates once per turn, in the order it was added.
        for (int i = 0; i < listeners.size(); i++) {
            ((StatusEffect) listeners.get(i)).update();
        }
    }

    // Damage dealing

    public void applyDamage(int damage, Member target, DeathListener deathHandler) {
        // A null target ends the call before any visual effect, damage or state change.
        if (target == null) return;

        // The big-hit image and effect play only when damage is at or above baseDamage. Equal
        // damage counts.
        if (damage >= baseDamage) {
            EffectManager.drawBeam(target, this, TargetSelector.bossHitImage);
            EffectManager.fadeInAndSlide(target, DungeonScreen.bossTargetImage);
        } else {
            EffectManager.drawBeam(target, this, null);
        }

        // Kind 0 targets reduce the damage, but not below Settings.minTankDamage
        if (target.kind == 0) {
            // Worked example with minTankDamage 5: 20 damage minus 18 blocked gives 5. The floor also
            // raises small hits: 3 damage with 0 blocked becomes 5.
            int blocked = BossBattle.calculateDamage(target);
            damage -= blocked;
            if (damage < Settings.minTankDamage) damage = Settings.minTankDamage;
            // The tank is marked shielded whatever amount was blocked.
            target.state = EffectManager.STATE_SHIELD;
        }

        // Applies between about half and all of the damage: 25 gives half 12, MathUtils.random(0,
        // 12) includes both ends, so 13 to 25 is applied.
        int half = damage / 2;
        int randomReduction = MathUtils.random(0, half);
        int scaledDamage = damage - half + randomReduction;

        // Enrage: from turn 38 on, the damage is tripled
        if (turnCount >= 38) {
            // Adding twice the value is what triples it: 13 becomes 39.
            scaledDamage += scaledDamage * 2;
            // Only the turn list takes this text, since minHp is -1. It fires at once because
            // turnCount >= fromTurn. A new trigger is added on each enraged turn, while a repeat
            // within the same turn is rejected as a duplicate.
            addSecondaryText("Boss had enough! Damage doubled!", -1, turnCount);
        }

        // When PerkEffects.absorbDamage returns true the member's health is left unchanged;
        // otherwise the full scaled damage is taken off it.
        if (!PerkEffects.absorbDamage(BossBattle.party, target, scaledDamage)) {
            target.health -= scaledDamage;
        }

        // Death is tested after the hit; deathHandler may be null, and then no callback runs.
        if (target.isDead() && deathHandler != null) {
            deathHandler.onDeath(target);
        }

        // Runs on every call with a non-null target, whether the hit was absorbed or not.
        GameApp.dungeonScreen.targetUnit.state = EffectManager.STATE_BOSS;
    }

    public boolean isAlive() {
        // Only currentHp decides; RaidManager.activeRaid uses this to find the first boss still
        // standing.
        return currentHp > 0;
    }

    // End announcement

    public void checkEnd(ArrayList party, String deathMessage, boolean forced) {
        // Stored before the checks, so a message that isn't shown yet stays in pendingMessage.
        pendingMessage = deathMessage;
        // Every member is checked, and an empty party counts as all dead.
        boolean allDead = true;
        for (int i = 0; i < party.size(); i++) {
            if (!((Member) party.get(i)).isDead()) {
                allDead = false;
            }
        }
        // Only a party of zero or one member can end the raid here, and only once until reset;
        // with two or more members the message is stored but not shown by this method.
        if ((party.size() == 1 || party.isEmpty()) && !endAnnounced && allDead) {
            BossBattle.showMessage(deathMessage, forced);
            endAnnounced = true;
            // Cleared once shown, so a later reader sees no pending message.
            pendingMessage = "";
        }
    }

    public void announce(String message, boolean forced) {
        // Only the first message after construction or reset is shown; later calls are ignored
        // even when forced is set.
        if (!startAnnounced) {
            BossBattle.showMessage(message, forced);
            startAnnounced = true;
        }
    }

    public void setBoss(com.game.battle.BossType bossType, WeaponType skin) {
        // bossType must not be null, since a switch on a null enum throws NullPointerException.
        bossImage = bossImageFor(bossType);
        if (skin != null) {
            bossSkin = skin;
        }
    }

    // Cached boss images: loaded once from the atlas
    public static com.badlogic.gdx.scenes.scene2d.ui.Image rogueNpcImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image sgtLasserImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image mechaGnollImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image zombieJanitorImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image ladyAshekImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image magisterYarilImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image gavinTheMadImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image inductusImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image lohansheeImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image arachnodudeImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image kingArenjiImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image divineRaptorImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image drTankenSpankImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image synergonImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image captKrikardImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image spaceLichImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image astralCouncilImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image rivalGuildImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image deadskullImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image lordGheercheekImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image fieryFireDemonImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image noliffTryhardImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image priestOfRuinImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image snakesImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image stoneQueenImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image tentacleHeadImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image argyleDragonImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image openSorcererImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image disgruntledDevImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image patchiliskImage = null;
    public static com.badlogic.gdx.scenes.scene2d.ui.Image avatarOfLagImage = null;

    public static boolean isNullImage(com.badlogic.gdx.scenes.scene2d.ui.Image img) { return img == null; }

    /**
     * The cache fields are static, so the images are shared by every Raid: the first request for a
     * type builds an Image from the atlas region named in its case, and later requests from any
     * raid return that same object. GameApp.atlas must be loaded before the first call for each
     * type.
     */
    public static com.badlogic.gdx.scenes.scene2d.ui.Image bossImageFor(com.game.battle.BossType bossType) {
        switch (bossType) {
            case ROGUE_NPC: {
                // Built on first use only, so a type that is never requested never loads its
                // region.
                if (isNullImage(rogueNpcImage)) {
                    rogueNpcImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_roguenpc"));
                }
                return rogueNpcImage;
            }
            case SGT_LASSER: {
                if (isNullImage(sgtLasserImage)) {
                    sgtLasserImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_sgtlasser"));
                }
                return sgtLasserImage;
            }
            case MECHA_GNOLL: {
                if (isNullImage(mechaGnollImage)) {
                    mechaGnollImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_mechagnoll"));
                }
                return mechaGnollImage;
            }
            case ZOMBIE_JANITOR: {
                if (isNullImage(zombieJanitorImage)) {
                    zombieJanitorImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_zombiejanitor"));
                }
                return zombieJanitorImage;
            }
            case LADY_ASHEK: {
                if (isNullImage(ladyAshekImage)) {
                    ladyAshekImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_ladyashek"));
                }
                return ladyAshekImage;
            }
            case MAGISTER_YARIL: {
                if (isNullImage(magisterYarilImage)) {
                    magisterYarilImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_magisteryaril"));
                }
                return magisterYarilImage;
            }
            case GAVIN_THE_MAD: {
                if (isNullImage(gavinTheMadImage)) {
                    gavinTheMadImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_gavinthemad"));
                }
                return gavinTheMadImage;
            }
            case INDUCTUS: {
                if (isNullImage(inductusImage)) {
                    inductusImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_inductus"));
                }
                return inductusImage;
            }
            case LOHANSHEE: {
                if (isNullImage(lohansheeImage)) {
                    lohansheeImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_lohanshee"));
                }
                return lohansheeImage;
            }
            case ARACHNODUDE: {
                if (isNullImage(arachnodudeImage)) {
                    arachnodudeImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_arachnodude"));
                }
                return arachnodudeImage;
            }
            case KING_ARENJI: {
                if (isNullImage(kingArenjiImage)) {
                    kingArenjiImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_kingarenji"));
                }
                return kingArenjiImage;
            }
            case DIVINE_RAPTOR: {
                if (isNullImage(divineRaptorImage)) {
                    divineRaptorImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_divineraptor"));
                }
                return divineRaptorImage;
            }
            case DR_TANKEN_SPANK: {
                if (isNullImage(drTankenSpankImage)) {
                    drTankenSpankImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_drtankenspank"));
                }
                return drTankenSpankImage;
            }
            case SYNERGON: {
                if (isNullImage(synergonImage)) {
                    synergonImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_synergon"));
                }
                return synergonImage;
            }
            case CAPT_KRIKARD: {
                if (isNullImage(captKrikardImage)) {
                    captKrikardImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_captkrikard"));
                }
                return captKrikardImage;
            }
            case SPACE_LICH: {
                if (isNullImage(spaceLichImage)) {
                    spaceLichImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_spacelich"));
                }
                return spaceLichImage;
            }
            case ASTRAL_COUNCIL: {
                if (isNullImage(astralCouncilImage)) {
                    astralCouncilImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_astralcouncil"));
                }
                return astralCouncilImage;
            }
            case RIVALGUILD: {
                if (isNullImage(rivalGuildImage)) {
                    rivalGuildImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_rivalguild"));
                }
                return rivalGuildImage;
            }
            case DEADSKULL: {
                if (isNullImage(deadskullImage)) {
                    deadskullImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_deadskull"));
                }
                return deadskullImage;
            }
            case LRD_GHEERCHEK: {
                if (isNullImage(lordGheercheekImage)) {
                    lordGheercheekImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_lordgheerchek"));
                }
                return lordGheercheekImage;
            }
            case FIRE_DEMON: {
                if (isNullImage(fieryFireDemonImage)) {
                    fieryFireDemonImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_fieryfiredemon"));
                }
                return fieryFireDemonImage;
            }
            case NOLIFF_TRYHARD: {
                if (isNullImage(noliffTryhardImage)) {
                    noliffTryhardImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_noliffthetryhard"));
                }
                return noliffTryhardImage;
            }
            case PRIEST_OF_RUIN: {
                if (isNullImage(priestOfRuinImage)) {
                    priestOfRuinImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_priestofruin"));
                }
                return priestOfRuinImage;
            }
            case SNAKES: {
                if (isNullImage(snakesImage)) {
                    snakesImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_snakes"));
                }
                return snakesImage;
            }
            case STONE_QUEEN: {
                if (isNullImage(stoneQueenImage)) {
                    stoneQueenImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_stonequeen"));
                }
                return stoneQueenImage;
            }
            case TENTACLE_HEAD: {
                if (isNullImage(tentacleHeadImage)) {
                    tentacleHeadImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_tentaclehead"));
                }
                return tentacleHeadImage;
            }
            case ARGYLE_DRAGON: {
                if (isNullImage(argyleDragonImage)) {
                    argyleDragonImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_argyledragon"));
                }
                return argyleDragonImage;
            }
            case OPEN_SORCERER: {
                if (isNullImage(openSorcererImage)) {
                    openSorcererImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_opensorcerer"));
                }
                return openSorcererImage;
            }
            case DISGRUNTLED_DEV: {
                if (isNullImage(disgruntledDevImage)) {
                    disgruntledDevImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_disgruntleddev"));
                }
                return disgruntledDevImage;
            }
            case PATCHILISK: {
                if (isNullImage(patchiliskImage)) {
                    patchiliskImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_patchilisk"));
                }
                return patchiliskImage;
            }
            case AVATAR_OF_LAG: {
                if (isNullImage(avatarOfLagImage)) {
                    avatarOfLagImage = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameApp.atlas.findRegion("boss_avataroflag"));
                }
                return avatarOfLagImage;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Returns the shared cached image itself, so changes to it show for every raid with that boss
     * type.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image getBossImage() { return bossImage; }

}
