/*
 * Parcelable rich content item where every field is nullable; text fields default to an empty
 * string and dynamicSend to null.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RichItemsModel(
    val applicationUid: String? = "",
    val contentType: String? = "",
    val dynamicSend: List<DynamicSendModel?>? = null,
    val iconUrl: String? = "",
    val subtitle: String? = "",
    val title: String? = "",
    val type: String? = "",
    val url: String? = ""
):Parcelable
