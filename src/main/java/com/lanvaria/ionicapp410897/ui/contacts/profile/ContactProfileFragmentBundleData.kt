/*
 * Carries the launch flags and optional conversation and contact ids for the contact profile
 * screen.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

data class ContactProfileFragmentBundleData(
    val isFromActiveCall: Boolean,
    val isFromIncomingCall: Boolean,
    val conversationUid: String?,
    val contactUid: String?,
    val isFromUpdateContact: Boolean
)
