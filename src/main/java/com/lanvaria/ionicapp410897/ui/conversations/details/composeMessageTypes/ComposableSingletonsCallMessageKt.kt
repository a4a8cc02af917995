/*
 * Holds composable lambdas as fields of a singleton object, so each is built once when the object
 * is initialized and every read returns that same instance. One lambda adapts an image-loading
 * slot by passing its receiver scope and loading state on to ComposableSingletonsCallMessageKt1.
 * The other stacks two CallMessage rows in a top-aligned, start-aligned Column and ends with a 16
 * dp Spacer. The two lambdas share no state and need no call order.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel

/**
 * The two sample rows differ by direction and label: the outbound one carries a transcript body
 * with "Voicemail" as its duration, and the inbound one has an empty body with "Missed Call". The
 * inbound row passes empty lambdas for its first three callbacks instead of named ones.
 */
internal object ComposableSingletonsCallMessageKt {
  @JvmField
  val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      { ComposableSingletonsCallMessageKt1(this, it) }

  // Sample content: an outbound voicemail followed by an inbound missed call.
  @JvmField
  val lambda2: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = { 
        CallMessage(
          message = MessageUiModel.Call(
            id = "",
            eventType = "",
            name = "something.com",
            image = null,
            body = "This is a transcript of the voicemail!",
            messageSourceType = MessageSourceType.OUTBOUND,
            showAvatar = false,
            showTimeStamp = false,
            assistance = null,
            bot = null,
            dateText = "Today",
            timestamp = "Today",
            callDuration = "Voicemail",
            callTime = "4:20 •",
            callerNumber = "(123) 456-7890",
            hasTranscription = null,
            sendCallTranscript = null,
            expandTranscript = null,
            isLoading = false,
            routingAssignee = null
          ),
          onEventClick = CallMessageLambda1,
          callTranscriptClickedCallback = CallMessageLambda2,
          callCallbackClickedCallback = CallMessageLambda3,
          sendCallTranscriptDelegate = CallMessageLambda4,
          expandTranscriptDelegate = CallMessageLambda5,
          callVoicemailClickedDelegate = CallMessageLambda6
        )
        CallMessage(
          message = MessageUiModel.Call(
            id = "",
            eventType = "",
            name = "",
            image = null,
            body = "",
            messageSourceType = MessageSourceType.INBOUND,
            showAvatar = false,
            showTimeStamp = false,
            assistance = null,
            bot = null,
            dateText = "Today",
            timestamp = "Today",
            callDuration = "Missed Call",
            callTime = "",
            callerNumber = "(123) 456-7890",
            hasTranscription = null,
            sendCallTranscript = null,
            expandTranscript = null,
            isLoading = false,
            routingAssignee = null
          ),
          onEventClick = {},
          callTranscriptClickedCallback = {},
          callCallbackClickedCallback = {},
          sendCallTranscriptDelegate = CallMessageLambda10,
          expandTranscriptDelegate = CallMessageLambda11,
          callVoicemailClickedDelegate = CallMessageLambda12
        )
        Spacer(modifier = Modifier.height(16.dp))
      }
    )
  }
}
