/*
 * Shakes a camera around a fixed rest point. startShake arms or restarts the shake, and
 * updateShake, called with each frame's time step, moves the camera by a random offset whose limit
 * shrinks to zero over the duration. After that it puts the camera back at the rest point and
 * stops.
 */
package com.game.battle;

import com.badlogic.gdx.graphics.Camera;

import java.util.Random;

public class ScreenShake {

    Random random = new Random();

    float offsetX = 0.0f;
    float offsetY = 0.0f;
    float baseX = 400.0f;
    float baseY = 225.0f;

    boolean shaking = false;
    public float duration = 0.0f;
    float elapsed = 0.0f;
    float amplitude = 0.0f;
    float currentIntensity = 0.0f;

    /**
     * duration is the time limit that elapsed is checked against, and amplitude scales the offset.
     */
    public void startShake(float amplitude, float duration) {
        this.shaking = true;
        this.amplitude = amplitude;
        this.duration = duration;
        this.elapsed = 0.0f;
    }

    public void updateShake(float dt, Camera camera) {
        // Intensity falls linearly to zero. With amplitude 10 and duration 2, at elapsed 1 it is
        // 5.
        if (elapsed <= duration && shaking) {
            float remaining = duration - elapsed;
            currentIntensity = amplitude * (remaining / duration);

            offsetX = (random.nextFloat() - 0.5f) * 2.0f * currentIntensity;
            offsetY = (random.nextFloat() - 0.5f) * 2.0f * currentIntensity;

            // An offset beyond ±3 is replaced by 0, not clamped, so the camera never strays more
            // than 3 units from rest on either axis.
            if (offsetX > 3.0f) offsetX = 0.0f;
            else if (offsetX < -3.0f) offsetX = 0.0f;
            if (offsetY > 3.0f) offsetY = 0.0f;
            else if (offsetY < -3.0f) offsetY = 0.0f;

            camera.position.x = baseX + offsetX;
            camera.position.y = baseY + offsetY;

            // elapsed advances after the move, so the first call that finds elapsed past duration
            // takes the reset branch.
            elapsed += dt;
        } else {
            shaking = false;
            camera.position.x = baseX;
            camera.position.y = baseY;
        }
    }
}
