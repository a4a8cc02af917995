/*
 * The four corners the call widget can snap to.
 */
package com.lanvaria.ionicapp410897.ui.phones.widget

enum class ActiveCallWidgetPosition {
    TOP_START,
    TOP_END,
    BOTTOM_START,
    BOTTOM_END
}
