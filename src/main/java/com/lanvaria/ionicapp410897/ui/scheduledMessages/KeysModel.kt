/*
 * Parcelable record holding a key's name plus its required and scrub flags.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeysModel(val name: String?, val required: Boolean, val scrub: Boolean):Parcelable
