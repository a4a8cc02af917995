/*
 * Holds the immutable models for the messages of a team chat conversation, with one variant for
 * each kind of content. Every variant shares the same common fields, so callers can handle any
 * message through the base type. The two grouping flags are only stored here and are set after
 * construction through the update methods, each of which returns a new instance rather than
 * changing the receiver. Because those methods are `when` expressions over the sealed hierarchy,
 * adding a variant will not compile until both of them handle it.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import org.joda.time.DateTime

/**
 * A sealed class defining the possible variations of a chat message model.
 */
sealed class TeamchatMessageModel {

    abstract val uid: String
    /**
     * Nullable in every variant; for `Text` the default `inlineAnnotations` is computed from this
     * value at construction, so copying with a new body keeps the old annotations unless they are
     * passed too.
     */
    abstract val body: String?
    abstract val publishedDateTime: DateTime?
    abstract val sender: TeamchatUserModel
    /**
     * `Event`, `SharedConversation` and `SharedReview` default this to a new `mutableListOf()`,
     * but it is exposed only as a read-only `List`.
     */
    abstract val reactions: List<TeamchatReactionModel>
    /**
     * Defaults to false and is never computed in this class; a caller sets it through
     * `updateSameDateBefore`.
     */
    abstract val sameDateBefore: Boolean
    /**
     * Defaults to false, like `sameDateBefore`, and is changed only through
     * `updateSameSenderBefore`.
     */
    abstract val sameSenderBefore: Boolean
    /**
     * Kept as a raw string, unlike `publishedDateTime`, which is a parsed `DateTime`.
     */
    abstract val insertedAt: String?
    abstract val chatUid: String?

    /**
     * Text message model
     */
    data class Text(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel>,
        val isEdited: Boolean,
        val inlineAnnotations: List<TeamchatMessageAnnotation> = body.getTeamchatAnnotationsFromString(),
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?
    ) : TeamchatMessageModel()

    /**
     * `Image`, `Video` and `Unsupported` have identical fields, and each ends with a nullable
     * `attachmentUrl`. As data classes, their equality compares every field, including both
     * grouping flags.
     */
    data class Image(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel>,
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?,
        val attachmentUrl: String?
    ) : TeamchatMessageModel()

    data class Video(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel>,
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?,
        val attachmentUrl: String?
    ) : TeamchatMessageModel()

    data class Unsupported(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel>,
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?,
        val attachmentUrl: String?
    ) : TeamchatMessageModel()

    /**
     * A plain class, not a data class, so it has no `copy` and compares by identity. The update
     * methods therefore rebuild it by passing its constructor arguments in position order, and
     * that order must match this declaration.
     */
    class Event(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel> = mutableListOf(),
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?,
    ) : TeamchatMessageModel()

    /**
     * Wraps messages reposted from another conversation: `proxiedSender` may be null, and
     * `proxiedMessages` holds their text snapshots.
     */
    data class SharedConversation(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel> = mutableListOf(),
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?,
        val proxiedSender: TeamchatUserModel?,
        val proxiedMessages: List<ProxiedText>
    ) : TeamchatMessageModel()

    data class SharedReview(
        override val uid: String,
        override val body: String?,
        override val publishedDateTime: DateTime?,
        override val sender: TeamchatUserModel,
        override val reactions: List<TeamchatReactionModel> = mutableListOf(),
        override val sameDateBefore: Boolean = false,
        override val sameSenderBefore: Boolean = false,
        override val insertedAt: String?,
        override val chatUid: String?,
        val proxiedReview: ProxiedReview
    ) : TeamchatMessageModel()

    /**
     * Not a subclass of the model, so the update methods never receive it; its sender and
     * timestamp are plain strings.
     */
    data class ProxiedText(
        val conversationId: String?,
        val body: String,
        val sender: String,
        val publishedDateTime: String
    )

    /**
     * Snapshot of a shared review, with a numeric `rating` and an optional body.
     */
    data class ProxiedReview(
        val reviewUid: String?,
        val rating: Double,
        val sender: String,
        val source: String,
        val publishedDateTime: String,
        val reviewBody: String?
    )

    /**
     * Example: a `Text` with `sameDateBefore = false` returns a copy with `true`, while
     * `sameSenderBefore` and the receiver stay unchanged. The return type is inferred as
     * `TeamchatMessageModel`.
     */
    fun updateSameDateBefore(isSameDateBefore: Boolean = true) = when (this) {
        is Text -> this.copy(sameDateBefore = isSameDateBefore)
        is Image -> this.copy(sameDateBefore = isSameDateBefore)
        is Video -> this.copy(sameDateBefore = isSameDateBefore)
        is Unsupported -> this.copy(sameDateBefore = isSameDateBefore)
        is Event -> Event(uid, body, publishedDateTime, sender, reactions, isSameDateBefore, sameSenderBefore, insertedAt, chatUid)
        is SharedConversation -> this.copy(sameDateBefore = isSameDateBefore)
        is SharedReview -> this.copy(sameDateBefore = isSameDateBefore)
    }

    /**
     * Mirrors `updateSameDateBefore`; in the `Event` branch, the current `sameDateBefore` is
     * passed through unchanged in the sixth position.
     */
    fun updateSameSenderBefore(isSameSenderBefore: Boolean = true) = when (this) {
        is Text -> this.copy(sameSenderBefore = isSameSenderBefore)
        is Image -> this.copy(sameSenderBefore = isSameSenderBefore)
        is Video -> this.copy(sameSenderBefore = isSameSenderBefore)
        is Unsupported -> this.copy(sameSenderBefore = isSameSenderBefore)
        is Event -> Event(uid, body, publishedDateTime, sender, reactions, sameDateBefore, isSameSenderBefore, insertedAt, chatUid)
        is SharedConversation -> this.copy(sameSenderBefore = isSameSenderBefore)
        is SharedReview -> this.copy(sameSenderBefore = isSameSenderBefore)
    }
}
