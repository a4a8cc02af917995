/*
 * UI event that opens call details for a call message. It copies the transcript, recording, call
 * type, date and privacy fields from the message, plus the caller-supplied contact and
 * conversation context, into a CallInfo. It then navigates straight to the call details
 * destination with custom animations.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallInfo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToCallDetailsEvent(
    private val message: MessageUiModel.Call,
    private val location: LocationModel?,
    private val contactName: String,
    private val conversationUid: String?,
    private val phoneNumber: String
) : FragmentUIEvent<ConversationDetailFragment>() {

    override fun doExecute(
        fragment: ConversationDetailFragment,
        navController: NavController
    ) {
        // Only these message fields reach the details screen. conversationUid and location may be
        // null, but contactName and phoneNumber are required.
        val callDetails = CallInfo(
            transcriptUid = message.recordingTranscriptUid,
            privateRecordingUid = message.privateRecordingUid,
            contactName = contactName,
            conversationUid = conversationUid,
            location = location,
            callType = message.type,
            recordingUrl = message.audioUrl,
            contactPhoneNumber = phoneNumber,
            date = message.publishDateString,
            isPrivate = message.isPrivateNumber
        )

        // Opening slides the screen up and going back slides it down. The other two transitions
        // use the default navigation animations.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_up)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.slide_down)
            .build()

        // The navigation targets a destination id rather than an action and passes CallInfo under
        // the key callInfo. bundleOf accepts the value only if CallInfo is Parcelable or
        // Serializable, and otherwise throws.
        navController.safeNavigate(
            R.id.fragmentCallDetails,
            bundleOf("callInfo" to callDetails),
            navOptions
        )
    }
}
