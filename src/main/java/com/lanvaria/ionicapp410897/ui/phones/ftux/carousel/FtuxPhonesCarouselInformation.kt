/*
 * Plain data holder pairing a Uri with a title string and a description string.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import android.net.Uri

data class FtuxPhonesCarouselInformation(
    val uri: Uri,
    val title: String,
    val description: String,
)
