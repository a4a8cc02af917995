/*
 * Renders the continue button's label as uppercase, black, 14sp medium-weight text from the
 * continue_text string resource; being a RowScope extension, it can only be called inside
 * row-scoped content such as a button body.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R

// Label content of the continue OutlinedButton
@Composable
internal fun RowScope.ContinueButtonText() {
    // The resource is uppercased after lookup, so the stored string's case does not matter;
    // uppercase() without a locale uses invariant rules.
    Text(
        text = stringResource(id = R.string.continue_text).uppercase(),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}
