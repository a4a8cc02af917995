/*
 * Share destinations: two named networks and a catch-all Other.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share

enum class ShareType {
    Instagram,
    Facebook,
    Other
}
