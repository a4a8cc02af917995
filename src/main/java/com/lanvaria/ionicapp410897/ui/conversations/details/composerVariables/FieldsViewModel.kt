/*
 * Exposes the cached composer variables whose values are still unknown. On save, it writes the
 * user's entries back into the shared cache keyed by variable name, then publishes an event for
 * the fragment to execute.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject

class FieldsViewModel @Inject constructor(
    private val eventFactory: FieldsFragmentEventFactory,
    private val localComposerVariablesCache: LocalComposerVariablesCache,
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<FieldsFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<FieldsFragment>> = eventPublisher

    /**
     * This is a new list filtered once at construction, so later changes to the cache's list are
     * not reflected here.
     */
    val variables = localComposerVariablesCache
        .variables
        .filterIsInstance<ComposerVariable.Unknown>()

    fun onSaveClicked(updatedFields: List<MutableState<String>>) {
        val variablesToReplace = mutableMapOf<String, String?>()
        // Entry i of updatedFields gives the value for variables[i]; for example, variables [a, b]
        // with fields ["1", "2"] give {a=1, b=2}. A shorter list throws, and duplicate names keep
        // the last value.
        variables.forEachIndexed { index, variable ->
            variablesToReplace += variable.name to updatedFields[index].value
        }
        localComposerVariablesCache.variablesToReplace = variablesToReplace
        eventPublisher.value = eventFactory.createOnSaveClickEvent()
    }

}
