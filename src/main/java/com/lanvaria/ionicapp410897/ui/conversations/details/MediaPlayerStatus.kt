/*
 * Loading stages of a message's media player, from unset to ready.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

enum class MediaPlayerStatus {
    Uninitialized,
    Loading,
    Initialized
}
