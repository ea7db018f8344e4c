/*
 * Shows a perk overlay for one Member on a Stage. show() adds the background, close button, and
 * name and description labels, moves the member's icon to a preview spot, raises
 * MemberScreen.highlightFlag and starts a repeating PerkCooldownTask. hide() reverses this: it
 * returns the icon to its usual place in the idle state, removes the overlay actors and cancels
 * the timer. The task and the close listener reach back through the package-visible member field
 * and hide().
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.game.battle.GameApp;
import com.game.battle.EffectManager;
import com.game.battle.Perk;
import com.game.battle.PerkEffects;
import com.game.battle.Member;

public class PerkWindow {

    Texture backgroundTexture;
    Image background;
    TextButton closeButton;
    public Label nameLabel;
    public Label descriptionLabel;
    boolean shown = false;
    /**
     * Stays null until the first show(), and hide() does nothing while it is null.
     */
    Member member = null;
    /**
     * Each window owns its Timer, so clearing it in hide() cancels only this window's cooldown
     * task.
     */
    Timer cooldownTimer = new Timer();

    Stage stage;

    /**
     * The constructor only builds actors; nothing is added to the stage until show().
     */
    PerkWindow(Stage stage) {
        this.backgroundTexture = new Texture(Gdx.files.internal("data/screen_bgs/perk_window_800x450.png"));
        this.background = new Image(this.backgroundTexture);
        this.closeButton = new TextButton("Close", GameApp.getSkin(), "menu_button");
        this.nameLabel = new Label("", GameApp.getSkin(), "munro96");
        this.descriptionLabel = new Label("", GameApp.getSkin(), "munro96");

        this.stage = stage;
        this.closeButton.addListener(new PerkCloseClickListener(this));

    }

    public void show(Member member) {
        // A null member is ignored, and no overlay is shown.
        if (member != null) {
            this.member = member;
            updatePerkText();
            this.stage.addActor(this.background);
            this.stage.addActor(this.closeButton);
            this.stage.addActor(this.nameLabel);
            this.stage.addActor(this.descriptionLabel);
            // Removing and re-adding the icon makes it the stage's last child, so it draws above
            // the background just added.
            this.member.icon.remove();
            this.stage.addActor(this.member.icon);
            this.member.icon.setPosition(525f, 190f);
            MemberScreen.highlightFlag = true;
            // Starting at -2 makes the task's first, immediate run wrap to 1, so the first pose
            // comes two ticks, about 4 seconds, later.
            this.member.cooldown = -2;
            GameApp.effects.freeEffects();
            this.member.icon.clearActions();
            EffectManager.updateAll();
            // The task runs at once and then every 2 seconds until hide() clears the timer.
            cooldownTimer.scheduleTask(new PerkCooldownTask(this), 0f, 2f);
        }
    }

    public void hide() {
        if (member != null) {
            this.member.icon.setPosition(616f, 266f);
            this.member.state = EffectManager.STATE_IDLE;
            this.background.remove();
            this.closeButton.remove();
            this.nameLabel.remove();
            this.descriptionLabel.remove();
            // Clearing the timer stops further task runs, so the idle state set above stays in
            // place.
            this.cooldownTimer.clear();
            this.member.icon.clearActions();
            EffectManager.updateAll();
            MemberScreen.highlightFlag = false;
            GameApp.effects.freeEffects();
        }
    }

    public void layout(float scale) {
        // The background is not resized here, so centring it on (400, 225) uses the size the Image
        // already has.
        this.background.setPosition(400 - this.background.getWidth() / 2, 225 - this.background.getHeight() / 2);
        this.descriptionLabel.setFontScale(0.66f * scale);
        this.descriptionLabel.setAlignment(Align.center);
        this.nameLabel.setFontScale(1.4f * scale);

        this.descriptionLabel.setWrap(true);
        this.descriptionLabel.setSize(290, 200);
        this.descriptionLabel.setPosition(120, 100);

        this.closeButton.setSize(262, 96);
        this.closeButton.setPosition(443, 72);

    }

    public void updatePerkText() {
        // A perk other than these four leaves the labels with their previous text.
        if (member.perk == Perk.LONE_WOLF) {
            nameLabel.setText("Lone Wolf");
            this.descriptionLabel.setText(PerkEffects.loneWolfDescription);
        } else if (member.perk == Perk.INSPIRE) {
            nameLabel.setText("Inspire");
            this.descriptionLabel.setText(PerkEffects.inspireDescription);
        } else if (member.perk == Perk.SAVIOR) {
            nameLabel.setText("Saviour");
            this.descriptionLabel.setText(PerkEffects.saviorDescription);
        } else if (member.perk == Perk.BERSERKER) {
            nameLabel.setText("Berserker");
            this.descriptionLabel.setText(PerkEffects.berserkerDescription);
        }
        // Packing first sizes the name label to its text so centring on x 400 works; for example,
        // a 200-wide name lands at x 300.
        nameLabel.pack();
        nameLabel.setPosition(400 - nameLabel.getWidth() / 2, 334);
    }

    public void fitLabels() {
        LabelUtils.refreshLabel(nameLabel);
        LabelUtils.refreshLabel(descriptionLabel);
    }
}
