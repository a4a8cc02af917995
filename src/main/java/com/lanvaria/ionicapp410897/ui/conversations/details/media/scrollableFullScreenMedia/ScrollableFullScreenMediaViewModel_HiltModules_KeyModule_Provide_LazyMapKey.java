/*
 * Same pairing as the BindsModule holder: a string with ScrollableFullScreenMediaViewModel's full
 * class name, and a static field of that type.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ScrollableFullScreenMediaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ScrollableFullScreenMediaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.media.scrollableFullScreenMedia.ScrollableFullScreenMediaViewModel";
}
