/*
 * Supplies call types to Compose previews as parameters, so an annotated preview renders once for
 * each value in the sequence; Unknown is not included.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore

@KoverIgnore
class CallTypeProvider : PreviewParameterProvider<CallType> {
    override val values: Sequence<CallType> =
        sequenceOf(
            CallType.Inbound,
            CallType.Outbound,
            CallType.Missed,
            CallType.Voicemail,
            CallType.Abandoned
        )
}
