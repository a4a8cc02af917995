/*
 * Holds the single nullable contactStatus argument and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "contactStatus". The writers pick Parcelable or Serializable
 * storage from the ContactStatus class itself, not from the value. The readers require the key to
 * be present and throw if it is absent.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvaria.ionicapp410897.dto.ContactStatus
import java.io.Serializable

/**
 * A null contactStatus is a valid value here; it differs from the key being absent.
 */
data class ContactStatusFragmentArgs(
    val contactStatus: ContactStatus?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class through reflection, so a null value still takes this branch and
        // stores null under the key, which fromBundle later reads back as a null argument.
        if (Parcelable::class.java.isAssignableFrom(ContactStatus::class.java)) {
            result.putParcelable("contactStatus", this.contactStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactStatus::class.java)) {
            result.putSerializable("contactStatus", this.contactStatus as Serializable?)
        } else {
            // Reached only if ContactStatus is neither Parcelable nor Serializable, so any call
            // fails the same way whatever the value.
            throw UnsupportedOperationException(ContactStatus::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ContactStatus::class.java)) {
            result.set("contactStatus", this.contactStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ContactStatus::class.java)) {
            result.set("contactStatus", this.contactStatus as Serializable?)
        } else {
            throw UnsupportedOperationException(ContactStatus::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactStatusFragmentArgs {
            // Set before the read so that a Parcelable ContactStatus can be unmarshalled with this
            // class's loader.
            bundle.classLoader = ContactStatusFragmentArgs::class.java.classLoader
            val __contactStatus : ContactStatus?
            if (bundle.containsKey("contactStatus")) {
                if (Parcelable::class.java.isAssignableFrom(ContactStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContactStatus::class.java)) {
                    // A value of another type under this key makes this cast throw
                    // ClassCastException.
                    __contactStatus = bundle.get("contactStatus") as ContactStatus?
                } else {
                    throw UnsupportedOperationException(ContactStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactStatus\" is missing and does not have an android:defaultValue")
            }
            return ContactStatusFragmentArgs(__contactStatus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ContactStatusFragmentArgs {
            val __contactStatus : ContactStatus?
            if (savedStateHandle.contains("contactStatus")) {
                if (Parcelable::class.java.isAssignableFrom(ContactStatus::class.java) ||
                        Serializable::class.java.isAssignableFrom(ContactStatus::class.java)) {
                    __contactStatus = savedStateHandle["contactStatus"]
                } else {
                    throw UnsupportedOperationException(ContactStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactStatus\" is missing and does not have an android:defaultValue")
            }
            return ContactStatusFragmentArgs(__contactStatus)
        }
    }
}
