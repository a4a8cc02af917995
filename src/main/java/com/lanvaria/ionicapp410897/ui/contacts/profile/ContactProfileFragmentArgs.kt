/*
 * Holds the one contactUid navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "contactUid", the same string as
 * ContactProfileFragment.ARG_CONTACT_UID. Both factories require the key to be present but accept
 * a null value.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContactProfileFragmentArgs(
    val contactUid: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null uid is still stored under the key, so containsKey is true and fromBundle can read
        // it back.
        result.putString("contactUid", this.contactUid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // A null is kept as an entry, so contains is true and fromSavedStateHandle reads it back
        // as null.
        result.set("contactUid", this.contactUid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactProfileFragmentArgs {
            // Set before any read so that stored values load with this class's class loader.
            bundle.classLoader = ContactProfileFragmentArgs::class.java.classLoader
            val __contactUid : String?
            if (bundle.containsKey("contactUid")) {
                __contactUid = bundle.getString("contactUid")
            } else {
                throw IllegalArgumentException("Required argument \"contactUid\" is missing and does not have an android:defaultValue")
            }
            return ContactProfileFragmentArgs(__contactUid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ContactProfileFragmentArgs {
            val __contactUid : String?
            if (savedStateHandle.contains("contactUid")) {
                __contactUid = savedStateHandle["contactUid"]
            } else {
                throw IllegalArgumentException("Required argument \"contactUid\" is missing and does not have an android:defaultValue")
            }
            return ContactProfileFragmentArgs(__contactUid)
        }
    }
}
