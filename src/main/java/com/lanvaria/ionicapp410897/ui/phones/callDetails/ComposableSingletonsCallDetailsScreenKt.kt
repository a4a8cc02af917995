package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.phones.PhraseModel
import com.lanvaria.ionicapp410897.domain.phones.TranscriptModel
import com.lanvaria.ionicapp410897.ui.conversations.details.MediaPlayerStatus
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageMediaPlayerState
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * A helper object that provides singleton instances of composable lambdas
 */
@Suppress("PropertyName", "NameStartUpperCase", "ClassName", "GrazieInspection")
internal object `ComposableSingletons$CallDetailsScreenKt` {

  /**
   * The back button icon.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_arrow),
        contentDescription = null,
        tint = MaterialTheme.colors.onBackground,
    )
  }

  /**
   * The "no" button text.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.no),
        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
        style = MaterialTheme.typography.button,
    )
  }

  /**
   * The "yes" button text.
   */
  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.yes),
        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
        style = MaterialTheme.typography.button,
    )
  }

  /**
   * The "save" button text, in upper case.
   */
  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.save).uppercase())
  }

  /**
   * The placeholder text for additional summary feedback.
   */
  internal val `lambda-5`: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.additional_summary_feedback_placeholder),
        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
        style = MaterialTheme.typography.body2,
    )
  }

  /**
   * The preview for the call details screen
   */
  internal val `lambda-6`: @Composable () -> Unit = {
    CallDetailsScreen(
        CallDetailsModel(
            isLoadingCall = false,
            type = CallType.Inbound,
            contactDisplayName = "John Cena",
            phoneNumber = "Androidland (123) 456-789",
            transcriptState = CallDetailState.Loaded,
            transcriptModel =
                TranscriptModel(
                    "",
                    listOf(
                        PhraseModel(
                            timeStamp = "0:00",
                            speakerName = "Jordan Sample",
                            speakerId = null,
                            text = "Oh hey thar",
                        ),
                        PhraseModel(
                            timeStamp = "0:12",
                            speakerName = "The other guy",
                            speakerId = null,
                            text = "Oh hey thar",
                        ),
                    ),
                    null,
                    "",
                    "",
                    "",
                    "",
                    null,
                ),
            summaryState = CallDetailState.Loaded,
            summary =
                listOf(
                    "They had a great discussion.",
                    "This is a longer bullet point so we can see what kind of formatting we get in the" +
                        " case of some longer bullets points. That way we can tell if we need to change" +
                        " anything or if something got messed up.",
                    "This is a third bullet point. That's probably good.",
                ),
            mediaState =
                MediaState(
                    mediaUrl = "something.com",
                    playerState =
                        MessageMediaPlayerState(
                            status = MediaPlayerStatus.Initialized,
                        ),
                ),
        ),
        {},
        {},
        {},
        {},
        {},
        { _, _, _ -> },
    )
  }

  /**
   * The preview for the call details screen with additional flags set
   */
  internal val `lambda-7`: @Composable () -> Unit = {
    CallDetailsScreen(
        CallDetailsModel(
            isLoadingCall = false,
            type = CallType.Inbound,
            contactDisplayName = "John Cena",
            phoneNumber = "Androidland (123) 456-789",
            canGenerateSummary = true,
            isGeneratingSummary = false,
            transcriptState = CallDetailState.Loaded,
            transcriptModel =
                TranscriptModel(
                    "",
                    listOf(
                        PhraseModel(
                            timeStamp = "0:00",
                            speakerName = "Jordan Sample",
                            speakerId = null,
                            text = "Oh hey thar",
                        ),
                        PhraseModel(
                            timeStamp = "0:12",
                            speakerName = "The other guy",
                            speakerId = null,
                            text = "Oh hey thar",
                        ),
                    ),
                    null,
                    "",
                    "",
                    "",
                    "",
                    null,
                ),
            summaryState = CallDetailState.Loaded,
            summary =
                listOf(
                    "They had a great discussion.",
                    "This is a longer bullet point so we can see what kind of formatting we get in the" +
                        " case of some longer bullets points. That way we can tell if we need to change" +
                        " anything or if something got messed up.",
                    "This is a third bullet point. That's probably good.",
                ),
            mediaState =
                MediaState(
                    mediaUrl = "something.com",
                    playerState =
                        MessageMediaPlayerState(
                            status = MediaPlayerStatus.Initialized,
                        ),
                ),
            showSummaryBottomSheet = true,
        ),
        {},
        {},
        {},
        {},
        {},
        { _, _, _ -> },
    )
  }
}
