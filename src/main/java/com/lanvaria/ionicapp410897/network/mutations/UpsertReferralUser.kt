/*
 * Returns only mutation text with no input variables, selecting the referral user's account,
 * identity and share link.
 */
package com.lanvaria.ionicapp410897.network.mutations

object UpsertReferralUser {
    fun get(): String {
        return """mutation UpsertReferralUserAndroid {
                upsertReferralUser {
                    accountId
                    email
                    firstName
                    lastName
                    id
                    shareLink
    }
}"""
    }
}
