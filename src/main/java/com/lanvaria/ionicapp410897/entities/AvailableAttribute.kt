/*
 * Parcelable record pairing uid and attributeUid with a label, so it can pass through bundles.
 */
package com.lanvaria.ionicapp410897.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableAttribute(
    val uid: String,
    val attributeUid: String,
    val label: String
) : Parcelable
