/*
 * Returns the account status query text. trimIndent drops the trailing blank line, so the appended
 * "\n" restores exactly one final newline.
 */
package com.lanvaria.ionicapp410897.network.queries.user

object AccountStatusQuery {
    fun get(): String = """
        query AccountStatusQueryAndroid {
            accountStatus {
                organizationUid
                reason
                status
            }
        }
    """.trimIndent() + "\n"
}
