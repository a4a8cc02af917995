/*
 * Builds the Compose UI for choosing a user to assign. It has a search field that reports every
 * edit, a lazy user list that asks for the next page when its last row is composed, and one row
 * per user with an avatar or initials, the name, and a radio button or spinner. Data comes in as
 * AssignToFragmentViewState and UserItem values. Choices go out through callbacks that carry the
 * search text or a user uid. The only state held here is the search text, so the caller must
 * update the selection and loading flags and pass them back in.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * Renders the search bar without the AppTheme wrapper that the next preview adds.
 */
@Preview
@Composable
fun SearchBarPrev() {
    AssignUserSearchBar(
        onSearchCLick = {}
    )
}

@Preview
@Composable
fun SearchBarPrevDark() {
    AppTheme {
        AssignUserSearchBar(
            onSearchCLick = {}
        )
    }
}

@Composable
fun AssignUserSearchBar(
    onSearchCLick: (String) -> Unit
) {

    // Kept with remember, so the text survives recomposition but not recreation of the
    // composition. It starts empty, so the placeholder shows first.
    var searchText by remember { mutableStateOf("") }
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val description = stringResource(id = R.string.assigned_user_search_text_input)

    // Padding comes before clip and background, so the rounded 40 dp search background is drawn
    // inside the 16/8 dp margins rather than under them.
    BasicTextField(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            )
            .fillMaxWidth()
            .semantics {
                contentDescription = description
            }
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ExtendedPodiumTheme.colors.searchBarBackground),
        value = searchText,
        onValueChange = {
            searchText = it; onSearchCLick(searchText)
        },
        readOnly = false,
        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        singleLine = false,
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Spacer(modifier = Modifier.width(12.dp))

                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(
                        id = R.drawable.ic_search
                    ),
                    contentDescription = null,
                    tint = ExtendedPodiumTheme.colors.podiumBodyGray
                )

                Spacer(modifier = Modifier.width(8.dp))

                Box(
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // The hint shows only while the text is empty. It is emitted before
                    // innerTextField in the same Box, so the editable text is drawn on top of it.
                    if (searchText.isEmpty()) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterStart),
                            text = stringResource(id = R.string.search),
                            color = ExtendedPodiumTheme.colors.greyLight,
                            style = MaterialTheme.typography.body1
                        )
                    }
                    innerTextField()
                }

                Spacer(modifier = Modifier.width(8.dp))

            }
        }
    )
}

/**
 * Shows state.users and asks for more through getNextPage. Each row passes its uid up through
 * onClickItem.
 */
@Composable
fun UserList(
    state: AssignToFragmentViewState,
    onClickItem: (String) -> Unit,
    getNextPage: () -> Unit
) {
    val users = state.users
    val loading = state.isLoading

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        itemsIndexed(
            items = users
        ) { index, item ->
            //Pagination check
            if ((index >= users.size - 1) && !state.endOfPagination && !loading) {
                getNextPage.invoke()
            }
            UserItem(
                item,
                onClickItem
            )
        }
        // Footer item while more pages remain
        if (!state.endOfPagination) {
            item {

            }
        }
    }
}


@Preview
@Composable
fun UserItemPrev() {
    AppTheme {
        UserItem(
            item = UserItem(
                imgUrl = null,
                name = "Peter",
                phoneNumber = "",
                uid = "1",
                userGroupUids = emptySet(),
                handle = ""
            ),
            onClickItem = {}
        )
    }
}

/**
 * Same as the previous preview, but with isSelected set so the checked radio button is shown.
 */
@Preview
@Composable
fun UserItemPrevDark() {
    AppTheme {
        UserItem(
            item = UserItem(
                name = "Peter",
                imgUrl = null,
                phoneNumber = "",
                uid = "1",
                userGroupUids = emptySet(),
                handle = "",
                isSelected = true
            ),
            onClickItem = {}
        )
    }
}

/**
 * The whole row and its radio button both report the same uid. Selection is never changed locally:
 * the caller decides what a click means and sends back an item with updated isSelected or
 * isLoading.
 */
@Composable
fun UserItem(
    item: UserItem,
    onClickItem: (String) -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        // The top and bottom 8 dp spacers sit outside the clickable row, so the gaps between rows
        // do not respond to taps.
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .clickable {
                    onClickItem(item.uid)
                }
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        bottom = 8.dp
                    )
            ) {
                // A null or blank URL falls back to Initials built from the name and phone number.
                // Otherwise the image is loaded from the URL, and while it loads an avatar
                // drawable picked from the phone number is shown.
                if (item.imgUrl.isNullOrBlank()) {
                    Initials(
                        name = item.name,
                        phoneOrEmail = item.phoneNumber
                    )
                } else {
                    AsyncImage(
                        model = item.imgUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        placeholder = painterResource(Utils.getAvatarResId(item.phoneNumber)),
                        contentScale = ContentScale.Crop
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = item.name,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(24.dp)
                    .width(24.dp)
            ) {
                // While the item is loading, the spinner replaces the radio button in the fixed 24
                // dp box, so the layout does not shift. The row itself stays clickable.
                if (item.isLoading) {
                    LoadingScreen()
                } else {
                    RadioButton(
                        selected = item.isSelected,
                        onClick = {
                            onClickItem(item.uid)
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colors.primary,
                            unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
