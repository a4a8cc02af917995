/*
 * Returns only the query text for the referral user, because the query declares no variables.
 */
package com.lanvaria.ionicapp410897.network.queries

object GetReferralUser {

    fun get(): String {
        // The response is either a ReferralUserResponse holding the user's account id, names,
        // email, referable flag and share link, or a NotFoundResponse with notFound.
        return """
            query ReferralUserAndroid {
                referralUser {
                     ... on ReferralUserResponse{
                        user {
                            accountId
                            email
                            firstName
                            lastName
                            id
                            referable
                            shareLink
                        }
                    }
                    ... on NotFoundResponse {
                        notFound
                    }
                }
            }
        """.trimIndent()
    }

}
