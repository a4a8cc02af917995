/*
 * Hosts the daily follow-up survey as a Compose screen inside a Hilt-injected fragment. The view
 * model's observable model drives the screen, and user actions go back to the view model, except
 * close, which pops the back stack directly. Navigation events are observed only between onResume
 * and onPause, each executed against this fragment and its nav controller.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@KoverIgnore
@AndroidEntryPoint
class DailyFollowUpSurveyFragment : Hilt_DailyFollowUpSurveyFragment() {

    private val viewModel: DailyFollowUpSurveyFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = content {
        AppTheme {
            // collectAsStateWithLifecycle stops collecting below the STARTED state, so the screen
            // follows model changes only while visible.
            val model by viewModel.obsevableModel.collectAsStateWithLifecycle()
            DailyFollowUpSurveyScreen(
                modifier = Modifier.fillMaxSize(),
                model = model,
                onOptionSelected = viewModel::onOptionSelected,
                onOptionDeselected = viewModel::onOptionDeselected,
                onCloseClicked = { findNavController().popBackStack() },
                onTextChanged = viewModel::onTextChanged,
                onSubmit = viewModel::onSubmitClicked,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observableEvents.observe(this) { navEvent ->
            navEvent.execute(this, findNavController())
        }
    }

    override fun onPause() {
        // Pairs with the observe call in onResume, so resuming again does not stack duplicate
        // observers.
        viewModel.observableEvents.removeObservers(this)
        super.onPause()
    }

    companion object {
        val SURVEY_COMPLETE_SAVE_STATE_HANDLE = "surveyCompleted"
    }
}
