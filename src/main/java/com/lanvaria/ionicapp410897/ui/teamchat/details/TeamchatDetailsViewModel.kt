/*
 * Builds the details screen state once, from the repository's current conversation and settings.
 * It also writes notification preference changes back through the repository. Both are read only
 * at construction, so later repository changes are not seen here.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.TeamchatRepo
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.NotificationSetting
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationModel
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatSettingsModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TeamchatDetailsViewModel @Inject constructor(
    private val teamchatRepo: TeamchatRepo,
) : ViewModel() {

    private val conversation: TeamchatConversationModel? = teamchatRepo.currentConversationData
    private val settings: TeamchatSettingsModel? = teamchatRepo.currentConversationSettings

    /**
     * Notification settings and group name appear only for group conversations. For example, a
     * one-to-one chat gives shouldShowNotificationsSettings false and groupName null, while its
     * members still pass through.
     */
    private val statePublisher: MutableLiveData<TeamchatDetailsState> = MutableLiveData(
        TeamchatDetailsState.OnData(
            shouldShowNotificationsSettings = conversation?.isGroupMessage == true,
            groupMembers = conversation?.members,
            groupName = if (conversation?.isGroupMessage == true) conversation.name else null,
            notifyMentionsOnly = settings?.notification == NotificationSetting.MENTION
        )
    )
    val state: LiveData<TeamchatDetailsState> = statePublisher

    fun onNotificationSettingChange(notifyMentionsOnly: Boolean) {
        // With no conversation loaded, the change is dropped.
        val conv = conversation ?: return
        val setting = if (notifyMentionsOnly) NotificationSetting.MENTION else NotificationSetting.ALL
        // The cached settings change only after the repository call returns; if it throws, the
        // cache keeps its old value.
        viewModelScope.launch {
            teamchatRepo.updateConversationNotificationSetting(conv.uid, setting)
            // Keep the cached settings in line with what was stored
            settings?.notification = setting
        }
    }
}
