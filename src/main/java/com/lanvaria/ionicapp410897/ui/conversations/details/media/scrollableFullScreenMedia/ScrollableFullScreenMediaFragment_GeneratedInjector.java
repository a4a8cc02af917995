/*
 * Declares the method through which Hilt's component injects dependencies into a
 * ScrollableFullScreenMediaFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia;

public interface ScrollableFullScreenMediaFragment_GeneratedInjector {
  void injectScrollableFullScreenMediaFragment(ScrollableFullScreenMediaFragment scrollableFullScreenMediaFragment);
}
