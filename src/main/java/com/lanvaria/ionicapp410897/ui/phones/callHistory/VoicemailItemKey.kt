/*
 * Turns a key function of index and item into one of index alone, looking the item up in items at
 * that index.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class VoicemailItemKey(
    private val key: (index: Int, item: VoicemailModel?) -> Any,
    private val items: List<VoicemailModel?>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
