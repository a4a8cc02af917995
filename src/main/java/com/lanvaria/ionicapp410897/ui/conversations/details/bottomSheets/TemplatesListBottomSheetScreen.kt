/*
 * Renders a bottom sheet that lets the user search message templates and pick one, drawing
 * everything from a TemplatesUiState passed in. TemplatesBottomSheetScreen owns the search query
 * as remembered state and hands it to TemplatesSearchBar. The search bar writes each edit into
 * that state and forwards the new text to the search callback. On each recomposition the screen
 * reads the query and the ui state to pick one view: a loader, an empty message, the search
 * results, or favorite and other sections. Each row is drawn by Template, which reports the chosen
 * template's text, attachment URL and uid through the click callback.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.TemplatesUiState
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews

/**
 * Chooses the sheet body from uiState plus the local query and never changes uiState itself;
 * searching happens only through onSearchTemplates, which the search bar calls on every edit.
 */
@Composable
fun TemplatesBottomSheetScreen(
    uiState: TemplatesUiState,
    onTemplateClicked: (String, String?, templateId: String) -> Unit,
    onSearchTemplates: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ExtendedPodiumTheme.colors.surface)
    ) {
        // Decorative drag handle centered above the search bar; its null contentDescription keeps
        // it out of accessibility.
        Image(
            painterResource(R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp),
        )
        // The query is held with remember, so it survives recomposition but is lost once this
        // composable leaves composition. The search bar both reads and writes it, and the branches
        // below read it.
        val searchQueryState = remember { mutableStateOf("") }

        TemplatesSearchBar(searchQueryState, onSearchTemplates)
        // Branch order matters. A loader wins first, and isSearching only counts while the query
        // has non-whitespace text. For example, with isSearching true and the query "  ", this
        // test is false and the sheet falls through to the favorite and other lists.
        if (uiState.isLoading || (searchQueryState.value.isNotBlank() && uiState.isSearching)) {
            // Show loader
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.primary
            )
        } else if (uiState.isEmpty || (searchQueryState.value.isNotBlank() && uiState.searchedTemplates.isEmpty())) {
            // Show empty message
            Text(
                text = stringResource(id = R.string.templates).uppercase(),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colors.onSurface,
                style = ExtendedPodiumTheme.typography.overlineBold,
            )
            Text(
                text = stringResource(id = R.string.no_results),
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.subtitle2,
            )
        } else if (searchQueryState.value.isNotBlank()) {
            // Show search list
            LazyColumn {
                // Each result becomes its own lazy item, so only visible rows are composed. The
                // order follows searchedTemplates as given.
                uiState.searchedTemplates.forEach {
                    item {
                        Template(it, onTemplateClicked)
                    }
                }
            }
        } else {
            // Show favorite and other templates list
            LazyColumn {
                // A section header is added only when its list has entries, and favorites always
                // come before the others. If both lists are empty, the LazyColumn is blank, with
                // no header or message.
                if (uiState.favoriteTemplates.isNotEmpty()) {
                    item { FavoriteTemplatesTextView() }
                    uiState.favoriteTemplates.forEach {
                        item {
                            Template(it, onTemplateClicked)
                        }
                    }
                }
                if (uiState.otherTemplates.isNotEmpty()) {
                    item { OtherTemplatesTextView() }
                    uiState.otherTemplates.forEach {
                        item {
                            Template(it, onTemplateClicked)
                        }
                    }
                }
            }
        }
        // Bottom padding that is added after whichever branch was chosen.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Text field bound to the caller's MutableState. Edits update the state first and then pass the
 * same value to search, so the screen and the search callback see the same text.
 */
@Composable
fun TemplatesSearchBar(
    searchQueryState: MutableState<String>,
    search: (String) -> Unit,
) {
    // The string is resolved here because stringResource must run in composition, while the
    // semantics lambda below does not run in composition.
    val contentDescription = stringResource(id = R.string.templates_search_description)

    BasicTextField(
        value = searchQueryState.value,
        onValueChange = {
            searchQueryState.value = it
            search(searchQueryState.value)
        },
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
            .semantics { this.contentDescription = contentDescription }
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ExtendedPodiumTheme.colors.searchBarBackground),
        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left group holds the search icon, then the field with its placeholder. The
                // clear button sits on the right because of SpaceBetween.
                Row {
                    Spacer(modifier = Modifier.width(12.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ExtendedPodiumTheme.colors.podiumBodyGray
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                        // The placeholder shows only for a truly empty query. A single space hides
                        // it even though the screen treats that query as blank.
                        if (searchQueryState.value.isEmpty()) {
                            Text(
                                text = stringResource(id = R.string.search),
                                color = ExtendedPodiumTheme.colors.greyLight,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                        // The real text field is drawn in the same Box after the placeholder, so
                        // typed text overlaps the placeholder's position.
                        innerTextField()
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The clear button appears for any non-empty text, including whitespace only.
                if (searchQueryState.value.isNotEmpty()) {
                    val clearSearchDescription = stringResource(id = R.string.clear_search)
                    // The click lambda is remembered per state object, so it is not rebuilt on
                    // each recomposition. It only writes "" and does not call search. With a blank
                    // query, the screen shows the favorite and other sections whatever
                    // searchedTemplates holds.
                    val onClearSearch = remember(searchQueryState) {
                        { searchQueryState.value = "" }
                    }
                    // The semantics setter is remembered and keyed on the localized label, so it
                    // is rebuilt only when that text changes.
                    val clearDescriptionSetter: SemanticsPropertyReceiver.() -> Unit = remember(clearSearchDescription) {
                        { this.contentDescription = clearSearchDescription }
                    }
                    IconButton(
                        onClick = onClearSearch,
                        modifier = Modifier.semantics(properties = clearDescriptionSetter),
                    ) {
                        // The icon has a null description because the label is set on the
                        // enclosing IconButton instead.
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                }
            }
        },
    )
}

/**
 * Header for the favorites section; the shared header helper uppercases the text.
 */
@Composable
private fun FavoriteTemplatesTextView() = TemplatesSectionHeader(stringResource(id = R.string.favorite_templates))

@Composable
private fun OtherTemplatesTextView() = TemplatesSectionHeader(stringResource(id = R.string.other_templates))

/**
 * Shared section header, using the same padding and style as the "templates" label in the empty
 * state.
 */
@Composable
private fun TemplatesSectionHeader(text: String) {
    Text(
        text = text.uppercase(),
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colors.onSurface,
        style = ExtendedPodiumTheme.typography.overlineBold,
    )
}

/**
 * One template row; the whole column is clickable, including the vertical spacers.
 */
@Composable
fun Template(
    item: TemplateUiModel,
    onTemplateClicked: (String, String?, String) -> Unit,
) {
    Column(
        Modifier.clickable {
            // Arguments go out as text, attachment URL, then uid, which matches the (String,
            // String?, templateId) order that TemplatesBottomSheetScreen's caller expects.
            onTemplateClicked(item.text, item.attachmentUrl, item.uid)
        },
    ) {
        Spacer(Modifier.height(12.dp))
        Row(
            Modifier.fillMaxWidth(),
        ) {
            Spacer(Modifier.width(16.dp))
            // A favorite shows a star and other templates show the generic template icon, so in
            // search results favorites are still visible.
            Icon(
                painter = painterResource(if (item.isFavorite) R.drawable.ic_star else R.drawable.ic_template),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            )
            Spacer(Modifier.width(8.dp))
            // The weight gives the title and body all the width left after the fixed spacers and
            // icons. Both lines are cut to one line with an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(
                    text = item.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2,
                )
                Text(
                    text = item.text,
                    color = ExtendedPodiumTheme.colors.greyLight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2,
                )
            }
            Spacer(Modifier.width(16.dp))
            // A thumbnail is shown only when the URL is non-null and not blank. Otherwise a 24dp
            // spacer takes the same width as the 24dp image, so text columns line up across rows.
            if (item.attachmentUrl != null && item.attachmentUrl!!.isNotBlank()) {
                ImageWithDimmer(item.attachmentUrl!!, Modifier.align(Alignment.CenterVertically))
            } else {
                Spacer(Modifier.width(24.dp))
            }
            Spacer(Modifier.width(16.dp))
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Shows a 24dp rounded thumbnail loaded with Coil, with an overlay tinted by the system dark-theme
 * setting.
 */
@Composable
fun ImageWithDimmer(imageUrl: String, modifier: Modifier) {
    Box(modifier = modifier) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
        // The overlay uses the same size and clip as the image and is declared after it, so it
        // draws on top of the image.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(if (isSystemInDarkTheme()) Color(0x0AFFFFFF) else Color(0x0A000000))
        )
    }
}

/**
 * Preview data with two favorite and two non-favorite templates, covering rows with and without
 * attachments.
 */
@ThemePreviews
@Composable
fun TemplatesBottomSheetScreenPreview() {
    val templates = listOf(
        TemplateUiModel(
            uid = "1",
            title = "Appointment Reminder",
            text = "Don't forget your appointment tomorrow at 10 AM.",
            isFavorite = true,
            attachmentUrl = null,
            type = "Text"
        ),
        TemplateUiModel(
            uid = "2",
            title = "Thank You Note",
            text = "Thank you for your business!",
            isFavorite = false,
            attachmentUrl = "https://via.placeholder.com/150",
            type = "Image"
        ),
        TemplateUiModel(
            uid = "3",
            title = "Follow Up",
            text = "Just checking in to see if you have any questions.",
            isFavorite = false,
            attachmentUrl = null,
            type = "Text"
        ),
        TemplateUiModel(
            uid = "4",
            title = "Special Offer",
            text = "Enjoy a 20% discount on your next purchase.",
            isFavorite = true,
            attachmentUrl = "https://via.placeholder.com/150",
            type = "Image"
        )
    )
    // Create a dummy UI state
    val dummyUiState = TemplatesUiState(
        templates,
        templates.filter { !it.isFavorite },
        templates.filter { it.isFavorite },
        emptyList(),
        false,
        false,
        null,
    )
    // With the query starting empty and the flags as given, the preview shows the favorite and
    // other sections rather than search results.
    AppTheme {
        TemplatesBottomSheetScreen(
            uiState = dummyUiState,
            onTemplateClicked = { _, _, _ -> },
            onSearchTemplates = {}
        )
    }
}
