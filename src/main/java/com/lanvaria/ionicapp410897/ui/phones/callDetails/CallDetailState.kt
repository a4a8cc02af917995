/*
 * Seven named states; declaration order fixes each constant's ordinal.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

enum class CallDetailState {
    Disabled,
    Loading,
    Preparing,
    Error,
    None,
    Loaded,
    Hidden
}
