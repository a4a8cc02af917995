/*
 * Builds the Compose screen where a payment schedule is chosen: one-time or recurring, and for
 * recurring payments the frequency, repeat day, duration and end date. PaymentScheduleScreen
 * collects PaymentScheduleViewState from the view model and passes it down, so every row draws
 * only what that state holds. Each row forwards the user's pick to a view model callback and never
 * edits the schedule itself, so what a row shows changes only when the view model emits a new
 * state. The only local state is whether each dropdown menu is open, and the date picker dialog. A
 * footer turns the same state into one summary sentence.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import android.app.DatePickerDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.BasicPaymentRadioButton
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.getDayOfMonthSuffix
import org.joda.time.DateTime

// Scaffold with an app bar and the schedule body; the recurring section is shown
// only while the recurring schedule is selected.
@Composable
fun PaymentScheduleScreen(
    viewModel: PaymentScheduleViewModel,
    onBackPressed: () -> Unit
) {
    // The lifecycle-aware collector stops collecting while the screen is below the started state,
    // so state changes made in the background show up on return, not while hidden.
    val state by viewModel.observableViewState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                // The width of 800dp is a preferred width that the parent's constraints can
                // shrink, so on a narrow screen the bar fills the width and on a wide one it stays
                // 800dp, centered by the outer Box. The content column below uses the same width
                // so the two line up.
                Box(contentAlignment = Alignment.TopStart, modifier = Modifier.width(800.dp)) {
                    PodiumAppBar(
                        title = stringResource(id = R.string.payment_schedule),
                        onBackPressed = onBackPressed,
                        elevation = 0.dp
                    )
                }
            }
        },
        content = { padding ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                // The Scaffold's inner padding is applied here so the body starts below the top
                // bar instead of under it.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(color = ExtendedPodiumTheme.colors.divider)

                    // The one-time and recurring callbacks are wrapped in fresh lambdas here,
                    // while the recurring options below are wired with method references, so this
                    // part can be previewed with plain lambdas.
                    PaymentScheduleContent(
                        state = state,
                        onOneTimeClicked = {
                            viewModel.onOneTimeClicked()
                        },
                        onRecurringClicked = {
                            viewModel.onRecurringClicked()
                        }
                    )
                    // The recurring options are shown only while the schedule is RECURRING. The
                    // offset lambdas use minus the section's own height, so it slides down from
                    // just above its place when it appears and slides back up as it fades out.
                    AnimatedVisibility(
                        visible = state.paymentScheduleV2.schedule == Schedule.RECURRING,
                        enter = slideInVertically(
                            initialOffsetY = { -it }
                        ) + fadeIn(),
                        exit = slideOutVertically(
                            targetOffsetY = { -it }
                        ) + fadeOut(),
                    ) {
                        // Unlike the schedule rows, this section takes the whole view model and
                        // binds the handlers itself.
                        PaymentScheduleRecurringContent(viewModel, state)
                    }
                }
            }
        }
    )
}

/**
 * The recurring options under a divider, each wired to its view model handler.
 */
@Composable
fun PaymentScheduleRecurringContent(
    viewModel: PaymentScheduleViewModel,
    state: PaymentScheduleViewState
) {
    Column {
        Divider(color = ExtendedPodiumTheme.colors.divider)
        // Four callbacks are bound here, one per option row; the footer below them gets only the
        // state.
        AdditionalOptions(
            state = state,
            onFrequencyClicked = viewModel::onFrequencyClicked,
            onRepeatsOnClicked = viewModel::onRepeatsOnClicked,
            onDurationClicked = viewModel::onDurationClicked,
            onEndDateClicked = viewModel::onEndDateClicked
        )
    }
}

/**
 * Takes the state and two plain callbacks rather than the view model, which lets the preview at
 * the end render it with a default state. Its vertical scroll covers only the two schedule rows;
 * the recurring section is laid out below it in the parent column.
 */
@Composable
fun PaymentScheduleContent(
    state: PaymentScheduleViewState,
    onOneTimeClicked: () -> Unit,
    onRecurringClicked: () -> Unit
) {
    // The start padding of 20dp insets the rows from the divider above, which runs the full column
    // width.
    Column(modifier = Modifier.padding(start = 20.dp).verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(20.dp))
        PaymentItemTitleText(text = stringResource(R.string.schedule))
        Spacer(modifier = Modifier.height(20.dp))
        OneTimePaymentRow(
            state = state,
            onItemClicked = onOneTimeClicked
        )

        RecurringPaymentRow(
            state = state,
            onItemClicked = onRecurringClicked
        )
    }
}

/**
 * Stacks the recurring settings in a fixed order: frequency, repeat day, duration, end date, then
 * a divider and the summary footer. Every row reads the same state object, so one change in the
 * view model can update the row text and the footer sentence together.
 */
@Composable
fun AdditionalOptions(
    state: PaymentScheduleViewState,
    onFrequencyClicked: (PaymentScheduleFrequency) -> Unit,
    onRepeatsOnClicked: (Int) -> Unit,
    onDurationClicked: (PaymentDuration) -> Unit,
    onEndDateClicked: (DateTime) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            PaymentItemTitleText(text = stringResource(R.string.additional_options))
            Spacer(modifier = Modifier.height(20.dp))

            FrequencyRow(
                state = state,
                onItemClicked = onFrequencyClicked
            )

            RepeatOnRow(
                state = state,
                onItemClicked = onRepeatsOnClicked
            )
            DurationRow(
                state = state,
                onItemClicked = onDurationClicked
            )
            EndDateRow(
                state = state,
                onItemClicked = onEndDateClicked
            )
        }
        Divider(
            color = ExtendedPodiumTheme.colors.divider
        )
        PaymentScheduleFooter(
            state = state
        )
    }
}

// OneTimePaymentRow: a row for the one-time payment option,
// with a clickable, labelled area, a title and description, and a radio button
// that reflects whether the schedule is ONE_TIME.
@Composable
fun OneTimePaymentRow(
    state: PaymentScheduleViewState,
    onItemClicked: () -> Unit,
) {
    val accessibilityLabel: String = stringResource(id = R.string.one_time)
    // Keyed on onItemClicked, the same click lambda is reused across recompositions until the
    // caller passes a new callback. The semantics block below is cached the same way, keyed on the
    // label.
    val onClick: () -> Unit = remember(onItemClicked) { { onItemClicked() } }
    val semanticsModifier: SemanticsPropertyReceiver.() -> Unit =
        remember(accessibilityLabel) {
            {
                contentDescription = accessibilityLabel
            }
        }

    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics(properties = semanticsModifier)
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentItemTitleText(text = stringResource(id = R.string.one_time))
            PaymentItemDescriptionText(
                text = stringResource(id = R.string.this_payment_will_happen_once)
            )
        }
        // The radio button gets the same callback as the row, so tapping the button or anywhere
        // else on the row has the same effect.
        BasicPaymentRadioButton(
            isSelected = state.paymentScheduleV2.schedule == Schedule.ONE_TIME,
            onItemClicked = onItemClicked,
        )
    }
}

// Row for the recurring payment option: clickable, labelled for accessibility,
// with a radio button showing whether the recurring schedule is selected.
@Composable
fun RecurringPaymentRow(
    state: PaymentScheduleViewState,
    onItemClicked: () -> Unit,
) {
    // This row builds its click and semantics lambdas inline on each composition instead of
    // remembering them as the one-time row does; the result for the user is the same.
    val accessibilityRecurring = stringResource(id = R.string.recurring)
    Row(
        modifier = Modifier
            .clickable { onItemClicked() }
            .semantics(mergeDescendants = false) {
                contentDescription = accessibilityRecurring
            }
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentItemTitleText(text = stringResource(id = R.string.recurring))
            PaymentItemDescriptionText(text = stringResource(id = R.string.payment_will_happen_on_a_schedule))
        }
        // Only one of the two radio buttons can be on at a time, because each compares the same
        // schedule field against a different value.
        BasicPaymentRadioButton(
            isSelected = state.paymentScheduleV2.schedule == Schedule.RECURRING,
            onItemClicked = onItemClicked
        )
    }
}

/**
 * Shows the current frequency and opens a menu of the four options when tapped. Whether the menu
 * is open is kept in remember, not in the view model, so it starts closed each time this row
 * enters the composition.
 */
@Composable
fun FrequencyRow(
    state: PaymentScheduleViewState,
    onItemClicked: (PaymentScheduleFrequency) -> Unit
) {
    val isFrequencySelectionExpanded = remember { mutableStateOf(false) }
    val selectedFrequency = state.paymentScheduleV2.frequency
    // This when has no else branch, so it compiles only while it covers every frequency. A new
    // frequency also needs its own branch here and its own menu item below, and the footer falls
    // into its else case for it.
    val frequencyOptionTitle = when (selectedFrequency) {
        PaymentScheduleFrequency.WEEKLY -> stringResource(R.string.weekly)
        PaymentScheduleFrequency.MONTHLY -> stringResource(R.string.monthly)
        PaymentScheduleFrequency.QUARTERLY -> stringResource(R.string.quarterly)
        PaymentScheduleFrequency.YEARLY -> stringResource(R.string.yearly)
    }
    val frequencyLabel = stringResource(R.string.frequency)
    Row(
        modifier = Modifier
            .clickable {
                isFrequencySelectionExpanded.value = true
            }
            .semantics { contentDescription = frequencyLabel }
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
            PaymentItemTitleText(stringResource(R.string.frequency))
            PaymentItemDescriptionText(frequencyOptionTitle)
        }

        // Placed inside the Row, the menu is anchored to this row and opens over it.
        DropdownMenu(
            expanded = isFrequencySelectionExpanded.value,
            onDismissRequest = { isFrequencySelectionExpanded.value = false }
        ) {
            // Each item sends its frequency first and then closes the menu; the check mark in the
            // item comes from the state, so it moves only after the view model emits the new
            // frequency.
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.WEEKLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.weekly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.WEEKLY
                    )
                }
            )
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.MONTHLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.monthly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.MONTHLY
                    )
                }
            )
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.QUARTERLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.quarterly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.QUARTERLY
                    )
                }
            )
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.YEARLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.yearly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.YEARLY
                    )
                }
            )
        }
    }
}

// Repeat-on row of the payment schedule. It opens a dropdown menu of repeat days
// and is only clickable for weekly schedules.
@Composable
fun RepeatOnRow(
  state: PaymentScheduleViewState,
  onItemClicked: (Int) -> Unit
) {
  // Holds whether the day menu is open; it is local to this row and resets when the row leaves the
  // composition.
  val showMenu = remember { mutableStateOf(false) }
  val accessibilityLabel = stringResource(R.string.repeats_on)
  // For monthly, quarterly or yearly frequencies the row still shows its title and text, but
  // clicks are disabled, so the day menu cannot be opened.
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
      // A null formatted day shows as an empty description rather than the word null.
      PaymentItemDescriptionText(state.paymentScheduleV2.repeatsOnDayFormatted ?: "")

      // Unlike the other menus, this one sits inside the text column, so it is anchored to that
      // column rather than to the whole row.
      DropdownMenu(
        expanded = showMenu.value,
        onDismissRequest = { showMenu.value = false }
      ) {
        // Each item passes its 1-based position, 1 to 7, and shows the weekday that
        // getDayOfWeekResourceIdFromInt gives for it; keep the two paired when reordering. The
        // callback runs before the menu is closed.
        DropdownMenuItem(
          onClick = {
            onItemClicked(1)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(1)),
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(2)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(2)),
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(3)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(3)),
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(4)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(4)),
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(5)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(5)),
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(6)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(6)),
            style = MaterialTheme.typography.body2
          )
        }
        DropdownMenuItem(
          onClick = {
            onItemClicked(7)
            showMenu.value = false
          }) {
          Text(
            text = stringResource(Utils.getDayOfWeekResourceIdFromInt(7)),
            style = MaterialTheme.typography.body2
          )
        }
      }
    }
  }
}

/**
 * Row showing the chosen payment duration; tapping it opens a menu to pick another one.
 */
@Composable
fun DurationRow(
    state: PaymentScheduleViewState,
    onItemClicked: (PaymentDuration) -> Unit
) {
    val selectionExpanded = remember {
        mutableStateOf(false)
    }
    // Any duration other than NO_END_DATE is labelled as ending on a selected date.
    val duration = when (state.paymentScheduleV2.duration) {
        PaymentDuration.NO_END_DATE -> stringResource(id = R.string.no_end_date)
        else -> stringResource(id = R.string.on_selected_date)
    }
    val durationRowContentDescription = stringResource(id = R.string.duration)
    Row(
        modifier = Modifier
            .clickable { selectionExpanded.value = true }
            .semantics {
                contentDescription = durationRowContentDescription
            }
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PaymentItemTitleText(text = stringResource(id = R.string.duration))
            PaymentItemDescriptionText(text = duration)
        }
        // The menu lists only the two durations, each with a radio button that mirrors the state.
        DropdownMenu(
            expanded = selectionExpanded.value,
            onDismissRequest = { selectionExpanded.value = false }
        ) {
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentDuration.NO_END_DATE)
                    selectionExpanded.value = false
                }
            ) {
                // The radio button's own onClick repeats the item's action, so tapping the button
                // directly also sends the choice and closes the menu.
                RadioButton(
                    selected = state.paymentScheduleV2.duration == PaymentDuration.NO_END_DATE,
                    onClick = {
                        onItemClicked(PaymentDuration.NO_END_DATE)
                        selectionExpanded.value = false
                    }
                )
                Text(text = stringResource(id = R.string.no_end_date))
            }
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentDuration.ON_SELECTED_DATE)
                    selectionExpanded.value = false
                }
            ) {
                RadioButton(
                    selected = state.paymentScheduleV2.duration == PaymentDuration.ON_SELECTED_DATE,
                    onClick = {
                        onItemClicked(PaymentDuration.ON_SELECTED_DATE)
                        selectionExpanded.value = false
                    }
                )
                Text(text = stringResource(id = R.string.on_selected_date))
            }
        }
    }
}

/**
 * Builds the Android date picker dialog for the end date and returns it without showing it; the
 * caller decides when to call show. The chosen date reaches the caller only through onItemClicked.
 */
@Composable
private fun rememberDatePicker(
    state: PaymentScheduleViewState,
    onItemClicked: (DateTime) -> Unit,
): DatePickerDialog {
    val context = LocalContext.current
    // The current time is only a fallback for the starting date when the state has no end date.
    val now = DateTime()
    // The listener turns the picker's year, month and day into a Joda DateTime before handing it
    // to the callback.
    val onDateSet = remember(onItemClicked) {
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            // The picker's month is zero-based; the chosen date is taken at the end of that day
            onItemClicked(DateTime(year, month + 1, dayOfMonth, 23, 59))
        }
    }

    // Each part of the starting date falls back to today on its own when endDate is null.
    val year = state.paymentScheduleV2.endDate?.year ?: now.year
    val month = state.paymentScheduleV2.endDate?.monthOfYear ?: now.monthOfYear
    val day = state.paymentScheduleV2.endDate?.dayOfMonth ?: now.dayOfMonth

    // This remember has no keys, so the dialog, its starting date and its earliest allowed date
    // are built from the first composition and the same dialog object is reused after that. Joda
    // months run from 1 to 12 and the dialog's from 0 to 11, so month 3 is passed in as 2.
    val datePickerDialog = remember {
        DatePickerDialog(
            context,
            onDateSet,
            year,
            month - 1,
            day,
        ).apply {
            // Dates before today cannot be picked
            datePicker.minDate = System.currentTimeMillis() - 1000
        }
    }
    return datePickerDialog
}

@Composable
fun EndDateRow(
    state: PaymentScheduleViewState,
    onItemClicked: (DateTime) -> Unit,
) {
    // The dialog is set up even while the row below is hidden, so it is ready when the row appears
    // and is tapped.
    val datePicker = rememberDatePicker(state, onItemClicked)
    val endDate = stringResource(id = R.string.end_date)
    // The row is shown only while the state holds an end date, and it animates in and out as that
    // date is set or cleared.
    AnimatedVisibility(
        state.paymentScheduleV2.endDate != null,
    ) {
        Row(
            modifier = Modifier
                .clickable(
                    onClick = { datePicker.show() },
                )
                .semantics(mergeDescendants = false) {
                    contentDescription = endDate
                }
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PaymentItemTitleText(stringResource(R.string.end_date))
                // A null formatted date shows as an empty description.
                PaymentItemDescriptionText(
                    state.paymentScheduleV2.endDate?.formatToString("MMM d, yyyy") ?: "",
                )
            }
        }
    }
}

/**
 * Builds the summary sentence from three parts of the state: frequency, repeat day and end date.
 * The frequency picks which string template is used and how the repeat day is filled in.
 */
@Composable
fun PaymentScheduleFooter(state: PaymentScheduleViewState) {
    val footerContent = when (state.paymentScheduleV2.frequency) {
        // For weekly schedules, repeatsOnDay is turned into a weekday name by the same helper the
        // day menu uses, so both use the same day numbering.
        PaymentScheduleFrequency.WEEKLY -> {
            stringResource(
                R.string.this_payment_will_repeat_on_weekly,
                stringResource(
                    Utils.getDayOfWeekResourceIdFromInt(
                        state.paymentScheduleV2.repeatsOnDay
                    )
                )
            )
        }
        // For monthly schedules, repeatsOnDay goes in twice: once as a number and once through
        // getDayOfMonthSuffix, which supplies the suffix placed after that number.
        PaymentScheduleFrequency.MONTHLY -> {
            stringResource(
                R.string.this_payment_will_repeat_on_monthly,
                state.paymentScheduleV2.repeatsOnDay,
                state.paymentScheduleV2.repeatsOnDay.getDayOfMonthSuffix()
            )
        }
        else -> {
            // Quarterly and yearly fall here and use the already formatted day from the state, or
            // an empty string when it is null.
            stringResource(
                R.string.this_payment_will_repeat_on_day,
                state.paymentScheduleV2.repeatsOnDayFormatted ?: ""
            )
        }
    }
    // With an end date, the tail is a space followed by the until-date phrase; without one, it is
    // just the period resource. Either way the tail ends the sentence that footerContent starts.
    val untilEndDateContent =
        state.paymentScheduleV2.endDate?.let {
            val endDate = it.formatToString("MMM d, yyyy")
            " ${stringResource(R.string.until_date, endDate ?: "")}"
        } ?: stringResource(R.string.period_symbol)

    // The two parts are joined with no separator, which is why the until phrase above starts with
    // its own space.
    val footerText = footerContent + untilEndDateContent
    val voiceOverFooterContent = stringResource(R.string.payment_schedule_footer)

    Column(
        modifier = Modifier
            .padding(20.dp)
            .semantics {
                // The column's content description is the fixed footer label from resources, not
                // the footer sentence built above.
                contentDescription = voiceOverFooterContent
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentItemDescriptionText(text = footerText)
    }
}

/**
 * A frequency menu entry: its title, with a radio button that shows whether it is the current one.
 */
@Composable
fun PaymentScheduleDropdownMenuItem(title: String, isSelected: Boolean) {
    // A frequency menu entry with the title on the left and the radio button pushed to the right
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = title, modifier = Modifier.padding(end = 8.dp))
        // With onClick set to null the radio button only shows the selection and does not take
        // taps itself, so a tap anywhere on the entry goes to the menu item that holds it.
        RadioButton(
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

/**
 * Unlike PaymentScheduleDropdownMenuItem, this entry's radio button takes clicks itself and calls
 * onItemClicked with its own frequency. It does not close any menu, which is left to whatever
 * holds it.
 */
@Composable
fun FrequencyMenuItem(
    name: String,
    optionName: PaymentScheduleFrequency,
    state: PaymentScheduleViewState,
    onItemClicked: (PaymentScheduleFrequency) -> Unit
) {
    // Selection is worked out here from the state rather than passed in, so the entry cannot
    // disagree with the current frequency.
    val isSelected = state.paymentScheduleV2.frequency == optionName
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                contentDescription = name
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = name, modifier = Modifier.padding(end = 8.dp))
        val radioButtonColors: RadioButtonColors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.primary,
            unselectedColor = ExtendedPodiumTheme.colors.greyLighter
        )
        RadioButton(
            selected = isSelected,
            onClick = { onItemClicked(optionName) },
            modifier = Modifier.padding(end = 8.dp),
            colors = radioButtonColors
        )
    }
}

// Menu rows for choosing a payment duration and a weekly repeat day.
@Composable
fun DurationMenuItem(name: String, optionName: PaymentDuration, state: PaymentScheduleViewState, onItemClicked: (PaymentDuration) -> Unit) {
    // Whether the radio button is on comes from comparing the state's duration with optionName; a
    // tap on the button sends optionName and nothing else.
    Row(modifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = name
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = name)
        RadioButton(
            selected = state.paymentScheduleV2.duration == optionName, onClick = {
                onItemClicked(optionName)
            }, modifier = Modifier.padding(end = 8.dp), colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

/**
 * The radio button is on when the state's repeatsOnDay equals repeatDayOfWeek, the same field that
 * RepeatOnRow's callback sets and the footer reads. Only the button takes taps; the text beside it
 * does not.
 */
@Composable
fun WeeklyFrequencyMenuItem(name: String, repeatDayOfWeek: Int, state: PaymentScheduleViewState, onItemClicked: (Int) -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = name
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = name)
        RadioButton(
            selected = state.paymentScheduleV2.repeatsOnDay == repeatDayOfWeek, onClick = {
                onItemClicked(repeatDayOfWeek)
            }, modifier = Modifier.padding(end = 8.dp), colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

/**
 * Renders only the two schedule rows with a default view state and no-op callbacks, so no view
 * model is needed. The recurring section and the footer do not appear in this preview.
 */
@Preview
@Composable
private fun PaymentScheduleContentPreview() {
    AppTheme {
        PaymentScheduleContent(
            state = PaymentScheduleViewState(),
            onOneTimeClicked = {},
            onRecurringClicked = {}
        )
    }
}
