package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import javax.inject.Inject

class UriParser @Inject constructor() {
    /**
     * The address without its query, e.g. a presigned upload URL without its signature.
     */
    fun removeUrlParams(url: String): String = url.substringBefore('?')
}
