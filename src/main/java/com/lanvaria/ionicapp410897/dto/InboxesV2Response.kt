/*
 * Bundles inboxes, chats, personal counts and list cycles in one response, with every part
 * nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class InboxesV2Response(
    val inboxes: List<InboxDto>?,
    val chats: List<TeamchatConversationDto>?,
    val myCounts: MyCountsDto?,
    val listCycles: ListCycleDto?
)
