/*
 * Pushes each emitted warning-banner visibility flag into the view model's live model by
 * rebuilding the model through the model factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class WarningBannerCollector(private val viewModel: CallsViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.liveModel.update { model ->
            viewModel.modelFactory.updateModelWithCallWarningBannerVisibility(
                model, value
            )
        }
    }
}
