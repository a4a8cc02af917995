/*
 * Predicate that matches composer media items whose uri equals a Uri passed in directly.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.net.Uri

internal class DeletedMediaByUriArg(private val uri: Uri) : (ComposerMediaState) -> Boolean {
    override fun invoke(item: ComposerMediaState) = item.uri == uri
}
