/*
 * Wraps BasicTextField as a single-line input whose value always comes from the caller's text. A
 * proposed edit reaches onValueChange only within limit. When text is empty, a grey hint is drawn
 * behind the inner field. The keyboard's Next action moves focus down to the next focusable
 * element, and the passed focusRequester lets the caller focus this field from outside.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Single-line field that caps its length at limit and shows hint while empty. The caller owns
 * text and must feed onValueChange results back into it.
 */
@Composable
fun ItemTextField(
    text: String,
    hint: String? = null,
    limit: Int = 50,
    semantics: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit
) {

    // Read during composition so that the onNext handler below can move focus without needing its
    // own composable scope.
    val focusManager = LocalFocusManager.current
    val style = MaterialTheme.typography.body1

    // Both styles copy body1 and change only the color, so the field's size and font stay the same
    // whether it is empty or filled.
    val defaultTextStyle = style.copy(
        color = MaterialTheme.colors.onBackground
    )
    val hintTextStyle = style.copy(
        color = ExtendedPodiumTheme.colors.greyLight
    )

    // The limit check uses the length of the whole proposed value, not the edit. For example, with
    // limit 50 and 49 characters already typed, a two-character paste gives 51, so onValueChange
    // is not called. Because value is bound to text, the field keeps its old content. The hint is
    // drawn before innerTextField, so the cursor sits on top of it.
    BasicTextField(
        value = text,
        onValueChange = {
            // Changes that would exceed the limit are dropped
            if (it.length <= limit) onValueChange(it)
        },
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .height(30.dp)
            .semantics(false) { contentDescription = semantics }
            .focusRequester(focusRequester),
        textStyle = if (text.isEmpty()) hintTextStyle else defaultTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onNext = {
            focusManager.moveFocus(FocusDirection.Down)
        }),
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
        decorationBox = { innerTextField ->
            if (hint != null && text.isEmpty()) Text(
                hint,
                color = ExtendedPodiumTheme.colors.greyLight,
                style = style
            )
            innerTextField()
        }
    )
}
