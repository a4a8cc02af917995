/*
 * Holds the single conversationUid argument for the conversation screen and converts it to and
 * from a Bundle or a SavedStateHandle under the same "conversationUid" key. The value may be null,
 * but both read paths require the key itself, so writing with toBundle or toSavedStateHandle and
 * reading back with the matching from method returns the same value, null included.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TeamchatConversationFragmentArgs(
    val conversationUid: String?
): NavArgs {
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
        fun fromBundle(bundle: Bundle): TeamchatConversationFragmentArgs {
            // Points the bundle at this class's own class loader before any value is read from it.
            bundle.classLoader = TeamchatConversationFragmentArgs::class.java.classLoader
            val __conversationUid : String?
            if (bundle.containsKey("conversationUid")) {
                __conversationUid = bundle.getString("conversationUid")
            } else {
                throw IllegalArgumentException("Required argument \"conversationUid\" is missing and does not have an android:defaultValue")
            }
            return TeamchatConversationFragmentArgs(__conversationUid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TeamchatConversationFragmentArgs {
            val __conversationUid : String?
            if (savedStateHandle.contains("conversationUid")) {
                __conversationUid = savedStateHandle["conversationUid"]
            } else {
                throw IllegalArgumentException("Required argument \"conversationUid\" is missing and does not have an android:defaultValue")
            }
            return TeamchatConversationFragmentArgs(__conversationUid)
        }
    }
}
