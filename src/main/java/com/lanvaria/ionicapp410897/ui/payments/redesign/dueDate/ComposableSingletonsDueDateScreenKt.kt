/*
 * Renders DueDateScreen with a freshly constructed DueDateScreenModel and empty click handlers, so
 * the screen can be drawn without a view model.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDueDateScreenKt {
  internal val `lambda-1`: @Composable () -> Unit = {
    DueDateScreen(
      model = DueDateScreenModel(),
      onClickNoDueDate = {},
      onClickSpecificDay = {},
      onClickDueDate = { },
      onClickClose = {},
    )
  }
}
