/*
 * Draws one voicemail row inside a constraint layout scope and is run as that scope's composable
 * content. Each composition first writes contentTracker so the measure policy measures again. It
 * then resets the scope, creates six references and constrains an avatar, a name, a duration line,
 * an optional lock icon, a time caption and an optional info button against them. After
 * composition, a SideEffect runs VoicemailConstraintEffect with the same scope, the start and end
 * states and the channel.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * contentTracker and compositionSource are written while the row composes, while start, end and
 * channel are used only by the side effect at the end.
 */
class VoicemailConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val voicemail: VoicemailModel,
    private val onInfoButtonClicked: (item: VoicemailModel) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Runs the row content with the caller's composer and change flags, so the row composes into
     * whichever composition invokes this object.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body is compiled to a (Composer, Int) function
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The tracker write comes before scope.reset() and createRefs(), so references and constraints
     * from an earlier pass do not pile up in the shared scope.
     */
    private val content: @Composable () -> Unit = {
        // Signals the measure policy that the content was recomposed
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            // Only a source still Unknown is switched to Content; any value already set is left as
            // it is.
            compositionSource.value = CompositionSource.Content
        }
        // Reset from any previous use
        scope.reset()
        with(scope) {
            // All six references are created on every pass, even when the lock icon or info button
            // is skipped below.
            val (avatar, name, details, lockIcon, caption, infoIcon) = createRefs()
            // Shared by all three avatar branches, so every avatar variant gets the same end
            // padding and the same AvatarModConstraint block.
            val avatarMod = Modifier
                .padding(end = 8.dp)
                .constrainAs(
                    ref = avatar,
                    constrainBlock = AvatarModConstraint
                )
            // The anonymous check comes first, so it wins even when a contact is attached; the
            // grey placeholder follows the system dark-theme setting.
            if (voicemail.isAnonymous()) {
                Image(
                    painter = painterResource(
                        if (isSystemInDarkTheme()) {
                            R.drawable.ic_avatar_grey_dark
                        } else {
                            R.drawable.ic_avatar_grey_light
                        }
                    ),
                    contentDescription = null,
                    modifier = avatarMod.size(32.dp),
                )
            } else if (voicemail.contact != null && voicemail.contact.name.isNotBlank()) {
                // A contact with a non-blank name shows initials; this branch gets the padding and
                // constraint from avatarMod but no 32 dp size.
                Initials(
                    avatarMod,
                    voicemail.contact.name,
                    phoneNumber = voicemail.contact.phoneNumber
                )
            } else {
                // Fallback avatar: Utils.getAvatarResId picks the drawable from the raw consumer
                // number.
                Image(
                    painter = painterResource(Utils.getAvatarResId(voicemail.consumerNumber)),
                    contentDescription = null,
                    modifier = avatarMod.size(32.dp),
                )
            }

            // The title prefers the contact name, then the formatted number, then the raw number
            // when the formatter returns null; NameConstraint is remembered per avatar reference.
            Text(
                text = if (voicemail.contact != null && !voicemail.contact.name.isNullOrBlank()) {
                    voicemail.contact.name
                } else {
                    PhoneNumberFormatter.format(voicemail.consumerNumber)
                        ?: voicemail.consumerNumber
                },
                modifier = Modifier.constrainAs(
                    ref = name,
                    constrainBlock = remember(avatar) { NameConstraint(avatar) }
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle1,
            )

            // The duration comes from Utils.secondsToMinutes, and private voicemails append " • "
            // ahead of the lock icon that is placed after this line.
            Text(
                text = Utils.secondsToMinutes(voicemail.duration) +
                        if (voicemail.isPrivate()) {
                            " • "
                        } else {
                            ""
                        },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(
                    ref = details,
                    constrainBlock = remember(avatar, name) {
                        DetailsConstraint(
                            avatar,
                            name
                        )
                    }
                ),
                style = MaterialTheme.typography.body2.copy(
                    color = PodiumDesignSystem.getColors().text.primary.textBodySecondary
                )
            )

            // Shown only for private voicemails; the remembered LockConstraint is rebuilt only
            // when the details reference changes.
            if (voicemail.isPrivate()) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_lock,
                    ),
                    modifier = Modifier
                        .size(14.dp)
                        .constrainAs(
                            ref = lockIcon,
                            constrainBlock = remember(details) { LockConstraint(details) }
                        ),
                    tint = PodiumDesignSystem.getColors().text.primary.textBodySecondary,
                    contentDescription = null,
                )
            }

            // formattedTimeSincePair holds a string resource id and an argument: a pair with
            // argument "5" formats the resource with 5, while a blank argument uses the resource
            // alone. CaptionConstraint is built anew on each pass and refers to infoIcon.
            Text(
                text = voicemail.formattedTimeSincePair.let {
                    if (it.second.isNotBlank()) {
                        stringResource(it.first, it.second)
                    } else {
                        stringResource(it.first)
                    }
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .constrainAs(
                        ref = caption,
                        constrainBlock = CaptionConstraint(voicemail, infoIcon)
                    ),
                style = MaterialTheme.typography.caption
            )

            // The info button exists only when a contact is attached, although the caption's
            // constraint still names infoIcon when it is absent.
            if (voicemail.contact != null) {
                // Read here in composable context because the semantics block below cannot call
                // stringResource.
                val contentDescription = stringResource(R.string.contact_details)
                // Binds the callback to this row's voicemail, so a click reports the item that was
                // drawn.
                val infoButtonAction = InfoButtonAction(
                    onInfoButtonClicked = onInfoButtonClicked,
                    voicemail = voicemail
                )
                IconButton(
                    onClick = infoButtonAction,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .semantics {
                            this.contentDescription = contentDescription
                        }
                        .constrainAs(
                            ref = infoIcon,
                            constrainBlock = InfoButtonConstraint
                        ),
                    content = {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                        )
                    }
                )
            }
        }
        SideEffect(
            effect = remember(scope, channel) {
                // Remembered per scope and channel, so the same effect object is reused across
                // recompositions while those two are unchanged; SideEffect runs it after each
                // successful composition.
                VoicemailConstraintEffect(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
            }
        )
    }
}
