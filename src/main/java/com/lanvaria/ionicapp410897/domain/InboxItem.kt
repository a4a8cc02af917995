/*
 * Sealed base for inbox entries. Each subclass supplies identity, category, priority, a
 * notification count and its InboxItemType. Items are Comparable, so lists sort by each subclass's
 * compareTo. toIcNotification turns the priority or the count into the entry's indicator.
 */
package com.lanvaria.ionicapp410897.domain

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxIcNotificationType

sealed class InboxItem: Comparable<InboxItem> {
    abstract val uid: String
    abstract val id: String
    abstract val name: String?
    abstract val elementCategory: ElementCategory
    abstract val elementPriority: ElementPriority
    abstract val notificationAmount: Int
    abstract val inboxItemType: InboxItemType
    /**
     * Returns a new item instead of changing this one, since every property is a val;
     * ContactStatusInboxItem does this through its data-class copy.
     */
    abstract fun copyWithNotificationAmount(newNotificationAmount: Int): InboxItem

    /**
     * With isUnread, the indicator follows elementPriority and ignores the count; otherwise
     * only notificationAmount matters, and zero or negative shows nothing.
     */
    fun toIcNotification(isUnread: Boolean): InboxIcNotificationType {
        return if (isUnread) {
            when (elementPriority) {
                ElementPriority.ActionRequired -> {
                    InboxIcNotificationType.RedSquare
                }
                ElementPriority.Unread -> {
                    InboxIcNotificationType.BlueDot
                }
                ElementPriority.Read -> {
                    InboxIcNotificationType.Empty
                }
            }
        } else {
            // For example, a count of 3 gives Number, while 0 or -1 gives Empty.
            if (notificationAmount > 0) {
                InboxIcNotificationType.Number
            } else {
                InboxIcNotificationType.Empty
            }
        }
    }
}
