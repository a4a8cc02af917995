/*
 * Supplies a ConstraintLayout constrain block that places an element over a text field, 12 dp in
 * from its start edge.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextFieldConstraints(
    private val textField: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(textField.start, margin = 12.dp)
        // Linking both top and bottom to the text field centres the element vertically within the
        // field's height.
        scope.top.linkTo(textField.top)
        scope.bottom.linkTo(textField.bottom)
    }
}
