/*
 * Returns true when the model's open voicemail index equals this row's index, so exactly one row
 * can report itself as open.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class OpenVoicemailCheck(
    private val model: VoiceMailsTabModel,
    private val index: Int,
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return model.openVoicemailIndex == index
    }
}
