package com.lanvaria.ionicapp410897.common.dtos

/**
 * The "data" of GetInboxUserGroupsAndroid: each inbox with the user groups it is shared with.
 */
data class GetInboxUserGroupUuidsQueryDto(
    val inboxes: List<InboxUserGroupsDto?>?,
)

data class InboxUserGroupsDto(
    val userGroups: List<InboxUserGroupDto?>?,
)

data class InboxUserGroupDto(
    val userGroupUid: String?,
)
