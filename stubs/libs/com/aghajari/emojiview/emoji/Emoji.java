// Stand-in for AXEmojiView, which no registry serves: only the members the app calls.
package com.aghajari.emojiview.emoji;

public class Emoji {
    private final String unicode;

    public Emoji(String unicode) {
        this.unicode = unicode;
    }

    public String getUnicode() {
        return unicode;
    }
}
