/*
 * Pairs a Uri with its description text as one immutable value.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import android.net.Uri

data class FtuxInformation(
    val uri: Uri,
    val description: String
)
