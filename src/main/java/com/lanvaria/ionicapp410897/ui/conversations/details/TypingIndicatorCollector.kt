/*
 * Collects lists of users from a flow and folds each list into the view model's state as the
 * typing indicator through stateFactory. The collector keeps no state of its own.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.dto.UserDto

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TypingIndicatorCollector(
    private val viewModel: ConversationDetailViewModel
) : FlowCollector<List<UserDto>> {

    override suspend fun emit(value: List<UserDto>) {
        viewModel.run {
            viewState.update { currentState ->
                stateFactory.updateStateWithTypingIndicator(currentState, value)
            }
        }
    }
}
