/*
 * Draws a timed, flickering glitch overlay on top of a screen. start arms it for a duration. Each
 * render call then draws a sprite with a random alpha and sometimes a strip of a second texture.
 * Once the elapsed time passes the duration, it switches itself off.
 */
package com.game.battle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GlitchOverlay 
{
	/**
	 * timer holds the duration passed to start; elapsed adds up the frame deltas until it passes
	 * timer.
	 */
	public float timer = 0;
	float elapsed = 0;
	
    Texture glitchTexture = null;
    Texture glitchTexture2 = null;
    Sprite glitchSprite = null;
    boolean active = false;
    Stage stage = null;
	
	public GlitchOverlay()
	{
		// The texture field is always null while the constructor runs, so every overlay loads its
		// own textures.
		if(glitchTexture == null)
		{
		loadTextures();
		}
	}
	
	
	public void loadTextures()
	{
	
		
		glitchTexture = new Texture(Gdx.files.internal("data/screen_bgs/glitch_800x450.png"));
		glitchTexture2 = new Texture(Gdx.files.internal("data/screen_bgs/glitch2_800x450.png"));
		glitchSprite = new Sprite(glitchTexture2);
		glitchTexture.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
	
		
	}
	
	
	/**
	 * Until start is called, render draws nothing, because active is false.
	 */
	public void start(float duration)
	{
		active = true;
		timer = duration;
		elapsed = 0;
		glitchSprite.setPosition(10, -25);
		
	}
	
	public void render(float delta, SpriteBatch batch)
	{
		// The bound is inclusive, so start(0) still draws one frame. With start(0.5) at about 60
		// fps, elapsed passes 0.5 after roughly 31 frames.
		if(active != false && elapsed <= timer)
		{
			int chance = TargetSelector.randomBetween(0, 100);
			// The alpha is 0 to 50, scaled to 0–0.5 opacity, and is re-rolled every frame to make
			// the flicker.
			int alpha = TargetSelector.randomBetween(0, 50);
			
			glitchSprite.setAlpha(alpha / 100f);
			
			
			// About a fifth of the active frames also draw a 616x101 region, taken from the
			// top-left of the first texture, at (104, 83). The batch must already be begun by the
			// caller.
			if(chance < 20)
			{
			batch.draw(glitchTexture, 
					104, 83, 
					0,0,616,101);
			}
			
			glitchSprite.draw(batch);
			
			elapsed += delta;
			
		}
		else
		{
			// After it expires, the overlay stays off until start is called again.
			active = false;
		}
		
	}
	
	
	
	
}
