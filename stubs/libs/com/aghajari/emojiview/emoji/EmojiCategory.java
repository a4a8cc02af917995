// Stand-in for AXEmojiView, which no registry serves: only the members the app calls.
package com.aghajari.emojiview.emoji;

public class EmojiCategory {
    private final int icon;
    private final Emoji[] emojis;

    public EmojiCategory(int icon, Emoji[] emojis) {
        this.icon = icon;
        this.emojis = emojis;
    }

    public int getIcon() {
        return icon;
    }

    public Emoji[] getEmojis() {
        return emojis;
    }
}
