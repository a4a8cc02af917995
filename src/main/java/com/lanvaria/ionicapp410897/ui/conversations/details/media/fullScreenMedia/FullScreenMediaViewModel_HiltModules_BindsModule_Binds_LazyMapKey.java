/*
 * Provides FullScreenMediaViewModel's full class name as the string key of Dagger's lazy class-key
 * map, with a static field that keeps the type referenced.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FullScreenMediaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FullScreenMediaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia.FullScreenMediaViewModel";
}
