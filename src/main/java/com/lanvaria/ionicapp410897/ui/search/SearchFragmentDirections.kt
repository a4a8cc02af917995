/*
 * Builds NavDirections for the two actions out of search, each putting one nullable uid under its
 * own key next to a fixed action id. The private constructor and private action classes leave the
 * companion's two factory methods as the only way to get these directions.
 */
package com.lanvaria.ionicapp410897.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class SearchFragmentDirections private constructor() {
  private data class ActionSearchToConversationDetail(
    val conversationUid: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_conversation_detail

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes made to a returned bundle
        // do not carry into later reads.
        val result = Bundle()
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  private data class ActionSearchToContactDetail(
    val contactUid: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_contact_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contactUid", this.contactUid)
        return result
      }
  }

  companion object {
    fun actionSearchToConversationDetail(conversationUid: String?): NavDirections =
        ActionSearchToConversationDetail(conversationUid)

    fun actionSearchToContactDetail(contactUid: String?): NavDirections =
        ActionSearchToContactDetail(contactUid)
  }
}
