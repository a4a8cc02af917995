/*
 * Wraps a Material radio button with fixed spacing and colors. The caller owns the selection state
 * and must update isSelected itself when the click arrives.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun BasicPaymentRadioButton(
    isSelected: Boolean,
    onItemClicked: () -> Unit,
) {
    // Selected uses the theme primary color and unselected the extended grey. The 8 dp end padding
    // separates it from the content that follows.
    RadioButton(
        selected = isSelected,
        onClick = onItemClicked,
        modifier = Modifier.padding(end = 8.dp),
        colors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.primary,
            unselectedColor = ExtendedPodiumTheme.colors.greyLighter
        )
    )
}
