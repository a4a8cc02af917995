/*
 * Computed snap target for the call widget: coordinates plus chosen corner.
 */
package com.lanvaria.ionicapp410897.ui.phones.widget

data class ActiveCallWidgetAnchor(
    val x: Float,
    val y: Float,
    val position: ActiveCallWidgetPosition
)
