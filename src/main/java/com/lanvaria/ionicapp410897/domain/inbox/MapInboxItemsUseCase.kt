/*
 * Orders and filters inbox items for display and gives each a read or unread UI state. invoke
 * splits the items by whether they have notifications, then by priority. It appends sections to
 * one list in a fixed order: action-required, unread, the failed-to-send item, then read. Items
 * are checked by userHasPermissionsToSee and converted by toUnreadUiState or toReadUiState. The
 * class holds no state, so calls are independent.
 */
package com.lanvaria.ionicapp410897.domain.inbox

import com.lanvaria.ionicapp410897.domain.ElementCategory
import com.lanvaria.ionicapp410897.domain.ElementPriority
import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.dto.OrgProductFlags
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.HomeMenuElementCategory
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxItemUiState
import javax.inject.Inject

class MapInboxItemsUseCase @Inject constructor() {

    operator fun invoke(
        list: List<InboxItem>,
        permissionsState: UserPermissionsEntity,
        orgProductFlagsState: OrgProductFlags = OrgProductFlags(enrolledInTeamchat = false),
    ): List<InboxItemUiState> {
        // Empty input returns at once. A non-empty list can still give an empty result if
        // permissions hide every item.
        if (list.isEmpty()) return emptyList()

        //Assign each element an UI state depending on if it is unread or read
        val inboxListUi = mutableListOf<InboxItemUiState>().apply {
            // Items split on notificationAmount > 0, so an item with no notifications goes to the
            // read section whatever its priority. Example: A (2 notifications, ActionRequired), B
            // (1, Unread), C (0, Unread) and D (3, ActionRequired, FailedToSend) come out as A, B,
            // D, C, with C in read state.
            list.groupBy { group ->
                if (group.notificationAmount > 0) "notifications" else "no_notifications"
            }.let { elements ->
                //Get the elements with unreads notifications.
                elements["notifications"].orEmpty().toMutableList()
                    .groupByTo(
                        mutableMapOf(), { it.elementPriority }
                    ).let { map ->
                        //FailedToSend element is added after the other unread elements
                        val failedToSend = map[ElementPriority.ActionRequired].orEmpty().find {
                            // find returns the first FailedToSend item in input order, and the
                            // filter below removes every FailedToSend item from the
                            // action-required section.
                            it.elementCategory == ElementCategory.FailedToSend
                        }

                        // Get the action required elements and sort them before being added to the main list.
                        map[ElementPriority.ActionRequired].orEmpty()
                            .filter { it.elementCategory != ElementCategory.FailedToSend }
                            .toMutableList()
                            .sorted().forEach { item ->
                                if (userHasPermissionsToSee(
                                        item,
                                        permissionsState,
                                        orgProductFlagsState
                                    )
                                ) {
                                    // sorted() uses InboxItem's natural ordering, so order within
                                    // each section depends on its compareTo.
                                    add(toUnreadUiState(item))
                                }
                            }

                        // Get the unread elements and sort them before being added to the main list.
                        map[ElementPriority.Unread].orEmpty().toMutableList().sorted()
                            .forEach { item ->
                                if (userHasPermissionsToSee(
                                        item,
                                        permissionsState,
                                        orgProductFlagsState
                                    )
                                ) {
                                    // Unread items come after all action-required ones, so
                                    // priority outranks sort order across sections.
                                    add(toUnreadUiState(item))
                                }
                            }

                        //Failed to send element goes right after the unread elements
                        if (failedToSend != null) {
                            // This item sits between the unread and read sections, and
                            // toUnreadUiState gives it the FailedToSend category rather than
                            // Unread.
                            add(toUnreadUiState(failedToSend))
                        }

                        //Get all the read elements and sort them before being add to the main list.
                        ((elements["no_notifications"]
                            ?.toMutableList().orEmpty()) + (map[ElementPriority.Read].orEmpty()))
                            .sorted().forEach { item ->
                                if (userHasPermissionsToSee(
                                        item,
                                        permissionsState,
                                        orgProductFlagsState
                                    )
                                ) {
                                    // The read section combines every item without notifications
                                    // with notified items of Read priority, sorted together before
                                    // each gets a read state.
                                    add(toReadUiState(item))
                                }
                            }
                    }
            }
        }
        return inboxListUi
    }

    //Sometimes the user has different permissions to see a section in the inbox
    private fun userHasPermissionsToSee(
        inboxItem: InboxItem,
        permissionsState: UserPermissionsEntity,
        orgProductFlags: OrgProductFlags
    ): Boolean =
        when (inboxItem.inboxItemType) {
            // Each of these three types maps to one permission flag, and any type not listed below
            // is always visible.
            InboxItemType.AllConversations -> permissionsState.showAllConversations
            InboxItemType.AssignedToYou -> permissionsState.canFilterConversationsByCurrentUser
            InboxItemType.UnassignedConversations -> permissionsState.canFilterConversationsByUnassigned
            // Teamchat items show only when the organisation is enrolled and the user can view the
            // tab.
            InboxItemType.Teamchat -> orgProductFlags.enrolledInTeamchat == true && permissionsState.canViewTeamchatTab
            else -> true
        }

    /**
     * Read items take a category from their element category, with anything outside the three
     * listed falling back to Custom, and get a notification icon built with isUnread = false.
     */
    private fun toReadUiState(inboxItem: InboxItem) =
        InboxItemUiState(
            homeMenuElementCategory = when (inboxItem.elementCategory) {
                ElementCategory.DefaultInbox -> HomeMenuElementCategory.Default
                ElementCategory.ContactStatus -> HomeMenuElementCategory.ContactStatus
                ElementCategory.FailedToSend -> HomeMenuElementCategory.FailedToSend
                else -> HomeMenuElementCategory.Custom
            },
            inboxIcNotificationType = inboxItem.toIcNotification(isUnread = false),
            inboxItem = inboxItem
        )

    /**
     * The when covers every ElementPriority with no else branch, so a new priority must be handled
     * here before this compiles. Read delegates to toReadUiState.
     */
    private fun toUnreadUiState(inboxItem: InboxItem) =
        when (inboxItem.elementPriority) {
            ElementPriority.Unread, ElementPriority.ActionRequired ->
                InboxItemUiState(
                    homeMenuElementCategory = if (inboxItem.elementCategory == ElementCategory.FailedToSend) HomeMenuElementCategory.FailedToSend
                    else HomeMenuElementCategory.Unread,
                    inboxIcNotificationType = inboxItem.toIcNotification(isUnread = true),
                    inboxItem = inboxItem
                )
            ElementPriority.Read -> toReadUiState(inboxItem)
        }
}
