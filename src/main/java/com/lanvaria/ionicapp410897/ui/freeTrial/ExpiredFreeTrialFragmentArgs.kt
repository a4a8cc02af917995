/*
 * Holds the typed navigation arguments for the expired-trial screen, a single owner flag. They
 * convert to and from a Bundle or SavedStateHandle under the "isOwner" key, and the flag defaults
 * to false when the key is absent.
 */
package com.lanvaria.ionicapp410897.ui.freeTrial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExpiredFreeTrialFragmentArgs(
   val isOwner: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOwner", this.isOwner)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isOwner", this.isOwner)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpiredFreeTrialFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal with this class's loader.
            bundle.setClassLoader(ExpiredFreeTrialFragmentArgs::class.java.classLoader)
            val __isOwner : Boolean
            if (bundle.containsKey("isOwner")) {
                __isOwner = bundle.getBoolean("isOwner")
            } else {
                __isOwner = false
            }
            return ExpiredFreeTrialFragmentArgs(__isOwner)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpiredFreeTrialFragmentArgs {
            val __isOwner : Boolean?
            if (savedStateHandle.contains("isOwner")) {
                __isOwner = savedStateHandle["isOwner"]
                // A key that is present but holds null throws here instead of falling back to the
                // default, unlike a missing key.
                if (__isOwner == null) {
                    throw IllegalArgumentException("Argument \"isOwner\" of type boolean does not support null values")
                }
            } else {
                __isOwner = false
            }
            return ExpiredFreeTrialFragmentArgs(__isOwner)
        }
    }
}
