/*
 * Small shared pieces for the contact screens. They are a flat top bar whose title carries a
 * caller-given test tag, a small centred spinner for list rows, and a close icon, plus tag strings
 * that UI tests can look up.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

/**
 * Compose tests match tags by exact string, so changing this value breaks any lookup still using
 * the old one.
 */
const val CONTACT_SCREEN_TITLE = "contact_screen_title"

object ContactsTestTag {
    const val CONTACT_FLOW_LAZY_COLUMN_TEST_TAG = "contact_flow_lazy_column"
}

/**
 * automationId becomes the title's test tag so UI tests can find the title text. Elevation 0 keeps
 * the bar flat against the background colour.
 */
@Composable
fun PodiumTopBar(title: String, automationId: String) {
    TopAppBar(backgroundColor = MaterialTheme.colors.background, elevation = 0.dp) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp).testTag(automationId),
            style = MaterialTheme.typography.h6
        )
    }
}

@Composable
fun PodiumLoadingItem() {
    // Full width with 16dp padding keeps the 24dp spinner centred in its own list row.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}

@Composable
fun CancelerIcon() {
    // The close string is the content description that accessibility services read for this icon.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.close)
    )
}
