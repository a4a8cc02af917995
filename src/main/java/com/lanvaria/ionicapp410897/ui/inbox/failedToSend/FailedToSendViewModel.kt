/*
 * Backs the failed-to-send screen. On its first start, onStart reads the cached conversations that
 * have failed messages and folds them into the model StateFlow through the model factory; when
 * none exist, it sets an error state instead. A clicked conversation becomes a one-shot navigation
 * event on a LiveData that the fragment observes.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FailedToSendViewModel @Inject constructor(
    private val modelFactory: FailedToSendModelFactory,
    private val eventFactory: FailedToSendEventFactory,
    private val conversationsRepo: ConversationsRepo
) : ViewModel() {

    var hasStarted: Boolean = false

    private val eventPublisher = MutableLiveData<FragmentUIEvent<FailedToSendFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<FailedToSendFragment>> = eventPublisher

    private val liveModel = MutableStateFlow(FailedToSendModel())
    val observableModel: StateFlow<FailedToSendModel> = liveModel

    fun onStart() {
        // The ViewModel outlives the fragment's view, so later onStart calls, such as after a
        // rotation, return here and the cache is not read again.
        if (hasStarted) {
            return
        }
        hasStarted = true

        val conversationsWithFailedMessages = conversationsRepo.getCachedConversationsWithFailedMessages()
        // A null result and an empty list both lead to the error state, never to an empty message
        // list.
        if (conversationsWithFailedMessages.isNullOrEmpty()) {
            liveModel.update { modelFactory.updateStateWithError(it) }
        } else {
            liveModel.update { modelFactory.updateStateWithMessages(it, conversationsWithFailedMessages) }
        }
    }

    fun onConversationClicked(conversationUid: String) {
        eventPublisher.value = eventFactory.createNavigateToConversationEvent(conversationUid)
    }
}
