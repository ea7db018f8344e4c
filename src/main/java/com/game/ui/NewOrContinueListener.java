/*
 * Click handler for the main menu's start control. An empty guild status text is taken to mean
 * there is no save, and the game goes to guild creation. Otherwise the handler scans
 * Dungeons.dungeons for heroic flags, which GameLoader fills from save records, to decide whether
 * a CutsceneScreen plays. Before creating that screen it sets GuildMenuScreen.unlockLevel, the
 * value CutsceneStepTask reads to pick its steps.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.battle.GameApp;
import com.a.a.boss.BossGauntlet;
import com.a.a.boss.DungeonRift;
import com.a.a.boss.Dungeons;
import com.a.a.boss.RaidDescriptor;
import com.game.sound.SoundEffect;

/**
 * Starts a new game when no save exists. Otherwise it may play an unlock cutscene before going to
 * the guild screen.
 */
class NewOrContinueListener extends ClickListener
{
    final MainMenuScreen menu;

    // Constructors.

    NewOrContinueListener(MainMenuScreen mainMenu)
    {
        menu = mainMenu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        // Stays false unless a cutscene screen was set, and it decides the final step.
        boolean cutscenePlaying = false;
        GameApp.soundPlayer.play(SoundEffect.CLICK);     // That was click!
        if(GameApp.guildMenuScreen.getStatusText().length() == 0)      // If there's no saves.
            menu.game.setScreen(GameApp.guildCreationScreen);       // Start new game.
        else
        {
            // Cutscenes are checked only while unlockLevel is below 3 and the tutorial has not
            // been shown.
            if((GuildMenuScreen.unlockLevel < 3) && (!GuildMenuScreen.tutorialShown))
            {
                // Check if cutscene unlocks.
                for(int i = 0; i < Dungeons.dungeons.size(); i ++)      // Cycle at all dungeons.
                {
                    RaidDescriptor dungeon = Dungeons.dungeons.get(i);
                    // The first matching heroic dungeon wins, and the break ensures only one
                    // cutscene screen is created.
                    if((dungeon.gearLevel == BossGauntlet.difficulty) && (dungeon.heroic) &&
                            (GuildMenuScreen.unlockLevel < 2))
                    {
                        // Run cutscene.
                        GuildMenuScreen.unlockLevel = 1;
                        CutsceneScreen cutscene = new CutsceneScreen(menu.game);
                        menu.game.setScreen(cutscene);
                        cutscenePlaying = true;
                        break;
                    }
                    else if((dungeon.gearLevel == DungeonRift.baseLevel) && (dungeon.heroic) &&
                            (GuildMenuScreen.unlockLevel < 3))
                    {
                        GuildMenuScreen.unlockLevel = 2;
                        CutsceneScreen cutscene = new CutsceneScreen(menu.game);
                        menu.game.setScreen(cutscene);
                        cutscenePlaying = true;
                        break;
                    }
                }
            }
            // Skip the guild screen when a cutscene took over, or it would replace the cutscene at
            // once.
            if(!cutscenePlaying)
                menu.game.setScreen(GameApp.guildMenuScreen);     // Go to guild menu.
        }
    }
}
