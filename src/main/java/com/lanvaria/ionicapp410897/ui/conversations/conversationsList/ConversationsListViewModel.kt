/*
 * Drives the conversation inbox through four holders: viewState for the paged conversation list,
 * inboxState mapped into InboxUiState for the drawer, locationsState for the paged location list,
 * and eventPublisher for one-shot fragment events. onCreate starts the long-lived collectors once,
 * and onStart loads permissions, the list, the drawer, the realtime channel and the prompts in
 * sequence. List loads pass through fetchConversations and fetchPage, and pageJob tracks the load
 * started by refresh, menu and next-page calls. Filter, sort and the last opened inbox are saved
 * as JSON through DataStoreWrapper, so a later start restores them.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.TenDlcManager
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel
import com.lanvaria.ionicapp410897.data.InboxesRepo
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.OrganizationRepo
import com.lanvaria.ionicapp410897.data.TeamchatRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.domain.ElementPriority
import com.lanvaria.ionicapp410897.domain.InboxItem
import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.inbox.InboxHeader
import com.lanvaria.ionicapp410897.domain.inbox.MapInboxToUiStateUseCase
import com.lanvaria.ionicapp410897.entities.ConversationMessageEvent
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFilterType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFragmentViewState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsListFragmentStateFactory
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsOrderBy
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsPagingListType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxUiState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.LocationListStateFactory
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.LocationsListState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem
import com.lanvaria.ionicapp410897.ui.settings.SettingsRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The inbox: the conversation list of the selected inbox (drawer folder), its filter and sort, the
 * drawer's inbox items, and the location list. Shared by the fragments of one activity.
 */
@HiltViewModel
class ConversationsListViewModel @Inject constructor(
    internal val stateFactory: ConversationsListFragmentStateFactory,
    internal val eventFactory: ConversationsListFragmentEventFactory,
    private val currentUserRepo: CurrentUserRepo,
    internal val conversationsRepo: ConversationsRepo,
    internal val locationManager: LocationManager,
    private val tenDlcManager: TenDlcManager,
    private val oneSignalWrapper: OneSignalWrapper,
    internal val amplitudeWrapper: AmplitudeWrapper,
    private val dataStoreWrapper: DataStoreWrapper,
    private val locationsRepo: LocationsRepo,
    private val inboxesRepo: InboxesRepo,
    private val dataDogWrapper: DataDogWrapper,
    internal val mapInboxToUiState: MapInboxToUiStateUseCase,
    private val organizationRepo: OrganizationRepo,
    private val settingsRepo: SettingsRepo,
    private val teamchatRepo: TeamchatRepo,
    private val featureFlagsWrapper: FeatureFlagsWrapper,
    private val permissionsRepo: PermissionsRepo,
    private val doNotDisturbPublisher: DoNotDisturbPublisher,
    private val locationListStateFactory: LocationListStateFactory,
    private val resourcesProvider: ResourcesProvider,
    private val mainActivityCallWarningBannerModel: MainActivityCallWarningBannerModel,
    private val conversationsInputBuilder: ConversationsListQueryInputBuilder,
    private val gson: Gson,
) : ViewModel() {

    /**
     * Each value is an action for the fragment to run. It is set through .value, which LiveData
     * allows only on the main thread; the coroutines here run in viewModelScope, which uses the
     * main dispatcher.
     */
    internal val eventPublisher = MutableLiveData<FragmentUIEvent<ConversationsListFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<ConversationsListFragment>> = eventPublisher

    internal val viewState = MutableStateFlow(ConversationsFragmentViewState())
    val observableState: StateFlow<ConversationsFragmentViewState> = viewState

    internal val inboxState = MutableStateFlow(InboxState())
    /**
     * stateIn starts collecting at once and keeps the last value. Until the first emission,
     * collectors get mapInboxToUiState applied to a default InboxState, so the drawer has
     * something to draw before loadInbox runs.
     */
    val observableInboxState: StateFlow<InboxUiState> = SpecialInlinedMapFlow(inboxState, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, mapInboxToUiState(InboxState()))

    private val locationsState = MutableStateFlow(locationListStateFactory.createInitialState())
    val observableLocationsState: StateFlow<LocationsListState> = locationsState

    /**
     * This is Compose state rather than a flow, so composables that read it recompose when
     * loadInbox changes it.
     */
    private val mutableHasUnreadConversation = mutableStateOf(false)
    val hasUnreadConversation: State<Boolean> = mutableHasUnreadConversation

    private val mutableShowInAppReview = MutableStateFlow(false)
    val showInAppReview: StateFlow<Boolean> = mutableShowInAppReview

    val incomingMessagesFlow: Flow<ConversationMessageEvent> get() = conversationsRepo.incomingMessages

    /**
     * The view model outlives fragment re-creation, and this guard makes the collectors in
     * onCreate start only on the first call.
     */
    private var hasCreated = false
    /**
     * An extra count added to the Teamchat item; it is kept here so that each loadInbox reapplies
     * it to the freshly loaded items.
     */
    private var additionalTeamchatUnreads = 0
    /**
     * The header onResume last acted on; getting the same header again does not refetch the list.
     */
    private var argumentHeader: InboxHeader? = null
    /**
     * Holds the list load started by refreshList, fetchNextPage or onMenuItemSelected, so a later
     * call can cancel it or skip while it runs.
     */
    private var pageJob: Job? = null

    fun onCreate(showDoNotDisturbDialog: Boolean) {
        if (showDoNotDisturbDialog) {
            // This runs before the hasCreated check, so a later call that asks for the dialog
            // still shows it after the collectors have started.
            inboxState.update { it.copy(shouldShowDoNotDisturbDialog = true) }
        }
        if (hasCreated) return
        hasCreated = true
        // Runs for the view model's lifetime, copying each do-not-disturb value into the drawer
        // state.
        viewModelScope.launch {
            doNotDisturbPublisher.observableDnDState.collect { enabled ->
                inboxState.update { it.copy(isDndEnabled = enabled) }
            }
        }
        viewModelScope.launch {
            mainActivityCallWarningBannerModel.observableBannerState
                .collect(ObserveCallWarningNotificationsCollector(this@ConversationsListViewModel))
        }
    }

    /** Loads the list (the first time, the last opened inbox with its saved filter), the drawer and the prompts. */
    fun onStart() {
        viewModelScope.launch {
            // A null from the repo becomes a default UserPermissionsEntity, so the permission
            // checks below always get an object.
            val permissions = permissionsRepo.getUserPermissions() ?: UserPermissionsEntity()
            viewState.update { stateFactory.updateStateWithCurrentUser(it, currentUserRepo.getUser()) }
            viewState.update {
                stateFactory.updateStateWithCanCreateConversationsPermission(it, permissions.canCreateNewConversations)
            }
            // No header yet means a first start. The saved filter is restored before the first
            // fetch, so that fetch already uses it. Otherwise the current inbox is simply
            // refreshed.
            if (viewState.value.header == null) {
                restoreFilter()
                fetchConversations(getLastOpenedInbox())
            } else {
                refreshList()
            }
            // Each step is awaited in turn within one coroutine, so the drawer loads only after
            // the list request has finished or failed.
            loadInbox(permissions)
            joinIncomingMessagesChannel()
            checkNotificationPermission()
            check10DlcError()
        }
    }

    fun onResume(header: InboxHeader?) {
        // A null header, or the one already shown, leaves the list as it is.
        if (header == null || header == argumentHeader) return
        argumentHeader = header
        viewModelScope.launch {
            viewState.update { stateFactory.updateStateWithChangingInboxState(it) }
            // The header is saved before the fetch, so a later cold start reopens this inbox
            // through getLastOpenedInbox.
            saveLastOpenedInbox(header)
            fetchConversations(header)
        }
    }

    fun onPause() {
        // The state is read before launching, so the values written are the ones at pause time
        // even if the state changes before the write.
        val state = viewState.value
        viewModelScope.launch {
            dataStoreWrapper.saveString(
                DataStoreWrapper.LAST_SELECTED_CONVERSATIONS_FILTER,
                gson.toJson(listOf(state.selectedMenuItem.name, state.orderBy.name, state.filter.name))
            )
        }
    }

    private suspend fun restoreFilter() {
        try {
            val saved = dataStoreWrapper.getString(DataStoreWrapper.LAST_SELECTED_CONVERSATIONS_FILTER) ?: return
            // Destructuring reads elements 0 to 2. A shorter array throws, and an unknown name
            // makes valueOf throw; the catch below logs either case and leaves the filter
            // unchanged.
            val (menuItem, orderBy, filter) = gson.fromJson(saved, Array<String>::class.java)
            viewState.update {
                stateFactory.updateStateWithPersistedFilterState(
                    it,
                    MenuItem.valueOf(menuItem),
                    ConversationsOrderBy.valueOf(orderBy),
                    ConversationsFilterType.valueOf(filter)
                )
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsListViewModel.restoreFilter()", e)
        }
    }

    private suspend fun getLastOpenedInbox(): InboxHeader? = try {
        // A missing key gives null through the safe call, and unparsable JSON gives null through
        // the catch.
        dataStoreWrapper.getString(DataStoreWrapper.LAST_OPENED_CONVERSATIONS_LIST)
            ?.let { gson.fromJson(it, InboxHeader::class.java) }
    } catch (e: Exception) {
        null
    }

    internal suspend fun saveLastOpenedInbox(header: InboxHeader) {
        dataStoreWrapper.saveString(DataStoreWrapper.LAST_OPENED_CONVERSATIONS_LIST, gson.toJson(header))
    }

    /** Shows the header's inbox from its first page (a null header keeps the current one, or all conversations). */
    internal suspend fun fetchConversations(header: InboxHeader?) {
        // The header is set first, because the second update and fetchPage both read the state it
        // produces.
        viewState.update { stateFactory.updateStateWithInboxHeader(it, header) }
        viewState.update { stateFactory.updateStateWithFetchingFirstPage(it, it.showAwaitingReplyList) }
        fetchPage(isFirstPage = true)
    }

    private suspend fun fetchPage(isFirstPage: Boolean) {
        val state = viewState.value
        // The snapshot taken here is compared after the network call. With no header the method
        // returns without sending a request.
        val header = state.header ?: return
        try {
            val params = ConversationsCommonInputParams(
                filterForClosedConversations = state.filter == ConversationsFilterType.CLOSED,
                orderBy = state.orderBy,
                cursor = if (isFirstPage) null else state.nextCursor,
                location = locationManager.getCurrentLocation(),
                awaitingReplyListType = if (state.showAwaitingReplyList) state.activePaging.listType else null
            )
            // Each inbox type picks its query. AssignedToYou passes the current user's uid,
            // UnassignedConversations passes null, and AiAgentView passes the header's uid to the
            // same assigned query. ContactStatus and Custom pass the header's uid to their own
            // queries. Every other type loads all conversations.
            val input = when (header.type) {
                InboxItemType.AssignedToYou ->
                    conversationsInputBuilder.getAssignedInput(currentUserRepo.getUserUid(), params)
                InboxItemType.UnassignedConversations -> conversationsInputBuilder.getAssignedInput(null, params)
                InboxItemType.AiAgentView -> conversationsInputBuilder.getAssignedInput(header.uid, params)
                InboxItemType.ContactStatus -> conversationsInputBuilder.getContactStatusInput(header.uid, params)
                InboxItemType.Custom -> conversationsInputBuilder.getInboxFolderInput(header.uid, params)
                else -> conversationsInputBuilder.getAllInput(params)
            }
            val (conversations, cursor) = conversationsRepo.getConversations(input, state.filter)
            // The answer of an inbox or filter that is no longer selected is dropped.
            if (viewState.value.header != header || viewState.value.filter != state.filter ||
                viewState.value.orderBy != state.orderBy
            ) return
            viewState.update { stateFactory.updateStateWithConversations(it, conversations, isFirstPage, cursor) }
            // Once the awaiting-reply list ends, the other conversations follow below it.
            if (cursor == null && state.activePaging.listType == ConversationsPagingListType.AwaitingReply) {
                // A null cursor means the awaiting-reply list has no more pages. Switching
                // activePaging to otherPaging and recursing with isFirstPage true then loads the
                // other list's first page in the same call.
                viewState.update { stateFactory.updateStateWithActivePaging(it, it.otherPaging) }
                fetchPage(isFirstPage = true)
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsListViewModel.fetchPage()", e)
            // A failed page is logged, and the view state is switched to its error form.
            viewState.update { stateFactory.updateStateWithError(it) }
        }
    }

    fun refreshList() {
        viewState.update { stateFactory.updateStateWithRefreshing(it, true) }
        // The load held in pageJob is cancelled before the first-page fetch starts, so a next-page
        // request still in flight cannot add its page to the refreshed list.
        pageJob?.cancel()
        pageJob = viewModelScope.launch { fetchConversations(null) }
    }

    fun fetchNextPage() {
        // While the pageJob load is active, further next-page requests are dropped, so repeated
        // scrolls to the end start one request.
        if (pageJob?.isActive == true) return
        viewState.update { stateFactory.updateStateWithLoadingNextPage(it, true) }
        pageJob = viewModelScope.launch { fetchPage(isFirstPage = false) }
    }

    fun onMenuItemSelected(menuItem: MenuItem) {
        // The filter and order are updated before the fetch, because fetchPage reads them from the
        // state.
        viewState.update { stateFactory.updateStateWithFilterAndOrderState(it, menuItem) }
        viewState.update { stateFactory.updateStateWithLoading(it, true) }
        pageJob?.cancel()
        pageJob = viewModelScope.launch { fetchConversations(null) }
    }

    fun onIncomingMessage(inboxUid: String) {
        // Any incoming message refreshes the list and reloads the drawer counts, re-reading
        // permissions for that reload.
        refreshList()
        viewModelScope.launch { loadInbox(permissionsRepo.getUserPermissions() ?: UserPermissionsEntity()) }
    }

    /** The drawer's inbox items for the current location, with the permissions and flags that filter them. */
    private suspend fun loadInbox(permissions: UserPermissionsEntity) {
        try {
            val location = locationManager.getCurrentLocation()
            val productFlags = organizationRepo.getOrgProductFlags()
            val showContactStatus = featureFlagsWrapper.contactStatusSidebarEnabled()
            val items = inboxesRepo.getMenuInboxItems(
                locationUid = location?.uid.orEmpty(),
                viewAllLocations = location?.isAllLocations == true,
                enrolledInTeamchat = productFlags.enrolledInTeamchat == true,
                contactStatusEnabled = showContactStatus,
                assignedToAiPersonaText = resourcesProvider.getString(R.string.assigned_to_persona),
            )
            // The location switcher is offered only when more than one location uid exists.
            val hasMultipleLocations = locationsRepo.searchAllLocationUids().size > 1
            inboxState.update {
                it.copy(
                    isError = false,
                    isLoading = false,
                    inboxItemList = withTeamchatUnreads(items),
                    currentLocation = location,
                    hasMultipleLocations = hasMultipleLocations,
                    showContactStatus = showContactStatus,
                    permissions = permissions,
                    productFlags = productFlags,
                )
            }
            // Any item whose priority is not Read counts as unread. The result sets both the
            // Compose state and a nav-badge event.
            val hasUnread = items.any { it.elementPriority != ElementPriority.Read }
            mutableHasUnreadConversation.value = hasUnread
            eventPublisher.value = eventFactory.createShowNavBadgeEvent(hasUnread)
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsListViewModel.loadInbox()", e)
            inboxState.update { it.copy(isError = true, isLoading = false) }
        }
    }

    internal fun setAdditionalTeamchatUnreads(count: Int) {
        // The count is stored first, so later drawer reloads apply it too; it is then applied to
        // the list already shown.
        additionalTeamchatUnreads = count
        inboxState.update { it.copy(inboxItemList = withTeamchatUnreads(it.inboxItemList)) }
    }

    private fun withTeamchatUnreads(items: List<InboxItem>) = items.map {
        // For example, a Teamchat item with 2 notifications and an extra count of 3 shows 5; other
        // items pass through unchanged.
        if (it.inboxItemType == InboxItemType.Teamchat) {
            it.copyWithNotificationAmount(it.notificationAmount + additionalTeamchatUnreads)
        } else {
            it
        }
    }

    private suspend fun joinIncomingMessagesChannel() {
        // Without a current location, no channel is joined.
        val location = locationManager.getCurrentLocation() ?: return
        val organizationUid = currentUserRepo.getUser()?.organizationUid
        // Launched on its own, so onStart's sequence continues without waiting for the join.
        viewModelScope.launch {
            conversationsRepo.joinIncomingMessagesChannel(
                location.uid,
                if (location.isAllLocations) organizationUid else null
            )
        }
    }

    /** Asks for the notification permission again when it is missing and the prompt was not seen lately. */
    private suspend fun checkNotificationPermission() {
        try {
            if (oneSignalWrapper.hasNotificationPermission()) return
            // A missing timestamp counts as 0, so a prompt never seen always passes the interval
            // check.
            val lastSeen = dataStoreWrapper.getLong(DataStoreWrapper.LAST_SEEN_ENABLE_NOTIFICATIONS) ?: 0L
            // With the 7-day interval, a prompt last seen 3 days ago is skipped, and one seen 8
            // days ago publishes the navigation event.
            if (System.currentTimeMillis() - lastSeen >= TimeUnit.DAYS.toMillis(NOTIFICATION_PROMPT_INTERVAL_DAYS)) {
                eventPublisher.value = eventFactory.createNavigateToNotificationPermissionEvent()
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsListViewModel.checkNotificationPermission()", e)
        }
    }

    private suspend fun check10DlcError() {
        val location = locationManager.getCurrentLocation()
        // Only a specific location is passed, as a one-item list; the all-locations view or no
        // location passes null.
        val show = tenDlcManager.shouldShow10DlcErrorOnStart(
            location?.takeUnless { it.isAllLocations }?.let { listOf(it) },
            isPhone = true
        )
        viewState.update { it.copy(show10DlcError = show) }
    }

    fun setHasSeen10dlcError() {
        // Only a banner currently shown is hidden, and hiding it records the timestamp through
        // tenDlcManager.
        if (!viewState.value.show10DlcError) return
        viewState.update { it.copy(show10DlcError = false) }
        viewModelScope.launch { tenDlcManager.set10DlcTimeStamp() }
    }

    suspend fun checkPromptInAppReview() {
        val messagesSent = dataStoreWrapper.getInt(DataStoreWrapper.MESSAGES_SENT_NUMBER) ?: 0
        // A missing counter counts as 0. With the threshold of 10, 9 messages sent gives false and
        // 10 gives true.
        mutableShowInAppReview.value = messagesSent >= MESSAGES_SENT_BEFORE_REVIEW
    }

    fun onNavItemSelected(item: InboxItem) {
        viewModelScope.launch {
            // The two actions run in order within one coroutine; the second starts after the first
            // returns.
            FireInboxChangeAmplitudeEventsAction(item, this@ConversationsListViewModel)()
            OnInboxChangeAction(item, this@ConversationsListViewModel)()
        }
    }

    /** The drawer's location header: the drawer has closed, so the location list loads and opens. */
    fun onDrawerClosed() {
        // pageLocations returns early if a page is loading or all pages are in, so reopening the
        // list does not reload it.
        pageLocations()
        eventPublisher.value = eventFactory.createNavigateToLocationsListEvent()
    }

    fun onSettingsClicked() {
        eventPublisher.value = eventFactory.createNavigateToSettingsEvent()
    }

    fun onContactSupportClicked() {
        eventPublisher.value = eventFactory.navigateToContactSupportEvent()
    }

    fun onNewMessageFABClicked() {
        eventPublisher.value = eventFactory.createOnNewMessageEvent()
    }

    fun onSearchClicked() {
        viewModelScope.launch {
            // The event carries whether the current location is the all-locations view, or null
            // when there is no current location.
            eventPublisher.value = eventFactory.createOnSearchClickedEvent(
                locationManager.getCurrentLocation()?.isAllLocations
            )
        }
    }

    fun onConversationClicked(conversationId: String, conversationUid: String, unread: Boolean) {
        // The navigation event is published before the launched action, so opening the
        // conversation does not wait on that action.
        eventPublisher.value = eventFactory.createOnConversationPressEvent(conversationId, conversationUid)
        viewModelScope.launch { ConversationClickedAction(unread, this@ConversationsListViewModel)() }
    }

    fun onDoNotDisturbSwitched(enabled: Boolean) {
        inboxState.update { it.copy(shouldShowDoNotDisturbDialog = false) }
        // The dialog flag is cleared at once, while the setting is saved in the background.
        viewModelScope.launch { settingsRepo.setDoNotDisturbSetting(enabled) }
    }

    fun onDoNotDisturbDismissed() {
        inboxState.update { it.copy(shouldShowDoNotDisturbDialog = false) }
    }

    /** A swiped row animates out; the close is sent when its undo snackbar goes away. */
    fun onCloseConversationSwiped(conversationId: String) {
        viewState.update { stateFactory.updateStateWithAddedClosingConversation(it, conversationId) }
    }

    fun onCloseConversationCanceled(conversationId: String) {
        viewState.update { stateFactory.updateStateWithRemovedClosingConversation(it, conversationId) }
    }

    fun onCloseConversationConfirmed(conversationId: String, conversationUid: String?) {
        viewModelScope.launch {
            val result = OnCloseConversationConfirmedResult(
                this@ConversationsListViewModel,
                conversationId,
                conversationUid.orEmpty()
            )()
            viewState.update {
                // On success the conversation leaves both lists. Either way its id is removed from
                // the closing set, so on failure the row is kept.
                val closed = if (result is NetworkResult.Success) {
                    it.copy(conversations = it.conversations.filter { c -> c.id != conversationId },
                        conversationsAwaitingResponse = it.conversationsAwaitingResponse.filter { c -> c.id != conversationId })
                } else {
                    it
                }
                stateFactory.updateStateWithRemovedClosingConversation(closed, conversationId)
            }
        }
    }

    fun onMarkAsUnreadSwiped(conversationUid: String) {
        viewModelScope.launch {
            // Both lists are marked unread by uid, and only after the server call succeeds.
            if (conversationsRepo.updateReadStatus(conversationUid, markAsRead = false) is NetworkResult.Success) {
                viewState.update {
                    it.copy(conversations = it.conversations.map { c -> if (c.uid == conversationUid) c.copy(read = false) else c },
                        conversationsAwaitingResponse = it.conversationsAwaitingResponse.map { c ->
                            if (c.uid == conversationUid) c.copy(read = false) else c
                        })
                }
            }
        }
    }

    fun pageLocations() {
        val state = locationsState.value
        // Returns while a page is loading, or once the end is reached, meaning no cursor with
        // items already loaded. For example, 20 items with a null cursor return at once, while an
        // empty list with a null cursor proceeds, which is how the first page loads.
        if (state.isPaging || (state.nextCursor == null && state.items.isNotEmpty())) return
        locationsState.update { locationListStateFactory.updateWithIsPaging(it, true) }
        // Uses the cursor captured before the update; null asks for the first page.
        viewModelScope.launch { loadLocations(state.nextCursor) }
    }

    fun onSearchTextChange(text: String) {
        locationsState.update { locationListStateFactory.updateWithSearchText(it, text) }
    }

    fun onSearchLocations() {
        locationsState.update { locationListStateFactory.updateWithIsSearching(it, true) }
        // A search always starts over from the first page, with a null cursor.
        viewModelScope.launch { loadLocations(null) }
    }

    private suspend fun loadLocations(cursor: String?) {
        // The search text is read when the request starts, so text typed after that applies to the
        // next search.
        val result = locationsRepo.searchLocations(cursor, LOCATIONS_PAGE_SIZE, locationsState.value.searchText)
        val currentLocation = locationManager.getCurrentLocation()
        locationsState.update { state ->
            when {
                // Failures are checked first; a failed first page and a failed later page get
                // different error states. The branches below then see a Success.
                result !is NetworkResult.Success -> if (cursor == null) {
                    locationListStateFactory.updateModelWithInitialPageLoadError(state)
                } else {
                    locationListStateFactory.updateModelWithError(state)
                }
                // A first page also marks the current location and replaces the list. Later pages
                // go through updateWithPagedLocations with the new cursor.
                cursor == null -> locationListStateFactory.updateWithInitialPage(
                    locationListStateFactory.updateWithNewCurrentLocation(state, currentLocation),
                    currentLocation?.uid,
                    result.data.items,
                    result.data.nextCursor
                )
                else -> locationListStateFactory.updateWithPagedLocations(state, result.data.items, result.data.nextCursor)
            }
        }
    }

    /** Makes the location current, then reloads the list, the drawer and the realtime channel for it. */
    suspend fun selectNewLocation(location: LocationModel) {
        // The manager is updated first, because fetchPage, loadInbox and
        // joinIncomingMessagesChannel all read the location from it.
        locationManager.updateCurrentLocation(location)
        locationsState.update { locationListStateFactory.updateWithNewCurrentLocation(it, location) }
        // The drawer shows loading with the new location until loadInbox finishes.
        inboxState.update { it.copy(isLoading = true, currentLocation = location) }
        viewState.update { stateFactory.updateStateWithChangingInboxState(it) }
        // The reload is launched, so this suspend function returns after the state updates,
        // without waiting for the fetch.
        viewModelScope.launch {
            fetchConversations(null)
            loadInbox(permissionsRepo.getUserPermissions() ?: UserPermissionsEntity())
            joinIncomingMessagesChannel()
        }
    }

    private companion object {
        /**
         * The number of locations requested per page in loadLocations.
         */
        const val LOCATIONS_PAGE_SIZE = 20
        /**
         * The minimum number of days between notification-permission prompts in
         * checkNotificationPermission.
         */
        const val NOTIFICATION_PROMPT_INTERVAL_DAYS = 7L
        /**
         * The number of messages sent before checkPromptInAppReview asks for a review.
         */
        const val MESSAGES_SENT_BEFORE_REVIEW = 10
    }
}
