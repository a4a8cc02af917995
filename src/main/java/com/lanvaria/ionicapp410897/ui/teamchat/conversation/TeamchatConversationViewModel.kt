/*
 * Drives a team chat conversation screen: it loads the conversation's details and paged messages,
 * keeps a flat list of reactions, tracks composer text with @-mentions, sends text and media, and
 * emits one-shot navigation and error events. Repository and socket results pass through
 * viewStateFactory into viewState, always inside update so each change applies to the latest
 * state. onCreate must run first, because paging, socket refresh and sending all read the
 * conversation uid or conversation from viewState. The mention methods keep each composerMentions
 * entry's startIndex in step with composerText, and addMentionsToText rewrites those spans when a
 * message is sent.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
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
import com.lanvaria.ionicapp410897.data.S3MediaRepo
import com.lanvaria.ionicapp410897.data.TeamChatSocket
import com.lanvaria.ionicapp410897.data.TeamchatRepo
import com.lanvaria.ionicapp410897.data.UsersRepo
import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import com.lanvaria.ionicapp410897.utils.executeWithRetry
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.toFormattedTimeForMarkChatAsUnread
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt injects every dependency. Because a ViewModel outlives the fragment across configuration
 * changes, the hasCreated and hasStarted guards stop loading and the socket from starting again
 * when the fragment is recreated.
 */
@HiltViewModel
class TeamchatConversationViewModel @Inject constructor(
    private val viewStateFactory: TeamchatDetailFragmentViewStateFactory,
    private val eventFactory: TeamchatConversationFragmentEventFactory,
    private val dataDogWrapper: DataDogWrapper,
    private val teamchatRepo: TeamchatRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val s3MediaRepo: S3MediaRepo,
    private val usersRepo: UsersRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val dateParser: DateParser,
    private val dataStoreWrapper: DataStoreWrapper,
    private val locationManager: LocationManager,
    private val uriParser: UriParser,
    private val teamChatSocket: TeamChatSocket
) : ViewModel() {

    /**
     * Holds the composer's text and its selection. The mention logic treats selection.start as the
     * cursor position.
     */
    val composerText = mutableStateOf(TextFieldValue())
    /**
     * Each entry records where its '@' sits in composerText, plus the handle that follows it. Any
     * edit before that position must shift startIndex, or the wrong span is replaced when the
     * message is sent. This is a plain list, so changes here do not trigger recomposition.
     */
    val composerMentions = mutableListOf<TeamchatComposerMention>()
    val mentionDropdownVisibility = mutableStateOf(false)

    /**
     * Holds the reactions of every loaded message in one list. Because it is a snapshot list,
     * replacing an element by index recomposes the reaction chips.
     */
    val chatReactions = mutableStateListOf<TeamchatReactionModel>()

    /**
     * Starts in the loading state. All writers use update with a factory method, so concurrent
     * coroutines merge their changes instead of overwriting one another.
     */
    val viewState = MutableStateFlow(viewStateFactory.createLoadingViewState())
    val observableViewState: StateFlow<TeamchatConversationFragmentViewState> = viewState

    /**
     * Carries one-shot UI events. setValue must run on the main thread; the launched blocks here
     * use viewModelScope, which dispatches on main.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<TeamchatConversationFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<TeamchatConversationFragment>> = eventPublisher

    private var hasCreated = false
    private var hasStarted = false
    /**
     * Becomes true only after markChatAsRead succeeds in handlePagingSuccess. Socket events and
     * successful sends reset it, so the next page load marks the chat read again.
     */
    private var hasBeenMarkedAsRead = false

    /**
     * Runs only once per instance. A null or blank uid logs a warning, sets the error state and
     * loads nothing. Otherwise the uid is stored in state first, then the current user, an
     * unfiltered user search for the mention dropdown, and the conversation data are fetched in
     * parallel coroutines.
     */
    fun onCreate(conversationUid: String?) {
        if(hasCreated){
            return
        }
        hasCreated = true
        if(conversationUid.isNullOrBlank()){
            dataDogWrapper.logWarning("Teamchat conversation is null")
            viewState.update { currentState -> viewStateFactory.updateStateWithError(currentState) }
        }else {
            viewState.update { currentState ->
                viewStateFactory.updateStateWithConversationUid(currentState, conversationUid)
            }
            fetchUserData()
            searchUsers("") //pre-fetch all users
            getInitialConversationData(conversationUid)
        }
    }

    /**
     * Opens the socket once. Every message event triggers a full refresh through
     * handleSocketMessageEvent, and the second callback's arguments are ignored.
     */
    fun onStart() {
        if(hasStarted){
            return
        }
        hasStarted = true
        initializeSocket()
    }

    /**
     * Both calls run in one coroutine, so the first message page is requested only after the
     * metadata call returns, whether it succeeded or failed.
     */
    private fun getInitialConversationData(conversationUid: String){
        viewModelScope.launch {
            fetchConversationMetaData(conversationUid)
            fetchInitialMessages(conversationUid)
        }
    }

    private fun initializeSocket(){
        viewModelScope.launch {
            teamChatSocket.initialize(
                { handleSocketMessageEvent() },
                { _, _ -> }
            )
        }
    }

    /**
     * Ignores the event payload and reloads the first page with no cursor. It passes
     * appendNewMessages = false instead of the default true used by paging. It returns without
     * doing anything if onCreate has not stored a uid yet.
     */
    fun handleSocketMessageEvent(){
        val conversationUid = viewState.value.conversationUid ?: return
        viewModelScope.launch {
            // Clearing the flag here means the freshly fetched messages get marked read in
            // handlePagingSuccess.
            hasBeenMarkedAsRead = false
            when(val result = teamchatRepo.getConversationItems(conversationUid)) {
                is NetworkResult.Success -> {
                    val nextCursor = result.data.first
                    val chats = result.data.second
                    viewState.update { currentState ->
                        viewStateFactory.updateStateWithSocketEvent(currentState)
                    }
                    handlePagingSuccess(conversationUid, chats, nextCursor, appendNewMessages = false)
                }
                is NetworkResult.Error -> {
                    viewState.update { currentState ->
                        viewStateFactory.updateStateWithError(currentState)
                    }
                }
            }
        }
    }

    /**
     * If no current user is available, the state is left untouched, with no error shown.
     */
    private fun fetchUserData(){
         viewModelScope.launch {
             val user = currentUserRepo.getUser()
             if(user != null) {
                 viewState.update { currentState ->
                      viewStateFactory.updateStateWithCurrentUser(currentState, user)
                   }
             }
         }
    }

    /**
     * On success it stores the conversation and records an analytics event whose name depends on
     * the chat type, for example "teamchat group opened" or "teamchat direct message opened". On
     * error it switches the screen to the error state.
     */
    private suspend fun fetchConversationMetaData(conversationUid: String){
        when(val result = teamchatRepo.getConversation(conversationUid)) {
            is NetworkResult.Success -> {
                val conversation = result.data

                viewState.update { currentState ->
                    viewStateFactory.updateStateWithConversation(currentState, conversation)
                }

                amplitudeWrapper.trackEvent(
                    name = "teamchat ${if (conversation.isGroupMessage) "group" else "direct message"} opened",
                    locationUid = locationManager.getCurrentLocationUid()
                )
            }
            is NetworkResult.Error -> {
                viewState.update { currentState ->
                    viewStateFactory.updateStateWithError(currentState)
                }
            }
        }
    }

    /**
     * Loads the first page with no cursor and, by default, appends the messages.
     */
    private suspend fun fetchInitialMessages(conversationUid: String){
        when(val result = teamchatRepo.getConversationItems(conversationUid)) {
            is NetworkResult.Success -> {
                val nextCursor = result.data.first
                val chats = result.data.second
                handlePagingSuccess(conversationUid, chats, nextCursor)
            }
            is NetworkResult.Error -> {
                viewState.update { currentState ->
                    viewStateFactory.updateStateWithError(currentState)
                }
            }
        }
    }

    /**
     * Reads the cursor from state at call time. isPaging is set before the request and cleared in
     * finally, so it resets after success, an error result or a thrown exception alike.
     */
    fun fetchMessagesNextPage(){
        val conversationUid = viewState.value.conversationUid ?: return
        val nextCursor = viewState.value.pagingState.nextCursor
        viewModelScope.launch {
            try{
                viewState.update { currentState ->
                    viewStateFactory.updateStateWithIsPaging(currentState, isPaging = true)
                }
                when(val result = teamchatRepo.getConversationItems(conversationUid, nextCursor)) {
                    is NetworkResult.Success -> {
                        val nextCursorResult = result.data.first
                        val newChats = result.data.second
                        handlePagingSuccess(conversationUid, newChats, nextCursorResult)
                    }
                    is NetworkResult.Error -> {
                        viewState.update { currentState ->
                            viewStateFactory.updateStateWithError(currentState)
                        }
                    }
                }
            }catch (e: Exception){
                viewState.update { currentState ->
                    viewStateFactory.updateStateWithError(currentState)
                }
            } finally {
                viewState.update { currentState ->
                    viewStateFactory.updateStateWithIsPaging(currentState, isPaging = false)
                }
            }
        }
    }

    /**
     * Stores the cursor unconditionally, so a null cursor from the repository replaces the
     * previous one. An empty page marks the end of pagination and adds no messages. Otherwise the
     * page's reactions are flattened into chatReactions and the messages are merged by the
     * factory. After that it marks the chat read once, with retry.
     */
    private suspend fun handlePagingSuccess(
        conversationUid: String,
        messages: List<TeamchatMessageModel>,
        nextCursor: String?,
        appendNewMessages: Boolean = true
    ){
        viewState.update { currentState ->
            viewStateFactory.updateStateWithNextCursor(currentState, nextCursor)
        }
        if(messages.isEmpty()){
            viewState.update { currentState ->
                viewStateFactory.updateStateWithEndOfPaginationReached(currentState)
            }
        } else {
            chatReactions.addAll(messages.flatMap { it.reactions })
            viewState.update { currentState ->
                viewStateFactory.updateStateWithMessages(currentState, messages, appendNewMessages)
            }
        }

        if(hasBeenMarkedAsRead) return

        val markAsReadResult =
            executeWithRetry { teamchatRepo.markChatAsRead(conversationUid) }

        // On failure the flag stays false, so the next page load or socket refresh tries marking
        // the chat read again.
        if (markAsReadResult is NetworkResult.Success) {
            hasBeenMarkedAsRead = true
        }
    }

    /**
     * Toggles the user's own reaction. The UI list changes before the repository call, and the
     * call's result is not checked or rolled back. Unselected: the element is replaced by a
     * selected copy with count + 1, e.g. 2 becomes 3.
     */
    fun onReactionClicked(reaction: TeamchatReactionModel) {
        if (reaction.isSelected == false) {
            chatReactions[chatReactions.indexOf(reaction)] =
                reaction.copy(count = reaction.count + 1, isSelected = true)

            viewModelScope.launch {
                teamchatRepo.addReaction(reaction)
            }
        } else {
            // count is decremented on the passed object itself before it is looked up. For
            // example, a selected reaction with count 1 drops to 0 and is removed from the list,
            // while count 3 becomes an unselected copy with count 2.
            reaction.count -= 1

            if (reaction.count > 0) {
                chatReactions[chatReactions.indexOf(reaction)] =
                    reaction.copy(count = reaction.count, isSelected = false)
            } else {
                chatReactions.remove(reaction)
            }

            viewModelScope.launch {
                teamchatRepo.removeReaction(reaction)
            }
        }
    }

    /**
     * Records which message the emoji picker targets. onReactionSelected later reads the resulting
     * draft from state.
     */
    fun onReactClicked(reactionTargetUid: String) {
        viewState.update { currentState ->
            viewStateFactory.updateStateWithReactionTarget(
                currentState = currentState,
                reactionTargetUid = reactionTargetUid
            )
        }
    }

    fun closeEmojiKeyboard() {
        viewState.update { currentState ->
            viewStateFactory.updateStateWithClearedReactionTarget(currentState)
        }
    }

    /**
     * The new reaction is built from the draft stored by onReactClicked. If no draft exists, the
     * call only clears the target. In both cases the cleared target is returned as the new state,
     * which closes the picker.
     */
    fun onReactionSelected(emoji: String) {
        viewState.update { currentState ->
            val reactionDraft = currentState.currentReactionDraft
            if (reactionDraft != null) {
                val newReaction = reactionDraft.toModel(
                    emoji = emoji
                )
                chatReactions.add(newReaction)

                viewModelScope.launch {
                    teamchatRepo.addReaction(newReaction)
                }
            }
            viewStateFactory.updateStateWithClearedReactionTarget(currentState)
        }
    }

    /**
     * Images and videos open the full-screen viewer with a fixed label. A shared conversation
     * navigates using the conversationId of the first proxied message, and a shared review uses
     * its reviewUid. A null id, or any other message type, does nothing.
     */
    fun onMessageClicked(message: TeamchatMessageModel) {
        when (message) {
            is TeamchatMessageModel.Image -> {
                eventPublisher.value = eventFactory.createOnNavigateToFullScreenMediaEvent(
                    mediaUrl = message.attachmentUrl,
                    mediaName = "Image"
                )
            }

            is TeamchatMessageModel.Video -> {
                eventPublisher.value = eventFactory.createOnNavigateToFullScreenMediaEvent(
                    mediaUrl = message.attachmentUrl,
                    mediaName = "Video"
                )
            }

            is TeamchatMessageModel.SharedConversation -> {
                val conversationUid = message.proxiedMessages.first().conversationId
                if (conversationUid != null) {
                    eventPublisher.value = eventFactory.createOnNavigateToConversationEvent(
                        conversationUid = conversationUid
                    )
                }
            }

            is TeamchatMessageModel.SharedReview -> {
                val reviewUid = message.proxiedReview.reviewUid
                if (reviewUid != null) {
                    eventPublisher.value = eventFactory.createOnNavigateToReviewEvent(
                        reviewUid = reviewUid
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Needs the conversation to be loaded. Text and media are sent independently, so a click can
     * send either or both. The media list is cleared from state at once, but the snapshot taken
     * before clearing is what gets uploaded. The analytics event fires once per click, whatever
     * was sent.
     */
    fun onSendClicked(){
        val currentViewState = viewState.value
        val conversation = currentViewState.conversation
        val conversationUid = conversation?.uid
        if(conversation != null && conversationUid != null){
            if (composerText.value.text.isNotEmpty())  {
                sendMessage(conversationUid = conversationUid)
            }
            if (currentViewState.composerMediaToSend.isNotEmpty()) {
                viewState.update { currentState ->
                    viewStateFactory.updateStateWithClearedMediaList(currentState)
                }
                sendMediaMessages(
                    mediaList = currentViewState.composerMediaToSend,
                    conversationId = conversationUid
                )
            }
            viewModelScope.launch {
                amplitudeWrapper.trackEvent(
                    name = "teamchat ${if (conversation.isGroupMessage) "group" else "direct"} message sent",
                    locationUid = locationManager.getCurrentLocationUid()
                )
            }
        } else {
            dataDogWrapper.logError("User failed to send teamchat message because of null conversation")
            eventPublisher.value = eventFactory.createOnSendMessageErrorEvent()
        }
    }

    fun onDetailsClicked() {
        eventPublisher.value = eventFactory.createOnNavigateToDetailsPage()
    }

    /**
     * The text is captured and the composer emptied before the network call. On error the text is
     * restored with copy(text), which keeps the current selection, and an error event is emitted.
     * Mentions are cleared only on success, so after a failure they still match the restored text.
     */
    private fun sendMessage(conversationUid: String, imageUrl: SendImageInputDto? = null){
        viewModelScope.launch {
            val text = composerText.value.text
            composerText.value = composerText.value.copy("")

            // This must use the text captured before clearing, because addMentionsToText slices
            // that string using composerMentions indices.
            val textWithMentions = addMentionsToText(text)

            val result = executeWithRetry {
                teamchatRepo.sendMessage(
                    textWithMentions = textWithMentions,
                    conversationUid = conversationUid,
                    imageForUpload = imageUrl
                )
            }
            when (result) {
                is NetworkResult.Success -> {
                    composerMentions.clear()
                    hasBeenMarkedAsRead = false
                    viewState.update { currentState ->
                        viewStateFactory.updateStateWithSentMessage(currentState, result.data)
                    }
                }
                is NetworkResult.Error -> {
                    composerText.value = composerText.value.copy(text)
                    eventPublisher.value = eventFactory.createOnSendMessageErrorEvent()
                }
            }
        }
    }

    private fun addMentionsToText(text: String): String {
        //protect against edge cases
        if (composerMentions.isEmpty()) {
            return text
        }

        val sb = StringBuilder()
        var idx = 0

        try {
            val sorted = composerMentions.sortedBy { it.startIndex }

            for (mention in sorted) {
                sb.append(text.substring(idx, mention.startIndex))
                sb.append(mention.mentionString)
                idx = mention.startIndex + mention.handle.length + 1
            }
        } catch (e: Exception) {
            return text
        }
        try {
            sb.append(text.substring(idx, text.length))
        } catch (e: Exception) {
            //ignored
        }

        val result: String = try {
             sb.toString()
        } catch (e: Exception) {
            text
        }
        return result
    }

    /**
     * A single coroutine uploads the items one after another in list order. map is used only to
     * iterate, and each NetworkResult is discarded.
     */
    private fun sendMediaMessages(
        mediaList: List<ComposerMediaState>,
        conversationId: String
    ) {
        viewModelScope.launch {
            mediaList.map { mediaToUpload ->
                uploadAndSendMedia(mediaToUpload, conversationId)
            }
        }
    }

    /**
     * Uploads the file to S3 for team chat. It then sends a message with no text, carrying the
     * upload result whose presignedUrl has its URL parameters removed by uriParser. An upload
     * error is returned as-is, and no message is sent.
     */
    private suspend fun uploadAndSendMedia(
        media: ComposerMediaState,
        conversationId: String
    ): NetworkResult<TeamchatMessageModel> {
        return when (val result = s3MediaRepo.uploadMedia(media, conversationId, fromTeamchat = true)) {
            is NetworkResult.Success -> {
                val coreMedia = result.data.copy(
                    presignedUrl = uriParser.removeUrlParams(result.data.presignedUrl)
                )

                teamchatRepo.sendMessage(
                    textWithMentions = null,
                    conversationUid = conversationId,
                    imageForUpload = coreMedia
                )
            }
            is NetworkResult.Error -> {
                result
            }
        }
    }

    fun onImageIconClicked(){
        eventPublisher.value = eventFactory.createOnOpenImageGalleryEvent()
    }

    /**
     * Multi-select results arrive in clipData. A single pick arrives in data, and if neither is
     * present nothing is added. A URI whose MIME type the resolver cannot report is skipped, and
     * the rest are still added.
     */
    fun addMediaToComposer(intent: Intent, contentResolver: ContentResolver){
        val uris: List<Uri> = intent.clipData?.let { clipData ->
            (0 until clipData.itemCount).map { index ->
                clipData.getItemAt(index).uri
            }
        } ?: intent.data?.let { uri ->
            listOf(uri)
        }?: emptyList()

        if (uris.isNotEmpty()) {
            uris.forEach { uri ->
                val fileType = contentResolver.getType(uri) ?: return@forEach
                addMediaToComposer(uri, fileType)
            }
        }
    }

    /**
     * Takes one item with an already known MIME type. The factory decides how it is stored among
     * the composer's pending media.
     */
    fun addMediaToComposer(uri: Uri, fileType: String){
        viewState.update { currentState ->
            viewStateFactory.updateStateWithAddedMedia(
                currentState = currentState,
                uri = uri,
                fileType = fileType
            )
        }
    }

    fun deleteMediaFromComposer(media: ComposerMediaState){
        viewState.update { currentState ->
            viewStateFactory.updateStateWithDeletedMedia(
                currentState = currentState,
                media = media
            )
        }
    }

    /**
     * The loading flag is set synchronously before the request. A success replaces the user list,
     * while an error leaves the state as the loading update left it. An empty query is used on
     * create to fetch users for the dropdown.
     */
    private fun searchUsers(user: String){
        viewState.update { currentState ->
            viewStateFactory.updateViewStateWithUsersLoading(currentState)
        }
        viewModelScope.launch {
            when(val result = usersRepo.searchUsers(user)) {
                is NetworkResult.Success -> {
                    viewState.update { currentState ->
                        viewStateFactory.updateViewStateWithUsers(
                            currentState = currentState,
                            users = result.data
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // Error searching users
                }
            }
        }
    }

    /**
     * Classifies the edit by length: shorter means deletion, longer means insertion, and equal
     * means a cursor move or same-length replacement. It collects three things: mentions at or
     * after the cursor (or one before it on insertion), which must shift; the mention containing
     * the cursor, per containsIndex; and whether the cursor sits just past a mention's handle,
     * which suppresses the dropdown. Any exception is logged, and composerText may then be left
     * unchanged.
     */
    fun onComposerTextChanged(newTextState: TextFieldValue) {
        try {
            val isBackspace = newTextState.text.length < composerText.value.text.length
            val isTextAdded = newTextState.text.length > composerText.value.text.length
            val currentIndex = newTextState.selection.start
            val mentionsToMove = mutableListOf<TeamchatComposerMention>()
            var currentMention: TeamchatComposerMention? = null
            var isValidEmail = false

            composerMentions.forEach { mention ->
                if (mention.startIndex >= currentIndex || (isTextAdded && mention.startIndex + 1 >= currentIndex)) {
                    mentionsToMove.add(mention)
                }
                if (mention.containsIndex(newTextState.selection.start)) {
                    currentMention = mention
                }
                if (mention.startIndex + mention.handle.length + 1 == newTextState.selection.start) {
                    isValidEmail = true
                }
            }

            // A deletion inside a mention removes the whole mention. For example, old "hi @ann x"
            // with startIndex 3 loses 'n', giving "hi @an x". Cutting handle.length (3) characters
            // from index 3 yields "hi  x", and the cursor moves to 3. Mentions after it shift back
            // by handle.length + 1. A deletion outside any mention shifts the later mentions back
            // by 1.
            val textState = if (isBackspace && newTextState.text.contains('@')) {
                if (currentMention != null) {
                    val newText =
                        newTextState.text.substring(0, currentMention!!.startIndex) +
                                newTextState.text.substring(
                                    currentMention!!.startIndex + currentMention!!.handle.length,
                                    newTextState.text.length
                                )

                    composerMentions.remove(currentMention)

                    mentionsToMove.forEach { mentionToMove ->
                        val updatedMention = mentionToMove.copy(
                            startIndex = mentionToMove.startIndex - (currentMention!!.handle.length + 1)
                        )
                        composerMentions.removeIf { it == mentionToMove }
                        composerMentions.add(updatedMention)
                    }

                    mentionDropdownVisibility.value = false

                    newTextState.copy(
                        text = newText,
                        selection = TextRange(currentMention!!.startIndex)
                    )
                } else {
                    if (mentionsToMove.isNotEmpty()) {
                        mentionsToMove.forEach { mentionToMove ->
                            val updatedMention = mentionToMove.copy(startIndex = mentionToMove.startIndex - 1)
                            composerMentions.removeIf { it == mentionToMove }
                            composerMentions.add(updatedMention)
                        }
                    }
                    newTextState
                }
            } else {
                newTextState
            }

            // An insertion shifts later mentions forward by one position.
            if (isTextAdded && mentionsToMove.isNotEmpty()) {
                mentionsToMove.forEach { mentionToMove ->
                    val updatedMention = mentionToMove.copy(startIndex = mentionToMove.startIndex + 1)
                    composerMentions.removeIf { it == mentionToMove }
                    composerMentions.add(updatedMention)
                }
            }

            // A cursor move into a mention snaps the cursor to just after the handle, so the user
            // cannot edit inside a mention.
            if (!isBackspace && !isTextAdded && currentMention != null) {
                composerText.value = textState.copy(
                    selection = TextRange(currentMention!!.startIndex + currentMention!!.handle.length + 1)
                )
                mentionDropdownVisibility.value = false
                return
            }

            composerText.value = textState

            // The dropdown opens when there is an '@' before the cursor, the character before the
            // cursor is not a space, and the cursor is not just past a mention. The check for
            // selection.start == 0 avoids reading index -1. For example, "hey @jo" with the cursor
            // at 7 has atSignIndex 4 and searches "jo". A space inside the query closes the
            // dropdown.
            val atSignIndex = getAtSignIndex(textState)
            val dropdownVisibility =
                textState.text.isNotEmpty() &&
                        atSignIndex != -1 &&
                        (textState.selection.start == 0 || textState.text[textState.selection.start - 1] != ' ') &&
                        !isValidEmail

            if (dropdownVisibility) {
                val searchVal = textState.text.substring(atSignIndex + 1, textState.selection.start)
                if (!searchVal.contains(' ')) {
                    val query = searchVal.substring(0, searchVal.length)
                    searchUsers(query)
                    mentionDropdownVisibility.value = true
                } else {
                    mentionDropdownVisibility.value = false
                }
            } else {
                mentionDropdownVisibility.value = false
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("Error thrown when parsing teamchat composer for mentions: ${e.message}")
        }
    }

    /**
     * Walks every '@' that lies before the cursor and keeps the last one, or returns -1 if there
     * is none. For example, "a@b@c" with the cursor at 5 gives 3.
     */
    private fun getAtSignIndex(textFieldValue: TextFieldValue): Int {
        var atSignIndex = -1
        var startIndex = 0
        while (startIndex != -1) {
            val currentIndex = textFieldValue.text.indexOf('@', startIndex)
            if (currentIndex != -1 && currentIndex < textFieldValue.selection.start) {
                startIndex = currentIndex + 1
                atSignIndex = currentIndex
            } else {
                startIndex = -1
            }
        }
        return atSignIndex
    }

    /**
     * When the dropdown is closed, it inserts '@' at the cursor and moves the cursor past it. When
     * the dropdown is open, no text is inserted. Either way it flips the dropdown visibility and
     * shifts mentions whose startIndex is at least cursor − 1 forward by one.
     */
    fun onAtClicked(){
        val currentString = composerText.value
        val cursorPosition = currentString.selection.start
        val mentionsToMove = mutableListOf<TeamchatComposerMention>()

        composerMentions.forEach { mention ->
            if (mention.startIndex >= cursorPosition || mention.startIndex + 1 >= cursorPosition) {
                mentionsToMove.add(mention)
            }
        }

        if (!mentionDropdownVisibility.value) {
            val newString = currentString.text.substring(0, cursorPosition) +
                    "@" + currentString.text.substring(cursorPosition, currentString.text.length)
            composerText.value = composerText.value.copy(
                text = newString,
                selection = TextRange(cursorPosition + 1)
            )
        }

        mentionsToMove.forEach { mentionToMove ->
            val updatedMention = mentionToMove.copy(
                startIndex = mentionToMove.startIndex + 1
            )
            composerMentions.removeIf { it == mentionToMove }
            composerMentions.add(updatedMention)
        }

        mentionDropdownVisibility.value = !mentionDropdownVisibility.value
    }

    /**
     * Finds the picked user in the users already loaded into state, and logs an error and stops if
     * the user is not there. Later mentions are collected with the same cursor − 1 rule used in
     * onAtClicked.
     */
    fun addMention(userUid: String){
        try {
            val composerText = composerText.value
            val currentIndex = composerText.selection.start
            val user = viewState.value.users.find {
                it.uid == userUid
            }
            if(user == null) {
                dataDogWrapper.logError("Teamchat user: $userUid is null. This state should be unreachable.")
                return
            }
            val userHandle = user.handle
            val atIndex = getAtSignIndex(composerText)
            val precedingSpace = composerText.text.getOrNull(currentIndex - 1)
            val mentionsToMove = mutableListOf<TeamchatComposerMention>()

            composerMentions.forEach { mention ->
                if (mention.startIndex >= currentIndex || mention.startIndex + 1 >= currentIndex) {
                    mentionsToMove.add(mention)
                }
            }

            // With no '@' before the cursor, the cursor at position 0, or a space or '@' just
            // before the cursor, the handle is inserted at the cursor. Otherwise the partial query
            // between the last '@' and the cursor is replaced.
            if (composerText.text.isEmpty() || atIndex == -1 || currentIndex == 0 || (precedingSpace != null && precedingSpace == ' ') || (precedingSpace != null && precedingSpace == '@')) {
                updateComposerTextWithMention(
                    currentString = composerText.text,
                    user = user,
                    cursorPosition = currentIndex,
                    mentionsToMove = mentionsToMove
                )
                return
            }

            // For example, "hey @jo" with the cursor at 7 and handle "john" becomes "hey @john".
            // offset is 4 − (7 − 4) = 1, later mentions shift by offset + 1, the mention starts at
            // 4, and the cursor moves to 4 + 4 + 1 = 9.
            val newString = composerText.text.substring(0, atIndex + 1) + userHandle + composerText.text.substring(currentIndex)
            val offset = userHandle.length - (currentIndex - atIndex)

            mentionsToMove.forEach { mentionToMove ->
                val updatedMention = mentionToMove.copy(
                    startIndex = mentionToMove.startIndex + offset + 1
                )
                composerMentions.removeIf { it == mentionToMove }
                composerMentions.add(updatedMention)
            }

            val mention = TeamchatComposerMention(
                startIndex = atIndex,
                userUid = userUid,
                handle = userHandle
            )
            composerMentions.add(mention)
            this.composerText.value = this.composerText.value.copy(
                text = newString,
                selection = TextRange(atIndex + userHandle.length + 1)
            )

            mentionDropdownVisibility.value = false
            return
        } catch (e: Exception) {
            dataDogWrapper.logError("Error thrown when adding mention in teamchat composer: ${e.message}")
        }
    }

    private fun updateComposerTextWithMention(
        currentString: String,
        user: UserItem,
        cursorPosition: Int,
        mentionsToMove: List<TeamchatComposerMention>
    ) {
        val newString = currentString.substring(0, cursorPosition) + user.handle + currentString.substring(cursorPosition)
        val mention = TeamchatComposerMention(
            startIndex = cursorPosition - 1,
            userUid = user.uid,
            handle = user.handle
        )

        mentionsToMove.forEach { mentionToMove ->
            val updatedMention = mentionToMove.copy(
                startIndex = mentionToMove.startIndex + user.handle.length
            )
            composerMentions.removeIf { it == mentionToMove }
            composerMentions.add(updatedMention)
        }

        composerMentions.add(mention)
        composerText.value = composerText.value.copy(
            text = newString,
            selection = TextRange(cursorPosition + user.handle.length)
        )
        mentionDropdownVisibility.value = false
    }

    /**
     * Marks the conversation as read only through one second before the chosen message's
     * timestamp. The chosen message and everything after it then count as unread. On success a
     * DataStore flag is saved, and on error an event is shown.
     */
    fun onMarkChatAsUnread(conversationUid: String, insertedAt: String) {
        viewModelScope.launch {
            val parsedDate = dateParser.parseString(insertedAt)
            val parsedTime = parsedDate
                ?.minusSeconds(1)
                ?.toFormattedTimeForMarkChatAsUnread() ?: ""

            when (val result = teamchatRepo.markChatAsRead(conversationUid, readThrough = parsedTime)) {
                is NetworkResult.Success -> {
                    dataStoreWrapper.saveBoolean(DataStoreWrapper.MARKED_TEAMCHAT_AS_UNREAD, true)
                }
                is NetworkResult.Error -> {
                    eventPublisher.value = eventFactory.createOnMarkChatAsUnreadErrorEvent()
                }
            }
        }
    }

    /**
     * Closes the socket when the ViewModel is cleared, before calling super.
     */
    override fun onCleared() {
        teamChatSocket.close()
        super.onCleared()
    }
}
