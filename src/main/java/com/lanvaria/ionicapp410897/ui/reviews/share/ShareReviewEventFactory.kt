/*
 * Creates share events for a file path and share type, passing along its injected resources
 * provider so callers need not hold one.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import com.lanvaria.ionicapp410897.ResourcesProvider

import javax.inject.Inject

class ShareReviewEventFactory @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) {

    fun createShareEvent(path: String, shareType: ShareType): ShareEvent {
        return ShareEvent(path, shareType, resourcesProvider)
    }
}
