/*
 * Bundles one conversation row's inputs into an object that is itself a composable lambda, so it
 * can fill any @Composable () -> Unit slot. Invoking it renders Conversation with the stored
 * values.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import org.joda.time.DateTime

class ConversationSwipeContent(
  private val conversation: ConversationUiModel,
  private val viewedAt: DateTime,
  private val onConversationClick: (String, String, Boolean) -> Unit,
  private val showUnreadIndicators: Boolean,
  private val currentUserName: String,
) : @Composable () -> Unit {
  /**
   * Must run inside a composition because it emits Conversation; every call reuses the values
   * fixed at construction.
   */
  @Composable
  override fun invoke() {
    Conversation(
      conversation = conversation,
      viewedAt = viewedAt,
      onConversationClick = onConversationClick,
      showUnreadIndicators = showUnreadIndicators,
      currentUserName = currentUserName,
    )
  }
}
