/*
 * Returns the current-user query text, without variables. A UserV2 result yields identity,
 * contact, accounts, organization, role and terms-acceptance fields; an UnexpectedResponse yields
 * message, title and key instead.
 */
package com.lanvaria.ionicapp410897.network.queries.user

object UserQuery {
    /**
     * accounts is a list of objects, and each gives uid, name, country and the affirmEnabled and
     * isLimited flags. pendoUserLevel supplies the role name and slug.
     */
    fun get(): String = """
    query UserV2Android {
        userV2 {
            ... on UserV2 {
                uid
                userGroupUids
                accounts {
                    affirmEnabled
                    country
                    isLimited
                    name
                    uid
                }
                countryCodes
                isAvailableOnMessenger
                firstName
                lastName
                fullName
                handle
                avatarUrl
                email
                termsLastAcceptedAt
                organization {
                    businessName
                }
                organizationUid
                pendoUserLevel {
                    roleName
                    roleSlug
                }
                hasAcceptedLatestTerms
                notificationSecretKey
            }
            ... on UnexpectedResponse {
                message
                title
                key
            }
        }
    }""".trimIndent()
}
