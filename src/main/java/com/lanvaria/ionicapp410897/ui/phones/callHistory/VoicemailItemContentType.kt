/*
 * Reads the item at the index, which throws for an index out of range, then returns null as every
 * item's content type.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class VoicemailItemContentType(
    private val items: List<VoicemailModel?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
