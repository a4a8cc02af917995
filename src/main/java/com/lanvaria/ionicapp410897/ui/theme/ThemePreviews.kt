/*
 * Declares an annotation class with no parameters, usable only as a marker.
 */
package com.lanvaria.ionicapp410897.ui.theme

annotation class ThemePreviews
