/*
 * Predicate that matches composer media items whose url equals the url of the given media.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class DeletedMediaByUrl(private val media: ComposerMediaState) : (ComposerMediaState) -> Boolean {
    override fun invoke(item: ComposerMediaState) = item.url == media.url
}
