/*
 * Runs the main screen's startup and session work: it keeps screen state in a StateFlow of
 * MainActivityModel and sends one-shot navigation and snackbar requests to the activity through
 * LiveData. The activity drives it through onCreate, onStart, onResume and onDestroy. onCreate
 * registers this object as the push-notification click listener and listens for sign-in and logout
 * events on the application bus, which start the permission, user and account-status checks. The
 * in-app update type chosen from Play's update info is stored in the model, and later lifecycle
 * calls read it to decide which update listeners to add or remove.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.AppUpdateWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.UserLogoutEvent
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.data.UsersRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent
import com.lanvaria.ionicapp410897.ui.settings.SettingsRepo
import com.lanvaria.ionicapp410897.utils.Utils
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

import org.json.JSONObject

/**
 * Implements the notification-click and install-state listener interfaces itself, so the same
 * instance is registered and unregistered with OneSignal and the update wrapper.
 */
class MainActivityViewModel @Inject constructor(
    private val currentUserRepo: CurrentUserRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val dataDogWrapper: DataDogWrapper,
    private val eventFactory: MainActivityEventFactory,
    private val oneSignalWrapper: OneSignalWrapper,
    private val locationManager: LocationManager,
    private val settingsRepo: SettingsRepo,
    private val dataStoreWrapper: DataStoreWrapper,
    private val usersRepo: UsersRepo,
    private val conversationsRepo: ConversationsRepo,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val permissionsRepo: PermissionsRepo,
    private val eventBus: ApplicationEventBus,
    private val appUpdateWrapper: AppUpdateWrapper,
) : ViewModel(),
    INotificationClickListener,
    InstallStateUpdatedListener {
    /**
     * Carries one-shot UI requests such as navigation and snackbars, while lasting screen state
     * lives in mutableModel.
     */
    private val eventPublisher =
        MutableLiveData<MainActivityUIEvent>()
    val observableEvents = eventPublisher as LiveData<MainActivityUIEvent>

    /**
     * Every change goes through update with copy, so each field set by one check keeps the fields
     * set by the others.
     */
    private val mutableModel = MutableStateFlow(MainActivityModel())
    val observableModel = mutableModel as StateFlow<MainActivityModel>

    /**
     * These guards make onCreate and onStart run their setup once per ViewModel, because the
     * ViewModel outlives activity recreation and the callbacks can be called again.
     */
    private var hasCreated = false
    private var hasStarted = false
    /**
     * A snapshot of the current model for synchronous checks in listener and lifecycle callbacks.
     */
    val latestModel:
            MainActivityModel
        get() = observableModel.value

    fun onCreate(appUpdateResult: ActivityResultLauncher<IntentSenderRequest>) {
        if (hasCreated) {
            return
        }
        hasCreated = true
        oneSignalWrapper.setNotificationClickListener(this@MainActivityViewModel)

        // Lives as long as viewModelScope, so it stops collecting only when the ViewModel is
        // cleared.
        viewModelScope.launch {
            eventBus.observableEvents
                .filter {
                    it is AutoSignInEvent ||
                        it is UserInitiatedSignInEvent ||
                        it is UserLogoutEvent
                }.collect { event ->
                    when (event) {
                        is AutoSignInEvent, is UserInitiatedSignInEvent -> {
                            println("in login event")
                            // Each of these three calls starts its own coroutine and none is
                            // awaited, so the navbar event below is published before their results
                            // arrive.
                            checkPermissions()
                            checkUser()
                            checkAccountStatus()
                            eventPublisher.value =
                                eventFactory.createSetupBottomNavbarItemsEvent()
                            println("done login event")
                        }

                        is UserLogoutEvent -> {
                            println("in logout event")
                            // Logout clears only the permissions; the rest of the model is kept.
                            mutableModel.update { model ->
                                model.copy(
                                    userPermissions = null,
                                )
                            }
                        }
                    }
                }
        }

        // The result launcher is passed through because the update flow needs the activity's
        // launcher to start Play's update screen.
        appUpdateWrapper.checkForUpdate { appUpdateInfo ->
            checkForAppUpdate(appUpdateResult, appUpdateInfo)
        }
    }

    fun checkPermissions() {
        viewModelScope.launch {
            println("in check permissions")
            // The result is stored even when it is null, which replaces any earlier permissions.
            val permission = permissionsRepo.getUserPermissions(true)
            mutableModel.update { model ->
                model.copy(userPermissions = permission)
            }
            println("done check permissions")
        }
    }

    fun checkForAppUpdate(
        appUpdateResult: ActivityResultLauncher<IntentSenderRequest>,
        appUpdateInfo: AppUpdateInfo,
    ) {
        if (appUpdateInfo.updateAvailability() ==
            UpdateAvailability.UPDATE_AVAILABLE
        ) {
            // Older or higher-priority updates are forced immediately; milder ones are offered flexibly.
            val minimumStalenessDays = 90
            val immediateStalenessDays = 30
            val minimumPriority = 4
            val immediatePriority = 1
            // Example: staleness null counts as -1 and priority 0, so both flags are false and no
            // update starts. With staleness 45 and priority 0, only the second flag is true,
            // giving FLEXIBLE. With priority 4, the first flag is true, giving IMMEDIATE if Play
            // allows it, and otherwise FLEXIBLE, since 4 is at least 1.
            val immediateUpdateIsAllowed =
                (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= minimumStalenessDays ||
                    appUpdateInfo.updatePriority() >= minimumPriority
            val immediateUpdatePermitted =
                (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= immediateStalenessDays ||
                    appUpdateInfo.updatePriority() >= immediatePriority
            val updateType =
                when {
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
                        immediateUpdateIsAllowed -> AppUpdateType.IMMEDIATE
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) &&
                        immediateUpdatePermitted -> AppUpdateType.FLEXIBLE
                    else -> null
                }

            // Storing the type lets onResume and onDestroy decide later which listener to re-add
            // or unregister.
            mutableModel.update { model ->
                model.copy(updateType = updateType)
            }

            // Install-state callbacks are needed only for flexible updates, which download in the
            // background; onDestroy unregisters this listener under the same condition.
            if (updateType == AppUpdateType.FLEXIBLE) {
                appUpdateWrapper.registerListener(this@MainActivityViewModel)
            }

            updateType?.let { _updateType ->
                appUpdateWrapper.startUpdateFlow(appUpdateInfo, appUpdateResult, _updateType)
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // The flag in the model limits the downloading snackbar to one showing, even though Play
        // reports DOWNLOADING many times.
        if (state.installStatus() == InstallStatus.DOWNLOADING && !latestModel.hasShownDownloadingSnackbar) {
            mutableModel.update { model ->
                model.copy(hasShownDownloadingSnackbar = true)
            }
            eventPublisher.value = eventFactory.createShowAppUpdateDownloadingSnackbarEvent()
        }

        // Unlike the downloading snackbar, this one is posted on every DOWNLOADED callback.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            eventPublisher.value = eventFactory.createShowAppUpdateDownloadedSnackbarEvent()
        }
    }

    fun checkUser() {
        viewModelScope.launch {
            val user = currentUserRepo.getUser(true)

            // With no user, analytics setup and the socket connection are skipped, but the
            // introduction check still runs.
            if (user == null) {
                dataDogWrapper.logWarning(
                    "MainActivityVM error: user is null (amplitude and sockets not initialized)",
                )
                checkFirstTimeDownload()
                return@launch
            } else {
                if (user.uid.isNotBlank()) {
                    dataDogWrapper.setUserId(userId = user.uid)
                }
                // Runs as a separate coroutine so the tag check does not hold up the analytics
                // setup and the socket connection below.
                viewModelScope.launch {
                    oneSignalWrapper.validateTags()
                }

                amplitudeWrapper.setUser(user)
                // Only an explicit false navigates, so an unknown (null) acceptance does not.
                if (user.acceptedLatestTerms == false) {
                    eventPublisher.value = eventFactory.createNavigateToTermsOfServiceEvent()
                }
            }

            conversationsRepo.connectIncomingMessagesSocket(user.organizationUid)

            checkFirstTimeDownload()
        }
    }

    fun checkAccountStatus() {
        viewModelScope.launch {
        // When no status is available the check stops silently.
        val accountStatus = currentUserRepo.getAccountStatus() ?: return@launch

        if (accountStatus.status == "dormant") {
            val user = currentUserRepo.getUser()
            // Matches the role without regard to case, so a role slug such as "Account_Owner"
            // counts as an owner; a missing user or role gives false.
            val isOwner = user?.roleSlug?.contains("owner", ignoreCase = true) ?: false

            eventPublisher.value = eventFactory.createNavigateToExpiredFreeTrialEvent(isOwner)
        }
        }
    }

    /**
     * Only immediate updates need a listener again on resume, so the blocking update screen comes
     * back if the user left it.
     */
    fun onResume(appUpdateResult: ActivityResultLauncher<IntentSenderRequest>) {
        if (latestModel.updateType == AppUpdateType.IMMEDIATE) {
            appUpdateWrapper.addImmediateUpdateInfoSuccessListener(appUpdateResult)
        }
    }

    /**
     * Undoes what checkUser and checkForAppUpdate set up: the message socket and, for flexible
     * updates only, the install-state listener.
     */
    fun onDestroy() {
        conversationsRepo.disconnectIncomingMessagesSocket()

        latestModel.updateType?.let {
            if (it == AppUpdateType.FLEXIBLE) {
                appUpdateWrapper.unregisterListener(this@MainActivityViewModel)
            }
        }
    }

    override fun onClick(event: INotificationClickEvent) {
        viewModelScope.launch {
            try {
                // If additionalData is null, the non-null assertion throws, and the catch below
                // records the open as "unknown"; a missing "screen" key gives an empty string,
                // which matches no branch.
                val screenDestination = event.notification.additionalData?.optString("screen")!!
                trackNotificationOpened(
                    destination = screenDestination,
                    additionalData = event.notification.additionalData,
                )

                event.notification.additionalData?.let { additionalData ->
                    when (screenDestination) {
                        "Chat" -> {
                            val chatUID = additionalData.optString("chatUid").toString()
                            eventPublisher.value =
                                eventFactory.createNavigateToTeamchatConversationEvent(chatUID)
                        }

                        "Conversation" -> {
                            // optInt returns 0 when "id" is missing or not a number, so the
                            // navigation event then gets "0".
                            val threadIdString =
                                additionalData.optInt("id").toString()
                            eventPublisher.value =
                                eventFactory.createNavigateToConversationDetailEvent(threadIdString)
                        }

                        "Settings" -> {
                            eventPublisher.value = eventFactory.createNavigateToSettingsEvent()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure still records the tap, with the default empty destination.
                trackNotificationOpened()
            }
        }
    }

    private fun trackNotificationOpened(
        destination: String = "",
        additionalData: JSONObject? = null,
    ) {
        viewModelScope.launch {
            // The title is passed encrypted, together with the current user's notification key,
            // and only the result's case-insensitive match on "assigned to you" is kept; a null
            // result leaves the flag null.
            val encryptedTitle = additionalData?.optString("encryptedTitle") ?: null

            val conversationAssignedToYou =
                Utils.decryptNotificationString(
                    encryptedTitle,
                    currentUserRepo.getUser()?.notificationSecretKey,
                )?.contains("assigned to you", true)

            // Screen names from the payload are mapped to analytics types ("Chat" becomes
            // "teamchat", "Conversation" becomes "customerMessage"), and any other name is sent
            // unchanged.
            if (destination.isNotBlank()) {
                val notificationType =
                    when (destination) {
                        "Chat" -> "teamchat"
                        "Conversation" -> "customerMessage"
                        else -> destination
                    }

                return@launch amplitudeWrapper.trackEvent(
                    name = "mobile push notification opened",
                    properties =
                    JSONObject()
                        .put("notificationType", notificationType)
                        .put(
                            "conversationAssignedToYou",
                            conversationAssignedToYou,
                        ),
                    locationUid = locationManager.getCurrentLocationUid(),
                )
            } else {
                return@launch amplitudeWrapper.trackEvent(
                    name = "mobile push notification opened",
                    properties =
                    JSONObject()
                        .put("notificationType", "unknown")
                        .put("conversationAssignedToYou", conversationAssignedToYou),
                    locationUid = locationManager.getCurrentLocationUid(),
                )
            }
        }
    }

    fun checkFirstTimeDownload() {
        viewModelScope.launch {
            // A true stored flag skips the server call entirely; null or false falls through to
            // ask the users repo.
            val hasSeenIntroduction =
                dataStoreWrapper.getBoolean(DataStoreWrapper.HAS_SEEN_INTRODUCTION_FTUX)

            if (hasSeenIntroduction == true) {
                return@launch
            }

            val hasCompletedFTUX = usersRepo.checkForIfUserCompletedFTUX()

            // Only an explicit false from the repo opens the introduction, so a null result shows
            // nothing.
            if (hasCompletedFTUX == false) {
                eventPublisher.value = eventFactory.createNavigateToIntroductionFTUX()
            }
        }
    }

    fun onStart(hasNotificationPermission: Boolean) {
        if (hasStarted) {
            return
        }
        hasStarted = true

        viewModelScope.launch {
            val doNotDisturbSetting = settingsRepo.getOneTimeDoNotDisturbSetting()
            val isUserSubscribed = oneSignalWrapper.isUserSubscribed()

            // Resubscribes only when the OS permission is granted, the do-not-disturb setting is
            // off and OneSignal reports no subscription.
            if (hasNotificationPermission && !doNotDisturbSetting && !isUserSubscribed) {
                // Launched in GlobalScope rather than viewModelScope, so the resubscribe is not
                // cancelled when the ViewModel is cleared.
                GlobalScope.launch(ioDispatcher) {
                    oneSignalWrapper.resubscribe()
                }
            }
        }
    }

    public override fun onCleared() {
        // Removes the click listener that onCreate registered.
        oneSignalWrapper.removeNotificationClickListener(this@MainActivityViewModel)
        super.onCleared()
    }
}
