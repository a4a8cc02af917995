/*
 * Renders a design-time preview that stacks three ActiveCallAvatar calls in a top-aligned Column,
 * with 8 dp spacers between them. Size and colours are the same in each, so only the contact and
 * phone number vary: a named contact, no contact, and a contact named "Anonymous" with a
 * plus-prefixed number.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

@Preview
@Composable
private fun Preview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ActiveCallAvatar(
            modifier = Modifier,
            size = 64.dp,
            backgroundColor = Color.Blue,
            textColor = Color.White,
            contact = GeneralContactEntity(
                name = "Jordan Avery",
            ),
            phoneNumber = "5550100199",
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Null-contact case: the avatar is given only the phone number, which matches the first
        // row's.
        ActiveCallAvatar(
            modifier = Modifier,
            size = 64.dp,
            backgroundColor = Color.Blue,
            textColor = Color.White,
            contact = null,
            phoneNumber = "5550100199",
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Pairs the name "Anonymous" with a number that starts with "+", unlike the digits-only
        // numbers above.
        ActiveCallAvatar(
            modifier = Modifier,
            size = 64.dp,
            backgroundColor = Color.Blue,
            textColor = Color.White,
            contact = GeneralContactEntity(
                name = "Anonymous",
            ),
            phoneNumber = "+555010042",
        )
    }
}
