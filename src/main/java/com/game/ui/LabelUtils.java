package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelUtils {

    /**
     * Sets a label's own style and text back on it, so it rebuilds its layout from the current
     * font state.
     */
    public static void refreshLabel(Label label) {

        //Refresh label
        Label.LabelStyle labelStyle = label.getStyle();
        com.badlogic.gdx.utils.StringBuilder labelString = label.getText();

        label.setStyle(labelStyle);
        label.setText(labelString);
    }
}
