package com.lanvaria.ionicapp410897.ui.util

/**
 * CENTERED_CONTENT_WIDTH is a plain Int, so callers choose its unit.
 */
object Constants {
    /** Max width for the centered content */
    const val CENTERED_CONTENT_WIDTH = 800
}
