/*
 * Returns the variable-free query for referral bonuses, each bonus being an amount paired with a
 * country.
 */
package com.lanvaria.ionicapp410897.network.queries

object ReferralBonusesQuery {

    fun get(): String {
        // The error branch matches ProductsQuery's, selecting response and status as well as key,
        // message and title. The caller gets either the bonuses list or this error shape.
        return """
            query ReferralBonuses {
                        referralBonuses {
                            ... on ReferralBonuses {
                                bonuses {
                                    country
                                    amount
                                }
                            }
                            ... on UnexpectedResponse {
                                key
                                message
                                response
                                status
                                title
                            }   
                        }
                    }
        """.trimIndent()
    }

}
