/*
 * Shows the due-date screen in a Hilt-injected fragment, drawn in Compose under AppTheme. The view
 * model supplies the model, and every click except close goes to one of its methods. Close pops
 * the navigation back stack instead.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DueDateFragment : Hilt_DueDateFragment() {

  /**
   * The viewModels delegate creates this lazily on first access. It keeps the same instance across
   * configuration changes.
   */
  private val viewModel by viewModels<DueDateViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): ComposeView {
    return content {
      AppTheme {
        DueDateScreen(
          model = viewModel.observableModel.collectAsStateWithLifecycle().value,
          onClickSpecificDay = viewModel::onClickSpecificDay,
          onClickNoDueDate = viewModel::noDueDateClicked,
          onClickDueDate = viewModel::onClickDueDate,
          onClickClose = findNavController()::popBackStack,
        )
      }
    }
  }
}
