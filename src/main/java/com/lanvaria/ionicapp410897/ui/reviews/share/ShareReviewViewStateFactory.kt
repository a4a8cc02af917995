/*
 * Derives each new view state by copying the previous one with one field changed, so earlier
 * states stay untouched; none of these methods change isLoading.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

import javax.inject.Inject

class ShareReviewViewStateFactory @Inject constructor() {

    fun updateStateWithError(previousState: ShareReviewViewState): ShareReviewViewState {
        return previousState.copy(isError = true)
    }

    fun updateStateWithThemes(previousState: ShareReviewViewState, themes: List<String>): ShareReviewViewState {
        return previousState.copy(themes = themes)
    }

    fun updateStateWithImageUrl(previousState: ShareReviewViewState, imageUrl: String): ShareReviewViewState {
        // Appends to a copy, leaving the previous state's list unmodified; duplicate URLs are
        // kept.
        val imageUrls = previousState.imageUrls.toMutableList().apply {
            add(imageUrl)
        }

        return previousState.copy(imageUrls = imageUrls)
    }

    fun updateStateWithRemovedTheme(previousState: ShareReviewViewState, theme: String): ShareReviewViewState {
        // Only the first equal entry is removed, so ["a","b","a"] minus "a" gives ["b","a"]; when
        // themes is null, the previous state comes back unchanged.
        val newThemes = previousState.themes?.toMutableList()?.apply { remove(theme) }

        return if (newThemes != null) {
            previousState.copy(themes = newThemes)
        } else {
            previousState
        }
    }
}
