/*
 * Maps an inbox record, whose fields may all be null, to a domain inbox item. toModel returns null
 * unless both uid and name are present. Otherwise it builds a custom-category item whose priority
 * and badge count come from the action-required and unread counts.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.domain.ElementCategory
import com.lanvaria.ionicapp410897.domain.ElementPriority
import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.domain.StandardInboxItem

data class InboxDto(
    val actionRequiredCount: Int?,
    val id: String?,
    val isDefaultInbox: Boolean?,
    val name: String?,
    val openCount: Int?,
    val uid: String?,
    val unreadCount: Int?
) {
    fun toModel(): InboxItem? {
        if (
            uid != null
            &&
            name != null
        ) {
            // A null or zero action-required count gives Unread priority. For example,
            // actionRequiredCount 3 and unreadCount 7 give ActionRequired with count 3, while null
            // and 7 give Unread with count 7.
            val priority = if(
                (actionRequiredCount ?: 0) > 0
            ) {
                ElementPriority.ActionRequired
            } else ElementPriority.Unread

            // Falls back to the unread count only when no action-required count is set
            val count = if((actionRequiredCount ?: 0) != 0) {
                actionRequiredCount ?: 0
            } else (unreadCount ?: 0)

            return StandardInboxItem(
                name = name,
                elementCategory = ElementCategory.CustomInbox,
                elementPriority = priority,
                notificationAmount = count,
                inboxItemType = InboxItemType.Custom,
                id = uid,
                uid = id ?: ""
            )
        }

        return null
    }
}
