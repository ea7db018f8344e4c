/*
 * Animates battle unit icons and loose images with scene2d actions, driven by a libGDX Timer that
 * calls updateAll once per Settings.cameraZoom seconds. Each tick, updateAll clears every unit's
 * actions and plays the animation for its state code. Most one-shot states then drop back to idle,
 * so the next tick pulses the unit again, while the jump state counts down the unit's points. The
 * units and images lists are static and shared by every caller; reset empties them and, unless
 * paused, restarts the timer. Most effect helpers place particle effects beside the icon, mirrored
 * by the sign of p.scale.
 */
package com.game.battle;

import static com.badlogic.gdx.math.Interpolation.circleOut;
import static com.badlogic.gdx.math.Interpolation.sineIn;
import static com.badlogic.gdx.math.Interpolation.sineOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.game.sound.SoundEffect;
import com.game.ui.DungeonScreen;
import com.game.ui.LegendWindow;

import java.util.ArrayList;

public class EffectManager {

	/**
	 * Cleared and rescheduled by reset.
	 */
	public static Timer timer = new Timer();

	/**
	 * When true, reset still empties both lists but leaves the timer's schedule as it was.
	 */
	public static boolean paused = false;
	
	/**
	 * updateAll has no branch for READY or WAIT, so such units only have their actions cleared
	 * each tick and stay still until their state changes.
	 */
	public static int
		STATE_IDLE = 0,
		STATE_READY = 1,
		STATE_WAIT = 2,
		STATE_HURT = 3,
		STATE_ATTACK = 4,
		STATE_HEAL = 5,
		STATE_SHIELD = 6,
		STATE_JUMP = 7,
		STATE_BOSS = 8;
	
	/**
	 * Units animated and images bounced on every tick; callers add to these, and reset empties
	 * them.
	 */
	public static ArrayList<Member> units = new ArrayList();
	public static ArrayList<Image> images = new ArrayList();
	
	EffectManager(){
		
	}
	
	/**
	 * Images are stopped, set back to opaque white and removed from their parent; units are only
	 * stopped and set idle, staying on the stage.
	 */
	public static void reset(){
		
		for(int i=0;i<images.size();i++){
			images.get(i).getActions().clear();
			images.get(i).setColor(1, 1, 1, 1);
			images.get(i).remove();
		}
		images.clear();
		
		for(int i=0;i<units.size();i++){
			units.get(i).state = STATE_IDLE;
			units.get(i).icon.getActions().clear();
		}
		units.clear();
		
		// Returning here skips timer.clear, so a task already scheduled is not replaced.
		if(paused) return;
		
		timer.clear();
		// Runs EffectUpdateTask at once, then every Settings.cameraZoom seconds.
		timer.scheduleTask(new EffectUpdateTask(), 0, Settings.cameraZoom);
		
	}
	public static void updateAll(){
		
		for(int i=0;i<units.size();i++){
			Member p = units.get(i);
			
			// Clearing first keeps animations from stacking, but it also cuts off any animation
			// longer than one tick.
			p.icon.getActions().clear();
			
			if(p.state == STATE_IDLE){
				pulse(p);
				
			}else if(p.state == STATE_HURT){
				hurt(p);
				p.state = STATE_IDLE;
				
			}else if(p.state == STATE_HEAL){
				heal(p);
				p.state = STATE_IDLE;
				
			}else if(p.state == STATE_SHIELD){
				shield(p);
				p.state = STATE_IDLE;
				
			}else if(p.state == STATE_JUMP){
				// keep hopping while points remain, then hand control back to the screen
				if(p.points < 1){
					pulse(p);
					p.state = STATE_IDLE;
					// resolveImpression runs only when no legend is pending.
					if(!LegendWindow.legendPending) GameApp.guildMenuScreen.getLegendWindow().resolveImpression();
				}else{
					jump(p, true);
					p.points--;
				}
				
			}else if(p.state == STATE_ATTACK){
				attackLunge(p);
				p.state = STATE_IDLE;
				
			}else if(p.state == STATE_BOSS){
				bossLunge(p);
				p.state = STATE_IDLE;
				
			}
			
		}
		
		for(int i=0;i<images.size();i++)
			bounceImage(images.get(i));
		
	}
	
	/**
	 * p.scale keeps the base width and p.alpha the base height; every animation below scales from
	 * these values and returns to them.
	 */
	public static void resizeUnit(Member p, float size, float yVal){
		p.icon.setSize(size, yVal);
		p.scale = size;
		p.alpha = yVal;
	}
	
	/**
	 * Adds three sequences that run in parallel: a squash and stretch lasting 3/8 + 4/7 of
	 * cameraZoom, a hop of 2/7 of cameraZoom, and a 0.6 s tilt, all mirrored by dir.
	 */
	public static void jump(Member p, boolean right){
		GameApp.soundPlayer.play(SoundEffect.JUMP);
		
		float dir = right ? 1 : -1;
		float div = Settings.cameraZoom/7;
		
		p.icon.addAction(sequence(
			sizeTo(p.scale*1.1f, p.alpha*0.85f, Settings.cameraZoom/8, sineOut),
			sizeTo(p.scale, p.alpha*1.1f, Settings.cameraZoom/8, sineOut),
			sizeTo(p.scale, p.alpha*0.88f, Settings.cameraZoom/8, sineOut),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
		// The hop is taken from the current position, cut to whole pixels, so each call moves the
		// icon further: x = 100 to the right passes 115 at y + 10 and lands at 130.
		int x = (int)p.icon.getX();
		int y = (int)p.icon.getY();
		
		p.icon.addAction(sequence(
			moveTo(x+15f*dir, y+10, Settings.cameraZoom/7, sineIn),
			moveTo(x+30f*dir, y, Settings.cameraZoom/7, sineOut)	));
		
		p.icon.addAction(sequence(
			rotateTo(dir*-2.5f, 0.2f, sineOut),
			rotateTo(dir*2.5f, 0.2f, sineOut),
			rotateTo(0, 0.2f, sineIn)	));
		
	}
	
	/**
	 * The dip is relative to y, so higher images dip more: y = 200 goes down to 196 and back, each
	 * half taking halfWidth/2 seconds.
	 */
	public static void bounceImage(Image i){
		int x = (int)i.getX();
		int y = (int)i.getY();
		
		i.addAction(sequence(
			moveTo(x, y*0.98f, Settings.halfWidth/2, sineOut),
			moveTo(x, y, Settings.halfWidth/2, sineIn)	));
	}
	
	/**
	 * Four steps of cameraZoom/4 add up to exactly one tick, so an idle unit breathes twice per
	 * tick and stops just as the next tick clears it.
	 */
	public static void pulse(Member p){
		float div = Settings.cameraZoom/4;
		
		p.icon.addAction(sequence(
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
	}
	
	/**
	 * A wide, short squash, a 5 px shake to the left first, and a tilt to -2.7 degrees, all
	 * reading the position before any move starts.
	 */
	public static void hurt(Member p){
		float div = Settings.cameraZoom/6;
		
		spawnAttackEffect(p);
		
		p.icon.addAction(sequence(
			sizeTo(p.scale*1.15f, p.alpha*0.82f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineOut),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
		int x = (int)p.icon.getX();
		int y = (int)p.icon.getY();
		
		p.icon.addAction(sequence(
			moveTo(x-5, y, Settings.halfWidth/5, sineOut),
			moveTo(x+5, y, Settings.halfWidth/5, sineOut),
			moveTo(x, y, Settings.halfWidth/5, sineOut)	));
		
		p.icon.addAction(sequence(
			rotateTo(-2.7f, 0.2f, sineOut),
			rotateTo(0, 0.2f, sineIn)	));
		
	}
	
	/**
	 * Same timing as hurt, but the shake starts to the right and the tilt is +2.7 degrees.
	 */
	public static void attackLunge(Member p){
		float div = Settings.cameraZoom/6;
		
		spawnAttackEffect(p);
		
		p.icon.addAction(sequence(
			sizeTo(p.scale*1.15f, p.alpha*0.82f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineOut),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
		int x = (int)p.icon.getX();
		int y = (int)p.icon.getY();
		
		p.icon.addAction(sequence(
			moveTo(x+5, y, Settings.halfWidth/5, sineOut),
			moveTo(x-5, y, Settings.halfWidth/5, sineOut),
			moveTo(x, y, Settings.halfWidth/5, sineOut)	));
		
		p.icon.addAction(sequence(
			rotateTo(2.7f, 0.2f, sineOut),
			rotateTo(0, 0.2f, sineIn)	));
		
	}
	
	
	/**
	 * Changes only the height: a dip to 93%, a rise to 116%, then two soft pulses back to the base
	 * height.
	 */
	public static void heal(Member p){
		float div = Settings.cameraZoom/6;
		
		spawnHealEffect(p);
		
		p.icon.addAction(sequence(
			sizeTo(p.scale, p.alpha*0.93f, div, sineOut),
			sizeTo(p.scale, p.alpha*1.16f, div, sineOut),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
	}
	
	/**
	 * Like heal, but the first beat rises to 106% and then dips to 90%.
	 */
	public static void shield(Member p){
		float div = Settings.cameraZoom/6;
		
		spawnShieldEffect(p);
		
		p.icon.addAction(sequence(
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha*0.9f, div, sineOut),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
	}
	

	/**
	 * A smaller squash than hurt, with a longer shake (+5, -12, +5, back) whose steps last
	 * halfWidth/3, /5, /4 and /3.
	 */
	public static void bossLunge(Member p){
		float div = Settings.cameraZoom/6;
		
		spawnBossEffect(p);
		
		p.icon.addAction(sequence(
			sizeTo(p.scale*1.06f, p.alpha*0.95f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineOut),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn),
			sizeTo(p.scale, p.alpha*1.06f, div, sineOut),
			sizeTo(p.scale, p.alpha, div, sineIn)	));
		
		int x = (int)p.icon.getX();
		int y = (int)p.icon.getY();
		
		p.icon.addAction(sequence(
			moveTo(x+5, y, Settings.halfWidth/3, sineOut),
			moveTo(x-12, y, Settings.halfWidth/5, sineOut),
			moveTo(x+5, y, Settings.halfWidth/4, sineOut),
			moveTo(x, y, Settings.halfWidth/3, sineOut)	));
		
		p.icon.addAction(sequence(
			rotateTo(2.5f, 0.2f, sineOut),
			rotateTo(0, 0.2f, sineIn)	));
		
	}
	
	/**
	 * A non-negative cooldown spawns the plain attack effect 24 units ahead of the icon and 1 unit
	 * below. A negative one spawns a perk effect, but only when ownerAlive() is false and the perk
	 * is LONE_WOLF or BERSERKER; otherwise nothing appears.
	 */
	public static void spawnAttackEffect(Member p){
		
		if(p.cooldown >= 0){
			
			float x, y;
			if(p.scale > 0){
				x = p.icon.getX() + 24 * ParticleManager.scale;
				y = p.icon.getY() - 1 * ParticleManager.scale;
				GameApp.effects.spawn("attack",x,y);
				
			}else{
				x = p.icon.getX() - 24 * ParticleManager.scale;
				y = p.icon.getY() - 1 * ParticleManager.scale;
				GameApp.effects.spawn("attackleft",x,y);
				
			}
			
		}else{
			if(p.ownerAlive()) return;
			
			float x, y;
			if(p.scale > 0){
				x = p.icon.getX() + 34 * ParticleManager.scale;
				y = p.icon.getY() + 32 * ParticleManager.scale;
				
			}else{
				x = p.icon.getX() - 34 * ParticleManager.scale;
				y = p.icon.getY() + 32 * ParticleManager.scale;
			}
			
			if(p.perk == Perk.LONE_WOLF)
				GameApp.effects.spawn("lonewolf",x,y);
			else if(p.perk == Perk.BERSERKER)
				GameApp.effects.spawn("berserk",x,y);
			
		}
		
		
		
	}
	
	/**
	 * Same split as spawnAttackEffect: a "heal" effect 8 units up, or, for a negative cooldown
	 * with ownerAlive() false, an "inspire" effect 32 units up.
	 */
	public static void spawnHealEffect(Member p){
		
		
		float x, y;
		
		if(p.cooldown >= 0){
			
			if(p.scale > 0){
				x = p.icon.getX() + 34 * ParticleManager.scale;
				y = p.icon.getY() + 8 * ParticleManager.scale;
				
			}else{
				x = p.icon.getX() - 34 * ParticleManager.scale;
				y = p.icon.getY() + 8 * ParticleManager.scale;
				
			}
			GameApp.effects.spawn("heal",x,y);
			
		}else{
			if(p.ownerAlive()) return;
			
			if(p.scale > 0){
				x = p.icon.getX() + 34 * ParticleManager.scale;
				y = p.icon.getY() + 32 * ParticleManager.scale;
				
			}else{
				x = p.icon.getX() - 34 * ParticleManager.scale;
				y = p.icon.getY() + 32 * ParticleManager.scale;
				
			}
			GameApp.effects.spawn("inspire",x,y);
			
		}
		
		
	}
	
	/**
	 * The shield effect sits level with the icon's y; the negative-cooldown path uses "saviour"
	 * under the same ownerAlive() rule.
	 */
	public static void spawnShieldEffect(Member p){
		
		if(p.cooldown >= 0){
			
			float x = p.scale > 0 ? p.icon.getX() + 34 * ParticleManager.scale : p.icon.getX() - 34 * ParticleManager.scale;
			float y = p.icon.getY();
			GameApp.effects.spawn("shield",x,y);
			
		}else{
			if(p.ownerAlive()) return;
			
			float x, y;
			if(p.scale > 0){
				x = p.icon.getX() + 34 * ParticleManager.scale;
				y = p.icon.getY() + 32 * ParticleManager.scale;
				
			}else{
				x = p.icon.getX() - 34 * ParticleManager.scale;
				y = p.icon.getY() + 32 * ParticleManager.scale;
			}
			
			GameApp.effects.spawn("saviour",x,y);
			
		}
		
		
	}
	
	/**
	 * Not mirrored or scaled: always 20 px above the icon's origin.
	 */
	public static void spawnBossEffect(Member p){
		
		float x = p.icon.getX();
		float y = p.icon.getY();
		
		GameApp.effects.spawn("bossattack",x,y+20);
		
	}
	
	/**
	 * Three debuff particles are scattered around an anchor 34 units ahead of the icon and 20 up.
	 */
	public static void spawnDebuffEffect(Member p){
		
		float x, y;
		if(p.scale > 0){
			x = p.icon.getX() + 34 * ParticleManager.scale;
			y = p.icon.getY() + 20 * ParticleManager.scale;
			
		}else{
			x = p.icon.getX() - 34 * ParticleManager.scale;
			y = p.icon.getY() + 20 * ParticleManager.scale;
			
		}
		
		GameApp.effects.spawn("debuff",x-12,y+12);
		GameApp.effects.spawn("debuff",x+4,y-6);
		GameApp.effects.spawn("debuff",x+12,y+23);
		
	}

	
	/**
	 * DungeonScreen.units, hitSwords and playerBars must share index order, because one index from
	 * TargetSelector picks the bar and the default icon. The icon flies from the boss image to the
	 * middle of the bar's bottom edge.
	 */
	public static void drawBeam(Member p, Raid raid, Image icon){
		
		ArrayList<Member> units = DungeonScreen.units;
		ArrayList<Image> hitSwords = DungeonScreen.hitSwords;
		ArrayList<Image> playerBars = DungeonScreen.playerBars;
		
		
		float originalRotation = 45.0f;

		int idx = TargetSelector.indexOf(units, p);
		
		
		if(icon == null)
			icon = hitSwords.get(idx);
		
		Image bar = playerBars.get(idx);
	
		Image b = raid.getBossImage();
		
		float x1 = bar.getX() + bar.getWidth()/2;
		float y1 = bar.getY();
		float x2 = b.getX();
		float y2 = b.getY();
		
		float dx = x2-x1;
		float dy = y2-y1;

		// point the icon from the boss towards the player's bar
		if(dx < 0){
			// atan only gives angles from -90 to 90, so a target to the left adds 180. For
			// example, dx = -100 and dy = 100 gives 45 + 180 - 45 = 180 degrees.
			originalRotation += 180;
			x1 -= 20;
		}

		icon.setRotation(0f);
		// Removes earlier beam actions from a reused icon so two flights don't fight over it.
		icon.clear();
		
		float val = (float)Math.toDegrees(Math.atan(dy/dx));
		
		icon.setOrigin(icon.getWidth()/2,icon.getHeight()/2);
		icon.setRotation(originalRotation + val);
		icon.setPosition(b.getX(), b.getY());
		// Grows to 24 by 24 over 0.3 s while it flies.
		icon.addAction(Actions.sizeTo(24, 24, 0.3f));
		
		// fadeOut(0) hides the icon at once so it fades in from nothing. The parallel move takes
		// 0.5 s and then fades out over 0.3 s, so the beam lasts 0.8 s.
		icon.addAction(sequence(
			fadeOut(0),
			fadeIn(0.3f)));
			icon.addAction(sequence(
			moveTo(x1,y1, 0.5f),
			fadeOut(0.3f)
			));
		
		
	}

	public static void fadeInAndSlide(Member p, Image icon){
		icon.addAction(fadeIn(0.3f));
		// Slides to 17 px left of the unit's icon at a fixed height of 50, easing out quickly with
		// circleOut.
		icon.addAction(moveTo(p.icon.getX()-17, 50, 0.6f, circleOut));
	}
	
	public static void fadeOutImage(Image icon){
		icon.addAction(fadeOut(0.3f));
	}
	
	public static void fadeOutUnit(Member p){
		p.icon.addAction(sequence(
				Actions.fadeOut(1f)
				));
	}
	
	public static void fadeInUnit(Member p){
		// Starting from alpha 0 makes the fade visible even when the icon is already opaque.
		p.icon.setColor(1, 1, 1, 0);
		p.icon.addAction(sequence(
		Actions.fadeIn(1f)
		));
	}

	/**
	 * Sets only the given list to idle; unlike reset, it neither clears actions nor touches the
	 * static lists.
	 */
	public static void resetStates(ArrayList<Member> units){
		for(int i=0;i<units.size();i++)
			units.get(i).state = STATE_IDLE;
	}

}
