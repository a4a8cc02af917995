/*
 * Builds the Compose UI for a dialer screen. DialerScreen puts DialerScreenContent inside a
 * Scaffold and hands it the view state and every callback. SelectedVoiceContact draws a one-line
 * contact chip: a coloured letter badge and the name, or an image avatar and the phone number when
 * the name is empty. DialerTopBar lays out a back button, a centred nickname-and-location label
 * and a search button with ConstraintLayout. When there are several phone numbers, it also adds a
 * bordered clickable frame and a chevron that make the label act as a location picker.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.TabletPreviews
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * DialerScreen only forwards its arguments. Each callback goes to DialerScreenContent under the
 * same name, so changes to the dialer's behaviour belong in the state and callback owners.
 */
@Composable
fun DialerScreen(
    state: DialerViewState,
    onBackPressed: () -> Unit,
    onLocationClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    pasteNumber: (String) -> Unit,
    addContact: () -> Unit,
    addChar: (String) -> Unit,
    deleteChar: () -> Unit,
    clearNumber: () -> Unit,
    onCall: () -> Unit,
) = Scaffold {
    DialerScreenContent(
        state = state,
        onBackPressed = onBackPressed,
        onLocationClicked = onLocationClicked,
        onSearchClicked = onSearchClicked,
        addContact = addContact,
        addChar = addChar,
        deleteChar = deleteChar,
        clearNumber = clearNumber,
        onCall = onCall,
        pasteNumber = pasteNumber
    )
}

@Composable
fun SelectedVoiceContact(
    selectedContact: PhonesContactModel,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar colours are derived from the name. The first value fills the badge background
        // and the second colours the letter.
        val avatarColors = Utils.getAvatarColors(selectedContact.name)
        // This check keeps substring(0, 1) below from running on an empty name, where it would
        // throw. A name made only of spaces still takes this branch and shows a blank-looking
        // letter.
        if (selectedContact.name.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(16.dp)
                    .background(avatarColors.first)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = selectedContact.name.substring(0, 1),
                    color = avatarColors.second,
                    style = MaterialTheme.typography.overline
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = selectedContact.name,
                style = MaterialTheme.typography.body2
            )
        } else {
            // With no name, the avatar drawable is chosen from the phone number, and the number
            // itself is shown as the text.
            Image(
                painter = painterResource(id = Utils.getAvatarResId(selectedContact.phoneNumber)),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = selectedContact.phoneNumber,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
fun DialerTopBar(
    numberLocationNicknameTriple: Triple<String, String, String?>,
    modifier: Modifier,
    hasMultiplePhoneNumbers: Boolean,
    onBackPressed: () -> Unit,
    onLocationClicked: () -> Unit,
    onSearchClicked: () -> Unit
) {
    // Both span styles start from subtitle1. The primary style is medium weight, and the secondary
    // style is normal weight in the theme's light grey.
    val primaryFontStyle = MaterialTheme.typography.subtitle1.toSpanStyle().copy(
        fontWeight = FontWeight.Medium
    )
    val secondaryFontStyle = MaterialTheme.typography.subtitle1.toSpanStyle().copy(
        color = ExtendedPodiumTheme.colors.greyLight,
        fontWeight = FontWeight.Normal
    )
    // The third element of the triple wins when it is non-null, and the second is the fallback.
    // For example, Triple("Denver", "Office", null) gives nickName "Office".
    val nickName = numberLocationNicknameTriple.third ?: numberLocationNicknameTriple.second
    val location = numberLocationNicknameTriple.first
    // The label is rebuilt only when the triple changes, not on every recomposition.
    val phoneNumberDisplayString: AnnotatedString = remember(numberLocationNicknameTriple) {
        // A blank nickname gives an unstyled label made only of the location. For example,
        // ("Denver", "", null) shows "Denver". Otherwise ("Denver", "Office", null) shows "Office
        // Denver", with Office in medium weight and Denver in grey.
        if (nickName.isBlank()) AnnotatedString.Builder(location).toAnnotatedString()
        else AnnotatedString.Builder().apply {
            withStyle(primaryFontStyle) {
                append(nickName)
            }
            append(" ")
            withStyle(secondaryFontStyle) {
                append(location)
            }

        }.toAnnotatedString()
    }
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        // All six references are created every time, even when the frame and chevron are not
        // composed.
        val (backPress, locationBackground, locationIcon, number, chevron, moreOption) = createRefs()
        val closeDescription = stringResource(R.string.close)
        IconButton(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .semantics { contentDescription = closeDescription }
                .constrainAs(backPress) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            onClick = onBackPressed,
            content = {
                Icon(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = "back press icon",
                    tint = MaterialTheme.colors.primary,
                )
            }
        )

        // The label and its decorations appear only when the built string has non-blank text. If
        // both the nickname and the location are blank, only the back and search buttons remain.
        if (phoneNumberDisplayString.isNotBlank()) {
            val locationDescription = stringResource(R.string.select_a_location)
            if (hasMultiplePhoneNumbers) {
                // Rounded, clickable frame around the location icon, number and chevron
                Box(
                    modifier = Modifier
                        .border(1.dp, ExtendedPodiumTheme.colors.divider, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onLocationClicked)
                        .semantics { contentDescription = locationDescription }
                        .constrainAs(locationBackground) {
                            // The frame has no size of its own. fillToConstraints stretches it
                            // from the icon's start to the chevron's end and over the number's
                            // height. It is declared before them, so it is drawn beneath them and
                            // its click area covers all three.
                            start.linkTo(locationIcon.start)
                            end.linkTo(chevron.end)
                            top.linkTo(number.top)
                            bottom.linkTo(number.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_location_image_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(locationIcon) {
                        // The icon hangs off the number's start edge, so it follows the centred
                        // text instead of the back button.
                        end.linkTo(number.start)
                        centerVerticallyTo(number)
                    }
            )
            Text(
                modifier = Modifier
                    .padding(vertical = 6.dp)
                    .constrainAs(number) {
                        // Linking both sides with the default bias centres the label between the
                        // back button and the search button. Ellipsis then truncates it when that
                        // gap is too narrow.
                        linkTo(start = backPress.end, end = moreOption.start)
                        centerVerticallyTo(parent)
                    },
                text = phoneNumberDisplayString,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2
            )
            // The chevron shares the frame's condition, so the frame's end constraint always has a
            // composed chevron to attach to.
            if (hasMultiplePhoneNumbers) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .constrainAs(chevron) {
                            // The chevron sits just after the number's end. That makes it the
                            // right edge of the bordered frame.
                            start.linkTo(number.end)
                            centerVerticallyTo(number)
                        }
                )
            }
        }
        val searchDescription = stringResource(R.string.search)
        IconButton(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .semantics { contentDescription = searchDescription }
                .constrainAs(moreOption) {
                    // The 16dp end margin adds to the button's own 16dp horizontal padding. This
                    // puts the icon's touch area well in from the screen edge.
                    end.linkTo(parent.end, 16.dp)
                    centerVerticallyTo(parent)
                },
            onClick = onSearchClicked,
            content = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary,
                )
            }
        )
    }
}

@ThemePreviews
@TabletPreviews
@Composable
fun DialerScreenPreview() = AppTheme {
}
