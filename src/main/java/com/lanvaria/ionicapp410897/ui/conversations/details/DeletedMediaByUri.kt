/*
 * Predicate that matches composer media items whose uri equals the uri of the given media.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class DeletedMediaByUri(private val media: ComposerMediaState) : (ComposerMediaState) -> Boolean {
    override fun invoke(item: ComposerMediaState) = item.uri == media.uri
}
