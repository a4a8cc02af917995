/*
 * Carries the conversations list screen's single integer argument, inboxItemSelected, between
 * navigation Bundles and SavedStateHandles. toBundle and toSavedStateHandle write it under the
 * same key that fromBundle and fromSavedStateHandle read back. Both readers fall back to 0 when
 * the key is absent, which matches the constructor default.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConversationsListFragmentArgs(
  val inboxItemSelected: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("inboxItemSelected", this.inboxItemSelected)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("inboxItemSelected", this.inboxItemSelected)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromBundle(bundle: Bundle): ConversationsListFragmentArgs {
      // Sets the class loader before any read, so values in the bundle are unmarshalled with the
      // loader that loaded this class.
      bundle.classLoader = ConversationsListFragmentArgs::class.java.classLoader
      val __inboxItemSelected : Int
      if (bundle.containsKey("inboxItemSelected")) {
        __inboxItemSelected = bundle.getInt("inboxItemSelected")
      } else {
        __inboxItemSelected = 0
      }
      return ConversationsListFragmentArgs(__inboxItemSelected)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationsListFragmentArgs {
      val __inboxItemSelected : Int?
      if (savedStateHandle.contains("inboxItemSelected")) {
        // A key can be present yet hold null. That case is rejected with IllegalArgumentException
        // instead of falling back to 0, because the property is a non-null Int.
        __inboxItemSelected = savedStateHandle["inboxItemSelected"]
        if (__inboxItemSelected == null) {
          throw IllegalArgumentException("Argument \"inboxItemSelected\" of type integer does not support null values")
        }
      } else {
        __inboxItemSelected = 0
      }
      return ConversationsListFragmentArgs(__inboxItemSelected)
    }
  }
}
