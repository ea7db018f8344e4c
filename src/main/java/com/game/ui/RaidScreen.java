/*
 * Builds the raid screen: a scrolling list of active guild members, a detail panel for the
 * selected member, a row of icons for members already in the raid, and buttons to add, start, go
 * back or open the dungeon panel. The click listeners in this package share state with it through
 * the static raidMembers, selectedMember and composition fields and through its package-private
 * widgets. show resets the state of each visit, resize places the widgets and rebuilds the member
 * list, and refreshRaid with layoutMembers keeps the raid icons on the stage and in place after
 * each change. render draws the background, selection markers and role icons with the shared batch
 * before the stage.
 */
package com.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.game.battle.BossBattle;
import com.game.battle.EffectManager;
import com.game.battle.GameApp;
import com.game.battle.Member;

import java.util.ArrayList;

public class RaidScreen implements Screen {
    
    GameApp game;
    public Stage stage;
    float scale;
    /**
     * Field initializers run in the order they are written, so skin must stay above the widgets
     * built from it; otherwise they would receive null.
     */
    Skin skin = GameApp.getSkin();
    
    //Textures
    Texture background = new Texture(Gdx.files.internal("data/screen_bgs/raid_screen_800x450.png"));

    //Sprites
    Sprite backgroundSprite = new Sprite(background);

    //Buttons
    public TextButton startButton = new TextButton("Start the raid!", skin, "raid_button");
    Button arrowButton = new Button(skin, "arrow");
    public TextButton addButton = new TextButton("Add", skin, "add_button");
    public TextButton menuButton = new TextButton("Dungeons", skin, "menu_button");

    //Scroll pane
    private Table memberTable = new Table();
    private ScrollPane memberScroll = new ScrollPane(memberTable, skin, "scroll");

    //Dungeon menu
    public DungeonSelectPanel dungeonPanel;

    //Labels
    Label infoLabel = new Label("", skin, "munro96");
    /**
     * Static and read by the listeners, which pass it to Dungeons.updateRaidPanel.
     */
    static String composition = "";
    public Label titleLabel = new Label("Raid composition", skin, "munro96");

    //Table
    Table compositionTable = new Table();

    //Containers
    public static ArrayList<Member> raidMembers = new ArrayList<Member>();

    //Sprites
    Sprite tankIcon = new Sprite(GameApp.atlas.findRegion("tank_icon"));
    /**
     * These role sprites and the selection marker come from GameApp.atlas, which must be loaded
     * before a RaidScreen is built.
     */
    Sprite damageIcon = new Sprite(GameApp.atlas.findRegion("damage_icon"));
    Sprite healerIcon = new Sprite(GameApp.atlas.findRegion("healer_icon"));
    Sprite selectionSprite = new Sprite(GameApp.atlas.findRegion("raidscreen_selection"));

    //Responsive button
    public static Member selectedMember;
    /**
     * Button of the current selection, set by MemberButtonListener; RaidAddListener changes its
     * checked state.
     */
    TextButton selectedButton;

    /**
     * Number of markers that drawSelection paints; this class only reads it.
     */
    public int selectionCount = 0;

    /**
     * Stays true until the first show, which attaches listeners and actors once so that repeat
     * visits do not stack duplicates.
     */
    boolean needsInit = true;

    public RaidScreen(GameApp game) {
        this.game = game;
        stage = new Stage(GameApp.viewport);
    }

    @Override
    public void show() {

        // Everything before the needsInit check runs on every visit: the raid list, the selection
        // and the add and start buttons are reset, and the member list scrolls back to the top.
        Gdx.input.setInputProcessor(stage);
        addButton.setVisible(false);
        raidMembers.clear();
        startButton.setVisible(false);
        memberScroll.setScrollPercentY(0);
        selectedMember = null;
        BossBattle.pendingCount = 0;

        if(needsInit) {
            needsInit = false;
            addButton.addListener(new RaidAddListener(this));
            stage.addActor(addButton);
            
            startButton.addListener(new RaidStartListener(this));
            stage.addActor(startButton);

            arrowButton.addListener(new RaidBackListener(this));
            stage.addActor(arrowButton);

            menuButton.addListener(new DungeonsButtonListener(this));
            stage.addActor(menuButton);

            memberScroll.setScrollingDisabled(true, false);
            memberScroll.setOverscroll(true, false);
            memberScroll.setFadeScrollBars(false);

            stage.addActor(titleLabel);

            stage.addActor(memberScroll);
            stage.addActor(compositionTable);

            //Create the container panel.
            dungeonPanel = new DungeonSelectPanel(stage);
        } 

        // dungeonPanel exists only after the first show, so resize and resume depend on show
        // having run.
        dungeonPanel.locked = false;
        compositionTable.clear();

    }

    @Override
    public void render(float delta) {

        // Clears to a fixed colour, then draws the background, the selection markers and the role
        // icons in that order, so later sprites cover earlier ones.
        Gdx.gl.glClearColor(22.0f / 255.0f, 13.0f / 255.0f, 13.0f / 255.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        getCamera().update();
        getBatch().setProjectionMatrix(getCamera().combined);

         //Batch
        getBatch().begin();
        backgroundSprite.draw(getBatch());
        drawSelection(getBatch());
        drawRoleIcons(getBatch());
        getBatch().end();

       // The stage draws after the batch has ended, so buttons and member icons appear on top of
       // the sprites.
       stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

        GameApp.viewport.update(width, height);
        // scale ignores width and height and is always 800 / 2560 = 0.3125. It is set on the
        // shared skin font, so every widget using munro-font is affected; the menu label gets 0.8
        // × 0.3125 = 0.25.
        scale = 800.0f / 2560.0f;
        GameApp.getSkin().getFont("munro-font").getData().setScale(scale);

        menuButton.getLabel().setFontScale(0.8f * scale);
        menuButton.setSize(220.0f, 97.0f);
        menuButton.setPosition(371.0f, 154.0f);

        addButton.setSize(118.0f, 97.0f);
        addButton.setPosition(606.0f, 154.0f);

        arrowButton.setSize(76.0f, 77.0f);
        arrowButton.setPosition(1.0f, 212.0f);

        startButton.setSize(401.0f,69.0f);
        startButton.setPosition(350.0f, 45.0f);

        memberScroll.setSize(261, 345);
        memberScroll.setPosition(80, 53);

        titleLabel.setFontScale(1.2f * scale);
        titleLabel.pack();
        // pack sizes the label to its text first, so the title centres on x = 550; a label 200
        // wide sits at 450.
        titleLabel.setPosition(550 - titleLabel.getWidth() / 2, 66);
        titleLabel.setColor(1.0f, 1.0f, 1.0f, 0.5f);

        compositionTable.setSize(188, 91);
        compositionTable.setPosition(382, 287);

        // Rebuilt on every resize, so each call creates new buttons and listeners and resets the
        // composition table to the online count.
        populateMembers();

        //Lay out the container panel.
        dungeonPanel.layout(scale);

        layoutMembers();
    }

    //populate member list.
    public void populateMembers() {
        // One toggle button per active member of GuildMenuScreen.activeMembers. The count covers active
        // members only, e.g. 3 gives "3\nmembers online." in the centred panel.
        memberTable.clear();
        int count = 0;
        Member member;
        TextButton button;

        for (int i = 0; i < GuildMenuScreen.activeMembers.size(); i++)
        {
            member = GuildMenuScreen.activeMembers.get(i);
            if (member.active)
            {
                // A member with a perk or a lock gets the greenish toggle style; both styles are
                // toggles, so each button keeps a checked state.
                if((member.hasPerk()) || (member.isLocked())) {
                   button = new TextButton(GuildMenuScreen.activeMembers.get(i).name, skin, "scroll_button_toggle_greenish");
                } else {
                   button = new TextButton(GuildMenuScreen.activeMembers.get(i).name, skin, "scroll_button_toggle");
                }

                button.addListener(new MemberButtonListener(this, member, button));
                memberTable.add(button).size(263, 97);
                memberTable.row();
                count ++;
            }
        }

        // Clearing first leaves only the count label in the table and drops any member details.
        compositionTable.clear();
        infoLabel.setText(count + "\nmembers online.");
        infoLabel.setAlignment(Align.center);

        compositionTable.add(infoLabel);
    }

    /**
     * Resets EffectManager, re-adds the selection if there is one, re-adds every raid icon to the
     * stage and lays them out. addActor moves an actor already on the stage to the end of its
     * children, so the icons draw above the earlier actors.
     */
    public void refreshRaid() {

        //initialize the effects.
        EffectManager.reset();

        //Add current selected just in case we're looking at it.
        if(selectedMember != null) EffectManager.units.add(selectedMember);
        
        //add members to stage.
        for (int i = 0; i < raidMembers.size(); i++) {
            Member member = raidMembers.get(i);
            stage.addActor(member.icon);
        }

        //layout the icons.
        layoutMembers();
        
        // An index past the child count moves the start button to the end of the stage's children,
        // above the icons just re-added.
        startButton.setZIndex(100); //always display above.
    }

    //Draw member icons and selections.
    public void drawRoleIcons(SpriteBatch batch) {

        if (startButton.isVisible())
            return;
        // Raid role icons run from left to right starting at (357, 27), 40 pixels apart, so the
        // third is at x = 437.
        float xPos = 357f;
        float yPos = 27f;

        Sprite sprite = null;
        for (int i = 0; i < raidMembers.size(); i++) {

            switch (raidMembers.get(i).kind) {
                case 0:
                    sprite = tankIcon;
                    break;
                case 1:
                    sprite = damageIcon;
                    break;
                case 2:
                    sprite = healerIcon;
                    break;
            }
            sprite.setSize(25,25);
            sprite.setPosition(xPos, yPos);
            sprite.draw(batch);
            xPos += 40f;
            sprite.draw(batch);
        }

        //Current selecteds role if not added already.
        if (selectedMember != null) {
            switch (selectedMember.kind) {
                case 0:
                    sprite = tankIcon;
                    break;
                case 1:
                    sprite = damageIcon;
                    break;
                case 2:
                    sprite = healerIcon;
                    break;
            }
            // The selection's role sprite is 30 by 30, placed 10 pixels left of and 67 above its
            // icon; with the icon at (616, 266) it lands at (606, 333).
            sprite.setSize(30, 30);
            sprite.setX(selectedMember.icon.getX() - 10);
            sprite.setY(selectedMember.icon.getY() + 67);
            sprite.draw(batch);
        }
    }
    //Draw selection icons.
    public void drawSelection(SpriteBatch batch) {

        // Markers run from (352, 104) in steps of 40 pixels; with selectionCount at 3 they sit at
        // x = 352, 392 and 432.
        if(selectionCount == 0) return;
        float xPos = 352f;
        float yPos = 104f;

        //One marker per selection
        for (int i = 0; i < selectionCount; i++) {
            selectionSprite.setPosition(xPos, yPos);
            selectionSprite.draw(batch);
            xPos = xPos + 40;
        }
    }
    //Get positions for member icons.
    public void layoutMembers() {
        Image icon;
        // Raid icons are 50 wide but 40 apart, so neighbours overlap by 10 pixels; the first sits
        // at (348, 50).
        float xPos = 348.0f;
        float yPos = 50.0f;

        for (int i = 0; i < raidMembers.size(); i++) {
            icon = raidMembers.get(i).icon;
            icon.setSize(50, 50);
            icon.setPosition(xPos, yPos);
            xPos = xPos + 40.0f;

        }
        if(selectedMember != null) {
            icon = selectedMember.icon;
           
            // The selection is resized to 90 by 90 through EffectManager.resizeUnit and placed at
            // (616, 266), to the right of the composition table.
            EffectManager.resizeUnit(selectedMember, 90, 90);
            icon.setPosition(616, 266);
        }
    }

    //Clear the raid window.
    public void clearRaid() {

        // Removes the icon of every active guild member, not just raid members, so the selection's
        // icon goes too; refreshRaid then finds raidMembers empty and adds no icons.
        for (int i = 0; i < GuildMenuScreen.activeMembers.size(); i++) {
            GuildMenuScreen.activeMembers.get(i).icon.remove();
        }
        raidMembers.clear();
        refreshRaid();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // The labels get their style and text again after resume, so they lay out once more with
        // the shared font.
        LabelUtils.refreshLabel(infoLabel);
        LabelUtils.refreshLabel(titleLabel);
        dungeonPanel.fitTitle();
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only the background texture this screen loaded and its stage are disposed; the atlas
        // sprites and the shared skin are left alone.
        background.dispose();
        stage.dispose();
    }

    /**
     * The camera and batch belong to GameApp and are shared with other screens.
     */
    private OrthographicCamera getCamera() {
        return GameApp.camera;
    }
 
    SpriteBatch getBatch() {
        return GameApp.batch;
    }
    
}
