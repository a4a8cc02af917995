/*
 * Adapts a two-argument click callback to the three-argument one, always passing null as the
 * conversation uid.
 */
package com.lanvaria.ionicapp410897.ui.search

import kotlin.jvm.functions.Function2

internal class MessageClickHandler(
    private val onMessageClicked: (conversationUid: String?, messageUid: String, eventIndex: Int) -> Unit
) : Function2<String, Int, Unit> {
    override fun invoke(itemUid: String, eventIndex: Int) {
        onMessageClicked(null, itemUid, eventIndex)
    }
}
