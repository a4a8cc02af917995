/*
 * Builds the navigation action that leads from the incoming-call screen to the active-call screen.
 * The companion factory wraps the call details in a private data class. That class's arguments
 * getter packs the details into a fresh Bundle under fixed keys each time it is read.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.twilio.voice.CallInvite
import java.io.Serializable

class IncomingCallFragmentDirections private constructor() {
  /**
   * Since this is a data class, two actions with equal fields compare equal. The values -1 and
   * null are the defaults used for any value the caller leaves out.
   */
  private data class ActionIncomingCallFragmentToFragmentActiveCall(
    public val notificationId: Int = -1,
    public val callInvite: CallInvite? = null,
    public val contact: GeneralContactEntity? = null,
    public val location: LocationModel? = null,
    public val phoneNumber: String? = null
  ) : NavDirections {
    /**
     * Identifies the destination action within the navigation graph resource.
     */
    public override val actionId: Int = R.id.action_incomingCallFragment_to_fragmentActiveCall

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("notificationId", this.notificationId)
        // Each object argument is stored as Parcelable if its declared class implements
        // Parcelable, otherwise as Serializable. If the class is neither, the key is left out. The
        // check looks at the class rather than the value, so a null value is still written under
        // its key.
        if (Parcelable::class.java.isAssignableFrom(CallInvite::class.java)) {
          result.putParcelable("callInvite", this.callInvite as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallInvite::class.java)) {
          result.putSerializable("callInvite", this.callInvite as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
          result.putParcelable("contact", this.contact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
          result.putSerializable("contact", this.contact as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // putString accepts null, so this key is present in every Bundle built here.
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  companion object {
    /**
     * Callers pass only the values they have, and anything omitted falls back to the defaults
     * above.
     */
    public fun actionIncomingCallFragmentToFragmentActiveCall(
      notificationId: Int = -1,
      callInvite: CallInvite? = null,
      contact: GeneralContactEntity? = null,
      location: LocationModel? = null,
      phoneNumber: String? = null
    ): NavDirections =
        ActionIncomingCallFragmentToFragmentActiveCall(notificationId, callInvite, contact,
        location, phoneNumber)
  }
}
