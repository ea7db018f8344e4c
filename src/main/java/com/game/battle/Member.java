/*
 * Holds one guild member: combat stats, perk and cooldown, display state, and an optional owning
 * status effect whose sprite is drawn under the member's icon. writeTo stores a fixed set of
 * fields as numbered tags inside a tag-100 block. read consumes the same tags and then rebuilds
 * the perk from the name.
 */
package com.game.battle;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.battle2.StatusEffect;
import com.game.saves.SaveFile;

import java.io.IOException;
import java.util.Comparator;

public class Member 
{
    /**
     * Raw comparator used to keep the active member list sorted after members are added.
     */
    public static Comparator BY_ORDER = new UnitOrder();
    public Image icon;
    public String name = "";
    public int level = 0;
    public int kind = 0;
    public int gearScore = 0;
    public int health = 0;
    public int defense = 0;
    public int attendance = 0;
    public int friendliness = 0;
    public boolean active = true;
    public Perk perk = Perk.NONE;
    /**
     * Counted down by PerkEffects.tickPerk. A negative value means the perk is in its active
     * window, which is what PerkEffects.absorbDamage checks.
     */
    public int cooldown = Settings.perkCooldown;
    public String description = "";
    private boolean locked = false;
    public int state = 0;
    public String label = "";
    public int points = 0;
    public Sprite sprite;
    public float scale = 0;
    public float alpha = 0;
    public int slot = 0;
    public int turn = 0;
    StatusEffect owner = null;

    public boolean hasOwner() {
        return owner != null;
    }

    public void setOwner(StatusEffect owner) {
        this.owner = owner;
    }

    /**
     * Returns the owner's isPersistent flag, or false when there is no owner.
     */
    public boolean ownerAlive() {
        boolean dead = false;
        StatusEffect st = owner;
        if (st != null) {
            dead = st.isPersistent();
        }
        return dead;
    }

    public boolean isDead() {
        // Zero health counts as dead, and negative health is possible because damage is never
        // clamped.
        return health <= 0;
    }

    public StatusEffect getOwner() {
        return owner;
    }

    public boolean hasPerk() {
        return perk != Perk.NONE;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean state) {
        locked = state;
    }

    public void draw(SpriteBatch batch) {
        Sprite current;
        StatusEffect effect = owner;
        // Draws only when there is an owner, the owner has a sprite, and there is an icon; the
        // sprite is read once inside the condition.
        if (effect != null && (current = effect.getSprite()) != null && this.icon != null) {
            current.setSize(this.icon.getWidth() / 2.0f, this.icon.getHeight() / 2.0f);
            // The sprite is half the icon's size, centered horizontally, 25 units below the icon's
            // y. Example: an icon at x 100 with width 64 gives a sprite width of 32 at x
            // (64-32)/2+100 = 116.
            current.setPosition((this.icon.getWidth() - current.getWidth()) / 2.0f + this.icon.getX(), this.icon.getY() - 25.0f);
            current.draw(batch);
        }
    }

    public void writeTo(SaveFile target) throws IOException {
        // Fields go out as tags 101–112 inside the tag-100 block; health, perk and cooldown are
        // not written.
        target.writeStartTag(100);
        target.writeString(101, this.name);
        target.writeIntPair(102, this.level);
        target.writeIntPair(103, this.kind);
        target.writeIntPair(104, this.gearScore);
        target.writeIntPair(105, this.defense);
        target.writeIntPair(106, this.attendance);
        target.writeIntPair(107, this.friendliness);
        // Booleans are stored as 1 or 0 and read back as "value != 0".
        target.writeIntPair(108, this.active ? 1 : 0);
        target.writeString(111, this.description);
        target.writeIntPair(112, this.isLocked() ? 1 : 0);
        target.writeEndTag(100);
    }

    public void read(SaveFile source) throws IOException {
        // Keeps consuming entries while isHeaderMismatch(100) returns true. Tags with no case are
        // skipped without effect.
        while (source.isHeaderMismatch(100)) {
            // The numeric value is fetched for every entry; the string tags 101 and 111 read their
            // text separately with readString.
            int value = source.getValue();
            switch (source.getTag()) {
                case 101: {
                    this.name = source.readString();
                    break;
                }
                case 102: {
                    this.level = value;
                    break;
                }
                case 103: {
                    this.kind = value;
                    break;
                }
                case 104: {
                    this.gearScore = value;
                    break;
                }
                case 105: {
                    this.defense = value;
                    break;
                }
                case 106: {
                    this.attendance = value;
                    break;
                }
                case 107: {
                    this.friendliness = value;
                    break;
                }
                case 108: {
                    this.active = value != 0;
                    break;
                }
                case 111: {
                    this.description = source.readString();
                    break;
                }
                case 112: {
                    this.setLocked(value != 0);
                    break;
                }
            }
        }
        // The perk is derived after the loop, so it uses the final loaded name rather than being
        // read from the file.
        this.perk = GuildRoster.getCharacterType(this.name);
    }
}
