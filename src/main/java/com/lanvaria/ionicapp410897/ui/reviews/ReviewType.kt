/*
 * Lists two review choices, YOUR and ALL, with no extra data.
 */
package com.lanvaria.ionicapp410897.ui.reviews

enum class ReviewType {
    YOUR, ALL
}
