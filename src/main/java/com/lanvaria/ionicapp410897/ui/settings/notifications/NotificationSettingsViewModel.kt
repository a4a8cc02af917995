/*
 * Backs the notification settings screen. On first start it loads the server settings, the stored
 * time of the last push-subscription attempt and a location product flag, each folded into one
 * StateFlow of view state through stateFactory. Switch changes update the state at once, then
 * persist through the repo, and roll back when the call fails. One-shot actions such as surveys,
 * error notices and opening app settings go out as LiveData events built by eventFactory. onResume
 * and the resubscribe calls refresh subscription status from OneSignalWrapper, and the state's
 * isUpdatingPermission decides whether onResume waits first.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper.Companion.HAS_SHOWN_DAILY_FOLLOW_UP_ALL_CONVERSATIONS_SURVEY
import com.lanvaria.ionicapp410897.DataStoreWrapper.Companion.HAS_SHOWN_DAILY_FOLLOW_UP_ASSIGNED_TO_ME_SURVEY
import com.lanvaria.ionicapp410897.DataStoreWrapper.Companion.LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS
import com.lanvaria.ionicapp410897.entities.NotificationSettingsEntity
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.formatToString
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Every state change passes the current state through a stateFactory function inside update, so
 * the factory owns how fields combine.
 */
class NotificationSettingsViewModel @Inject constructor(
  private val notificationSettingsRepo: NotificationSettingsRepo,
  private val stateFactory: NotificationSettingsStateFactory,
  private val eventFactory: NotificationSettingsEventFactory,
  private val oneSignalWrapper: OneSignalWrapper,
  private val dataStoreWrapper: DataStoreWrapper,
) : ViewModel() {

  /**
   * Events are written with value, which needs the main thread. viewModelScope launches on the
   * main dispatcher, so the writes inside its coroutines meet this.
   */
  private val _observableEvents = MutableLiveData<FragmentUIEvent<NotificationSettingsFragment>>()
  val observableEvents: LiveData<FragmentUIEvent<NotificationSettingsFragment>> get() = _observableEvents
  private val _observableState = MutableStateFlow(NotificationSettingsViewState())
  val observableState: StateFlow<NotificationSettingsViewState> get() = _observableState

  /**
   * Guards onStart so the loading below runs once for each ViewModel, even when the fragment
   * starts again after a configuration change.
   */
  private var hasStarted = false

  fun onStart() {
    if (hasStarted) {
      return
    }
    hasStarted = true

    // Steps run in order and each writes state separately, so the screen can show settings before
    // the date and the AI agent flag arrive.
    viewModelScope.launch {
      getPodiumSettings()
      val subscribeDateString = getLastSubscribedDate()
      _observableState.update { stateFactory.updateStateWithLastSubscribeDate(it, subscribeDateString) }
      // Starts as false and stays false when the request throws, or when the flags object or its
      // aiAgentEnabled value is null.
      var isAiAgentFlagEnabled = false
      try {
        val response = notificationSettingsRepo.getLocationProductFlags()
        val flags = response.locationProductFlags
        isAiAgentFlagEnabled = flags?.aiAgentEnabled ?: false
      } catch (ex: Exception) {
        // The flag stays disabled when it can't be loaded
      }
      _observableState.update { stateFactory.updateStateWithAiAgentFlagSetting(it, isAiAgentFlagEnabled) }
    }
  }

  private suspend fun getPodiumSettings() {
    // A failure becomes error state instead of propagating, so the onStart coroutine still goes on
    // to load the date and the flag.
    try {
      val settings = notificationSettingsRepo.getSettings()
      _observableState.update { stateFactory.updateStateWithSettings(it, settings) }
    } catch (ex: Exception) {
      _observableState.update { stateFactory.updateStateWithError(it) }
    }
  }

  /**
   * Returns null when no attempt time is stored. Otherwise it formats the millis in the device's
   * zone as month abbreviation, unpadded day, year, "at", then a 12-hour time with AM or PM.
   */
  private suspend fun getLastSubscribedDate(): String? {
    val lastAttemptedSubscribeMillis = dataStoreWrapper.getLong(LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS)
    lastAttemptedSubscribeMillis?.let {
      val zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastAttemptedSubscribeMillis), ZoneId.systemDefault())
      return zonedDateTime.formatToString("MMM d, yyyy 'at' h:mm a")
    }
    return null
  }

  fun onResume(hasDevicePermission: Boolean) {
    viewModelScope.launch {
      // Reads the flag once, when the coroutine starts; the two-second wait applies only if it was
      // set at that moment.
      if (_observableState.value.isUpdatingPermission) {
        delay(2.seconds) // Wait before checking the subscription after a permission update
      }
      val isSubscribed = oneSignalWrapper.isUserSubscribed()
      _observableState.update {
        stateFactory.updateStateWithSubscriptionStatus(it, hasDevicePermission, isSubscribed)
      }
    }
  }

  fun switchChanged(checked: Boolean, notificationType: NotificationSettingType) {
    // Snapshot taken before the optimistic change, used for rollback. If settings never loaded it
    // is null: no local change is made, but the request is still sent.
    val previousSettings = _observableState.value.notificationSettings
    previousSettings?.let { previousSettings ->
      _observableState.update {
        stateFactory.updateStateWithSettings(
          it,
          getUpdatedSettingsEntity(notificationType, previousSettings, checked),
        )
      }
    }
    viewModelScope.launch {
      try {
        // NewReviews uses a call covering every review preference, matching the local copy that
        // sets all five star levels together with newReviews.
        var updatedEntity = if (notificationType == NotificationSettingType.NewReviews) {
          notificationSettingsRepo.updateAllReviewNotificationPreferences(checked = checked)
        } else {
          notificationSettingsRepo.updateSetting(
            checked = checked,
            notificationType = notificationType,
          )
        }
        // The server's entity replaces the optimistic one, so any field the server changed
        // differently wins.
        _observableState.update { stateFactory.updateStateWithSettings(it, updatedEntity) }
        // Runs only after a successful save, so a failed change never triggers a survey.
        displaySurveyIfNecessary(checked, notificationType)
      } catch (ex: Exception) {
        // Restores the pre-change snapshot. The error event fires even when there was no snapshot
        // to restore.
        previousSettings?.let {
          _observableState.update { stateFactory.updateStateWithSettings(it, previousSettings) }
        }
        _observableEvents.value = eventFactory.createUpdateErrorEvent()
      }
    }
  }

  /**
   * Shows a survey at most once for each daily follow-up type, and only when it is switched off. A
   * missing stored flag counts as not shown. For example, turning DailyFollowUpAssignedToMe off
   * the first time emits the event and saves true; later offs emit nothing, and turning it on
   * never does.
   */
  private suspend fun displaySurveyIfNecessary(checked: Boolean, notificationType: NotificationSettingType) {
    val surveyTriggersNotificationSet = setOf(
      NotificationSettingType.DailyFollowUpAllConversations,
      NotificationSettingType.DailyFollowUpAssignedToMe,
    )
    // Every other type returns here, before any storage read.
    val hasShownSurveyKey = when (notificationType) {
      NotificationSettingType.DailyFollowUpAssignedToMe -> HAS_SHOWN_DAILY_FOLLOW_UP_ASSIGNED_TO_ME_SURVEY
      NotificationSettingType.DailyFollowUpAllConversations -> HAS_SHOWN_DAILY_FOLLOW_UP_ALL_CONVERSATIONS_SURVEY
      else -> return
    }
    val hasShownSurvey = dataStoreWrapper.getBoolean(hasShownSurveyKey) ?: false
    val shouldDisplaySurvey = !checked && surveyTriggersNotificationSet.contains(notificationType) && !hasShownSurvey
    if (shouldDisplaySurvey) {
      _observableEvents.value = eventFactory.createShowSurveyEvent()
      when (notificationType) {
        NotificationSettingType.DailyFollowUpAssignedToMe -> dataStoreWrapper.saveBoolean(
          HAS_SHOWN_DAILY_FOLLOW_UP_ASSIGNED_TO_ME_SURVEY,
          true,
        )

        NotificationSettingType.DailyFollowUpAllConversations -> dataStoreWrapper.saveBoolean(
          HAS_SHOWN_DAILY_FOLLOW_UP_ALL_CONVERSATIONS_SURVEY,
          true,
        )

        else -> {}
      }
    }
  }

  private fun getUpdatedSettingsEntity(
    notificationType: NotificationSettingType,
    previousEntity: NotificationSettingsEntity,
    checked: Boolean,
  ): NotificationSettingsEntity {
    // An exhaustive when over the enum with no else branch, so adding a setting type will not
    // compile until it gets a branch here.
    return when (notificationType) {
      NotificationSettingType.DailyFollowUpAssignedToMe -> previousEntity.copy(inboxDailyMessagesFollowUpAssignedToMeNotification = checked)
      NotificationSettingType.DailyFollowUpAllConversations -> previousEntity.copy(inboxDailyMessagesFollowUpNotification = checked)
      NotificationSettingType.ConversationAssignedToYou -> previousEntity.copy(conversationAssignedToYou = checked)
      NotificationSettingType.MessageAssignedToYou -> previousEntity.copy(newMessageAssignedToYou = checked)
      NotificationSettingType.MessageAssignedToOthers -> previousEntity.copy(newMessageAssignedToOthers = checked)
      NotificationSettingType.MessageUnassigned -> previousEntity.copy(newMessageUnassigned = checked)
      NotificationSettingType.ProductUpdates -> previousEntity.copy(productAnnouncements = checked)
      NotificationSettingType.AiAgent -> previousEntity.copy(aiHelpNotification = checked)
      NotificationSettingType.OneStarReviews -> previousEntity.copy(oneStarReviews = checked)
      NotificationSettingType.TwoStarReviews -> previousEntity.copy(twoStarReviews = checked)
      NotificationSettingType.ThreeStarReviews -> previousEntity.copy(threeStarReviews = checked)
      NotificationSettingType.FourStarReviews -> previousEntity.copy(fourStarReviews = checked)
      NotificationSettingType.FiveStarReviews -> previousEntity.copy(fiveStarReviews = checked)
      NotificationSettingType.NewReviews -> previousEntity.copy(
        oneStarReviews = checked,
        twoStarReviews = checked,
        threeStarReviews = checked,
        fourStarReviews = checked,
        fiveStarReviews = checked,
        newReviews = checked,
      )

      NotificationSettingType.PaidRequests -> previousEntity.copy(paidRequest = checked)
      NotificationSettingType.MyPaidRequests -> previousEntity.copy(myPaidRequest = checked)
    }
  }

  /**
   * The state moves to resetting before the resubscribe call. Afterwards it re-reads subscription
   * status and the stored attempt time, so the shown date is whatever is stored once resubscribe
   * returns.
   */
  fun resubscribeToNotifications() {
    viewModelScope.launch {
      _observableState.update { stateFactory.updateStateWithResettingConnection(it) }
      val subscribed = oneSignalWrapper.resubscribe()
      val isUserSubscribed = oneSignalWrapper.isUserSubscribed()
      val currentDateString = getLastSubscribedDate()
      _observableState.update {
        stateFactory.updateStateWithResetConnection(it, subscribed, isUserSubscribed, currentDateString)
      }
    }
  }

  fun cancelResubscribing() {
    viewModelScope.launch {
      // Rebuilds the state from a fresh subscription check rather than from any value kept from
      // before resetting began.
      val isUserSubscribed = oneSignalWrapper.isUserSubscribed()
      _observableState.update {
        stateFactory.updateStateWithCancelResettingConnection(
          it,
          isUserSubscribed,
        )
      }
    }
  }

  fun onOpenDeviceSettings() {
    // State is updated before the event is sent, so a later onResume already sees the updated
    // state when the user comes back from app settings.
    _observableState.update { stateFactory.updateStateWithUpdatingPermission(it) }
    _observableEvents.value = eventFactory.createOpenAppSettingsEvent()
  }

  fun onShowSurveyCompleteSnackbar(snackbarMessage: String) {
    // The message stays in the state until onSnackbarDisplayed clears it to null, so a collector
    // can show it after recreation without showing it twice.
    _observableState.update { stateFactory.updateStateWithSnackbarMessage(it, snackbarMessage) }
  }

  fun onSnackbarDisplayed() {
    _observableState.update { stateFactory.updateStateWithSnackbarMessage(it, null) }
  }
}
