/*
 * Removes a fixed set of DataStoreWrapper keys from a mutable preferences snapshot. The set covers
 * tokens, user data, payment choices, search and conversation state, and notification and
 * wait-list flags. Every other key is left in place, unlike clearPreferences, which empties the
 * whole snapshot.
 */
package com.lanvaria.ionicapp410897

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.clearUserSessionRelatedKeys() {
    // Removing a key that is not present leaves the snapshot unchanged, so this can run on an
    // already partly cleared store.
    remove(DataStoreWrapper.LOCATION)
    remove(DataStoreWrapper.AUTH_TOKEN)
    remove(DataStoreWrapper.REFRESH_TOKEN)
    remove(DataStoreWrapper.IS_SIGNED_IN_WITH_APPLE)
    remove(DataStoreWrapper.JSON_USER)
    remove(DataStoreWrapper.PREVIOUS_PAYMENT_TYPE)
    remove(DataStoreWrapper.PREVIOUS_CARD_PRESENT_CHARGE_TYPE)
    remove(DataStoreWrapper.PAYMENTS_SELECTED_BILLING_LOCATION)
    remove(DataStoreWrapper.PAYMENTS_SELECTED_BILLING_BANK_ACCOUNT)
    remove(DataStoreWrapper.PAST_SEARCHES)
    remove(DataStoreWrapper.LAST_SELECTED_SEARCH_TAB_INDEX)
    remove(DataStoreWrapper.LAST_OPENED_CONVERSATIONS_LIST)
    remove(DataStoreWrapper.LAST_SELECTED_CONVERSATIONS_FILTER)
    remove(DataStoreWrapper.VOICE_ENABLED)
    remove(DataStoreWrapper.DO_NOT_DISTURB_ENABLED)
    remove(DataStoreWrapper.MESSAGES_SENT_NUMBER)
    remove(DataStoreWrapper.HAS_SEEN_WAIT_LIST)
    remove(DataStoreWrapper.IS_ON_WAIT_LIST)
    remove(DataStoreWrapper.MARKED_TEAMCHAT_AS_UNREAD)
    remove(DataStoreWrapper.HAS_SEEN_REVIEWS_PAGE)
    remove(DataStoreWrapper.TEN_DLC_TIME_STAMP)
    remove(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER)
    remove(DataStoreWrapper.LAST_SEEN_ENABLE_NOTIFICATIONS)
    remove(DataStoreWrapper.LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS)
    // Any new key that belongs with these must be listed here, or it will survive this removal.
    remove(DataStoreWrapper.USER_PERMISSIONS)
}
