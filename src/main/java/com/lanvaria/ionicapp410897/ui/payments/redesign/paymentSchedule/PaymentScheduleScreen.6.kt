package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText

// Repeat-on row of the payment schedule. It opens a dropdown menu of repeat days
// and is only clickable for weekly schedules.
@Composable
fun RepeatOnRow(
  state: PaymentScheduleViewState,
  onItemClicked: (Int) -> Unit
) {
  // Plain remember, not rememberSaveable, so an open menu closes again when the activity is
  // recreated.
  val showMenu = remember { mutableStateOf(false) }
  // Resolved here because stringResource is composable and cannot be called inside the
  // non-composable semantics block below.
  val accessibilityLabel = stringResource(R.string.repeats_on)
  // Only weekly schedules can open the menu; for any other frequency the row still shows its text
  // and label but ignores taps.
  val repeatOnRowClickable = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.WEEKLY
  Row(
    modifier = Modifier.clickable(
        enabled = repeatOnRowClickable
    ) { showMenu.value = true }
      .semantics { contentDescription = accessibilityLabel }
      .fillMaxWidth()
      .padding(vertical = 12.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    Column(
      modifier = Modifier.fillMaxWidth()
          .weight(1f, false),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      PaymentItemTitleText(stringResource(R.string.repeats_on))
      // A null formatted day shows an empty description instead of the text "null".
      PaymentItemDescriptionText(state.paymentScheduleV2.repeatsOnDayFormatted ?: "")

      // Shown only while showMenu is true; dismissing it from outside resets the flag, so the next
      // tap can open it again.
      DropdownMenu(
        expanded = showMenu.value,
        onDismissRequest = { showMenu.value = false }
      ) {
        // Each item passes its 1-based position, 1 to 7, which matches the weeklySelectedDay
        // property it shows; keep each number paired with its property when reordering. The
        // callback runs before the menu is closed.
        DropdownMenuItem(
          onClick = {
            onItemClicked(1)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay1.label,
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(2)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay2.label,
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(3)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay3.label,
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(4)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay4.label,
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(5)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay5.label,
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(6)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay6.label,
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(7)
            showMenu.value = false
          }) {
          Text(
            text = state.paymentScheduleV2.weeklySelectedDay7.label,
            style = MaterialTheme.typography.body2
          )
        }
      }
    }
  }
}
