// Stand-in for AXEmojiView, which no registry serves: only the members the app calls.
package com.aghajari.emojiview;

import android.content.Context;
import com.aghajari.emojiview.appleprovider.AXAppleEmojiProvider;

public final class AXEmojiManager {
    private AXEmojiManager() {
    }

    /** Makes the provider's categories the ones the app reads from AXAppleEmojiProvider.emojiCategories. */
    public static void install(Context context, AXAppleEmojiProvider provider) {
        AXAppleEmojiProvider.emojiCategories = provider.getCategories();
    }
}
