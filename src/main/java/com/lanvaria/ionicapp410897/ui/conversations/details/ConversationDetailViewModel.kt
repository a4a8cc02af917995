/*
 * Backs a single conversation screen. onCreate resolves the conversation by uid, id or contact,
 * then initializeAndFetchMessages loads the first page and starts typing updates, scheduled
 * messages, templates, AI flags, contact variables and the 10DLC check in parallel. All screen
 * data lives in one MutableStateFlow that changes only through stateFactory copies, while one-shot
 * navigation and toasts go out on a LiveData and sheet requests on a SharedFlow. Outgoing text and
 * media first appear as pending messages with random temporary ids, which are later swapped for
 * the returned ids or marked as errors. The composer text and subject are Compose state held here,
 * so they outlive a recreated fragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.TenDlcManager
import com.lanvaria.ionicapp410897.VideoCompressor
import com.lanvaria.ionicapp410897.common.di.Default
import com.lanvaria.ionicapp410897.data.AiRepo
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.OrganizationRepo
import com.lanvaria.ionicapp410897.data.S3MediaRepo
import com.lanvaria.ionicapp410897.data.ScheduledMessageRepo
import com.lanvaria.ionicapp410897.data.TemplatesRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.data.conversations.composerapps.ComposerAppsRepo
import com.lanvaria.ionicapp410897.data.liveEvents.TypingIndicatorRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.conversations.ConversationItemDtosToUiModelsUseCase
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.entities.ConversationMessageEvent
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.AcceptedComposerVariable
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.ComposerVariable
import com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.LocalComposerVariablesCache
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.Utils
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Drives one conversation: loads it and its messages, keeps them live, sends text and media,
 * schedules messages and runs the options (assign, notes, move, transfer, block, unsubscribe...).
 */
class ConversationDetailViewModel @Inject constructor(
    internal val stateFactory: ConversationDetailFragmentStateFactory,
    private val eventFactory: ConversationDetailFragmentEventFactory,
    val conversationsRepo: ConversationsRepo,
    internal val currentUserRepo: CurrentUserRepo,
    private val oneSignalWrapper: OneSignalWrapper,
    private val dataStoreWrapper: DataStoreWrapper,
    internal val locationManager: LocationManager,
    val dataDogWrapper: DataDogWrapper,
    private val clipboardManager: ClipboardManager,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val templatesRepo: TemplatesRepo,
    private val tenDlcManager: TenDlcManager,
    private val paymentRepo: PaymentRepo,
    internal val contactsRepo: ContactsRepo,
    private val localComposerVariablesCache: LocalComposerVariablesCache,
    internal val resourcesProvider: ResourcesProvider,
    private val videoCompressor: VideoCompressor,
    private val callsManager: CallsManager,
    private val phonesRepo: PhonesRepo,
    @Default private val defaultDispatcher: CoroutineDispatcher,
    private val scheduledMessageRepo: ScheduledMessageRepo,
    private val organizationRepo: OrganizationRepo,
    private val dateParser: DateParser,
    private val s3MediaRepo: S3MediaRepo,
    internal val locationsRepo: LocationsRepo,
    private val typingIndicatorRepo: TypingIndicatorRepo,
    private val shouldShowFreemiumLimitHit: ShouldShowFreemiumLimitHitUseCase,
    private val aiRepo: AiRepo,
    private val conversationItemDtosToUiModels: ConversationItemDtosToUiModelsUseCase,
    @ApplicationContext private val context: Context,
    private val permissionsRepo: PermissionsRepo,
    internal val composerAppsRepo: ComposerAppsRepo,
) : ViewModel() {

    // Picks the cursor for a page that is not a refresh; a refresh stores both cursors whatever
    // the direction.
    enum class PaginationDirection { Older, Newer }

    // Single holder of the screen state; every change goes through update with a stateFactory
    // function, so coroutines running at once apply their changes atomically without losing each
    // other's.
    internal val viewState = MutableStateFlow(ConversationDetailFragmentViewState())
    val observableModel: StateFlow<ConversationDetailFragmentViewState> = viewState.asStateFlow()

    // One-shot fragment events; setting value needs the main thread, which holds here because the
    // launches use viewModelScope's main dispatcher.
    private val eventPublisher = MutableLiveData<FragmentUIEvent<ConversationDetailFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<ConversationDetailFragment>> = eventPublisher

    // With no replay, events emitted while nothing collects are dropped; with a collector, up to
    // eight can wait, and tryEmit returns false past that.
    private val composeEventPublisher = MutableSharedFlow<ConversationComposeEvent>(extraBufferCapacity = 8)
    val uiEventToConversationScreen: SharedFlow<ConversationComposeEvent> = composeEventPublisher

    // Emits true when a conversation gets closed, either by sending with close or through the
    // open/close option.
    private val inAppReviewPublisher = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val showInAppReview: SharedFlow<Boolean> = inAppReviewPublisher

    // A getter, so each access returns conversationsRepo's current incomingMessages stream.
    val incomingMessagesFlow: Flow<ConversationMessageEvent> get() = conversationsRepo.incomingMessages

    // Writes go through setComposerText so the caret always lands at the end.
    var composerMessage by mutableStateOf(TextFieldValue(""))
        private set
    var composerSubject by mutableStateOf(TextFieldValue(""))
    // Remembered from the subject dialog until confirmSendMessageClicked, and read by
    // sendToNewConversation and createScheduledMessage.
    var closeAfterSending = false

    private var created = false
    // Contact attributes keyed by variable name without colons, filled by setVariableInfo and read
    // by fillComposerVariables; empty until that fetch finishes.
    private var contactVariables: Map<String, String?> = emptyMap()
    // Parsed contact name from the same fetch; while it is null, name variables fall back to the
    // conversation name.
    private var contactParsedName: String? = null
    // At most one voicemail player; onLoadMedia releases the old one before creating another, and
    // playMediaPlayer's progress loop stops once this no longer points at its player.
    private var mediaPlayer: MediaPlayer? = null
    // Holds the typing-indicator connection and its collector, so opening another conversation uid
    // cancels the old pair.
    private var typingJob: Job? = null

    // Suppresses a push that targets the conversation on screen; any failure reading it shows it.
    private val foregroundNotificationListener = object : INotificationLifecycleListener {
        override fun onWillDisplay(event: INotificationWillDisplayEvent) {
            try {
                val additionalData = event.notification.additionalData
                val screen = additionalData?.optString("screen")
                // optInt gives an Int, which is turned into text to compare with the string
                // conversation id; for example a payload id 42 matches a conversation whose id is
                // "42".
                val id = additionalData?.optInt("id").toString()
                if (screen != "Conversation" || id != viewState.value.conversation.id) {
                    event.notification.display()
                } else {
                    event.preventDefault()
                }
            } catch (e: Exception) {
                event.notification.display()
            }
        }
    }

    // The state flags are applied before any loading, so the first frame already knows the review,
    // highlight, new-message and scheduled-message modes; loading then runs in one coroutine that
    // fetches the user and permissions before the conversation, so later steps can read them from
    // the state.
    fun onCreate(
        conversationId: String?,
        conversationUid: String?,
        contactEntity: ContactEntity?,
        fromActiveCall: Boolean,
        fromEndedCall: Boolean,
        fromIncomingCall: Boolean,
        newMessageFlow: Boolean,
        fromReviewsRequestReview: Boolean,
        scheduledMessageModel: ScheduledMessageModel?,
        initialCallUid: String?,
        initialMessageUid: String?,
    ) {
        // The view model outlives a recreated fragment, so only the first call loads anything.
        if (created) return
        created = true
        viewState.update { stateFactory.updateStateWithFromReviews(it, fromReviewsRequestReview) }
        // The same review-request flag also sets navigating back after a send, which onMessageSent
        // reads.
        viewState.update { stateFactory.updateStateWithReturnBackAfterSending(it, fromReviewsRequestReview) }
        viewState.update { stateFactory.updateStateWithHighlightedMessage(it, initialMessageUid) }
        if (newMessageFlow) viewState.update { stateFactory.updateStateWithNewMessageFlow(it) }
        // Editing a scheduled message starts with its body and subject already in the composer.
        scheduledMessageModel?.let { scheduled ->
            viewState.update { stateFactory.updateStateWithScheduledMessage(it, scheduled) }
            setComposerText(scheduled.messageBody.orEmpty())
            composerSubject = TextFieldValue(scheduled.subject.orEmpty())
        }
        viewModelScope.launch {
            loadUserAndPermissions()
            // Lookup order: uid first, then id (logged as a warning with where the screen came
            // from), then a contact; with none of these the screen navigates back.
            when {
                !conversationUid.isNullOrBlank() -> {
                    val conversation = fetchConversationByUid(conversationUid)
                    initializeAndFetchMessages(conversationUid, conversation?.name ?: "")
                    fetchIsVideoChatEnabled(conversation)
                }
                !conversationId.isNullOrBlank() -> {
                    // Set before the fetch; onConversationFetched overwrites it with the fetched
                    // conversation's id.
                    conversationsRepo.currentConversationId = conversationId
                    val conversation = fetchConversationByConversationId(conversationId)
                    initializeAndFetchMessages(conversationId, conversation?.name ?: "")
                    dataDogWrapper.logWarning(
                        message = "ConversationDetailFragment - using conversationId to fetch data",
                        attributes = mapOf(
                            "isFromActiveCall" to fromActiveCall,
                            "isFromEndedCall" to fromEndedCall,
                            "isFromIncomingCall" to fromIncomingCall,
                            "isFromReviews" to fromReviewsRequestReview,
                            "isFromScheduledMessaging" to (scheduledMessageModel != null),
                        ),
                    )
                    fetchIsVideoChatEnabled(conversation)
                }
                // When initialCallUid is null, the contact's locationUid is passed instead.
                contactEntity != null -> openForContact(contactEntity, initialCallUid ?: contactEntity.locationUid)
                else -> eventPublisher.value = eventFactory.createOnNavigateBackEvent()
            }
        }
    }

    // A missing user or permission set leaves the state unchanged instead of failing the load.
    private suspend fun loadUserAndPermissions() {
        currentUserRepo.getUser()?.let { user -> viewState.update { stateFactory.updateStateWithUser(it, user) } }
        permissionsRepo.getUserPermissions()?.let { permissions ->
            viewState.update { stateFactory.updateStateWithPermissions(it, permissions) }
        }
    }

    // Resolves the contact's conversation by its uid, else by phone within the location; a contact
    // with neither, or with no match, is shown as a new contact.
    private suspend fun openForContact(contact: ContactEntity, locationUid: String?) {
        val conversation = when {
            contact.conversationUid.isNotBlank() -> fetchConversationByUid(contact.conversationUid)
            !contact.phone.isNullOrBlank() -> fetchConversationByPhoneNumber(contact.phone, locationUid)
            else -> null
        }
        val conversationUid = conversation?.uid
        if (conversationUid != null) {
            initializeAndFetchMessages(conversationUid, conversation.name ?: "")
            setVariableInfo(conversationUid)
        } else {
            // No conversation yet: the first message creates it.
            setConversationInfo(contact)
            // Phone contacts get the attestation prompt, so both attestation flags follow the
            // channel; onAttestationAgreed clears them.
            val isPhone = contact.channelType == ChannelType.PHONE
            viewState.update {
                stateFactory.updateStateWithLoading(it, isLoading = false, isNewContact = true, isRefreshing = false)
            }
            viewState.update { stateFactory.updateStateWithAttestation(it, isPhone, isPhone) }
        }
        // Without a fetched conversation, the conversation already in the state supplies the
        // location for the video chat check.
        fetchIsVideoChatEnabled(conversation ?: viewState.value.conversation)
    }

    // Each fetch helper returns null when the repo finds nothing and, on a hit, records the
    // conversation through onConversationFetched before returning it.
    suspend fun fetchConversationByUid(conversationUid: String): ConversationUiModel? =
        conversationsRepo.getConversationByUid(conversationUid)?.also { onConversationFetched(it) }

    suspend fun fetchConversationByConversationId(conversationId: String): ConversationUiModel? =
        conversationsRepo.getConversationById(conversationId)?.also { onConversationFetched(it) }

    suspend fun fetchConversationByPhoneNumber(phoneNumber: String, locationUid: String?): ConversationUiModel? =
        conversationsRepo.getConversationByPhone(phoneNumber, locationUid)?.also { onConversationFetched(it) }

    // Makes the fetched conversation current: the repo's current id, the state with blocked and
    // unsubscribed flags set when the contact's blockedAt and optedOutAt are present, and the
    // recently viewed cache. Setup is launched separately, so callers go on without waiting for
    // it.
    private suspend fun onConversationFetched(conversation: ConversationUiModel) {
        conversationsRepo.currentConversationId = conversation.id
        viewState.update {
            stateFactory.updateStateWithConversationAndBlockUnsubscribe(
                it,
                conversation,
                blockedUserState = conversation.contact?.blockedAt != null,
                unsubscribedUserState = conversation.contact?.optedOutAt != null
            )
        }
        conversationsRepo.cacheRecentlyViewedConversation(conversation)
        viewModelScope.launch { setupWithFetchedConversation(conversation) }
    }

    // The first page is fetched and awaited, so the read flag and uid checked next come from the
    // loaded state; the other loads are launched in parallel and may finish in any order.
    suspend fun initializeAndFetchMessages(conversationIdOrUid: String, contactName: String) {
        viewState.update { stateFactory.updateStateWithLoadingMessages(it, conversationIdOrUid, contactName) }
        fetchMessages(isRefreshing = true, direction = PaginationDirection.Older)
        val conversation = viewState.value.conversation
        // A new contact's state may have no uid yet, so this falls back to the id or uid passed
        // in.
        val uid = conversation.uid ?: conversationIdOrUid
        // Passing read = false sends markAsRead = true, so an unread conversation is marked read
        // on open and its state flips to read.
        if (!conversation.read) markAsUnreadOrUnread(uid, read = false)
        startTypingIndicator(uid)
        viewModelScope.launch { fetchScheduledMessages() }
        viewModelScope.launch { fetchTemplates() }
        viewModelScope.launch { fetchAiPermissions() }
        viewModelScope.launch { setVariableInfo(uid) }
        viewModelScope.launch { check10Dlc() }
    }

    // Loads one page. A refresh sends no cursor and asks the repo to centre on the highlighted
    // message; paging sends the stored older or newer cursor. A null item list or any exception
    // puts the state into error and leaves the cursors as they were.
    private suspend fun fetchMessages(isRefreshing: Boolean, direction: PaginationDirection) {
        val state = viewState.value
        val pagination = state.messagesState.paginationState
        // Returns quietly until the pagination state knows a conversation id or uid.
        val conversationIdOrUid = pagination.conversationIdOrUid ?: return
        val cursor = when {
            isRefreshing -> null
            direction == PaginationDirection.Older -> pagination.olderItemsCursor
            else -> pagination.newerItemsCursor
        }
        try {
            val (items, olderCursor, newerCursor) = conversationsRepo.getConversationItems(
                conversationIdOrUid,
                cursor,
                state.messagesState.highlightedMessageUid.takeIf { isRefreshing }
            )
            if (items == null) {
                viewState.update { stateFactory.updateStateWithError(it) }
                return
            }
            val messages = conversationItemDtosToUiModels(
                items,
                pagination.contactName ?: "",
                state.phonesLocations
            )
            // buildPagedMessagesState merges the page using isRefreshing and direction.
            viewState.update { buildPagedMessagesState(isRefreshing, it, messages, direction) }
            viewState.update {
                stateFactory.updateStateWithLoading(
                    it, isLoading = false, isNewContact = it.navigationState.isNewContact, isRefreshing = false
                )
            }
            // A refresh stores both cursors, an older page only the older one and a newer page
            // only the newer one; a null older cursor marks the end of older items, which then
            // stops fetchNextOlderItemsPage.
            if (isRefreshing || direction == PaginationDirection.Older) {
                viewState.update { stateFactory.updateStateWithOlderItemsPagination(it, olderCursor, olderCursor == null) }
            }
            if (isRefreshing || direction == PaginationDirection.Newer) {
                viewState.update { stateFactory.updateStateWithNewerItemsCursor(it, newerCursor) }
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationDetailViewModel.fetchMessages() error", e)
            viewState.update { stateFactory.updateStateWithError(it) }
        }
    }

    // The loading flag set before launching keeps repeated scroll callbacks from starting a second
    // request, and it is cleared after the fetch whether that succeeded or failed, since
    // fetchMessages catches its errors.
    fun fetchNextOlderItemsPage() {
        val pagination = viewState.value.messagesState.paginationState
        if (pagination.isLoadingNextOlderItemsPage || pagination.endOfOlderItemsReached) return
        viewState.update { stateFactory.updateStateWithLoadingNextOlderItemsPage(it, true) }
        viewModelScope.launch {
            fetchMessages(isRefreshing = false, direction = PaginationDirection.Older)
            viewState.update { stateFactory.updateStateWithLoadingNextOlderItemsPage(it, false) }
        }
    }

    // Direction Newer has no effect on the cursor here because a refresh sends none; it only takes
    // part in which cursors are stored.
    suspend fun refreshMessages() {
        viewState.update { stateFactory.updateStateWithRefreshing(it) }
        fetchMessages(isRefreshing = true, direction = PaginationDirection.Newer)
    }

    // Accepts a match on either the id or the uid; events for other conversations are ignored.
    fun onIncomingMessage(conversationId: String, jsonData: String) {
        val conversation = viewState.value.conversation
        if (conversationId != conversation.id && conversationId != conversation.uid) return
        viewModelScope.launch { refreshMessages() }
    }

    // connect runs in a child coroutine so collecting usersTyping starts at once; cancelling
    // typingJob stops both.
    private fun startTypingIndicator(conversationUid: String) {
        typingJob?.cancel()
        typingJob = viewModelScope.launch {
            launch { typingIndicatorRepo.connect(conversationUid) }
            typingIndicatorRepo.usersTyping.collect { users ->
                viewState.update { stateFactory.updateStateWithTypingIndicator(it, users) }
            }
        }
    }

    // Needs a location uid: the elvis inside try returns without touching the state when there is
    // none, and a failing check counts as disabled.
    suspend fun fetchIsVideoChatEnabled(conversation: ConversationUiModel?) {
        val enabled = try {
            composerAppsRepo.checkVideoChatEnabledForLocation(conversation?.locationUid ?: return)
        } catch (e: Exception) {
            false
        }
        viewState.update { stateFactory.updateStateWithIsVideoChatEnabled(it, enabled) }
    }

    // Without a location it does nothing. The error sheet is requested only when the manager says
    // so, while the composer block flag is always copied from shouldBlockComposer.
    private suspend fun check10Dlc() {
        val conversation = viewState.value.conversation
        val locationUid = conversation.locationUid ?: return
        val isPhone = conversation.channelType == ChannelType.PHONE
        if (tenDlcManager.shouldShow10DlcPopupErrorForLocation(locationUid, isPhone)) {
            composeEventPublisher.tryEmit(ConversationComposeEvent.Show10DlcErrorSheet)
        }
        // show10DlcError blocks the composer.
        viewState.update { stateFactory.updateStateWith10dlc(tenDlcManager.shouldBlockComposer, it) }
    }

    // String resource ids from the manager for the two lines of the 10DLC message.
    fun getFirst10dlcText(): Int = tenDlcManager.getTenDlcFirstStringRes()

    fun getSecond10dlcText(): Int = tenDlcManager.getTenDlcSecondStringRes()

    fun clickTalkWithProductExpert() {
        eventPublisher.value = eventFactory.navigateToContactSupportEvent()
    }

    // region composer

    fun onInputText(text: String) {
        // Every keystroke is forwarded to the typing repo with the conversation uid; onPause sends
        // null instead.
        setComposerText(text)
        viewModelScope.launch { typingIndicatorRepo.notifyTyping(text, viewState.value.conversation.uid) }
    }

    fun onSubjectChanged(subject: String) {
        composerSubject = TextFieldValue(subject)
    }

    // Puts a collapsed selection after the last character, e.g. text "Hi" gives TextRange(2).
    private fun setComposerText(text: String) {
        composerMessage = TextFieldValue(text, TextRange(text.length))
    }

    // Empty text with no media and no video chat does nothing. Email needs a subject: the first
    // press opens the subject dialog and remembers closeConversation, and
    // confirmSendMessageClicked comes back here with skipSubjectCheck. A video chat message on
    // email without a subject shows its own warning even after that dialog. Otherwise the composer
    // is cleared before any network call, and the snapshot taken at the start decides between the
    // new-conversation and existing-conversation paths.
    fun sendMessageClicked(closeConversation: Boolean = false, scheduledMessageUid: String = "", skipSubjectCheck: Boolean = false) {
        val state = viewState.value
        val text = composerMessage.text
        if (text.isBlank() && state.composerMediaToSend.isEmpty() && !state.isVideoChatMessage) return
        if (!skipSubjectCheck && state.conversation.channelType == ChannelType.EMAIL && composerSubject.text.isBlank()) {
            closeAfterSending = closeConversation
            viewState.update { stateFactory.updateStateWithShowSubjectDialog(it, true) }
            return
        }
        if (state.isVideoChatMessage && composerSubject.text.isBlank() && state.conversation.channelType == ChannelType.EMAIL) {
            viewState.update { stateFactory.updateStateWithIsVideoChatWithoutSubject(it, true) }
            return
        }
        closeAfterSending = closeConversation
        val message = composerMessage
        val subject = composerSubject.text
        // Cleared up front so the next message can be typed while this one sends; message and
        // subject were copied just before.
        setComposerText("")
        composerSubject = TextFieldValue("")
        viewModelScope.launch {
            viewState.update {
                stateFactory.updateStateWhenSendingMessage(it, it.navigationState.returnBackAfterSending, false)
            }
            // A new contact or a conversation without uid goes through the new-conversation path,
            // where the first send creates it.
            if (state.navigationState.isNewContact || state.conversation.uid == null) {
                sendToNewConversation(message, subject)
            } else {
                // Attachments are sent first, one message each, then the text.
                sendAllMediaMessages(
                    state.composerMediaToSend,
                    state.conversation.id ?: "",
                    state.conversation.uid,
                    state.conversation.name ?: ""
                )
                // Reads the current state rather than the snapshot for the video chat flag.
                if (message.text.isNotBlank() || viewState.value.isVideoChatMessage) {
                    confirmSendVideoChatMessage(message, subject.ifBlank { null })
                }
            }
            // Sending a scheduled message now deletes its scheduled copy and reloads the list.
            if (scheduledMessageUid.isNotBlank()) {
                scheduledMessageRepo.deleteScheduledMessage(scheduledMessageUid)
                viewState.update { stateFactory.updateStateWithIsFromScheduledMessage(it, false) }
                fetchScheduledMessages()
            }
        }
    }

    // Without media this delegates to confirmSendMessageNewContact; with media every attachment is
    // first staged into sendingMedia, the composer media list is cleared, and one request carries
    // text and media together.
    private suspend fun sendToNewConversation(message: TextFieldValue, subject: String) {
        val media = viewState.value.composerMediaToSend
        if (media.isEmpty()) {
            confirmSendMessageNewContact(message, subject)
            return
        }
        val conversation = viewState.value.conversation
        val sendingMedia = mutableListOf<com.lanvaria.ionicapp410897.data.conversations.SendingMedia>()
        // Counter handed to each startSendingMediaInNewConversation call and added to the result's
        // errorCount, e.g. 1 counted here plus 2 reported gives one event for 3 failed
        // attachments.
        val errors = kotlin.jvm.internal.Ref.IntRef()
        // Attachments without a MIME type go out as image/jpeg, and email channels are flagged
        // separately.
        media.forEach { attachment ->
            startSendingMediaInNewConversation(
                attachment, viewState.value, sendingMedia, attachment.fileType ?: "image/jpeg",
                conversation.channelType == ChannelType.EMAIL, errors
            )
        }
        viewState.update { stateFactory.updateStateWithClearedMediaList(it) }
        val result = conversationsRepo.sendMediaMessageInNewConversation(
            text = message.text,
            subject = subject.ifBlank { null },
            closeAfterSending = closeAfterSending,
            mediaToSend = sendingMedia,
            senderName = currentUserRepo.getUserName(),
            senderUserUid = currentUserRepo.getUserUid(),
            recipientName = conversation.name,
            channelType = conversation.channelType.name,
            channelUniqueIdentifier = conversation.channelUniqueIdentifier ?: conversation.channelId,
            locationUid = conversation.locationUid,
        )
        when (result) {
            is NetworkResult.Success -> {
                val total = errors.element + result.data.errorCount
                if (total > 0) eventPublisher.value = eventFactory.createErrorSendingAttachmentsEvent(total)
                // Failed attachments still leave a created conversation, so it is opened anyway.
                openCreatedConversation(result.data.conversationUid)
            }
            is NetworkResult.Error -> eventPublisher.value =
                eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.error_sending_message))
        }
    }

    // Text-only first message to a contact without a conversation; on failure the text goes back
    // into the composer, on success the returned uid opens the new conversation.
    suspend fun sendMessageNewContact(text: String, subject: String, closeAfterSending: Boolean) {
        val conversation = viewState.value.conversation
        val result = conversationsRepo.sendMessageNewContact(
            messageText = text,
            subjectText = subject.ifBlank { null },
            senderName = currentUserRepo.getUserName(),
            senderUserUid = currentUserRepo.getUserUid(),
            locationUid = conversation.locationUid,
            customerName = conversation.name,
            channelUniqueIdentifier = conversation.channelUniqueIdentifier ?: conversation.channelId,
            channelType = conversation.channelType.name,
            closeAfterSending = closeAfterSending
        )
        when (result) {
            is NetworkResult.Success -> openCreatedConversation(result.data)
            is NetworkResult.Error -> {
                setComposerText(text)
                eventPublisher.value =
                    eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.error_sending_message))
            }
        }
    }

    // Inside the new-message flow it navigates past those screens; otherwise it loads the created
    // conversation in place and clears the new-contact flag.
    private suspend fun openCreatedConversation(conversationUid: String) {
        viewState.update { stateFactory.updateStateWithHasSentMessage(it) }
        if (viewState.value.navigationState.isNewMessageFlow) {
            // The conversation now exists: the inbox takes the place of the new-message screens.
            eventPublisher.value = eventFactory.createOnNavigateBackPastNewMessageFlowEvent()
            return
        }
        val conversation = fetchConversationByUid(conversationUid)
        viewState.update {
            stateFactory.updateStateWithLoading(it, isLoading = false, isNewContact = false, isRefreshing = false)
        }
        initializeAndFetchMessages(conversationUid, conversation?.name ?: "")
    }

    // A pending text with one random UUID as both id and uid shows at once, then takes the ids
    // from the result or is marked ERROR; blank text is ignored. sameTypeBefore is true when the
    // first entry of allMessages is an outbound text.
    suspend fun trySendTextMessage(text: String, recipientName: String, subject: String?, closeAfterSending: Boolean) {
        if (text.isBlank()) return
        val conversation = viewState.value.conversation
        val user = currentUserRepo.getUser()
        val tempId = UUID.randomUUID().toString()
        val previous = viewState.value.messagesState.allMessages.firstOrNull()
        val pending = MessageUiModel.Text(
            id = tempId,
            uid = tempId,
            text = text,
            subject = subject,
            messageSourceType = MessageSourceType.OUTBOUND,
            sameTypeAfter = false,
            sameTypeBefore = previous is MessageUiModel.Text && previous.messageSourceType == MessageSourceType.OUTBOUND,
            senderName = user?.displayName,
            senderAvatarUrl = user?.avatarUrl,
            publishDateString = now(),
            inlineUrls = Utils.getUrlsInsideString(text),
            sendingStatus = OutboundMessageStatus.SENDING
        )
        viewState.update { stateFactory.updateStateWithSendingMessage(it, pending) }
        val result = conversationsRepo.sendMessage(
            messageText = text,
            recipientConversationUid = conversation.uid,
            senderName = user?.displayName,
            subject = subject,
            locationUid = conversation.locationUid,
            senderUserUid = user?.uid,
            recipientName = recipientName,
            closeAfterSending = closeAfterSending,
            lastClickedTemplateUid = viewState.value.templatesUiState.lastClickedTemplateUid
        )
        when (result) {
            is NetworkResult.Success -> {
                viewState.update { stateFactory.updateSendingMessageAsSent(it, tempId, result.data.id, result.data.uid) }
                viewState.update { stateFactory.updateStateWithLastClickedTemplateUid(it, null) }
                // A successful send removes any failed message saved earlier for this
                // conversation.
                conversation.uid?.let { conversationsRepo.deleteFailedMessage(it) }
                onMessageSent(closeAfterSending)
            }
            is NetworkResult.Error -> {
                viewState.update { stateFactory.updateSendingMessageWithStatus(it, tempId, OutboundMessageStatus.ERROR) }
                // Saved only when the conversation has a uid; the stored time is the pending
                // message's timestamp, with a prettified copy.
                conversation.uid?.let { uid ->
                    conversationsRepo.saveFailedMessage(
                        ConversationWithFailedMessageEntity(
                            uid = uid,
                            message = text,
                            time = pending.publishDateString,
                            formattedTime = Utils.getPrettyTimeStampFromString(pending.publishDateString),
                            assignedUserName = conversation.assignedUser?.fullName,
                            assignedUserAvatarUrl = conversation.assignedUser?.avatarUrl,
                            channelUniqueIdentifier = conversation.channelUniqueIdentifier,
                            name = conversation.name,
                        )
                    )
                }
            }
        }
    }

    // returnBackAfterSending is read from the snapshot taken before the closed update; closing
    // also asks for an in-app review.
    private fun onMessageSent(closed: Boolean) {
        val state = viewState.value
        if (closed) {
            viewState.update { stateFactory.updateStateWithClosed(it, true) }
            inAppReviewPublisher.tryEmit(true)
        }
        if (state.navigationState.returnBackAfterSending) {
            eventPublisher.value = eventFactory.createOnNavigateBackToReviewsEventWithToast(
                resourcesProvider.getString(R.string.sent)
            )
        }
    }

    // Sends attachments one at a time, in order. All pending bubbles are added and the composer
    // media cleared in one update, then each result either turns its bubble into a sent message or
    // marks it ERROR; failures are reported in a single event, e.g. 3 attachments with 1 failure
    // report 1.
    suspend fun sendAllMediaMessages(
        media: List<ComposerMediaState>,
        conversationId: String,
        conversationUid: String,
        recipientName: String
    ) {
        if (media.isEmpty()) return
        val user = currentUserRepo.getUser()
        val conversation = viewState.value.conversation
        // Each attachment gets its own temporary id, and zip keeps attachment and bubble paired by
        // position.
        val pending = media.map {
            val tempId = UUID.randomUUID().toString()
            MessageUiModel.Media(
                id = tempId,
                uid = tempId,
                mediaUrl = it.url,
                mediaUri = it.uri,
                fileType = it.fileType,
                mediaType = it.type,
                messageSourceType = MessageSourceType.OUTBOUND,
                sameTypeAfter = false,
                sameTypeBefore = false,
                senderName = user?.displayName,
                senderAvatarUrl = user?.avatarUrl,
                publishDateString = now(),
                sendingStatus = OutboundMessageStatus.SENDING
            )
        }
        viewState.update {
            stateFactory.updateStateWithClearedMediaList(stateFactory.updateStateWithSendingMediaMessages(it, pending))
        }
        var errors = 0
        // Email channels ask for a short link, and no subject or template uid is sent with media.
        media.zip(pending).forEach { (attachment, message) ->
            val result = conversationsRepo.sendMessageWithMedia(
                media = attachment,
                senderName = user?.displayName,
                senderUserUid = user?.uid,
                conversationId = conversationId,
                locationUid = conversation.locationUid,
                useShortLink = conversation.channelType == ChannelType.EMAIL,
                recipientConversationUid = conversationUid,
                recipientName = recipientName,
                subject = null,
                lastClickedTemplateUid = null
            )
            when (result) {
                is NetworkResult.Success -> viewState.update {
                    stateFactory.updateSendingMediaMessageAsSent(it, message.id, result.data.uid, message.mediaUrl, null)
                }
                is NetworkResult.Error -> {
                    errors++
                    viewState.update { stateFactory.updateSendingMessageWithStatus(it, message.id, OutboundMessageStatus.ERROR) }
                }
            }
        }
        if (errors > 0) eventPublisher.value = eventFactory.createErrorSendingAttachmentsEvent(errors)
    }

    // Sends again with the close flag saved when the dialog opened and no subject check, so an
    // empty subject is allowed; the video chat subject check still applies.
    fun confirmSendMessageClicked() {
        viewState.update { stateFactory.updateStateWithShowSubjectDialog(it, false) }
        sendMessageClicked(closeAfterSending, skipSubjectCheck = true)
    }

    fun closeSendWithNoSubjectDialog() {
        viewState.update { stateFactory.updateStateWithShowSubjectDialog(it, false) }
    }

    // The sending options only open when there is text or media.
    fun sendMessageLongClick() {
        if (composerMessage.text.isBlank() && viewState.value.composerMediaToSend.isEmpty()) return
        composeEventPublisher.tryEmit(ConversationComposeEvent.OpenSendingOptions())
    }

    // Turning video chat off also clears its missing-subject warning.
    fun setIsVideoChatMessage(isVideoChatMessage: Boolean) {
        viewState.update { stateFactory.updateStateWithIsVideoChatMessage(it, isVideoChatMessage) }
        if (!isVideoChatMessage) viewState.update { stateFactory.updateStateWithIsVideoChatWithoutSubject(it, false) }
    }

    // Both attestation flags are cleared and the agreement is added as a local event message with
    // fresh ids.
    fun onAttestationAgreed(eventText: String) {
        val event = MessageUiModel.Event(
            id = UUID.randomUUID().toString(),
            uid = UUID.randomUUID().toString(),
            text = eventText,
            messageSourceType = MessageSourceType.EVENT,
            publishDateString = now()
        )
        viewState.update { stateFactory.updateStateWithAttestation(it, false, false, listOf(event)) }
    }

    // endregion

    // region media

    fun imageIconClicked() {
        eventPublisher.value = eventFactory.createOnClickGetImageFromGalleryEvent()
    }

    fun onCameraIconClicked() {
        eventPublisher.value = eventFactory.createOnClickGetImageFromGalleryEvent()
    }

    fun onPlusSignClicked() {
        // The keyboard is hidden before the bottom sheet opens.
        eventPublisher.value = eventFactory.hideKeyboardEvent()
        composeEventPublisher.tryEmit(ConversationComposeEvent.OpenComposerBottomSheet)
    }

    // Takes every item of a multi-select clipData, else the single data uri; an intent with
    // neither adds nothing. A missing MIME type defaults to image/jpeg, and types starting with
    // video, in any case, are compressed after being added.
    fun addMediaToComposer(data: Intent, contentResolver: ContentResolver) {
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data.data)
        uris.forEach { uri ->
            val fileType = contentResolver.getType(uri) ?: "image/jpeg"
            val isVideo = fileType.startsWith("video", ignoreCase = true)
            viewState.update { stateFactory.updateStateWithAddedMedia(it, uri, fileType, isVideo) }
            if (isVideo) compressVideo(uri)
        }
    }

    // Compression swaps the added uri for the result; on failure or an exception the uri is mapped
    // to itself, keeping the original.
    private fun compressVideo(uri: Uri) {
        try {
            videoCompressor.compress(
                uri = uri,
                videoInfo = videoCompressor.getVideoInfo(uri),
                onSuccess = { newUri -> viewState.update { stateFactory.updateStateWithCompressedMedia(it, uri, newUri) } },
                onFailure = { failure ->
                    logError("Video compression failed: $failure")
                    viewState.update { stateFactory.updateStateWithCompressedMedia(it, uri, uri) }
                }
            )
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationDetailViewModel.compressVideo() error", e)
            viewState.update { stateFactory.updateStateWithCompressedMedia(it, uri, uri) }
        }
    }

    // When editing a scheduled message, the attachment is also removed from its rich items.
    fun deleteMediaFromComposer(media: ComposerMediaState) {
        viewState.update { stateFactory.updateStateWithDeletedMedia(it, media) }
        if (viewState.value.scheduledMessagesState.isFromScheduledMessaging) {
            viewState.update { stateFactory.updateStateWithScheduledMessageRichItemDeleted(it, media) }
        }
    }

    // Sent media opens fullscreen, a failed or undelivered message opens the actions sheet, and
    // anything else toggles its timestamp, e.g. a media bubble still SENDING.
    fun onMessageClick(message: MessageUiModel) {
        val state = viewState.value
        when {
            message is MessageUiModel.Media && message.sendingStatus == OutboundMessageStatus.SENT ->
                eventPublisher.value = eventFactory.createNavigateToFullscreenMediaEvent(
                    message.uid,
                    state.conversation.name ?: state.conversation.channelId,
                    state.conversation.uid ?: "",
                    state.messagesState.endOfMediaPaginationReached
                )
            message.sendingStatus == OutboundMessageStatus.ERROR ||
                message.sendingStatus == OutboundMessageStatus.FAILED_TO_DELIVER ->
                composeEventPublisher.tryEmit(
                    ConversationComposeEvent.OpenMessageActionsSheet(message.id, message is MessageUiModel.Text)
                )
            else -> viewState.update { stateFactory.updateStateWithTimestampVisibility(it, message.id) }
        }
    }

    // Only text messages offer copying.
    fun onMessageLongPress(message: MessageUiModel) {
        if (message is MessageUiModel.Text) composeEventPublisher.tryEmit(ConversationComposeEvent.OpenCopyText(message.id))
    }

    // Ignored unless the story's media is shown; a missing media type opens as an image.
    fun onInstagramStoryClick(story: MessageUiModel.InstagramStory, showMedia: Boolean) {
        if (!showMedia) return
        eventPublisher.value = eventFactory.createNavigateToFullscreenInstagramStoryEvent(
            story.mediaUrl,
            story.mediaType ?: MediaMessageType.Image,
            viewState.value.conversation.name ?: "",
            story.senderName,
            story.senderAvatarUrl
        )
    }

    fun onLeadDetailsClicked(uid: String, contactName: String) {
        eventPublisher.value = eventFactory.createOnNavigateToLeadDetailsEvent(uid, contactName)
    }

    fun onReviewDetailsClicked(reviewUid: String) {
        eventPublisher.value = eventFactory.createOnNavigateToReviewDetailEvent(reviewUid)
    }

    fun onDefaultActionClicked(url: String) {
        eventPublisher.value = eventFactory.createOpenUrlEvent(url)
    }

    fun clearMediaCache() {
        conversationsRepo.clearMediaCacheForConversation(viewState.value.conversation.uid)
    }

    // index must point at a call in messages, otherwise nothing happens. The previous player is
    // released, the source set and prepared asynchronously, and the duration shown once
    // preparation ends; a bad source is only logged.
    fun onLoadMedia(index: Int) {
        val call = viewState.value.messagesState.messages.getOrNull(index) as? MessageUiModel.Call ?: return
        releaseMediaPlayer()
        viewState.update { stateFactory.updateStateWithOpenVoicemail(it, index) }
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(call.audioUrl)
                setOnPreparedListener { player ->
                    viewState.update {
                        stateFactory.updateStateWithInitializedMediaPlayer(it, Utils.millisToMinutes(player.duration))
                    }
                }
                // Reaching the end shows the paused state.
                setOnCompletionListener { viewState.update { stateFactory.updateMediaPlayerStateWithPaused(it) } }
                prepareAsync()
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationDetailViewModel.onLoadMedia() error", e)
        }
    }

    // Does nothing before onLoadMedia has created a player. Marks the open voicemail as playing by
    // writing a copy into messages at openVoicemailIndex; with no open voicemail the state is
    // kept.
    fun playMediaPlayer() {
        val player = mediaPlayer ?: return
        player.start()
        viewState.update { state ->
            val open = state.messagesState.openVoicemail ?: return@update state
            val messages = state.messagesState.messages.toMutableList()
            messages[state.messagesState.openVoicemailIndex] = open.copy(
                mediaPlayerState = (open.mediaPlayerState ?: MessageMediaPlayerState()).copy(isPlaying = true)
            )
            state.copy(messagesState = state.messagesState.copy(messages = messages))
        }
        // Polls every 200 ms while this player plays, e.g. position 30000 of duration 120000 gives
        // 0.25; coerceAtLeast(1) keeps a zero duration from dividing by zero, and the loop ends
        // once the player is paused, finished or replaced.
        viewModelScope.launch {
            while (mediaPlayer === player && player.isPlaying) {
                val progress = player.currentPosition.toFloat() / player.duration.coerceAtLeast(1)
                viewState.update { stateFactory.updateStateStateWithProgress(it, progress) }
                delay(200)
            }
        }
    }

    fun pauseMediaPlayer() {
        // pause is only called while playing, but the paused state is set either way.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        viewState.update { stateFactory.updateMediaPlayerStateWithPaused(it) }
    }

    // Also run from onCleared; nulling the field ends any progress loop.
    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun resetMessagesScrollToBottomState() {
        viewState.update { stateFactory.updateStateWithScrollToBottom(it, false) }
    }

    // endregion

    // region failed messages and copy

    fun retryFailedMessage(messageId: String) {
        // Finds the message among sendingMessages and removes it before resending, so the retry
        // shows as a fresh pending bubble; only text and media are resent, anything else is just
        // removed.
        val message = viewState.value.messagesState.sendingMessages.firstOrNull { it.id == messageId }
        viewState.update { stateFactory.updateStateWithDeletedMessage(it, messageId) }
        val conversation = viewState.value.conversation
        when (message) {
            is MessageUiModel.Text -> viewModelScope.launch {
                // A retried text never closes the conversation.
                trySendTextMessage(message.text, conversation.name ?: "", message.subject, closeAfterSending = false)
            }
            is MessageUiModel.Media -> viewModelScope.launch {
                sendAllMediaMessages(
                    listOf(ComposerMediaState(uri = message.mediaUri, url = message.mediaUrl, fileType = message.fileType)),
                    conversation.id ?: "",
                    conversation.uid ?: "",
                    conversation.name ?: ""
                )
            }
            else -> Unit
        }
    }

    // Removes the bubble and the conversation's stored failed message.
    fun onDeleteClicked(messageId: String) {
        viewState.update { stateFactory.updateStateWithDeletedMessage(it, messageId) }
        viewModelScope.launch { viewState.value.conversation.uid?.let { conversationsRepo.deleteFailedMessage(it) } }
    }

    // Only text is copied; an unknown id or a non-text message does nothing.
    fun onCopyClicked(messageId: String) {
        val text = (viewState.value.messagesState.allMessages.firstOrNull { it.id == messageId } as? MessageUiModel.Text)?.text
            ?: return
        clipboardManager.setPrimaryClip(ClipData.newPlainText("message", text))
    }

    fun logError(message: String) {
        dataDogWrapper.logError(message)
    }

    // endregion

    // region templates and composer variables

    private suspend fun fetchTemplates() {
        // A failed fetch leaves the template list as it was.
        when (val result = templatesRepo.getAllTemplatesWithDefault(viewState.value.conversation.locationUid)) {
            is NetworkResult.Success -> viewState.update { stateFactory.updateStateWithTemplates(it, result.data) }
            is NetworkResult.Error -> Unit
        }
    }

    fun onTemplateIconClicked() {
        composeEventPublisher.tryEmit(ConversationComposeEvent.OpenTemplatesListSheet)
    }

    // Matches title or text, ignoring case, over the unfiltered list; a blank query gives an empty
    // result, not every template.
    fun searchTemplates(searchText: String) {
        viewState.update { stateFactory.updateStateWithSearchingTemplates(it) }
        val templates = viewState.value.templatesUiState.allUnfilteredTemplates
        val results = if (searchText.isBlank()) emptyList() else templates.filter {
            it.title.contains(searchText, ignoreCase = true) || it.text.contains(searchText, ignoreCase = true)
        }
        viewState.update { stateFactory.updateStateWithSearchedTemplates(it, results) }
    }

    // Remembers the template uid for the next text send, adds a non-blank attachment url as media,
    // fills variables and appends after a space, e.g. composer "Hi" plus "see you" gives "Hi see
    // you" and an empty composer gives the template alone. Unknown variables open the fields
    // screen, and onResume applies what is entered there.
    fun onTemplateClicked(text: String, attachmentUrl: String?, templateUid: String?) {
        viewState.update { stateFactory.updateStateWithLastClickedTemplateUid(it, templateUid) }
        attachmentUrl?.takeIf { it.isNotBlank() }?.let { url ->
            viewState.update { stateFactory.updateStateWithAddedMedia(it, url) }
        }
        val filled = fillComposerVariables(text)
        setComposerText((composerMessage.text + " " + filled).trim())
        if (localComposerVariablesCache.variables.any { it is ComposerVariable.Unknown }) {
            eventPublisher.value = eventFactory.createNavigateToFieldsScreenEvent()
        }
        composeEventPublisher.tryEmit(ConversationComposeEvent.ToSheetStateClose)
    }

    // Until this finishes, fillComposerVariables has no contact attributes and uses the
    // conversation name.
    suspend fun setVariableInfo(conversationUid: String) {
        val (parsedName, attributes) = contactsRepo.getInfoForConversation(conversationUid)
        contactParsedName = parsedName
        contactVariables = attributes
    }

    // Known variables with local data are filled in; variables the backend expands stay as they
    // are; unknown ones are kept for the fields screen.
    private fun fillComposerVariables(text: String): String {
        val state = viewState.value
        val conversation = state.conversation
        // First-name variables take the text before the first space, e.g. "A B" gives "A"; a
        // single word stays whole.
        val fullName = contactParsedName ?: conversation.name
        val location = conversation.location
        // Keys become each variable's value string, so lookups use the text matched in the
        // message.
        val values = mapOf(
            AcceptedComposerVariable.Contact to fullName,
            AcceptedComposerVariable.ContactFullName to fullName,
            AcceptedComposerVariable.CustomerFullName to fullName,
            AcceptedComposerVariable.ContactFirstName to fullName?.substringBefore(" "),
            AcceptedComposerVariable.CustomerFirstName to fullName?.substringBefore(" "),
            AcceptedComposerVariable.ContactPhone to conversation.phoneNumber,
            AcceptedComposerVariable.CustomerPhone to conversation.phoneNumber,
            AcceptedComposerVariable.Location to location?.name,
            AcceptedComposerVariable.LocationName to location?.name,
            AcceptedComposerVariable.BusinessName to location?.name,
            AcceptedComposerVariable.LocationAddress to location?.address,
            AcceptedComposerVariable.BusinessAddress to location?.address,
            AcceptedComposerVariable.LocationPhone to location?.phoneNumber,
            AcceptedComposerVariable.BusinessPhone to location?.phoneNumber,
            AcceptedComposerVariable.User to state.user?.displayName,
            AcceptedComposerVariable.UserFirstName to state.user?.firstName,
            AcceptedComposerVariable.Organization to state.user?.organizationName,
            AcceptedComposerVariable.OrganizationName to state.user?.organizationName,
        ).mapKeys { it.key.value }
        // Every accepted variable string, used to tell variables left for the backend from unknown
        // ones.
        val accepted = AcceptedComposerVariable.entries.map { it.value }.toSet()
        // Rebuilt on every fill, so the cache lists only unknown variables from the latest
        // template.
        localComposerVariablesCache.variables.clear()
        var result = text
        // Each distinct variable is handled once: local values win, then contact attributes looked
        // up without colons, e.g. :pet_name: reads contactVariables["pet_name"], and replace
        // covers every occurrence.
        VARIABLE_REGEX.findAll(text).map { it.value }.distinct().forEach { variable ->
            val value = values[variable] ?: contactVariables[variable.trim(':')]
            when {
                !value.isNullOrBlank() -> result = result.replace(variable, value)
                variable !in accepted -> {
                    // The position is taken in the partly filled text, e.g. an unfilled, not
                    // accepted :foo: in "Hi :foo:" records Unknown(3, 8, "foo").
                    val start = result.indexOf(variable)
                    localComposerVariablesCache.variables.add(
                        ComposerVariable.Unknown(start, start + variable.length, variable.trim(':'))
                    )
                }
            }
        }
        return result
    }

    // Registers the push listener while visible and applies values from the fields screen.
    // variablesToReplace is cleared before use, so a later resume does not apply it again, and
    // blank values leave their :name: in place.
    fun onResume() {
        oneSignalWrapper.addNotificationForegroundListener(foregroundNotificationListener)
        val replacements = localComposerVariablesCache.variablesToReplace ?: return
        localComposerVariablesCache.variablesToReplace = null
        var text = composerMessage.text
        replacements.forEach { (name, value) -> if (!value.isNullOrBlank()) text = text.replace(":$name:", value) }
        localComposerVariablesCache.variables.clear()
        setComposerText(text)
    }

    // Unregisters the listener and sends null to the typing repo, which onInputText otherwise
    // feeds with text.
    fun onPause() {
        oneSignalWrapper.removeForegroundNotificationListener(foregroundNotificationListener)
        viewModelScope.launch { typingIndicatorRepo.notifyTyping(null, viewState.value.conversation.uid) }
    }

    // Uses the first review-invite template through the normal template path; an empty list does
    // nothing.
    fun onReviewIconClicked() {
        viewModelScope.launch {
            when (val result = templatesRepo.getTemplateReviewInvite(viewState.value.conversation.locationUid)) {
                is NetworkResult.Success -> result.data.firstOrNull()?.let { onTemplateClicked(it.text, it.attachmentUrl, it.uid) }
                is NetworkResult.Error -> eventPublisher.value =
                    eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.something_went_wrong))
            }
        }
    }

    // Stores the conversation and location on paymentRepo before navigating, with missing ids
    // stored as empty strings.
    fun onPaymentIconClicked() {
        val conversation = viewState.value.conversation
        paymentRepo.conversationId = conversation.id ?: ""
        paymentRepo.conversationUid = conversation.uid ?: ""
        paymentRepo.currentLocationUid = conversation.locationUid
        eventPublisher.value = eventFactory.createNavigateToPayments()
    }

    // endregion

    // region AI

    private suspend fun fetchAiPermissions() {
        // Any exception becomes an Error, and errors leave the AI state as it was; quick replies
        // are fetched only when the flags enable them.
        val locationUid = viewState.value.conversation.locationUid ?: return
        val result = try {
            aiRepo.getAiFeatureFlags(locationUid)
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
        if (result is NetworkResult.Success) {
            viewState.update { stateFactory.updateAiAssistantEnabled(it, result.data) }
            if (result.data.quickRepliesEnabled) fetchQuickReplies()
        }
    }

    private suspend fun fetchQuickReplies() {
        val conversation = viewState.value.conversation
        // Needs both location uid and id, and blank suggestions are dropped.
        val result = aiRepo.generateAiQuickReplies(conversation.locationUid ?: return, conversation.id ?: return)
        if (result is NetworkResult.Success) {
            viewState.update { stateFactory.updateAssistantQuickReplies(it, result.data.filter { reply -> reply.isNotBlank() }) }
        }
    }

    fun onShowAiSuggestion() = generateAiReply(isRetry = false)

    fun onAiReplyRetry() = generateAiReply(isRetry = true)

    // First request and retry differ only in isRetry; both need location uid and id, open the
    // dialog in loading state at once, then show the reply or the error.
    private fun generateAiReply(isRetry: Boolean) {
        val conversation = viewState.value.conversation
        val locationUid = conversation.locationUid ?: return
        val conversationId = conversation.id ?: return
        eventPublisher.value = eventFactory.hideKeyboardEvent()
        viewState.update { stateFactory.updateAssistantDialogShownAndLoading(it, true, isLoading = true) }
        viewModelScope.launch {
            when (val result = aiRepo.generateAiReply(locationUid, conversationId, isRetry)) {
                is NetworkResult.Success -> viewState.update { stateFactory.updateAssistantDialogSuggestedReply(it, result.data) }
                is NetworkResult.Error -> viewState.update { stateFactory.updateAssistantDialogWithErrorState(it, result.exception) }
            }
        }
    }

    fun onAiReplySelected(reply: String) {
        setComposerText(reply)
        // A selected suggestion replaces the composer text rather than appending, then the dialog
        // closes.
        onDismissAiSuggestion()
    }

    fun onDismissAiSuggestion() {
        viewState.update { stateFactory.updateAssistantDialogShownAndLoading(it, false) }
    }

    fun onEditSuggestedAiResponseClicked(text: String) = setComposerText(text)

    // Goes through the normal send path, so an email without subject still opens the subject
    // dialog.
    fun onSendSuggestedAiResponseClicked(text: String) {
        setComposerText(text)
        sendMessageClicked()
    }

    // endregion

    // region scheduled messages

    private suspend fun fetchScheduledMessages() {
        // Only existing conversations have scheduled messages here; a failed fetch is logged and
        // only clears the loading flag.
        val conversationUid = viewState.value.conversation.uid ?: return
        viewState.update { stateFactory.updateStateWithLoadingScheduledMessages(it, true) }
        val messages = try {
            scheduledMessageRepo.getScheduledMessagesByConversation(conversationUid)
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationDetailViewModel.fetchScheduledMessages() error", e)
            viewState.update { stateFactory.updateStateWithLoadingScheduledMessages(it, false) }
            return
        }
        viewState.update { stateFactory.updateStateWithScheduledMessages(it, messages) }
        val userUid = viewState.value.user?.uid
        // senders holds each distinct author, e.g. two messages by this user give
        // CurrentUserSentMultiple, one by this user and one by a teammate give
        // CurrentUserAndTeamMember, two teammates give MultipleTeamMembers, and one teammate twice
        // gives TeamMemberSentMultiple.
        val senders = messages.map { it.userUid }.distinct()
        val bannerType = when {
            messages.isEmpty() -> ScheduledMessageBannerType.NoScheduledMessage
            senders == listOf(userUid) && messages.size == 1 -> ScheduledMessageBannerType.CurrentUserSentOneScheduledMessage
            senders == listOf(userUid) -> ScheduledMessageBannerType.CurrentUserSentMultipleScheduledMessage
            userUid in senders -> ScheduledMessageBannerType.CurrentUserAndTeamMemberSentScheduledMessage
            senders.size > 1 -> ScheduledMessageBannerType.MultipleTeamMembersSentScheduledMessage
            messages.size == 1 -> ScheduledMessageBannerType.TeamMemberSentOneScheduledMessage
            else -> ScheduledMessageBannerType.TeamMemberSentMultipleScheduledMessage
        }
        viewState.update { stateFactory.updateStateWithScheduledMessageBannerType(it, bannerType) }
        // Selects this user's first scheduled message, or null, then restores the
        // isFromScheduledMessaging flag from the state before that selection.
        viewState.update {
            stateFactory.updateStateWithScheduledMessage(it, messages.firstOrNull { message -> message.userUid == userUid })
                .let { updated -> stateFactory.updateStateWithIsFromScheduledMessage(updated, it.scheduledMessagesState.isFromScheduledMessaging) }
        }
    }

    fun customScheduledMessageClicked(fromEditMessage: Boolean) {
        composeEventPublisher.tryEmit(ConversationComposeEvent.OpenCustomScheduledMessagesSheet(fromEditMessage))
    }

    // Past dates and an empty composer without media are ignored, and only the first attachment is
    // uploaded. Editing updates the selected message and keeps its old attachment when there is no
    // new one; a conversation without uid goes through createScheduledMessageNewConversation with
    // the channel details; otherwise the message is created and, if an attachment was uploaded,
    // updated right after to attach it.
    fun createScheduledMessage(scheduledDate: DateTime, isFromEditMessage: Boolean) {
        val state = viewState.value
        val text = composerMessage.text
        if (scheduledDate.isBeforeNow || (text.isBlank() && state.composerMediaToSend.isEmpty())) return
        // Converted to UTC before toString, so the string ends in Z whatever the device zone.
        val sendAt = scheduledDate.withZone(DateTimeZone.UTC).toString()
        val subject = composerSubject.text.ifBlank { null }
        val selected = state.scheduledMessagesState.selectedScheduledMessage
        viewState.update { stateFactory.updateStateWithLoadingScheduledMessages(it, true) }
        viewModelScope.launch {
            val conversation = state.conversation
            val media = state.composerMediaToSend.firstOrNull()
            // A failed upload gives null, so the message is saved without a new attachment.
            val richItem = media?.let { uploadScheduledMedia(it) }
            val result = when {
                isFromEditMessage && selected != null -> scheduledMessageRepo.updateScheduledMessage(
                    text, sendAt, subject, selected.uid,
                    richItem ?: selected.richItems?.firstOrNull()
                )
                conversation.uid == null -> scheduledMessageRepo.createScheduledMessageNewConversation(
                    conversation.channelType.name,
                    conversation.channelUniqueIdentifier ?: conversation.channelId,
                    conversation.locationUid,
                    conversation.name,
                    text,
                    sendAt,
                    subject,
                    closed = closeAfterSending
                )
                else -> scheduledMessageRepo.createScheduledMessage(
                    conversation.id, conversation.uid, text, sendAt, subject
                ).let { created ->
                    if (created is NetworkResult.Success && richItem != null) {
                        scheduledMessageRepo.updateScheduledMessage(text, sendAt, subject, created.data.uid, richItem)
                    } else created
                }
            }
            // On success the composer is cleared, a new conversation leaves the new-message flow
            // and an existing one reloads its list; on failure only the loading flag is reset and
            // a toast shown.
            when (result) {
                is NetworkResult.Success -> {
                    setComposerText("")
                    composerSubject = TextFieldValue("")
                    viewState.update { stateFactory.updateStateWithScheduledMediaMessage(it) }
                    viewState.update { stateFactory.updateStateWithIsFromScheduledMessage(it, false) }
                    if (conversation.uid == null) {
                        viewState.update { stateFactory.updateStateWithScheduledMessageInNewConversation(it, false) }
                        eventPublisher.value = eventFactory.createOnNavigateBackPastNewMessageFlowEvent()
                    } else fetchScheduledMessages()
                }
                is NetworkResult.Error -> {
                    viewState.update { stateFactory.updateStateWithLoadingScheduledMessages(it, false) }
                    eventPublisher.value =
                        eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.something_went_wrong))
                }
            }
        }
    }

    // Uploads through the presigned URL call and wraps the returned URL as an ATTACHMENT rich
    // item; the MIME type defaults to image/jpeg and a failed upload yields null.
    private suspend fun uploadScheduledMedia(media: ComposerMediaState): com.lanvaria.ionicapp410897.ui.scheduledMessages.RichItemsModel? =
        when (val upload = conversationsRepo.getPresignedUrlAndUploadMedia(media, viewState.value.conversation.id)) {
            is NetworkResult.Success -> com.lanvaria.ionicapp410897.ui.scheduledMessages.RichItemsModel(
                contentType = media.fileType ?: "image/jpeg",
                type = "ATTACHMENT",
                url = upload.data
            )
            is NetworkResult.Error -> null
        }

    // Loads the selected message's body, subject and each non-null attachment url into the
    // composer, then opens the options sheet.
    fun editScheduledMessage() {
        val selected = viewState.value.scheduledMessagesState.selectedScheduledMessage ?: return
        viewState.update { stateFactory.updateStateWithEditingScheduledMessage(it, selected) }
        setComposerText(selected.messageBody.orEmpty())
        composerSubject = TextFieldValue(selected.subject.orEmpty())
        selected.richItems?.mapNotNull { it?.url }?.forEach { url ->
            viewState.update { stateFactory.updateStateWithAddedMedia(it, url) }
        }
        composeEventPublisher.tryEmit(ConversationComposeEvent.OpenScheduledMessagesOptionsListSheet)
    }

    // Looks in the list first, then at the selected message; an unknown uid does nothing, and a
    // false result or exception only shows a toast.
    fun deleteScheduledMessage(scheduledMessageUid: String) {
        val selected = viewState.value.scheduledMessagesState.scheduledMessagesList.firstOrNull { it.uid == scheduledMessageUid }
            ?: viewState.value.scheduledMessagesState.selectedScheduledMessage?.takeIf { it.uid == scheduledMessageUid }
            ?: return
        viewModelScope.launch {
            val deleted = try {
                scheduledMessageRepo.deleteScheduledMessage(selected.uid)
            } catch (e: Exception) {
                false
            }
            if (!deleted) {
                eventPublisher.value =
                    eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.something_went_wrong))
                return@launch
            }
            val remaining = viewState.value.scheduledMessagesState.scheduledMessagesList.filter { it.uid != selected.uid }
            // When the composer holds the message being edited, its text, subject and media are
            // cleared too.
            val editing = viewState.value.scheduledMessagesState.isFromScheduledMessaging
            if (editing) {
                setComposerText("")
                composerSubject = TextFieldValue("")
            }
            viewState.update {
                stateFactory.updateStateWithDeletedScheduledMessage(
                    it, remaining, false, if (editing) emptyList() else it.composerMediaToSend
                )
            }
            fetchScheduledMessages()
        }
    }

    fun sendToScheduledMessageInbox() {
        eventPublisher.value = eventFactory.createNavigateToScheduledMessages()
    }

    fun sawScheduledMessageFTUX() {
        viewState.update { stateFactory.updateStateWithDisplayScheduledFTUX(it, false) }
    }

    // endregion

    // region options

    fun onOptionsIconClicked() {
        eventPublisher.value = eventFactory.hideKeyboardEvent()
        composeEventPublisher.tryEmit(ConversationComposeEvent.OpenOptionsListSheet)
    }

    fun onContactClicked() {
        val conversation = viewState.value.conversation
        eventPublisher.value = eventFactory.createNavigateToContactProfile(conversation.uid, conversation.contact?.id)
    }

    // Flips the current closed state only after the repo succeeds, and closing asks for an in-app
    // review.
    fun onOpenCloseConversation() {
        val conversation = viewState.value.conversation
        val conversationId = conversation.id ?: return
        val closing = !conversation.closed
        viewModelScope.launch {
            when (conversationsRepo.updateConversation(conversationId, conversation.uid ?: "", closing)) {
                is NetworkResult.Success -> {
                    viewState.update { stateFactory.updateStateWithClosed(it, closing) }
                    if (closing) inAppReviewPublisher.tryEmit(true)
                }
                is NetworkResult.Error -> eventPublisher.value = eventFactory.createOnErrorUpdatingStatusEvent()
            }
        }
    }

    // read is the current state: true sends markAsRead = false, false sends true, and the stored
    // read flag flips to match; a blank uid does nothing.
    fun markAsUnreadOrUnread(conversationUid: String, read: Boolean) {
        if (conversationUid.isBlank()) return
        viewModelScope.launch {
            when (conversationsRepo.updateReadStatus(conversationUid, markAsRead = !read)) {
                is NetworkResult.Success -> viewState.update {
                    stateFactory.updateStateWithConversation(it, it.conversation.copy(read = !read))
                }
                is NetworkResult.Error -> eventPublisher.value = eventFactory.createOnErrorUpdatingStatusEvent()
            }
        }
    }

    fun assignTo(conversationId: String, assignedUserUid: String) {
        // Uses the state's location uid alongside the ids passed in.
        eventPublisher.value = eventFactory.createNavigateToAssignTo(
            conversationId, assignedUserUid, viewState.value.conversation.locationUid
        )
    }

    fun addNote(noteLocationUid: String, channelType: String, channelUniqueId: String, sender: String) {
        eventPublisher.value = eventFactory.createNavigateToNotes(noteLocationUid, channelType, channelUniqueId, sender)
    }

    // If the id, location uid or uid is missing, the elvis returns before any event is set.
    fun moveToAnotherInbox() {
        val conversation = viewState.value.conversation
        eventPublisher.value = eventFactory.createNavigateToMoveToInbox(
            conversation.id ?: return,
            conversation.locationUid ?: return,
            conversation.inboxUid,
            conversation.uid ?: return
        )
    }

    // Needs the conversation id; the location uid may be null.
    fun transferToAnotherLocation() {
        val conversation = viewState.value.conversation
        eventPublisher.value = eventFactory.createNavigateToTransferToLocationEvent(
            conversation.id ?: return,
            conversation.locationUid
        )
    }

    // Only opens the confirmation dialog; onClickUnsubscribeConfirm does the work.
    fun unsubscribe() {
        viewState.update { stateFactory.updateModelWithShowUnsubscribeDialog(it, true) }
    }

    fun onClickUnsubscribeCancel() {
        viewState.update { stateFactory.updateModelWithShowUnsubscribeDialog(it, false) }
    }

    // Closes the dialog first, then unsubscribes; success also goes out through the toast event.
    fun onClickUnsubscribeConfirm() {
        viewState.update { stateFactory.updateModelWithShowUnsubscribeDialog(it, false) }
        val conversation = viewState.value.conversation
        viewModelScope.launch {
            val result = contactsRepo.unsubscribeContact(
                conversation.id, currentUserRepo.getUserName(), conversation.locationUid
            )
            when (result) {
                is NetworkResult.Success -> {
                    viewState.update { stateFactory.updateStateWithUnsubscribedUserState(it, true) }
                    eventPublisher.value =
                        eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.contact_unsubscribed_success))
                }
                is NetworkResult.Error -> eventPublisher.value =
                    eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.something_went_wrong))
            }
        }
    }

    // A blocked contact is unblocked at once, while blocking first asks through the dialog and
    // onClickBlockConfirm.
    fun blockOrUnblockContact() {
        if (viewState.value.blockedState.blockedUserState) {
            updateBlocked(block = false)
        } else {
            viewState.update { stateFactory.updateModelWithShowBlockDialog(it, true) }
        }
    }

    fun onClickUnblock() = updateBlocked(block = false)

    fun onClickBlockCancel() {
        viewState.update { stateFactory.updateModelWithShowBlockDialog(it, false) }
    }

    fun onClickBlockConfirm() {
        viewState.update { stateFactory.updateModelWithShowBlockDialog(it, false) }
        updateBlocked(block = true)
    }

    // Needs the contact's channel uid; result.data is the new blocked state and is stored as is,
    // with a toast only when the contact ends up blocked.
    private fun updateBlocked(block: Boolean) {
        val channelUid = viewState.value.conversation.contact?.contactChannelUid ?: return
        viewModelScope.launch {
            when (val result = blockOrUnblockContact(block, channelUid)) {
                is NetworkResult.Success -> {
                    viewState.update { stateFactory.updateStateWithBlockedUserState(it, result.data) }
                    if (result.data) {
                        eventPublisher.value =
                            eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.contact_blocked_success))
                    }
                }
                is NetworkResult.Error -> eventPublisher.value =
                    eventFactory.showErrorToastEvent(resourcesProvider.getString(R.string.something_went_wrong))
            }
        }
    }

    fun onClickShowBlockedMessages() {
        viewState.update { stateFactory.updateStateToShowBlockedContent(it, !it.blockedState.showBlockedContent) }
    }

    fun onDismissButtonClicked() {
        composeEventPublisher.tryEmit(ConversationComposeEvent.ToSheetStateClose)
    }

    // endregion

    // region calls

    fun onCallClicked() {
        // Without a phone number the user is told the contact cannot be called. Otherwise the
        // first match wins: incoming call, active call, then with voice enabled the freemium limit
        // and a missing seat, else the phones screen; a null seat value does not count as missing.
        val conversation = viewState.value.conversation
        val phoneNumber = conversation.phoneNumber
        if (phoneNumber.isNullOrBlank()) {
            eventPublisher.value = eventFactory.createCannotCallContactEvent()
            return
        }
        viewModelScope.launch {
            val voiceEnabled = phonesRepo.isPhonesEnabled()
            eventPublisher.value = when {
                callsManager.hasIncomingCall() -> eventFactory.createNavigateToIncomingCall()
                callsManager.hasActiveCall() -> eventFactory.createNavigateToActiveCall()
                voiceEnabled && shouldShowFreemiumLimitHit(conversation.locationUid) ->
                    eventFactory.createNavigateToFreemiumLimitHitDialogEvent(phoneNumber)
                voiceEnabled && phonesRepo.userHasPhoneSeat == false -> {
                    viewState.update { stateFactory.setShowNoPhoneSeatError(it, true) }
                    composeEventPublisher.tryEmit(ConversationComposeEvent.NoPhoneSeatSheet)
                    // Returning from the launch skips setting a navigation event, since the seat
                    // sheet replaces it.
                    return@launch
                }
                else -> eventFactory.createNavigateToPhones(phoneNumber, voiceEnabled, conversation.name ?: "")
            }
        }
    }

    fun onClickCallFromPersonal() {
        // Clears the seat error and falls back to the device dialer.
        viewState.update { stateFactory.setShowNoPhoneSeatError(it, false) }
        val phoneNumber = viewState.value.conversation.phoneNumber ?: return
        eventPublisher.value = eventFactory.createOpenNativeDialerEvent(phoneNumber)
    }

    fun onCallBackClicked() = onCallClicked()

    fun viewCallDetails(message: MessageUiModel.Call) {
        val conversation = viewState.value.conversation
        eventPublisher.value = eventFactory.createNavigateToCallDetailsEvent(
            message,
            conversation.location,
            conversation.name ?: "",
            conversation.uid,
            message.phoneNumber
        )
    }

    // endregion

    fun onBackPressed() {
        eventPublisher.value = eventFactory.createOnNavigateBackEvent()
    }

    // Disconnects typing updates, clears the repo's current conversation id and frees the
    // voicemail player.
    override fun onCleared() {
        typingIndicatorRepo.disconnect()
        conversationsRepo.currentConversationId = null
        releaseMediaPlayer()
        super.onCleared()
    }

    // UTC timestamp for pending messages: milliseconds followed by the literal 000Z, so the
    // fraction has six digits.
    private fun now(): String = DateTime(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'")

    companion object {
        // Matches a colon-wrapped run of lowercase letters and underscores; ":First:" or ":name1:"
        // do not match and stay untouched.
        private val VARIABLE_REGEX = Regex(":[a-z_]+:")
    }
}
