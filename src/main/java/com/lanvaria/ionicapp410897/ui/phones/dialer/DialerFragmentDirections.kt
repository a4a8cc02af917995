/*
 * Describes the navigation action from the dialpad to the active call screen and packs its
 * optional call data into a Bundle. Callers get an instance only through the companion factory,
 * since the outer constructor and the data class are both private. The arguments getter builds a
 * new Bundle on every read, storing each object as Parcelable or Serializable depending on which
 * interface its class implements.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.twilio.voice.CallInvite
import java.io.Serializable

class DialerFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal arguments compare equal.
     */
    private data class ActionDialpadToActiveCall(
            val notificationId: Int = -1,
            val callInvite: CallInvite? = null,
            val contact: GeneralContactEntity? = null,
            val location: LocationModel? = null,
            val phoneNumber: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_dialpad_to_activeCall
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("notificationId", this.notificationId)
                // The check is on the class, not the value, so a null callInvite is still written
                // as a null entry; if the class is neither Parcelable nor Serializable, the key is
                // left out.
                if (Parcelable::class.java.isAssignableFrom(CallInvite::class.java)) {
                    result.putParcelable("callInvite", this.callInvite as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CallInvite::class.java)
                ) {
                    result.putSerializable("callInvite", this.callInvite as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(GeneralContactEntity::class.java)) {
                    result.putParcelable("contact", this.contact as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GeneralContactEntity::class.java)
                ) {
                    result.putSerializable("contact", this.contact as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(LocationModel::class.java)) {
                    result.putParcelable("location", this.location as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationModel::class.java)
                ) {
                    result.putSerializable("location", this.location as Serializable?)
                }
                // A missing phone number is stored as a null string under its key.
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }
    }

    companion object {
        /**
         * With every default, as in actionDialpadToActiveCall(), the Bundle holds notificationId
         * -1 and null callInvite, contact, location and phoneNumber, for those types that can be
         * stored.
         */
        fun actionDialpadToActiveCall(
                notificationId: Int = -1,
                callInvite: CallInvite? = null,
                contact: GeneralContactEntity? = null,
                location: LocationModel? = null,
                phoneNumber: String? = null
        ): NavDirections = ActionDialpadToActiveCall(
                notificationId,
                callInvite,
                contact,
                location,
                phoneNumber
        )
    }
}
