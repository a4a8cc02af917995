/*
 * Keys each voicemail by its uid and ignores the index, so a key stays with its voicemail when
 * positions shift.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object VoicemailKeyLambda : Lambda<Any>(2), Function2<Int, VoicemailModel, Any> {
    override fun invoke(index: Int, voicemail: VoicemailModel): Any {
        return voicemail.uid
    }
}
