package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun SearchGetStartedScreen() {
    // Both children override the Start alignment with CenterHorizontally, so Start has no visible
    // effect here. The fixed 280dp height centres the block vertically within that height only.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon is decorative; the text below carries the message for screen readers.
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(32.dp),
            tint = MaterialTheme.colors.onBackground
        )
        Text(
            stringResource(R.string.search_get_started),
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 24.dp)
                .align(Alignment.CenterHorizontally),
            color = PodiumColors.greyLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun NoSearchResultsScreen(isError: Boolean = false) {
    // The 0.6 fraction takes 60% of the available height, e.g. 480dp of 800dp. Centring inside
    // that box places the message above the middle of the full area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.6f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same isError flag picks both the heading and the description below, so the two
        // strings always stay paired.
        Text(
            stringResource(
                if (isError) R.string.uh_oh else R.string.no_results
            ),
            style = MaterialTheme.typography.subtitle1,
            color = PodiumDesignSystem.colors.text.primary.textHeader
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(
                if (isError) R.string.error_searching else R.string.no_search_results_description
            ),
            modifier = Modifier
                .padding(horizontal = 40.dp),
            color = PodiumColors.greyLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}
