/*
 * Inbox entry for a contact status, with its own sort order and icon string. It sorts after the
 * all, unassigned and assigned-to-you inboxes, before custom folders, and against other contact
 * statuses by order.
 */
package com.lanvaria.ionicapp410897.domain

data class ContactStatusInboxItem(
    override val name: String?,
    override val elementCategory: ElementCategory,
    override val elementPriority: ElementPriority,
    override val notificationAmount: Int,
    override val inboxItemType: InboxItemType,
    override val uid: String = "",
    override val id: String = "",
    val order: Int,
    val icon: String
): InboxItem() {

    override fun copyWithNotificationAmount(newNotificationAmount: Int): InboxItem {
        return this.copy(notificationAmount = newNotificationAmount)
    }

    override fun compareTo(other: InboxItem): Int {
        return when(other.inboxItemType) {
            InboxItemType.AllConversations,
            InboxItemType.UnassignedConversations,
            InboxItemType.AssignedToYou -> 1
            // With orders 2 and 5 the result is negative, so 2 comes first. If the other item is
            // not a ContactStatusInboxItem, it counts as Int.MAX_VALUE.
            InboxItemType.ContactStatus -> order.compareTo((other as? ContactStatusInboxItem)?.order ?: Int.MAX_VALUE)
            InboxItemType.Custom -> -1
            else -> 0
        }
    }
}
