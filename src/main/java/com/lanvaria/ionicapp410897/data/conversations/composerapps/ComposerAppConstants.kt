package com.lanvaria.ionicapp410897.data.conversations.composerapps

/**
 * Built-in Composer app UIDs, kept in one place so the layers that refer to the same app
 * share a single definition.
 */
object ComposerAppConstants {
    /**
     * Kotlin inlines these const strings at every use site, so changing one requires recompiling
     * everything that reads it.
     */
    const val PAYMENT_UID = "892ee4b7-fb47-467a-88bd-17d9df19cc63"
    const val ESTIMATE_UID = "3a5d5b51-08e5-4522-b862-04dceb3c3a44"
    const val REVIEW_UID = "7962a91-848f-4118-a98c-f87aec7fa9c6"
    const val VIDEO_CHAT_UID = "5210131c-7956-4058-bd73-a71a30be5b3d"
}
