/*
 * Socket error callback that logs a warning through the repo only while the repo's
 * socketErrorLogged flag is false.
 */
package com.lanvaria.ionicapp410897.data.conversations

import okhttp3.Response

class IncomingSocketErrorCallback(
    private val repo: ConversationsRepo
) : (Throwable, @JvmSuppressWildcards Response?) -> Unit {

    override fun invoke(t: Throwable, r: @JvmSuppressWildcards Response?) {
        // Setting the flag first skips later errors while it stays true; a null response leaves
        // every attribute null.
        if (!repo.socketErrorLogged) {
            repo.socketErrorLogged = true

            repo.dataDogWrapper.logWarning(
                "Conversation Incoming Message Socket Error",
                t,
                mapOf(
                    "message" to r?.message,
                    "code" to r?.code,
                    "body" to r?.body,
                    "isSuccessful" to r?.isSuccessful
                )
            )
        }
    }
}
