/*
 * Holds the conversation detail screen's single navigation argument, a nullable conversation id,
 * and converts it to and from a Bundle or SavedStateHandle under the key "conversationUid". Both
 * readers require the key to be present and throw IllegalArgumentException otherwise, but a
 * present key with a null value is accepted.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConversationDetailFragmentArgs(
  val conversationUid: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("conversationUid", this.conversationUid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("conversationUid", this.conversationUid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConversationDetailFragmentArgs {
      // Sets the class loader before reading so that the bundle's contents resolve with this app's
      // classes.
      bundle.setClassLoader(ConversationDetailFragmentArgs::class.java.classLoader)
      val __conversationUid : String?
      if (bundle.containsKey("conversationUid")) {
        __conversationUid = bundle.getString("conversationUid")
      } else {
        throw IllegalArgumentException("Required argument \"conversationUid\" is missing and does not have an android:defaultValue")
      }
      return ConversationDetailFragmentArgs(__conversationUid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConversationDetailFragmentArgs {
      val __conversationUid : String?
      if (savedStateHandle.contains("conversationUid")) {
        // An absent key throws, but a stored null passes through as a null uid.
        __conversationUid = savedStateHandle["conversationUid"]
      } else {
        throw IllegalArgumentException("Required argument \"conversationUid\" is missing and does not have an android:defaultValue")
      }
      return ConversationDetailFragmentArgs(__conversationUid)
    }
  }
}
