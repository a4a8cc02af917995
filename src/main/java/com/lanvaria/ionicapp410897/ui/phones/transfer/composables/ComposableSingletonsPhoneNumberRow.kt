/*
 * Keeps one ready-made composable that draws PhoneNumberRow at full width with the user-group icon
 * and fixed sample texts.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lanvaria.ionicapp410897.R

/**
 * As a property of an object, lambda1 is created once and the same instance is returned on every
 * access.
 */
object ComposableSingletonsPhoneNumberRow {
    // Sample content for previewing PhoneNumberRow.
    internal val lambda1: @Composable () -> Unit = {
        PhoneNumberRow(
            modifier = Modifier.fillMaxWidth(),
            imageVector =
                painterResource(
                    id = R.drawable.ic_user_group,
                ),
            phoneNumberType = "Pay Parts & Service Pay",
            phoneNumber = "Sample Auto Downtown * Ext 10",
        )
    }
}
