/*
 * Renders the footer that stands in place of the message composer when a conversation cannot be
 * written to. With no channel type, it shows a block icon and an unblock sentence, and a click
 * calls the supplied callback. With a channel type for which isSocialMedia holds, it shows that
 * channel's blocked text followed by a guidelines phrase, and a click opens a fixed policy web
 * page.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.isSocialMedia
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun BlockedComposer(
  socialMediaType: ChannelType? = null,
  onClickUnBlock: () -> Unit = {},
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(color = ExtendedPodiumTheme.colors.inboundMessageBackground)
      .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 40.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The block icon appears only when no channel type is given, so the channel variant shows text
    // alone.
    if (socialMediaType == null) {
      Icon(
        painterResource(R.drawable.ic_block_contact),
        contentDescription = stringResource(R.string.img_description_checked)
      )
    }
    val string = buildAnnotatedString {
      // The null check comes first so isSocialMedia is only called on a real type. A non-null type
      // for which isSocialMedia is false falls through to the unblock wording.
      if (socialMediaType != null && socialMediaType.isSocialMedia()) {
        append(stringResource(id = socialMediaType.blockedComposerTextResId))
        withStyle(style = SpanStyle(color = ExtendedPodiumTheme.colors.blueText)) {
          append(" ${stringResource(id = R.string.messaging_guidelines)}")
        }
      } else {
        // The highlighted phrase is padded with spaces on both sides so the three strings read as
        // one sentence.
        append(stringResource(R.string.this_contact_blocked_you_can))
        withStyle(style = SpanStyle(color = ExtendedPodiumTheme.colors.blueText)) {
          append(" ${stringResource(R.string.unblock_them)} ")
        }
        append(stringResource(R.string.to_send_and_receive_messages_again))
      }
    }
    // Read here in the composable scope because the click lambda below runs outside composition
    // and cannot read composition locals itself.
    val uriHandler = LocalUriHandler.current

    Text(
      text = string,
      modifier = Modifier
        .padding(5.dp)
        .clickable {
          // The click target is chosen by the null check alone, and the whole text is clickable,
          // not just the highlighted span.
          if (socialMediaType == null)
            onClickUnBlock()
          else uriHandler.openUri("https://developers.facebook.com/docs/messenger-platform/policy/policy-overview")
        },
      color = MaterialTheme.colors.onSurface,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.body2
    )
  }
}

@Preview
@Composable
private fun BlockedFooterPreview() {
  AppTheme {
  }
}

@Preview
@Composable
private fun BlockedForSocialMediaPreview() {
  AppTheme {
  }
}
