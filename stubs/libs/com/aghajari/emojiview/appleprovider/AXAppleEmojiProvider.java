// Stand-in for AXEmojiView, which no registry serves: only the members the app calls.
package com.aghajari.emojiview.appleprovider;

import android.content.Context;
import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.emoji.EmojiCategory;
import java.util.ArrayList;
import java.util.List;

/** Builds its categories from Unicode emoji ranges; the icons are framework drawables. */
public class AXAppleEmojiProvider {
    /** Null until AXEmojiManager.install. */
    public static EmojiCategory[] emojiCategories;

    private final EmojiCategory[] categories;

    public AXAppleEmojiProvider(Context context) {
        categories = new EmojiCategory[] {
                category(android.R.drawable.star_big_on, 0x1F600, 0x1F64F),
                category(android.R.drawable.ic_menu_compass, 0x1F400, 0x1F43E, 0x1F331, 0x1F335, 0x1F337, 0x1F344),
                category(android.R.drawable.ic_menu_agenda, 0x1F345, 0x1F37C),
                category(android.R.drawable.ic_menu_slideshow, 0x1F380, 0x1F393, 0x1F3A0, 0x1F3C4),
                category(android.R.drawable.ic_menu_myplaces, 0x1F680, 0x1F6C5),
                category(android.R.drawable.ic_menu_camera, 0x1F4A0, 0x1F4FC),
                category(android.R.drawable.ic_dialog_info, 0x1F493, 0x1F49F),
        };
    }

    public EmojiCategory[] getCategories() {
        return categories;
    }

    /** ranges holds pairs of first and last code points, both included. */
    private static EmojiCategory category(int icon, int... ranges) {
        List<Emoji> emojis = new ArrayList<>();
        for (int i = 0; i < ranges.length; i += 2) {
            for (int codePoint = ranges[i]; codePoint <= ranges[i + 1]; codePoint++) {
                emojis.add(new Emoji(new String(Character.toChars(codePoint))));
            }
        }
        return new EmojiCategory(icon, emojis.toArray(new Emoji[0]));
    }
}
