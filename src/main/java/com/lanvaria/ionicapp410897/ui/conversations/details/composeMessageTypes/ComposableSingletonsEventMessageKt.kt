/*
 * Keeps one composable lambda in a singleton object that stacks four EventMessage items in a
 * Column, separated by 16 dp Spacers. The samples vary which optional fields of
 * MessageUiModel.Event are set: an assignee alone, a "timestamp" deliveredAt with a creation time,
 * a "conversation_note" with assignee and time, and an assignee passed with a SENDING status.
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
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.OutboundMessageStatus
import org.joda.time.DateTime

/**
 * The object is initialized once, so every read of lambda1 yields the same instance. The two dated
 * samples build their Joda DateTime at that moment, and the five-argument constructor places it in
 * the default time zone, so the rendered time can vary by device zone.
 */
internal object ComposableSingletonsEventMessageKt {
  // Sample content: an assignment, a timestamp, a note and an opened event.
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = { 
        EventMessage(
          message = MessageUiModel.Event(
            id = "",
            eventType = "",
            body = "Conversation was assigned to Jordan Avery",
            routingAssignee = "Jordan"
          )
        )
        Spacer(modifier = Modifier.height(16.dp))
        EventMessage(
          message = MessageUiModel.Event(
            id = "",
            eventType = "",
            body = "",
            deliveredAt = "timestamp",
            createdAt = DateTime(2022, 10, 10, 11, 25)
          )
        )
        Spacer(modifier = Modifier.height(16.dp))
        EventMessage(
          message = MessageUiModel.Event(
            id = "",
            eventType = "",
            body = "This is a note",
            routingAssignee = "Jordan Avery",
            deliveredAt = "conversation_note",
            createdAt = DateTime(2022, 10, 10, 11, 25)
          )
        )
        Spacer(modifier = Modifier.height(16.dp))
        EventMessage(
          message = MessageUiModel.Event(
            id = "",
            body = "Conversation opened by Jordan Avery",
            eventType = "",
            routingAssignee = "Jordan"
          ),
          status = OutboundMessageStatus.SENDING
        )
      }
    )
  }
}
