package com.lanvaria.ionicapp410897.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import kotlin.math.abs

/** Launches signed in and goes from the inbox's side menu to Settings, as a user does. */
internal fun AppDriver.openSettings() {
    launch()
    waitForDestination(R.id.fragmentConversationsList)
    click(activity.getString(R.string.navigate))
    val settings = activity.getString(R.string.inbox_side_menu_settings_button_description)
    waitForText(settings)
    click(settings)
    waitForDestination(R.id.fragmentSettings)
    waitForText(activity.getString(R.string.logout))
}

/** Flips the switch on the row that shows [label]: the switch nearest to the label's line, scrolled off or not. */
internal fun AppDriver.toggle(label: String) {
    val nodes = nodes()
    val text = nodes.first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
    }
    val switch = nodes.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        .minBy { abs(it.middle - text.middle) }
    switch.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

private val SemanticsNode.middle get() = positionInRoot.y + size.height / 2f
