/*
 * Draws the contacts screen's search field and one contact list row with Jetpack Compose. The
 * search bar does not own its text. It reads and writes a caller-held MutableState, and typing,
 * the clear button and the delayed search callback all go through that one state. Each row picks
 * an avatar seed and a title and subtitle pair from a GeneralContactEntity. It shows the channel
 * id through PhoneNumberFormatter and falls back to the raw id when the formatter returns null.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

import kotlinx.coroutines.delay

@Composable
fun ContactsSearchBar(
    onSearchCLick: (String) -> Unit,
    textState: MutableState<String>,
    enableClearButton: Boolean = false
) {
    val searchBarDescription =
        stringResource(id = R.string.contact_search_bar_description)

    // Debounce: search only after the text has been stable for 300 ms
    LaunchedEffect(textState.value) {
        // The effect is keyed on the text, so each change cancels the pending delay and starts a
        // new one. Typing "a" then "ab" within 300 ms calls onSearchCLick only once, with "ab".
        // The first composition also starts the effect, so the initial value is searched too, even
        // when it is empty.
        delay(300L)
        // The value is read when the delay ends, and it always equals the key, because any later
        // edit would have restarted the effect.
        onSearchCLick(textState.value)
    }

    BasicTextField(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth()
            .height(40.dp)
            .semantics {
                // The description is resolved outside this block because stringResource is
                // composable and the semantics lambda is not.
                contentDescription = searchBarDescription
            }
            .clip(RoundedCornerShape(8.dp))
            .background(ExtendedPodiumTheme.colors.searchBarBackground),
        value = textState.value,
        onValueChange = { textState.value = it },
        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words
        ),
        cursorBrush =
        SolidColor(MaterialTheme.colors.onBackground),
        decorationBox = { innerTextField ->
            Row(
                Modifier.fillMaxWidth()
            ) {
                // The row is laid out as a 12 dp gap, a 20 dp icon, an 8 dp gap, the text area,
                // another 8 dp gap, and then the optional clear button.
                Spacer(Modifier.width(12.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(CenterVertically),
                    tint = ExtendedPodiumTheme.colors.podiumBodyGray,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The text area takes weight(1f), so it fills the width left after the icon and
                // spacers and keeps the clear button at the trailing edge.
                Box(
                    Modifier
                        .align(CenterVertically)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The hint is drawn in the same Box as the field, start-aligned underneath it,
                    // and only while the text is empty.
                    if (textState.value.isEmpty()) {
                        Text(
                            modifier = Modifier.align(Alignment.CenterStart),
                            text = stringResource(R.string.search),
                            maxLines = 1,
                            style = ExtendedPodiumTheme.typography.composerHintText
                        )
                    }
                    // BasicTextField needs innerTextField to be invoked exactly once inside
                    // decorationBox, or the editable text is not shown.
                    innerTextField()
                }
                Spacer(Modifier.width(8.dp))
                // Clearing sets the state to "", which restarts the debounce effect, so
                // onSearchCLick("") fires 300 ms later.
                if (enableClearButton && textState.value.isNotEmpty()) {
                    IconButton(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp)
                            .align(CenterVertically),
                        onClick = { textState.value = "" },
                    ) { CancelerIcon() }
                }
            }
        },
    )
}

@Composable
fun GeneralContactRow(entity: GeneralContactEntity, onClick: () -> Unit) {
    // clickable comes before padding, so the tappable area includes the 12 dp above and below the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(top = 12.dp, bottom = 12.dp),
        verticalAlignment = CenterVertically
    ) {

        Box(
            modifier = Modifier
                .align(CenterVertically)
                .padding(start = 16.dp)
        ) {
            // The avatar seed falls through: first phone, else first email, else "". An empty
            // phone list also falls through, because firstOrNull returns null. For example, phones
            // empty and emails ["a@b"] gives "a@b".
            Initials(
                Modifier
                    .align(CenterStart)
                    .size(32.dp),
                entity.name,
                phoneOrEmail = entity.phoneNumbers?.firstOrNull() ?: entity.emails?.firstOrNull() ?: ""
            )
        }

        // The negative spacing pulls the subtitle 2 dp up toward the title.
        Column(
            modifier = Modifier
                .align(CenterVertically)
                .padding(start = 8.dp, end = 16.dp, bottom = 2.dp),
            verticalArrangement = Arrangement.spacedBy((-2).dp),
            horizontalAlignment = Alignment.Start
        ) {
            // When the name is null or blank (for example "  "), the channel id becomes the title
            // and there is no subtitle. Otherwise the name is the title and the channel id moves
            // to the subtitle.
            val (title, subtitle) = if (entity.name.isNullOrBlank()) {
                (PhoneNumberFormatter.format(entity.channelId) ?: entity.channelId) to null
            } else {
                entity.name to
                        (PhoneNumberFormatter.format(entity.channelId) ?: entity.channelId)
            }
            Text(
                text = title.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle1
            )
            // The subtitle line is skipped when it is null, as in the blank-name case, or when the
            // channel id itself is blank.
            if (subtitle.isNullOrBlank().not()) {
                Text(
                    text = subtitle.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.body2,
                    maxLines = 1,
                    color = ExtendedPodiumTheme.colors.podiumBodyGray
                )
            }
        }
    }
}
