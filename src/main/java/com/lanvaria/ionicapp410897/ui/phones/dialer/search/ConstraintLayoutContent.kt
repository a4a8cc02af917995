/*
 * Composes one contact row inside a ConstraintLayout scope and hands the resulting constraints on
 * after composition. Each invoke resets the scope, places either initials or an avatar image, a
 * title line and, when a name exists, a number line below it. A side effect then clones the
 * scope's constraint container: the first snapshot fills both the start and end states, and later
 * ones are sent through the channel. The caller must supply the same scope, states and channel
 * that the surrounding layout reads.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.utils.Utils

import kotlinx.coroutines.channels.Channel

// Content of the contact row's ConstraintLayout: avatar, name and phone number.
class ConstraintLayoutContent(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<RawConstraintSet>, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val contact: PhonesContactModel): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes contentTracker on every composition so code reading that state can tell the
        // content ran again.
        contentTracker.value = Unit
        // Only moves the source from Unknown to Content; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the constraints from the previous pass before new refs are made, so createRefs
        // hands out the same references each time.
        scope.reset()
        // All three refs are made even when the phone line is skipped below.
        val (initials, name, phone) = scope.createRefs()
        // A blank name, such as "" or "  ", falls through to an avatar picked from the phone
        // number.
        if (contact.name.isNotBlank()) {
            Initials(modifier = scope.constrainAs(Modifier, initials) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }, fullName = contact.name, phoneNumber = contact.phoneNumber)
        } else {
            // Takes the same constraints as Initials, so the title is placed the same way in both
            // branches.
            Image(
                painter = painterResource(id = Utils.getAvatarResId(contact.phoneNumber)),
                contentDescription = null,
                modifier = scope.constrainAs(Modifier
                    .size(32.dp)
                    .padding(end = 8.dp), initials) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                })
        }
        val hasName = contact.name.isNotBlank()
        Text(
            text = if (hasName) contact.name else contact.phoneNumber,
            modifier = scope.constrainAs(Modifier, name) {
                // The title starts 8dp after whichever avatar element was composed.
                start.linkTo(initials.end, margin = 8.dp)
                top.linkTo(parent.top)
            },
            style = MaterialTheme.typography.body1
        )
        // Without a name the number is already the title, so a contact with name "" and phone
        // "555" gets one Text showing "555".
        if(hasName) {
            Text(
                text = contact.phoneNumber,
                modifier = scope.constrainAs(Modifier, phone) {
                    start.linkTo(name.start)
                    top.linkTo(name.bottom)
                },
                style = MaterialTheme.typography.caption
            )
        }
        // Stores the first constraint set, later ones are sent through the channel
        val constraintSetFirst: () -> Unit = remember(scope, channel) {
            {
                // Runs after all constrainAs calls above, so the clone holds every constraint of
                // this pass.
                val set = RawConstraintSet(scope.containerObject.clone())
                if (start.value != null && end.value != null) {
                    // trySend does not suspend, which the plain lambda of a SideEffect needs.
                    channel.trySend(set)
                } else {
                    start.value = set
                    // Both states point to the same first set until a later pass sends a new one.
                    end.value = start.value
                }
            }
        }
        // SideEffect runs after each successful composition, so a set is produced on every
        // recomposition.
        SideEffect(constraintSetFirst)
    }
}
