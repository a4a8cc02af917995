/*
 * Models each state of a conversation's scheduled-message banner as a sealed set of singleton
 * objects, each of which builds the banner's styled text. A composable caller picks a subtype and
 * calls getBannerText. It builds an AnnotatedString from string resources: body text in the
 * theme's onBackground color, followed by one or two underlined link segments in the design
 * system's link color. Each link carries a string annotation whose tag and value are the same
 * constant, so a tap's action can be found by querying annotations at the tapped offset. Text and
 * colors come from stringResource and theme reads, so getBannerText can only run inside
 * composition.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Plain alias of String, so any String is accepted where a Tag is expected; it states intent but
 * does not restrict values.
 */
typealias Tag = String

sealed class ScheduledMessageBannerType {
    companion object {
        /**
         * Action keys pushed as both tag and annotation value, so matching on either gives the
         * same key. Several subtypes share the view tag, so a handler keyed on it treats their
         * links alike.
         */
        const val VIEW_SCHEDULED_MESSAGES_TAG: Tag = "view scheduled messages"

        const val DELETE_SCHEDULED_MESSAGE_TAG: Tag = "delete scheduled message"
        const val SHOW_SCHEDULED_MESSAGE_TAG: Tag = "show scheduled message"

        const val EDIT_SCHEDULED_MESSAGE_TAG: Tag = "edit scheduled message"
    }
    /**
     * Style for link segments. The getter is composable because it reads design-system colors, so
     * a new SpanStyle is built on each read and it can only be read during composition.
     */
    protected val hyperlinkStyle: SpanStyle
        @Composable
        get() = SpanStyle(
            color = PodiumDesignSystem.colors.text.sheetAndModals.textLink,
            textDecoration = TextDecoration.Underline,
        )

    /**
     * Key that the subtype's trailing link is annotated with, supplied per object as a computed
     * getter.
     */
    abstract val tag: Tag

    /**
     * Each subtype reads only the arguments its message needs and ignores the rest. Nullable names
     * and times are turned into empty strings with orEmpty instead of failing, so a missing time
     * still yields text, with a blank where the time would be formatted in.
     */
    @Composable
    abstract fun getBannerText(
        userPlatformName: String?,
        multipleSendersCount: Int,
        lastScheduledMessageTime: String?,
    ): AnnotatedString

    /* 0 Scheduled message */
    data object NoScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = ""

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            // Plain text with no style span and no annotation, so nothing in this banner is
            // tappable.
            append(
                stringResource(R.string.no_scheduled_messages)
            )
        }
    }

    /* 1 Scheduled message made by current user */
    data object CurrentUserSentOneScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = EDIT_SCHEDULED_MESSAGE_TAG

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // The time is formatted into the resource; a null time becomes an empty argument.
                append(
                    stringResource(
                        R.string.one_scheduled_message,
                        lastScheduledMessageTime.orEmpty(),
                    ),
                )
            }
            // The space is appended before the annotation is pushed, so it stays outside the
            // tappable range and a tap on it matches no tag.
            append(" ")
            // The annotation stays open to the end of the text
            pushStringAnnotation(tag = tag, annotation = tag)
            withStyle(hyperlinkStyle) {
                append(
                    stringResource(R.string.edit_scheduled_message),
                )
            }
        }
    }

    /* multiple Scheduled messages */
    data object CurrentUserSentMultipleScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = VIEW_SCHEDULED_MESSAGES_TAG

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // multipleSendersCount is the only argument this subtype reads; it is passed as
                // the resource's format argument.
                append(
                    stringResource(
                        R.string.multiple_scheduled_message,
                        multipleSendersCount,
                    ),
                )
            }
            append(" ")
            // Same pattern as the single-message case: the range covers only the link text that
            // follows.
            pushStringAnnotation(tag = tag, annotation = tag)
            withStyle(hyperlinkStyle) {
                append(
                    stringResource(R.string.view_scheduled_messages),
                )
            }
        }
    }

    /* multiple Scheduled messages made by current user and team member */
    data object CurrentUserAndTeamMemberSentScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = VIEW_SCHEDULED_MESSAGES_TAG

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // This resource takes no format arguments, so all three parameters are ignored.
                append(
                    stringResource(R.string.you_and_team_have_scheduled),
                )
            }
            append(" ")

            pushStringAnnotation(tag = tag, annotation = tag)
            withStyle(hyperlinkStyle) {
                append(
                    stringResource(R.string.view_scheduled_messages),
                )
            }
        }
    }

    /* 1 Scheduled message made by team member */
    data object TeamMemberSentOneScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = DELETE_SCHEDULED_MESSAGE_TAG

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // Here the trailing space is concatenated inside the plain style span rather than
                // appended separately; it still comes before the annotation and is not tappable.
                append(
                    stringResource(
                        id = R.string.x_scheduled_a_message_for_y_time1,
                        userPlatformName.orEmpty(),
                    ) + " ",
                )
            }
            // This is the only subtype with two links. The first is keyed by the show tag, not
            // this object's tag, and covers just the middle resource text.
            pushStringAnnotation(
                tag = SHOW_SCHEDULED_MESSAGE_TAG,
                annotation = SHOW_SCHEDULED_MESSAGE_TAG,
            )
            withStyle(hyperlinkStyle) {
                append(
                    stringResource(R.string.x_scheduled_a_message_for_y_time2),
                )
            }
            // Closes the show annotation right after the middle link. Without this pop, the show
            // range would stay open over the time text and the delete link, so a tap on delete
            // would match both tags.
            pop()

            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // The separating space is prepended here, giving this order: sender part, space,
                // show link, space, time part, space, delete link.
                append(
                    " " + stringResource(
                        id = R.string.x_scheduled_a_message_for_y_time3,
                        lastScheduledMessageTime.orEmpty(),
                    ),
                )
            }
            append(" ")
            // The second annotation uses this object's delete tag and stays open to the end, so it
            // covers only the delete link.
            pushStringAnnotation(tag = tag, annotation = tag)
            withStyle(hyperlinkStyle) {
                append(
                    stringResource(R.string.delete_message),
                )
            }
        }
    }

    /* multiple Scheduled messages made by team member */
    data object TeamMemberSentMultipleScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = VIEW_SCHEDULED_MESSAGES_TAG

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // The sender name is the only argument read; a null name becomes an empty
                // argument.
                append(
                    stringResource(
                        R.string.x_has_scheduled_multiple_messages,
                        userPlatformName.orEmpty(),
                    ),
                )
            }
            append(" ")
            pushStringAnnotation(tag = tag, annotation = tag)
            withStyle(hyperlinkStyle) {
                append(stringResource(R.string.view_scheduled_messages))
            }
        }
    }

    /* Scheduled messages for this room are made by multiple people like team members */
    data object MultipleTeamMembersSentScheduledMessage : ScheduledMessageBannerType() {
        override val tag: Tag
            get() = VIEW_SCHEDULED_MESSAGES_TAG

        @Composable
        override fun getBannerText(
            userPlatformName: String?,
            multipleSendersCount: Int,
            lastScheduledMessageTime: String?,
        ): AnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.onBackground,
                ),
            ) {
                // Fixed resource with no format arguments, so none of the parameters are read.
                append(
                    stringResource(R.string.multiple_scheduled_message_by_multiple_team_member),
                )
            }
            append(" ")
            pushStringAnnotation(
                tag = TeamMemberSentOneScheduledMessage.tag,
                annotation = TeamMemberSentOneScheduledMessage.tag,
            )
            withStyle(hyperlinkStyle) {
                append(
                    stringResource(R.string.view_scheduled_messages),
                )
            }
        }
    }
}
