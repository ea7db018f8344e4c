/*
 * Music tracks, each bound to an internal asset path that TrackPlayer loads when a player is
 * created. SILENCE is the starting value of MusicManager.current; GALAXY_SPIRE and ROAMING_BOSS
 * point at the same file.
 */
package com.game.sound;

public enum MusicTrack {
    MENU("data/sound/music/PocketGuild_MainTheme.ogg"),
    ARENA("data/sound/music/PocketGuild_Arena.ogg"),
    LEGEND("data/sound/music/PocketGuild_NewMember.ogg"),
    VICTORY("data/sound/music/PocketGuild_Victory.ogg"),
    CREDITS("data/sound/music/PocketGuild_Credits.ogg"),
    FLAMESPIRE("data/sound/music/dungeons/PocketGuild_FlameSpire.ogg"),
    GALAXY_SPIRE("data/sound/music/dungeons/PocketGuild_RoamingBoss.ogg"),
    GASLIGHT_CAVERN ("data/sound/music/dungeons/PocketGuild_GaslightCavern.ogg"),
    HAWKSPELL_MANOR ("data/sound/music/dungeons/PocketGuild_HawklightManor.ogg"),
    NIGHTMARE_TOMB ("data/sound/music/dungeons/PocketGuild_NightmareTomb.ogg"),
    QUATERNARY_RIFT ("data/sound/music/dungeons/PocketGuild_QuaternaryRift.ogg"),
    ROAMING_BOSS ("data/sound/music/dungeons/PocketGuild_RoamingBoss.ogg"),
    SCARBEAK_CANYON ("data/sound/music/dungeons/PocketGuild_ScarbeakCanyon.ogg"),
    SORROWBOG ("data/sound/music/dungeons/PocketGuild_Sorrowbog.ogg"),
    THUNDER_PLATEAU ("data/sound/music/dungeons/PocketGuild_ThunderPlateau.ogg"),
    SILENCE("silence.ogg");

    /**
     * Package-private, so MusicManager's log line reads it directly; getPath returns the same
     * value to other packages.
     */
    final String path;

    MusicTrack(final String path){
        this.path = path;
    }

    public String getPath(){
        return path;
    }
}
