/*
 * Builds the sheet content for a reached monthly minute limit: a title, a subtitle with the
 * formatted first day of next month, and two buttons whose clicks go to caller-supplied callbacks.
 * Two previews render it in light and dark mode with no-op callbacks.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.BottomSheetDialogScaffold
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.Utils
import org.joda.time.format.DateTimeFormat

@Composable
fun PhonesFreemiumLimitHitContent(
    onLearnMoreClicked: () -> Unit,
    onCallClicked: () -> Unit,
) {
    // remember keeps the formatted string across recompositions, so the date is computed once
    // while this composable stays in the composition. If the month changes while the sheet is
    // shown, the old date remains.
    val date = remember {
        // The pattern prints a short month name, a two-digit day and a four-digit year, using the
        // default locale for the month name.
        val fmt = DateTimeFormat.forPattern("MMM dd, YYYY")
        fmt.print(Utils.firstDayOfNextMonth)
    }
    // The primary button is wired to learn-more and the secondary to calling from a personal
    // number. The trailing content block adds no extra body.
    BottomSheetDialogScaffold(
        title = stringResource(R.string.keep_calling_customers_with_podium_phones),
        subtitle = stringResource(
            R.string.you_ve_hit_your_minute_limit_for_the_month, date
        ),
        primaryButtonText = stringResource(R.string.learn_more),
        secondaryButtonText = stringResource(R.string.call_from_personal_number),
        onPrimaryButtonClicked = onLearnMoreClicked,
        onSecondaryButtonClicked = onCallClicked,
    ) {
    }
}

@Preview(name = "Light Mode")
@Composable
private fun PreviewPhonesFreemiumLimitHitContent() {
    AppTheme {
        PhonesFreemiumLimitHitContent(
            onLearnMoreClicked = {},
            onCallClicked = {},
        )
    }
}

/**
 * The bitwise or combines the night flag with the normal UI type, so the preview renders in dark
 * mode.
 */
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
private fun PreviewPhonesFreemiumLimitHitContent_Dark() {
    AppTheme {
        PhonesFreemiumLimitHitContent(
            onLearnMoreClicked = {},
            onCallClicked = {},
        )
    }
}
