package com.lanvaria.ionicapp410897.data.phones

/**
 * Filter for the phones list; MISSED_CALLS and VOICEMAIL each narrow ALL.
 */
enum class PhonesDisplayTypeFilter {
    /**
     * This will show all calls, in other words, voicemails and missed calls are still included.
     */
    ALL,
    /**
     * Show calls we've missed only.
     */
    MISSED_CALLS,
    /**
     * Show voicemails only.
     */
    VOICEMAIL
}
