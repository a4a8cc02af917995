/*
 * Priority levels that toIcNotification maps to a red square, a blue dot or nothing.
 */
package com.lanvaria.ionicapp410897.domain

 enum class ElementPriority {
    ActionRequired,
    Unread,
    Read
}
