/*
 * Text blocks for the top of a step screen: an h5 title and a grey body1 subtitle. The String
 * subtitle overload wraps its text in an AnnotatedString, so both overloads render through one
 * layout.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/** The large title at the top of a step screen. */
@Composable
fun HeadlineTitle(title: String) {
    // Both composables pad 16dp horizontally so the title and subtitle line up; only the title
    // adds 8dp of vertical padding.
    Text(text = title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.h5)
}

/** The grey explanation under a [HeadlineTitle]. */
@Composable
fun HeadlineSubtitle(subtitle: String) = HeadlineSubtitle(AnnotatedString(subtitle))

@Composable
fun HeadlineSubtitle(subtitle: AnnotatedString) {
    Text(
        text = subtitle,
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body1,
        color = ExtendedPodiumTheme.colors.podiumBodyGray,
    )
}
