/*
 * Forwards the voicemail's consumer number, contact and location to the call callback when
 * invoked, so a row can start a call for its own voicemail.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.domain.LocationModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class VoicemailCallAction(
    private val onCallClicked: (String, PhonesContactModel?, LocationModel) -> Unit,
    private val voicemail: VoicemailModel
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        this.onCallClicked(
            voicemail.consumerNumber,
            voicemail.contact,
            voicemail.location
        )
    }
}
