/*
 * Renders two search-screen lists with Jetpack Compose: a titled list of past query strings, where
 * tapping a row hands that string back through a callback, and a contact result list that passes
 * every argument on to MessagesByContactsSearchResults. Neither function keeps state of its own.
 * The caller supplies the queries, sort and paging flags, and handles clicks, sort changes and
 * next-page requests.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import java.util.Locale

@Composable
fun PastSearchesList(
    searchQueries: List<String>,
    onSearchTermClicked: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uppercasing with Locale.ROOT keeps the header the same on every device locale; a Turkish
        // locale, for example, would otherwise change how the letter i is uppercased.
        Text(
            text = stringResource(R.string.past_searches).uppercase(Locale.ROOT),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each query gets one clickable row, in list order. An empty list shows only the header
        // and spacer. Duplicate queries show as separate rows that report the same string.
        searchQueries.forEach { searchQuery ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSearchTermClicked(searchQuery) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 12dp spacer and the one below, around the 20dp icon, make each row at least
                // 44dp tall.
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.width(22.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(20.dp),
                        tint = PodiumColors.greyLight
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(
                        text = "\"$searchQuery\"",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = MaterialTheme.typography.body1
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
fun ContactSearchResults(
    contacts: List<SearchedMessageModel>,
    sort: SearchContactsSort,
    endOfPaginationReached: Boolean,
    isLoading: Boolean,
    isError: Boolean,
    showLocation: Boolean,
    onContactSearchResultClicked: (String, Int) -> Unit,
    onSortChanged: (SearchContactsSort) -> Unit,
    getNextPage: () -> Unit
) {
    // The arguments are positional, so they must follow the callee's parameter order. Swapping two
    // of the Boolean flags would still compile.
    MessagesByContactsSearchResults(
        contacts,
        sort,
        endOfPaginationReached,
        isLoading,
        isError,
        showLocation,
        onContactSearchResultClicked,
        onSortChanged,
        getNextPage
    )
}
