/*
 * Holds one notice for the guild menu's event list and builds its button, whose listener shows the
 * notice when clicked. write stores the notice as a 400-tagged block holding title, body, kind and
 * member name. read walks such a block and hands the rebuilt notice to the guild menu through
 * addApplicant. The static tournament helpers find notices only by the exact title "Tournament!",
 * the same text announceTournament uses, so that string must match in both places.
 */
package com.game.battle;

import com.game.saves.SaveFile;
import com.game.ui.GuildMenuScreen;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.io.IOException;
import java.util.Iterator;

/**
 * A titled message shown as a button in the guild menu's event list, optionally tied to a guild
 * member.
 */
public class EventNotice {


    /**
     * Built in the constructor from the title; its listener gets this same notice as both owner
     * and event.
     */
    public TextButton button;
    public Member player;
    public String body;
    public String title;
    /**
     * Saved under tag 404 and passed to showEvent when the button is clicked.
     */
    public int kind = 0;

    public EventNotice(String title, String body, Member player, int kind) {
        this.player = player;
        this.body = body;
        this.title = title;
        this.kind = kind;
        button = new TextButton(title, GameApp.skin, "event_button");
        button.addListener(new EventClickListener(this, this));
    }


    /**
     * A null member is saved as an empty name. Kind is written before the name on purpose, because
     * read builds the notice the moment it meets tag 403.
     */
    public void write(SaveFile saveFile) throws IOException {
        saveFile.writeStartTag(400);
        String playerName = player == null ? "" : player.name;
        saveFile.writeString(401, title);
        saveFile.writeString(402, body);
        saveFile.writeIntPair(404, kind);
        saveFile.writeString(403, playerName);
        saveFile.writeEndTag(400);
    }

    /**
     * Adds the notice to the guild menu instead of returning it. Nothing is added if no 403 tag
     * appears.
     */
    public static void read(SaveFile saveFile) throws IOException {
        String body = null;
        String title = null;
        String playerName;
        int kind = 0;
        // Reads tags until the closing 400 tag; the value is fetched on every pass, though only
        // case 404 uses it, and unknown tags fall through the switch untouched.
        while (saveFile.isHeaderMismatch(400)) {
            int value = saveFile.getValue();
            switch (saveFile.getTag()) {
                case 401:
                    title = saveFile.readString();
                    break;
                case 402:
                    body = saveFile.readString();
                    break;
                // The notice is created here from whatever title, body and kind have been read so
                // far, so a 401, 402 or 404 tag that comes after 403 no longer affects it.
                case 403:
                    // Look the member up among active, then kicked, then roster characters
                    playerName = saveFile.readString();
                    Iterator KickedMembers = GuildMenuScreen.outsiders.iterator();
                    Iterator ActiveMembers = GuildMenuScreen.activeMembers.iterator();
                    Iterator fetchMemberStatus = GuildRoster.characters.iterator();
                    boolean didTalk = false;

                    // There is no break, so each active member with a matching name adds its own
                    // notice; two members sharing a name yield two notices.
                    while (ActiveMembers.hasNext()) {
                        Member fetchMember = (Member) ActiveMembers.next();
                        if (playerName.equals(fetchMember.name)) {
                            GameApp.guildMenuScreen.addApplicant(title, body, fetchMember, kind);
                            didTalk = true;
                        }
                    }
                    if (!didTalk) {
                        while (KickedMembers.hasNext()) {
                            Member fetchMember = (Member) KickedMembers.next();
                            if (fetchMember.name.equals(playerName)) {
                                GameApp.guildMenuScreen.addApplicant(title, body, fetchMember, kind);
                                didTalk = true;
                            }
                        }
                    }
                    if (!didTalk) {
                        while (fetchMemberStatus.hasNext()) {
                            Member fetchMember = (Member) fetchMemberStatus.next();
                            if (fetchMember.name.equals(playerName)) {
                                GameApp.guildMenuScreen.addApplicant(title, body, fetchMember, kind);
                                didTalk = true;
                            }
                        }
                        // With no match in any of the three lists, the notice is kept with no
                        // member; an empty saved name ends up here unless some member's name is
                        // empty.
                        if (!didTalk) {
                            GameApp.guildMenuScreen.addApplicant(title, body, null, kind);
                        }
                    }
                    break;
                case 404:
                    // The kind value comes from getValue, which is read before the switch.
                    kind = value;
                    break;
            }
        }

    }

    /**
     * Matches only the exact text that announceTournament uses as its title.
     */
    public boolean isTournament(){
        return this.title.equals("Tournament!");
    }

    /**
     * Removes only the first tournament notice found. It does not rebuild the list or save.
     */
    public static void removeTournament(){
        for(int i = 0; i<GameApp.guildMenuScreen.getApplicants().size(); i++){
            if(GameApp.guildMenuScreen.getApplicants().get(i).isTournament()) {
                GameApp.guildMenuScreen.getApplicants().remove(i);
                break;
            }
        }
    }

    /**
     * Scans the whole applicant list, so it returns false when that list is empty.
     */
    public static boolean hasTournament(){
        for(int i = 0; i<GameApp.guildMenuScreen.getApplicants().size(); i++){
            if(GameApp.guildMenuScreen.getApplicants().get(i).isTournament()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a notice with no member and kind 0; nothing here checks hasTournament first, so callers
     * decide whether a second tournament notice may appear.
     */
    public static void announceTournament(){
        GameApp.guildMenuScreen.addApplicant("Tournament!", "A tournament is being hosted! \nGather a team of gladiators, and fight for glory in the arena!", null, 0);
    }

}
