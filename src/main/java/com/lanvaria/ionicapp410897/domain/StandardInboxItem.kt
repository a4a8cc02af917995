/*
 * Inbox entry that defines a fixed ordering used when sorting InboxItem lists, plus a way to get a
 * copy that differs only in its notification count. The ordering looks only at inboxItemType and
 * at whether name is null.
 */
package com.lanvaria.ionicapp410897.domain

data class StandardInboxItem(
    override val name: String?,
    override val elementCategory: ElementCategory,
    override val elementPriority: ElementPriority,
    override val notificationAmount: Int,
    override val inboxItemType: InboxItemType,
    override val uid: String = "",
    override val id: String = ""
) : InboxItem() {
    // AllConversations, then AssignedToYou, then UnassignedConversations; within a type, named items come first
    override fun compareTo(other: InboxItem): Int {
        // Two items of the same type whose names are both set, or both null, compare as equal, so
        // names are never compared alphabetically.
        return if (other.inboxItemType == this.inboxItemType) {
            if (this.name != null && other.name == null) {
                -1
            } else if (this.name == null && other.name != null) {
                1
            } else {
                0
            }
        } else if (this.inboxItemType == InboxItemType.AllConversations) {
            -1
        } else if (this.inboxItemType == InboxItemType.AssignedToYou) {
            if (other.inboxItemType == InboxItemType.AllConversations) {
                1
            } else {
                -1
            }
        } else if (inboxItemType != InboxItemType.UnassignedConversations) {
            // A type other than the three named ones compares as 0 against any item of a different
            // type.
            0
        } else if (
            other.inboxItemType == InboxItemType.AllConversations ||
            other.inboxItemType == InboxItemType.AssignedToYou
        ) {
            1
        } else {
            -1
        }
    }

    /**
     * Returns a new item through the data class copy, leaving this instance unchanged.
     */
    override fun copyWithNotificationAmount(newNotificationAmount: Int): InboxItem {
        return this.copy(notificationAmount = newNotificationAmount)
    }
}
