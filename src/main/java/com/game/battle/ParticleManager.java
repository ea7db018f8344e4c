/*
 * Loads particle effect templates from files in data/effects, all drawing from one shared texture
 * atlas, and keeps a static pool for each so effects can be played by string id. spawn takes an
 * instance from the matching pool, places and starts it, and tracks it in activeEffects.
 * drawEffects draws each tracked effect and returns it to its pool once it completes. Call order
 * matters: the constructor opens the atlas, and load, createBubblePools and createRainEffect then
 * build the pools that spawn reads. startRain sets a tick count and a rain texture, and updateRain
 * spawns one rain effect per call until the count is used up.
 */
package com.game.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.game.sound.SoundEffect;

import java.util.ArrayList;

public class ParticleManager {

	/**
	 * Built by createRainEffect; setAoeSpell retextures the first sprite of rainEffect and empties
	 * rainPool so later obtains start from the new texture.
	 */
	static ParticleEffectPool rainPool;
	static ParticleEffect rainEffect;

	/**
	 * Opened by the constructor; every effect load and every texture swap looks up regions here,
	 * so it must exist before any of them runs.
	 */
	public static TextureAtlas atlas;

	/**
	 * Shared by all instances; load or createBubblePools replaces each pool, building it from an
	 * instance-held template effect.
	 */
	static ParticleEffectPool ghostPool, lootPool, fireflyPool, resPool, 
	attackPool, bossAttackPool, attackLeftPool, healPool, shieldPool,
	redBubblePool, fireWavePool,
	explosionPool;

	static ParticleEffectPool rosePetalPool;

	static ParticleEffectPool debuffPool, sparklePool;

	static ParticleEffectPool perkBerserkPool, perkWolfPool, perkHealPool, perkShieldPool, oneShotPool, bombPool;
	static ParticleEffectPool defensivePool, aggressivePool;

	/**
	 * Starts at -1 so the first setAoeSpell call with level 0 always passes the change check.
	 */
	static int lastSpellLevel = -1;
	/**
	 * Number of rain effects still to spawn: startRain sets it and each updateRain call uses one.
	 */
	static int rainTicks = 0;

	static String currentSpellTexture = "fire_meteor";
	static SpellType lastSpell = null;

	/**
	 * Factor passed to the last load; createRainEffect also reads it, and it stays 0 until load
	 * runs.
	 */
	public static float scale = 0;

	/**
	 * Spawned effects not yet returned to their pools, iterated by drawEffects and freeEffects.
	 */
	static Array<PooledEffect> activeEffects = new Array<PooledEffect>();

	/**
	 * Templates read by load; each pool creates its instances from the template it was given.
	 */
	ParticleEffect ghostEffect = new ParticleEffect();
	ParticleEffect lootEffect = new ParticleEffect();
	ParticleEffect fireflyEffect = new ParticleEffect();
	ParticleEffect resEffect = new ParticleEffect();
	ParticleEffect attackEffect = new ParticleEffect();
	ParticleEffect bossAttackEffect = new ParticleEffect();
	ParticleEffect attackLeftEffect = new ParticleEffect();
	ParticleEffect healEffect = new ParticleEffect();
	ParticleEffect shieldEffect = new ParticleEffect();
	ParticleEffect debuffEffect = new ParticleEffect();
	ParticleEffect sparkleEffect = new ParticleEffect();
	ParticleEffect explosionEffect = new ParticleEffect();

	ParticleEffect rosePetalEffect = new ParticleEffect();

	ParticleEffect perkWolfEffect = new ParticleEffect();
	ParticleEffect perkBerserkEffect = new ParticleEffect();
	ParticleEffect perkHealEffect = new ParticleEffect();
	ParticleEffect perkShieldEffect = new ParticleEffect();
	ParticleEffect oneShotEffect = new ParticleEffect();
	ParticleEffect bombEffect = new ParticleEffect();
	ParticleEffect aggressiveEffect = new ParticleEffect();
	ParticleEffect defensiveEffect = new ParticleEffect();

	/**
	 * rainPhase grows by 80 on every rain spawn and is never reset here, so the rain sweep keeps
	 * moving across successive rains.
	 */
	int rainPhase = 0;
	int rainY = 0;


	/**
	 * Only opens the atlas; the pools stay unset until load, createBubblePools and
	 * createRainEffect are called.
	 */
	ParticleManager() {
		atlas = new TextureAtlas(Gdx.files.internal("data/effects/atlas.atlas"));
	}

	/**
	 * Picks the pool by id and takes an instance from it. An id with no match spawns nothing. An
	 * id whose pool has not been built yet would dereference a null pool, so the matching setup
	 * method must run first.
	 */
	public void spawn(String id, float x, float y) {
		PooledEffect effect = null;

		if (id == "firefly") {
			effect = fireflyPool.obtain();
		} else if (id == "attack") {
			effect = attackPool.obtain();
		} else if (id == "bossattack") {
			effect = bossAttackPool.obtain();
		} else if (id == "heal") {
			effect = healPool.obtain();
		}else if (id == "shield") {
			effect = shieldPool.obtain();
		} else if (id == "ghost") {
			// The ghost effect is the only one that also plays a sound, the player death effect.
			GameApp.soundPlayer.play(SoundEffect.PLAYER_DEATH);
			effect = ghostPool.obtain();	
		}  else if (id == "debuff") {
			effect = debuffPool.obtain();			
		}  else if (id == "sparkle") {
			effect = sparklePool.obtain();						
		}  else if (id == "loot") {
			effect = lootPool.obtain();						
		}  else if (id == "resurrect") {
			effect = resPool.obtain();
		} else if (id == "lonewolf") {
			effect = perkWolfPool.obtain();			
		} else if (id == "berserk") {
			effect = perkBerserkPool.obtain();			
		} else if (id == "saviour") {
			effect = perkShieldPool.obtain();			
		} else if (id == "inspire") {
			effect = perkHealPool.obtain();			
		} else if (id == "redbubble") {
			effect = redBubblePool.obtain();			
		} else if (id == "firewave") {
			effect = fireWavePool.obtain();			
		} else if (id == "explosion") {
			effect = explosionPool.obtain();			
		} else if (id == "rosepetal") {
			effect = rosePetalPool.obtain();			
		} else if (id == "attackleft") {
			effect = attackLeftPool.obtain();			
		} else if (id == "rainmode") {
			effect = rainPool.obtain();			
		} else if (id == "bomb") {
			effect = bombPool.obtain();			
		} else if (id == "oneshot") {
			effect = oneShotPool.obtain();			
		} else if (id == "aggressive") {
			effect = aggressivePool.obtain();			
		} else if (id == "defensive") {
			effect = defensivePool.obtain();			
		} 

		if (effect != null) {
			effect.setPosition(x, y);
			activeEffects.add(effect);
			// start restarts the emitters, so an instance reused from the pool plays from the
			// beginning at the new position.
			effect.start();
		}
	}

	/**
	 * Called each frame; draw(batch, delta) both advances and renders an effect, so with draw
	 * false effects neither move nor age, and only those already complete are freed.
	 */
	public void drawEffects(SpriteBatch batch, Float delta, boolean draw) {
		// Walks backwards so that removeIndex does not shift effects that are still unvisited.
		for (int i = activeEffects.size - 1; i >= 0; i--) {
			PooledEffect effect = activeEffects.get(i);

			if (draw) effect.draw(batch, delta);

			if (effect.isComplete()) {
				// Returns the instance to the pool it came from so a later spawn can reuse it.
				effect.free();
				activeEffects.removeIndex(i);
			}
		}
	}

	/**
	 * Stores the scale, then for each effect loads its template, scales it and replaces its pool.
	 * Most factors are multiplied by the given scale: with scale 2, ghosts get 2.2 and fireflies
	 * 0.22. Explosion, rose petal, aggressive and defensive use fixed factors that ignore it.
	 */
	public void load(float scale) {
		ParticleManager.scale = scale;

		float mainScale = 1f*scale;
		float ghostScale = 1.1f*scale;
		float fireflyScale = 0.11f*scale;
		float resScale = 1.9f*scale;
		float attackScale = 1.1f*scale;
		float healScale = 1.1f*scale;
		float shieldScale = 1.1f*scale;
		float debuffScale = 0.46f*scale;
		float bossAttackScale = 1.3f*scale;
		float sparkleScale = 0.5f*scale;
		float perkScale = 1.2f*scale;
		float perkOneShot = 1.5f*scale;
		float bombScale = 1.9f*scale;

		ghostEffect.load(Gdx.files.internal("data/effects/ghostparticle.p"), atlas);
		ghostEffect.scaleEffect(ghostScale);
		// The arguments are an initial capacity of 1 and the most freed instances the pool keeps
		// (12 here). Spawns beyond that still create new instances.
		ghostPool =  new ParticleEffectPool(ghostEffect,1,12);

		lootEffect.load(Gdx.files.internal("data/effects/lootparticle.p"), atlas);
		lootEffect.scaleEffect(mainScale);
		lootPool =  new ParticleEffectPool(lootEffect,1,12);

		fireflyEffect.load(Gdx.files.internal("data/effects/fireflyparticle.p"), atlas);
		fireflyEffect.scaleEffect(fireflyScale);
		fireflyPool =  new ParticleEffectPool(fireflyEffect,1,20);

		resEffect.load(Gdx.files.internal("data/effects/resparticle5.p"), atlas);
		resEffect.scaleEffect(resScale);
		resPool =  new ParticleEffectPool(resEffect,1,20);

		attackEffect.load(Gdx.files.internal("data/effects/attack.p"), atlas);
		attackEffect.scaleEffect(attackScale);
		attackPool =  new ParticleEffectPool(attackEffect,1,12);

		bossAttackEffect.load(Gdx.files.internal("data/effects/bossattack.p"), atlas);
		bossAttackEffect.scaleEffect(bossAttackScale);
		bossAttackPool =  new ParticleEffectPool(bossAttackEffect,1,2);

		attackLeftEffect.load(Gdx.files.internal("data/effects/attackleft.p"), atlas);
		attackLeftEffect.scaleEffect(attackScale);
		attackLeftPool =  new ParticleEffectPool(attackLeftEffect,1,12);

		healEffect.load(Gdx.files.internal("data/effects/heal.p"), atlas);
		healEffect.scaleEffect(healScale);
		healPool =  new ParticleEffectPool(healEffect,1,12);

		shieldEffect.load(Gdx.files.internal("data/effects/shield.p"), atlas);
		shieldEffect.scaleEffect(shieldScale);
		shieldPool =  new ParticleEffectPool(shieldEffect,1,12);

		debuffEffect.load(Gdx.files.internal("data/effects/debuff.p"), atlas);
		debuffEffect.scaleEffect(debuffScale);
		debuffPool =  new ParticleEffectPool(debuffEffect,1,30);

		sparkleEffect.load(Gdx.files.internal("data/effects/sparkle.p"), atlas);
		sparkleEffect.scaleEffect(sparkleScale);
		sparklePool =  new ParticleEffectPool(sparkleEffect,1,100);

		explosionEffect.load(Gdx.files.internal("data/effects/explosionparticle.p"), atlas);
		explosionEffect.scaleEffect(1.0f);
		explosionPool =  new ParticleEffectPool(explosionEffect,1,20);

		rosePetalEffect.load(Gdx.files.internal("data/effects/rosepetal.p"), atlas);
		rosePetalEffect.scaleEffect(0.4f);
		rosePetalPool =  new ParticleEffectPool(rosePetalEffect,1,20);

		bombEffect.load(Gdx.files.internal("data/effects/bombexplosion.p"), atlas);
		bombEffect.scaleEffect(bombScale);
		bombPool =  new ParticleEffectPool(bombEffect,1,20);

		oneShotEffect.load(Gdx.files.internal("data/effects/oneshot.p"), atlas);
		oneShotEffect.scaleEffect(perkOneShot);
		oneShotPool =  new ParticleEffectPool(oneShotEffect,1,20);


		perkShieldEffect.load(Gdx.files.internal("data/effects/perkshield.p"), atlas);
		perkShieldEffect.scaleEffect(perkScale);
		perkShieldPool =  new ParticleEffectPool(perkShieldEffect,1,10);

		perkBerserkEffect.load(Gdx.files.internal("data/effects/perkberserk.p"), atlas);
		perkBerserkEffect.scaleEffect(perkScale);
		perkBerserkPool =  new ParticleEffectPool(perkBerserkEffect,1,12);

		perkHealEffect.load(Gdx.files.internal("data/effects/perkheal.p"), atlas);
		perkHealEffect.scaleEffect(perkScale);
		perkHealPool =  new ParticleEffectPool(perkHealEffect,1,12);

		perkWolfEffect.load(Gdx.files.internal("data/effects/perkwolf.p"), atlas);
		perkWolfEffect.scaleEffect(perkScale);
		perkWolfPool =  new ParticleEffectPool(perkWolfEffect,1,12);

		aggressiveEffect.load(Gdx.files.internal("data/effects/tacticaggressive.p"), atlas);
		aggressiveEffect.scaleEffect(1.0f);
		aggressivePool =  new ParticleEffectPool(aggressiveEffect,1,20);

		defensiveEffect.load(Gdx.files.internal("data/effects/tacticdefensive.p"), atlas);
		defensiveEffect.scaleEffect(1.0f);
		defensivePool =  new ParticleEffectPool(defensiveEffect,1,20);

	}

	/**
	 * Returns every tracked effect to its pool, whatever its progress, then empties the list.
	 */
	public void freeEffects() {
		for (int i = activeEffects.size - 1; i >= 0; i--) {
			PooledEffect effect = activeEffects.get(i);
			effect.free();
		}
		activeEffects.clear();
	}

	/**
	 * Rebuilds only the pools made by load at the new scale; the bubble and rain pools keep the
	 * effects they already had.
	 */
	public void reload(float newScale) {
		freeEffects();
		load(newScale);
		activeEffects.clear();
	}

	String currentWeaponTexture = "";

	/**
	 * Does nothing for a null raid. Otherwise it maps the boss skin to a weapon region name, and
	 * skins with no case of their own fall back to w_sword_basic, as several listed skins also do.
	 * When that name differs from currentWeaponTexture, it retextures the boss attack template.
	 */
	public void updateWeaponSprite(Raid raid) {
		if (raid != null) {
			//Update boss attack effect
			String newTex = "";
			switch (raid.bossSkin) {
			case SWORD_BASIC:
				newTex = "w_sword_basic";
				break;

			case DEADSKULL:
				newTex = "w_deadskull";
				break;

			case FIRE_DEMON:
				newTex = "w_fieryfiredemon";
				break;

			case GAVIN_THE_MAD:
				newTex = "w_gavinthemad";
				break;
				
			case ARACHNODUDE:
				newTex = "w_arachnodude";
				break;
			
			case DISGRUNTLED_DEV:
				newTex = "w_disgruntleddev";
				break;

			case LOHANSHEE:
				newTex = "w_lohanshee";
				break;
				
			case PATCHILISK:
				newTex = "w_patchilisk";
				break;

			case ROGUE_NPC:
				newTex = "w_roguenpc";
				break;				
				
			case SGT_LASSER:
				newTex = "w_sgtlasser";
				break;
				
			case CAPT_KRIKARD:
				newTex = "w_captkrikard";
				break;
				
			case NOLIFF_TRYHARD:
				newTex = "w_noliffthetryhard";
				break;				
				
			case LADY_ASHEK:
				newTex = "w_ladyashek";
				break;
				
			case MAGISTER_YARIL:
				newTex = "w_magisteryaril";
				break;
				
			case KING_ARENJI:
				newTex = "w_kingarenji";
				break;
				
			case SPACE_LICH:
				newTex = "w_spacelich";
				break;
				
			case ASTRAL_COUNCIL:
				newTex = "w_astralcouncil";
				break;

			case OPEN_SORCERER:
				newTex = "w_opensorcerer";
				break;
				
			case TENTACLE_HEAD:
				newTex = "w_tentaclehead";
				break;
				
			case STONE_QUEEN:
				newTex = "w_stonequeen";
				break;

			case ZOMBIE_JANITOR:
				newTex = "w_zombiejanitor";
				break;
				
			case INDUCTUS:
				newTex = "w_inductus";
				break;
				
			case DR_TANKEN_SPANK:
				newTex = "w_drtankenspank";
				break;

			case AVATAR_OF_LAG:
				newTex = "w_avataroflag";
				break;
				
			case ARGYLE_DRAGON:
				newTex = "w_argyledragon";
				break;				
				

			case DAGGER_FLAME:
				newTex = "w_sword_basic";
				break;

			case DIVINE_RAPTOR:
				newTex = "w_divineraptor";
				break;

			case MECHA_GNOLL:
				newTex = "w_mechagnoll";
				break;

			case LRD_GHEERCHEK:
				newTex = "w_lordgheerchek";
				break;

			case PRIEST_OF_RUIN:
				newTex = "w_priestofruin";
				break;

			case RIVALGUILD:
				newTex = "w_rivalguild";
				break;

			case SNAKES:
				newTex = "w_snakes";
				break;

			case SYNERGON:
				newTex = "w_synergon";
				break;

			case SWORD_ELECTRIC:
				newTex = "w_sword_basic";
				break;

			case SWORD_EARTH:
				newTex = "w_sword_basic";
				break;

			default:
				newTex = "w_sword_basic";
				break;

			}

			if (!currentWeaponTexture.equals(newTex)) {
				// Idle instances in the pool were created from the template before the swap;
				// clearing them makes later obtains create fresh ones from the changed template.
				bossAttackPool.clear();
				// Only the first sprite of the first emitter changes. Copying the region's U/V
				// bounds makes the sprite show just that region of the atlas page, not the whole
				// texture.
				Sprite sprite = bossAttackEffect.getEmitters().get(0).getSprites().first();
				sprite.setTexture(atlas.findRegion(newTex).getTexture());
				sprite.setU(atlas.findRegion(newTex).getU());
				sprite.setU2(atlas.findRegion(newTex).getU2());
				sprite.setV(atlas.findRegion(newTex).getV());
				sprite.setV2(atlas.findRegion(newTex).getV2());	
			}
		}

	}

	/**
	 * Builds the red bubble and fire wave pools from freshly loaded effects that no field keeps.
	 * The rescale changes each effect's first emitter's x-scale rather than calling scaleEffect.
	 */
	public void createBubblePools() {
		//Load spawn bubble
		ParticleEffect redBubbleEffect = new ParticleEffect();
		redBubbleEffect.load(Gdx.files.internal("data/effects/redbubbleparticle.p"), atlas);
		float currentScale = redBubbleEffect.getEmitters().get(0).getXScale().getHighMax();
		float newScale = currentScale;
		// setHigh sets both ends of the high range to one value, so a high max of 10 becomes 3
		// here, and 30 for the fire wave below.
		redBubbleEffect.getEmitters().get(0).getXScale().setHigh(newScale*0.3f);
		redBubblePool =  new ParticleEffectPool(redBubbleEffect,1,20);

		//Fire wave
		ParticleEffect fireWaveEffect = new ParticleEffect();
		fireWaveEffect.load(Gdx.files.internal("data/effects/firewaveparticle.p"), atlas);
		currentScale = fireWaveEffect.getEmitters().get(0).getXScale().getHighMax();
		newScale = currentScale;
		fireWaveEffect.getEmitters().get(0).getXScale().setHigh(newScale*3.0f);
		fireWavePool =  new ParticleEffectPool(fireWaveEffect,1,20);
	}



	/**
	 * Acts only when the spell or level differs from the last one applied and the level is 0. It
	 * then picks the aoe_ texture for the spell, empties rainPool and retextures the rain
	 * template's first sprite. Because lastSpell and lastSpellLevel change only inside that
	 * branch, calls with a non-zero level change nothing.
	 */
	public static void setAoeSpell(SpellType spellType, int spellLevel) {
		if (lastSpell != spellType || spellLevel != lastSpellLevel) {
			if (spellLevel==0) {
				//Recreate it
				if (rainEffect == null) createRainEffect();

				String spellTexture = "aoe_fire_meteor";
				currentSpellTexture = spellTexture;

				//Pick the rain texture for the spell type
				switch (spellType) {
				case FIRE_METEOR:
					spellTexture = "aoe_fire_meteor";
					break;

				case FIREBALL:
					spellTexture = "aoe_fireball";
					break;

				case ICE_SPIKE:
					spellTexture = "aoe_ice_spike";
					break;

				case EARTH_BOLT:
					spellTexture = "aoe_earth_bolt";
					break;

				case SHADOW_BOLT:
					spellTexture = "aoe_shadow_bolt";
					break;

				case ARROW:
					spellTexture = "aoe_arrow";
					break;

				case ARROW_POISON:
					spellTexture = "aoe_arrow_poison";
					break;

				case POISON_BOLT:
					spellTexture = "aoe_poison_bolt";
					break;	
					
				case ENERGY_BALL:
					spellTexture = "aoe_energy_ball";
					break;	
					
				case SNAKE_BOLT:
					spellTexture = "aoe_snake";
					break;		

				// Spell types without a case keep the aoe_fire_meteor default set above.
				default:
					break;
				}
				rainPool.clear();
				lastSpellLevel = spellLevel;
				lastSpell = spellType;
				currentSpellTexture = spellTexture;
				Sprite sprite = rainEffect.getEmitters().get(0).getSprites().first();
				sprite.setTexture(atlas.findRegion(spellTexture).getTexture());
				sprite.setU(atlas.findRegion(spellTexture).getU());
				sprite.setU2(atlas.findRegion(spellTexture).getU2());
				sprite.setV(atlas.findRegion(spellTexture).getV());
				sprite.setV2(atlas.findRegion(spellTexture).getV2());		
				// Resets any rotation on the shared sprite, so the new texture is drawn unrotated.
				sprite.setRotation(0);
			}
		}

	}

	/**
	 * Spawns at most one rain effect per call, at height 205, with its x cycling through a band
	 * that is 53 pixels wide per enemy. The list must not be empty because the band width is the
	 * divisor. With 3 enemies the width is 159, and phases 80, 160 and 240 give x values of 180,
	 * 101 and 181.
	 */
	public void updateRain(SpellType spellType, int spellLevel, ArrayList enemies) {
		if (rainTicks>0) {

			int width = enemies.size()*53;

			rainY = 205;
			rainPhase += 80;
			GameApp.effects.spawn("rainmode", 100+(rainPhase%width), rainY);
				
			rainTicks--;
		}

	}

	/**
	 * Sets the tick count before the texture. A level other than 0, or the same spell at level 0
	 * again, keeps the current texture.
	 */
	public static void startRain(SpellType spellType, int level, int ticks) {
		rainTicks = ticks;
		setAoeSpell(spellType, level);
	}

	/**
	 * Uses the static scale, so calling this before load yields a zero scale factor; the pool
	 * keeps up to 18 idle instances.
	 */
	public static void createRainEffect() {
		rainEffect = new ParticleEffect();
		rainEffect.load(Gdx.files.internal("data/effects/spellrain2.p"), atlas);
		rainEffect.scaleEffect(1.3f*scale);
		rainPool =  new ParticleEffectPool(rainEffect,1,18);
	}
}
