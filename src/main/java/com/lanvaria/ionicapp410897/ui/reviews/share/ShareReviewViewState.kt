/*
 * Screen state that starts as loading; null themes differs from an empty list.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

data class ShareReviewViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val themes: List<String>? = null,
    val imageUrls: List<String> = emptyList()
)
