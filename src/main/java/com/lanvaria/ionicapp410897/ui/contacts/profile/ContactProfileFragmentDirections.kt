/*
 * Builds the NavDirections that leave the contact profile screen. Actions without arguments reuse
 * ActionOnlyNavDirections. The three actions that carry data use private data classes, each
 * pairing an action id with a Bundle that is rebuilt every time arguments is read. Callers only
 * ever see the NavDirections interface returned by the companion functions, so the concrete
 * classes stay hidden.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.dto.ContactStatus
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ContactProfileFragmentDirections private constructor() {
  companion object {
    public fun actionContactProfileToNotes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contact_profile_to_notes)

    public fun actionContactProfileToUpdateContact(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contact_profile_to_update_contact)

    public fun actionContactProfileToAllContacts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contact_profile_to_all_contacts)

    public fun actionContactProfileToConversation(conversationUid: String?): NavDirections =
        ActionContactProfileToConversation(conversationUid)

    public fun actionContactProfileToPaymentsRedesign(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contact_profile_to_payments_redesign)

    public fun actionContactProfileToConversationDetail(conversationUid: String?): NavDirections =
        ActionContactProfileToConversationDetail(conversationUid)

    public fun actionFragmentContactProfileToFragmentDialer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentContactProfile_to_fragmentDialer)

    public fun actionFragmentContactProfileToContactStatus(contactStatus: ContactStatus?):
        NavDirections = ActionFragmentContactProfileToContactStatus(contactStatus)
  }

  private data class ActionContactProfileToConversation(
    val conversationUid: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_contact_profile_to_conversation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null conversationUid is still stored under its key, so the destination receives an
        // explicit null.
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  private data class ActionContactProfileToConversationDetail(
    val conversationUid: String?
  ) : NavDirections {
    /**
     * This uses the same argument key as the conversation action but a different action id, so
     * only the destination differs.
     */
    public override val actionId: Int = R.id.action_contact_profile_to_conversation_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("conversationUid", this.conversationUid)
        return result
      }
  }

  private data class ActionFragmentContactProfileToContactStatus(
    val contactStatus: ContactStatus?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragmentContactProfile_to_contactStatus

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class rather than the value, so a null contactStatus still takes
        // the branch that ContactStatus supports and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(ContactStatus::class.java)) {
          result.putParcelable("contactStatus", this.contactStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactStatus::class.java)) {
          result.putSerializable("contactStatus", this.contactStatus as Serializable?)
        } else {
          // This is thrown on every read of arguments when ContactStatus is neither Parcelable nor
          // Serializable, because the check depends only on the type.
          throw UnsupportedOperationException(ContactStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
