/*
 * Holds one nullable reviewUid argument for the review detail screen and moves it in and out of a
 * Bundle or SavedStateHandle under the key "reviewUid". Both readers require the key to be present
 * and throw IllegalArgumentException when it is absent, but a key stored with a null value is
 * accepted.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReviewDetailFragmentArgs(
    val reviewUid: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("reviewUid", this.reviewUid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("reviewUid", this.reviewUid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDetailFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ReviewDetailFragmentArgs::class.java.classLoader
            val __reviewUid : String?
            if (bundle.containsKey("reviewUid")) {
                __reviewUid = bundle.getString("reviewUid")
            } else {
                throw IllegalArgumentException("Required argument \"reviewUid\" is missing and does not have an android:defaultValue")
            }
            return ReviewDetailFragmentArgs(__reviewUid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewDetailFragmentArgs {
            val __reviewUid : String?
            if (savedStateHandle.contains("reviewUid")) {
                __reviewUid = savedStateHandle["reviewUid"]
            } else {
                throw IllegalArgumentException("Required argument \"reviewUid\" is missing and does not have an android:defaultValue")
            }
            return ReviewDetailFragmentArgs(__reviewUid)
        }
    }
}
