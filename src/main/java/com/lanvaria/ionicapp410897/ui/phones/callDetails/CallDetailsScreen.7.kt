package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.Utils

@Composable
fun ErrorText(text: String) {
    Row(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so screen readers skip the icon and read only the
        // message text next to it.
        Icon(
            painterResource(R.drawable.ic_alert_circle),
            null,
            modifier = Modifier.size(20.dp),
            tint = PodiumDesignSystem.colors.text.primary.textError
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
fun DescriptionText(text: String) {
    // The 40dp end padding keeps the description clear of the trailing edge.
    Text(
        text = text,
        modifier = Modifier.padding(
            top = 20.dp,
            end = 40.dp
        ),
        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Declared on ColumnScope so the rows stack vertically and the column-specific AnimatedVisibility
 * overload is used, which by default fades and expands the duration row vertically.
 */
@Composable
fun ColumnScope.CallDetailsInfo(
    state: CallDetailsModel
) {
    SectionHeading(stringResource(R.string.call_details))
    InfoText(state.formattedDate, R.drawable.ic_calendar)
    // The duration row only appears once a duration is known
    AnimatedVisibility(state.durationInMillis != null) {
        InfoText(Utils.millisToFormattedMinutes(state.durationInMillis), R.drawable.ic_clock)
    }
    // Unlike the duration row, this row appears and disappears without animation.
    if (state.answeredBy != null) {
        InfoText(stringResource(R.string.answered_by_x, "User"), R.drawable.ic_user)
    }
}
