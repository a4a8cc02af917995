/*
 * Builds the navigation targets for leaving the new-contact screen, and only the companion
 * factories can create them because the outer constructor and both argument-carrying types are
 * private. The contact-details and conversation-detail directions each carry one nullable uid,
 * packed into a fresh Bundle on every read of arguments, and the payment selection direction
 * carries no arguments.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R

class NewContactFragmentDirections private constructor() {
  private data class ActionNewContactToContactDetails(
    val contactUid: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_new_contact_to_contact_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null contactUid is still stored under the key, as a null value.
        result.putString("contactUid", this.contactUid)
        return result
      }
  }

  private data class ActionNewContactToConversationDetail(
    val conversationUid: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_new_contact_to_conversation_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  companion object {
    fun actionNewContactToConversationDetail(conversationUid: String?): NavDirections =
        ActionNewContactToConversationDetail(conversationUid)

    fun actionNewContactToPaymentSelectContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newContact_to_paymentSelectContact)

    fun actionNewContactToContactDetails(contactUid: String?): NavDirections =
        ActionNewContactToContactDetails(contactUid)
  }
}
