/*
 * Composes the summary feedback row inside a ConstraintLayout: an icon, a prompt label and two
 * outlined buttons, each placed by its own constraint object. Each pass marks the tracker state,
 * resets the scope, creates four refs and emits the children. After composition is applied, a side
 * effect snapshots the scope's container; the first snapshot seeds the shared start and end
 * states, and later ones go through the channel.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlinx.coroutines.channels.Channel

/**
 * dirty holds the recomposition flags the caller passes on; only its masked bits reach the two
 * buttons.
 */
private class SummaryFeedbackConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val onNoClicked: () -> Unit,
    private val dirty: Int,
    private val onYesClicked: () -> Unit
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Written first on every pass so that readers of this state see that the content ran
        // again.
        contentTracker.value = Unit
        // Only an Unknown source is replaced; any other value set earlier is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope before creating refs drops the previous pass's references and
        // constraints, so the four refs and their constraints are rebuilt each time.
        scope.reset()
        val refs = scope.createRefs()
        val icon = refs.component1()
        val helpfulLabel = refs.component2()
        val noButton = refs.component3()
        val yesButton = refs.component4()
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_lightning_outline, composer, 6),
            contentDescription = null,
            modifier = scope.constrainAs(
                    Modifier,
                    icon,
                    IconConstraint()
            ),
            tint = PodiumColors.greyLighter,
            composer,
            3128,
            0
        )
        Text(
            text = stringResource(id = R.string.was_call_summary_helpful, composer, 6),
            modifier = scope.constrainAs(
                    Modifier,
                    helpfulLabel,
                    LabelConstraint(icon)
            ),
            color = PodiumDesignSystem.getColors(composer, 6).text.primary.textBodySecondary,
            style = MaterialTheme.getTypography(composer, 0).caption,
            `$composer` = composer,
            `$changed` = 0,
            `$changed1` = 0,
            `$default` = 65528
        )
        // Both buttons share one look, each with its own instances: transparent background, zero
        // elevation in every state, a 1 dp border and 6 dp corners.
        val border = BorderStroke(1f.dp, PodiumColors.silverBase)
        val colors = ButtonDefaults.buttonColors(
            Color.Transparent,
            0,
            0,
            0,
            composer,
            6,
            14
        )
        val elevation = ButtonDefaults.elevation(
            0f.dp,
            0f.dp,
            0f.dp,
            0f.dp,
            0f.dp,
            composer,
            0x6db6,
            0
        )
        val shape = RoundedCornerShape(6f.dp)
        // The no button's constraint uses the label and the yes button, which is itself placed
        // against the no button. Its flags keep dirty shifted right by three and masked to 0xe;
        // for dirty 0x50 that gives 0x3018000A, while the yes button's unshifted mask gives
        // 0x30180000.
        Button(
            onClick = onNoClicked,
            modifier = scope.constrainAs(
                    Modifier,
                    noButton,
                    NoButtonConstraint(helpfulLabel, yesButton)
            ),
            enabled = true,
            interactionSource = null,
            elevation = elevation,
            shape = shape,
            border = border,
            colors = colors,
            contentPadding = null,
            content = `ComposableSingletons$CallDetailsScreenKt`.`lambda-2`,
            composer,
            dirty shr 3 and 0xe or 0x30180000,
            268
        )
        val border1 = BorderStroke(1f.dp, PodiumColors.silverBase)
        val colors1 = ButtonDefaults.buttonColors(
            Color.Transparent,
            0,
            0,
            0,
            composer,
            6,
            14
        )
        val elevation1 = ButtonDefaults.elevation(
            0f.dp,
            0f.dp,
            0f.dp,
            0f.dp,
            0f.dp,
            composer,
            0x6db6,
            0
        )
        val shape1 = RoundedCornerShape(6f.dp)
        Button(
            onClick = onYesClicked,
            modifier = scope.constrainAs(
                    Modifier,
                    yesButton,
                    YesButtonConstraint(noButton)
            ),
            enabled = true,
            interactionSource = null,
            elevation = elevation1,
            shape = shape1,
            border = border1,
            colors = colors1,
            contentPadding = null,
            content = `ComposableSingletons$CallDetailsScreenKt`.`lambda-3`,
            composer,
            dirty and 0xe or 0x30180000,
            268
        )
        // Runs only after the composition is applied, so the snapshot reflects every constrainAs
        // call from this pass.
        SideEffect(
            {
                // Cloning keeps the snapshot from changing when the scope is reset and rebuilt on
                // the next pass.
                val constraintSet = RawConstraintSet(
                    scope.containerObject.clone()
                )
                // The first pass stores the constraint set; later passes hand it to the layout
                if (start.value != null && end.value != null) {
                    // trySend does not suspend, since the side effect cannot; its result is not
                    // checked.
                    channel.trySend(element = constraintSet)
                } else {
                    // Sending needs both states set; if either is null, both are reseeded, and end
                    // starts as the very same object as start.
                    start.value = constraintSet
                    end.value = start.value
                }
            },
            composer,
            0
        )
    }
}
