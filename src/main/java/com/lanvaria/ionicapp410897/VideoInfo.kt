/*
 * Holds a video's pixel size; landscape defaults to width greater than height.
 */
package com.lanvaria.ionicapp410897

data class VideoInfo(
    val width: Int,
    val height: Int,
    val isLandscape: Boolean = width > height
)
