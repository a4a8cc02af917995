/*
 * Declares a marker annotation with no members or meta-annotations.
 */
package com.lanvaria.ionicapp410897.ui.theme

annotation class TabletPreviews
