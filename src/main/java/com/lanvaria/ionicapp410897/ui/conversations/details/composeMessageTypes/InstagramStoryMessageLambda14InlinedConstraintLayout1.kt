/*
 * Builds the content of a ConstraintLayout for a story message. It creates five references and
 * ties an avatar, a vertical accent bar, a clickable description, optional clickable media and an
 * optional body text to them through constraint blocks. Each constraint block and click handler is
 * kept in the composer's remembered slots and rebuilt when a value it captures changes, so a
 * recomposition can reuse the previous objects. Padding, text alignment and the constraint blocks
 * all depend on isInbound. After the children are emitted, a SideEffect built from the scope,
 * start, end and channel runs once the composition is applied.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.channels.Channel

// Content lambda of the ConstraintLayout that lays out an Instagram story message.
class InstagramStoryMessageLambda14InlinedConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val uiModel: MessageUiModel.InstagramStory,
    private val isInbound: Boolean,
    private val dirty: Int,
    private val onClick: Function2<MessageSourceType, Boolean, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // When the low two bits of changed equal 2 and the composer reports skipping, the else
        // branch skips to the group end and keeps the previous output; any other bit pattern, or a
        // composer that is not skipping, forces a full run.
        if ((changed and 0x3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace events are opened only while a trace is running, and the matching
                // traceEventEnd near the end of this branch closes them.
                traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // Assigned on every run that is not skipped, before the scope is reset and before any
            // child is emitted.
            contentTracker.value = Unit
            // The content has been composed once the source is still unknown.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // The reset restarts reference creation, so createRefs hands out the same references
            // on each pass. This keeps the remembered constraint blocks, which are keyed on those
            // references, valid across recompositions.
            scope.reset()
            val scope = this.scope
            composer.startReplaceGroup(1641760210)
            // createRefs yields the five references destructured below: description, media, body,
            // avatar and bar each get one. Several constraint blocks also capture other references
            // as anchors.
            val references = scope.createRefs()
            val descriptionRef = references.component1()
            val mediaRef = references.component2()
            val bodyRef = references.component3()
            val avatarRef = references.component4()
            val barRef = references.component5()
            // Computed once here and captured by the bar and media constraint blocks, so those
            // blocks are rebuilt when a body appears or disappears.
            val hasBody = uiModel.body != null
            composer.startReplaceGroup(-1748152899)
            val avatarInvalid = composer.changed(isInbound)
            val avatarRemembered = composer.rememberedValue()
            // rememberedValue returns Composer.Empty on the first pass. At that point the avatar
            // constraint block is created, stored with updateRememberedValue, and then reused
            // until isInbound changes. The same pattern repeats for every remembered value below.
            val avatarValue = if (avatarInvalid || avatarRemembered === Composer.Empty) {
                val created = InstagramStoryMessageAvatarModifier11(isInbound)
                composer.updateRememberedValue(created)
                created
            } else {
                avatarRemembered
            }
            @Suppress("UNCHECKED_CAST")
            val avatarConstraints = avatarValue as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            val avatarModifier = scope.constrainAs(Modifier, avatarRef, avatarConstraints)
            // The outer padding is the wider one: inbound gets 8.dp start and 4.dp end, and
            // outbound gets 4.dp start and 8.dp end. Only the field of dirty masked by 0xe is
            // passed on as MessageAvatar's change flags.
            MessageAvatar(
                uiModel,
                avatarModifier.padding(
                    start = (if (isInbound) 8 else 4).dp,
                    end = (if (isInbound) 4 else 8).dp
                ),
                composer,
                dirty and 0xe
            )
            val barWidth = 4
            // The corner radius equals the bar width, 4.dp, so the ends of the full-height bar are
            // fully rounded. The background comes after clip, so it is drawn inside the clipped
            // shape.
            val barClipped = Modifier.fillMaxHeight().clip(RoundedCornerShape(barWidth.dp))
            val barSized = barClipped.width(barWidth.dp)
            val barModifier = barSized.background(PodiumDesignSystem.colors.messaging.richObjectOutline)
            composer.startReplaceGroup(-1748128568)
            // The keys are joined with or, not ||, so every composer.changed call runs on every
            // pass. Short-circuiting would skip calls and shift the composer's slots for later
            // reads.
            val barInvalid = composer.changed(descriptionRef) or composer.changed(hasBody) or
                composer.changed(bodyRef) or composer.changed(avatarRef) or composer.changed(isInbound)
            val barRemembered = composer.rememberedValue()
            val barValue = if (barInvalid || barRemembered === Composer.Empty) {
                val created = InstagramStoryMessage1111(descriptionRef, hasBody, bodyRef, avatarRef, isInbound)
                composer.updateRememberedValue(created)
                created
            } else {
                barRemembered
            }
            @Suppress("UNCHECKED_CAST")
            val barConstraints = barValue as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            // An empty Box: its look comes entirely from barModifier and its position from the bar
            // constraints.
            Box(scope.constrainAs(barModifier, barRef, barConstraints), composer, 0x0)
            val description = uiModel.description
            val caption = MaterialTheme.typography.caption
            val textAlign = if (isInbound) TextAlign.Start else TextAlign.End
            composer.startReplaceGroup(-1748104382)
            val sourceRemembered = composer.rememberedValue()
            // Remembered with no keys, so one MutableInteractionSource is created on the first
            // pass and kept for the life of this group.
            val sourceValue = if (sourceRemembered === Composer.Empty) {
                val created = MutableInteractionSource()
                composer.updateRememberedValue(created)
                created
            } else {
                sourceRemembered
            }
            val descriptionSource = sourceValue as MutableInteractionSource
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1748102379)
            val descriptionDirty = dirty
            // Unlike the constraint groups, this group calls no composer.changed. Rebuilding
            // depends only on two masked fields of the caller's dirty value and on the first pass,
            // and the same test guards the media and body handlers.
            val descriptionClickInvalid = ((descriptionDirty and 0xe) == 0x4) or ((descriptionDirty and 0x70) == 0x20)
            val descriptionClickRemembered = composer.rememberedValue()
            val descriptionClickValue = if (descriptionClickInvalid || descriptionClickRemembered === Composer.Empty) {
                val created = InstagramStoryMessage1131(onClick, uiModel)
                composer.updateRememberedValue(created)
                created
            } else {
                descriptionClickRemembered
            }
            @Suppress("UNCHECKED_CAST")
            val descriptionClick = descriptionClickValue as Function0<Unit>
            composer.endReplaceGroup()
            // indication = null removes the visual press feedback, and the remembered interaction
            // source keeps the same source object across recompositions.
            val descriptionClickable = Modifier.clickable(
                interactionSource = descriptionSource,
                indication = null,
                onClick = descriptionClick
            )
            composer.startReplaceGroup(-1748099585)
            val descriptionInvalid = composer.changed(isInbound) or composer.changed(barRef) or composer.changed(mediaRef)
            val descriptionRemembered = composer.rememberedValue()
            val descriptionValue = if (descriptionInvalid || descriptionRemembered === Composer.Empty) {
                val created = InstagramStoryMessage1141(isInbound, barRef, mediaRef)
                composer.updateRememberedValue(created)
                created
            } else {
                descriptionRemembered
            }
            @Suppress("UNCHECKED_CAST")
            val descriptionConstraints = descriptionValue as Function1<ConstrainScope, Unit>
            composer.endReplaceGroup()
            // The description wraps without a line limit (maxLines Int.MAX_VALUE, minLines 1), is
            // clipped on overflow and uses the caption style. It aligns to the start for inbound
            // messages and to the end for outbound ones.
            Text(
                description,
                scope.constrainAs(descriptionClickable, descriptionRef, descriptionConstraints),
                Color.Unspecified,
                TextUnit.Unspecified,
                null,
                null,
                null,
                TextUnit.Unspecified,
                null,
                textAlign,
                TextUnit.Unspecified,
                TextOverflow.Clip,
                true,
                Int.MAX_VALUE,
                1,
                null,
                caption,
                composer, 0x0, 0x0, 0xfdfc
            )
            // This group is opened and closed whether or not media is shown, so the composer sees
            // the same group structure on both paths and later remembered values keep their slots.
            composer.startReplaceGroup(-1748082836)
            if (uiModel.showMedia) {
                val mediaType = uiModel.mediaType
                val mediaUrl = uiModel.mediaUrl
                composer.startReplaceGroup(-1748072958)
                val mediaSourceRemembered = composer.rememberedValue()
                val mediaSourceValue = if (mediaSourceRemembered === Composer.Empty) {
                    val created = MutableInteractionSource()
                    composer.updateRememberedValue(created)
                    created
                } else {
                    mediaSourceRemembered
                }
                val mediaSource = mediaSourceValue as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1748070826)
                val mediaDirty = dirty
                val mediaClickInvalid = ((mediaDirty and 0xe) == 0x4) or ((mediaDirty and 0x70) == 0x20)
                val mediaClickRemembered = composer.rememberedValue()
                val mediaClickValue = if (mediaClickInvalid || mediaClickRemembered === Composer.Empty) {
                    val created = InstagramStoryMessage1161(onClick, uiModel)
                    composer.updateRememberedValue(created)
                    created
                } else {
                    mediaClickRemembered
                }
                @Suppress("UNCHECKED_CAST")
                val mediaClick = mediaClickValue as Function0<Unit>
                composer.endReplaceGroup()
                val mediaClickable = Modifier.clickable(
                    interactionSource = mediaSource,
                    indication = null,
                    onClick = mediaClick
                )
                composer.startReplaceGroup(-1748068237)
                // The media constraints capture the bar, body and avatar references plus hasBody
                // and isInbound; a change in any of them rebuilds the block.
                val mediaInvalid = composer.changed(isInbound) or composer.changed(barRef) or composer.changed(hasBody) or
                    composer.changed(bodyRef) or composer.changed(avatarRef)
                val mediaRemembered = composer.rememberedValue()
                val mediaValue = if (mediaInvalid || mediaRemembered === Composer.Empty) {
                    val created = InstagramStoryMessage1171(isInbound, barRef, hasBody, bodyRef, avatarRef)
                    composer.updateRememberedValue(created)
                    created
                } else {
                    mediaRemembered
                }
                @Suppress("UNCHECKED_CAST")
                val mediaConstraints = mediaValue as Function1<ConstrainScope, Unit>
                composer.endReplaceGroup()
                // When showMedia is false, no child is bound to mediaRef, even though the
                // description constraint block still captures that reference.
                InstagramStoryMedia(mediaType, mediaUrl, scope.constrainAs(mediaClickable, mediaRef, mediaConstraints), composer, 0x0)
            }
            composer.endReplaceGroup()
            val bodyText = uiModel.body
            composer.startReplaceGroup(-1748056111)
            // A null body emits nothing for bodyRef; the bar and media blocks learn of this
            // through hasBody rather than through the reference.
            if (bodyText != null) {
                val body = bodyText
                val messageSourceType = uiModel.messageSourceType
                composer.startReplaceGroup(561212660)
                // This is the same dirty-mask test as in the description and media handlers, with
                // its two terms swapped.
                val bodyClickInvalid = ((dirty and 0x70) == 0x20) or ((dirty and 0xe) == 0x4)
                val bodyClickRemembered = composer.rememberedValue()
                val bodyClickValue = if (bodyClickInvalid || bodyClickRemembered === Composer.Empty) {
                    val created = InstagramStoryMessage11811(onClick, uiModel)
                    composer.updateRememberedValue(created)
                    created
                } else {
                    bodyClickRemembered
                }
                @Suppress("UNCHECKED_CAST")
                val bodyClick = bodyClickValue as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(561215598)
                val bodyInvalid = composer.changed(isInbound) or composer.changed(avatarRef)
                val bodyRemembered = composer.rememberedValue()
                val bodyValue = if (bodyInvalid || bodyRemembered === Composer.Empty) {
                    val created = InstagramStoryMessage11821(isInbound, avatarRef)
                    composer.updateRememberedValue(created)
                    created
                } else {
                    bodyRemembered
                }
                @Suppress("UNCHECKED_CAST")
                val bodyConstraints = bodyValue as Function1<ConstrainScope, Unit>
                composer.endReplaceGroup()
                // The click handler goes to InstagramBodyText as a parameter instead of as a
                // clickable modifier, and the body's constraint block captures only isInbound and
                // avatarRef.
                InstagramBodyText(body, messageSourceType, bodyClick, scope.constrainAs(Modifier, bodyRef, bodyConstraints), composer, 0x0)
            }
            composer.endReplaceGroup()
            // Closes the group opened before createRefs; the two calls above close the body group.
            composer.endReplaceGroup()
            sourceInformationMarkerStart(composer, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
            // changedInstance compares by identity, so a new scope or channel object rebuilds the
            // effect even if it equals the old one. start and end are captured but are not used as
            // keys.
            val effectInvalid = composer.changedInstance(this.scope) or composer.changedInstance(channel)
            val effectRemembered = composer.rememberedValue()
            val effectValue = if (effectInvalid || effectRemembered === Composer.Empty) {
                val created = InstagramStoryMessageLambda14InlinedConstraintLayout11(this.scope, start, end, channel)
                composer.updateRememberedValue(created)
                created
            } else {
                effectRemembered
            }
            @Suppress("UNCHECKED_CAST")
            val effect = effectValue as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // SideEffect runs the remembered effect after each composition of this block is
            // applied, so it sees the constraints set up by the constrainAs calls above.
            SideEffect(effect, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previous children, constraints and effect untouched.
            composer.skipToGroupEnd()
        }
    }
}
