/*
 * Per-tick driver of a dungeon fight. BossBattle.messageTimer is a countdown shared with
 * BossBattle and Dungeons. While the countdown runs, the task stages the next boss, or plays the
 * clear sequence once when no raid is left. At 1 or below, each tick runs a dungeon turn instead.
 * The owner DungeonScreen supplies the widgets and the firstShow, potionUsed and raidOver flags,
 * and several DungeonScreen statics are shared with HpBarLayoutTask.
 */
package com.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.game.battle.BossBattle;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.GuildEventPanel;
import com.game.battle.PerkEffects;
import com.game.battle.Raid;
import com.a.a.boss.Dungeons;
import com.game.sound.MusicManager;
import com.game.sound.MusicTrack;

/**
 * Drives the between-raid countdown. While messageTimer is above 1, each run lowers it by one and
 * acts on certain values. Labels, tints, effects and HP bars are refreshed on every run either
 * way.
 */
class DungeonTickTask extends Timer.Task {
	final DungeonScreen owner;

	DungeonTickTask(DungeonScreen instance ) {
		owner = instance;
	}
	@Override
	public void run() {
		// The decrement comes before the checks. Example: a timer of 3 becomes 2 and takes the 2
		// branch. On the next tick 2 becomes 1 and no branch fires, and the tick after that runs a
		// turn.
		if(BossBattle.messageTimer>1){
			BossBattle.messageTimer--;
			// activeRaid() is asked on every tick. A null result means no raid is left, and the
			// clear sequence below runs instead.
			Raid thisDungeon = Dungeons.getCurrentDungeon().activeRaid();
			if (thisDungeon!=null){
				// The timer counts down, so over later ticks these checks fire as 6, then 5, then
				// 2.
				if (BossBattle.messageTimer == 2) {
					// Replaces the enemy and its weapon sprite before showing it, so the appear
					// animation and speech belong to the new raid. Unlike the 5 and 6 steps, this
					// step also runs while firstShow is set.
					owner.replaceEnemy(thisDungeon);
					GameApp.effects.updateWeaponSprite(thisDungeon);
					owner.showEnemy(thisDungeon);
					owner.playAppear();
					BossBattle.showBossSpeech(thisDungeon);
				}
				// The message and reset step is skipped while firstShow is set.
				if (BossBattle.messageTimer==5 && !owner.firstShow){
					BossBattle.showMessage("\n", false);
					BossBattle.showMessage("\n", false);
					// With an empty bossMessage, a single blank line is printed in its place.
					if(!thisDungeon.bossMessage.equals("")){
						BossBattle.showMessage("\n" + thisDungeon.bossMessage + "\n", false);
					}
					else {
						BossBattle.showMessage("\n", false);
					}

					GameApp.dungeonScreen.playDefeat();
					// The potion flag and the button's checked state are cleared together so they
					// stay in agreement for the next boss.
					owner.potionUsed = false;
					owner.potionButton.setChecked(false);
					PerkEffects.resetAll(DungeonScreen.units);
				}
				if(BossBattle.messageTimer==6 && !owner.firstShow){
					DungeonScreen.finished = false;
				}
			}
			else{
				// raidOver stops the clear sequence from repeating, because later ticks still see a
				// null raid.
				if(owner.raidOver == false){
					// The dungeon is marked cleared by name before getCurrentDungeon().reset()
					// runs.
					Dungeons.markCleared(DungeonScreen.dungeonName);
					EffectManager.units.remove(owner.targetUnit);
					GameApp.guildMenuScreen.rebuildApplicantList();
					GuildEventPanel.updateOnlineStatus();
					Dungeons.getCurrentDungeon().reset();
					// Centres the image on x = 400. For example, a 200-wide image gives x = 300.
					float x = 400f- owner.raidOverImage.getWidth()/2f;

					MusicManager.playMusic(MusicTrack.VICTORY);
					owner.raidOverImage.setPosition(x, 0f);
					// Alpha starts at 0 so the fade-in starts from invisible. The fade runs at the
					// same time as the movement sequence, because it is added as a separate
					// action.
					owner.raidOverImage.setColor(1f, 1f, 1f,0f);
					owner.raidOverImage.addAction(Actions.fadeIn(0.5f, Interpolation.sineIn));
					// The image drops to y 0, rises to 120 and settles at 110, taking a tenth, a
					// tenth and an eighth of turnDuration. Example: a turnDuration of 4 gives 0.4,
					// 0.4 and 0.5 seconds.
					owner.raidOverImage.addAction(Actions.sequence(Actions.moveTo(x, 0f, DungeonScreen.turnDuration/10f, Interpolation.sineOut),
							Actions.moveTo(x, 120f, DungeonScreen.turnDuration/10f, Interpolation.sineOut), Actions.moveTo(x, 110f, DungeonScreen.turnDuration/8f, Interpolation.sineIn)));


					owner.stage.addActor(owner.raidOverImage);
					owner.raidOver = true;
				}
			}
		}

		else{
			// Once the timer reaches 1 or less, every tick runs a dungeon turn.
			Dungeons.runDungeonTurn(DungeonScreen.dungeonName);

		}
		BossBattle.flushMessages();
		owner.layoutLabels();
		owner.tintUnits();
		EffectManager.updateAll();
		// previousHp, playerBars and hpFillers are the same statics that HpBarLayoutTask passes to
		// layoutBars.
		DungeonScreen.updateHpBars(DungeonScreen.previousHp, DungeonScreen.playerBars, DungeonScreen.hpFillers,
				DungeonScreen.units);
	}
}
