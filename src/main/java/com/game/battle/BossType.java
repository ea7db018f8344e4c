/*
 * Lists the 31 boss kinds; Raid.setBoss takes one, and Raid.bossImageFor maps each constant to its
 * own atlas region and a single cached image shared by every raid.
 */
package com.game.battle;

/** Enumerates all boss types in the game. */
public enum BossType {
    ROGUE_NPC,
    SGT_LASSER,
    MECHA_GNOLL,
    ZOMBIE_JANITOR,
    LADY_ASHEK,
    MAGISTER_YARIL,
    GAVIN_THE_MAD,
    INDUCTUS,
    LOHANSHEE,
    ARACHNODUDE,
    KING_ARENJI,
    DIVINE_RAPTOR,
    DR_TANKEN_SPANK,
    SYNERGON,
    CAPT_KRIKARD,
    SPACE_LICH,
    ASTRAL_COUNCIL,
    RIVALGUILD,
    DEADSKULL,
    LRD_GHEERCHEK,
    FIRE_DEMON,
    NOLIFF_TRYHARD,
    PRIEST_OF_RUIN,
    SNAKES,
    STONE_QUEEN,
    TENTACLE_HEAD,
    ARGYLE_DRAGON,
    OPEN_SORCERER,
    DISGRUNTLED_DEV,
    PATCHILISK,
    AVATAR_OF_LAG
}
