/*
 * Formats a Retrofit response as its status message, a newline, then body text.
 */
package com.lanvaria.ionicapp410897.common.retrofit

import retrofit2.Response

fun Response<String>.getErrorMessage(): String {
    // If there is no body at all, null is appended.
    val data = if (errorBody() != null) errorBody()!!.string() else body() ?: body()

    return message() + "\n" + data
}

@JvmName("getErrorMessageOf")
fun getErrorMessage(response: Response<String>): String = response.getErrorMessage()
