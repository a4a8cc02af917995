/*
 * Holds the FTUX screen's loading flag, which defaults to true.
 */
package com.lanvaria.ionicapp410897.ui.ftux

data class FTUXViewState(
    val isLoading: Boolean = true
)
