/*
 * Failure callback taking a throwable and optional OkHttp response that does nothing with either.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

private object SocketFailureIgnorer : (Throwable, okhttp3.Response?) -> Unit {
    override fun invoke(
        error: Throwable,
        response: okhttp3.Response?,
    ) = Unit
}
