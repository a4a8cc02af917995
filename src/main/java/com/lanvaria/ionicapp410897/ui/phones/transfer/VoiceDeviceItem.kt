/*
 * Draws one row of the transfer device list, picking a row composable by the device's subtype.
 * Every row shares one full-width modifier whose click runs onTransferDevice. Recent devices
 * derive both icon and layout from itemIconType. Other subtypes use a fixed icon, except phone
 * numbers, whose icon follows the private flag.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.transfer.composables.PhoneNumberRow
import com.lanvaria.ionicapp410897.ui.phones.transfer.composables.TeamMemberRow
import com.lanvaria.ionicapp410897.ui.phones.transfer.composables.TransferItemRow

@Composable
internal fun LazyItemScope.ItemTransferDevice(
    voiceTransferDevice: VoiceTransferDevice,
    onTransferDevice: () -> Unit
) {
    val device = voiceTransferDevice

    // Built once and reused in every branch, so the full row width is the click target whichever
    // row composable draws it.
    val itemModifier = Modifier.fillMaxWidth().clickable(
        onClick = onTransferDevice
    )

    // Smart-casts device so each branch can read its subtype's own fields, such as avatarUrl or
    // isPrivate. Any other value reaches the empty branch and emits nothing.
    when (device) {
        is VoiceTransferDevice.RecentDevice -> {
            // Resolved for every icon type, though the USER_AVATAR branch below draws an avatar
            // row and ignores this painter.
            val iconPainter = when (device.itemIconType) {
                ItemIconType.PHONE_NUMBER -> painterResource(R.drawable.one_number)
                ItemIconType.PRIVATE_PHONE_NUMBER -> painterResource(R.drawable.ic_lock)
                ItemIconType.USER_AVATAR -> painterResource(R.drawable.ic_avatar_bw)
                ItemIconType.CALL_GROUP -> painterResource(R.drawable.ic_user_group)
                ItemIconType.DESK_PHONE -> painterResource(R.drawable.desk_phone_icon)
            }
            // PHONE_NUMBER and PRIVATE_PHONE_NUMBER share the phone-number layout and differ only
            // by the icon above. CALL_GROUP and DESK_PHONE fall through to the generic row.
            when (device.itemIconType) {
                ItemIconType.PHONE_NUMBER, ItemIconType.PRIVATE_PHONE_NUMBER -> {
                    PhoneNumberRow(
                        modifier = itemModifier,
                        painter = iconPainter,
                        title = device.displayTitle,
                        subtitle = device.displaySubtitle
                    )
                }
                ItemIconType.USER_AVATAR -> {
                    // A null avatarUrl on a recent device is replaced before the call, so the row
                    // always gets a string.
                    TeamMemberRow(
                        modifier = itemModifier,
                        avatarUrl = device.avatarUrl ?: "",
                        name = device.displayTitle,
                        subtitle = device.displaySubtitle
                    )
                }
                else -> {
                    TransferItemRow(
                        modifier = itemModifier,
                        painter = iconPainter,
                        name = device.displayTitle,
                        displaySubtitle = device.displaySubtitle
                    )
                }
            }
        }

        is VoiceTransferDevice.TeamMemberDevice -> {
            // Team members always use the avatar row, whereas recent entries choose their layout
            // by itemIconType.
            TeamMemberRow(
                modifier = itemModifier,
                avatarUrl = device.avatarUrl,
                name = device.displayTitle,
                subtitle = device.displaySubtitle
            )
        }

        is VoiceTransferDevice.DeskPhoneDevice -> {
            // Desk phones, and call groups below, get the generic row with the same icon a recent
            // entry of that icon type gets.
            TransferItemRow(
                modifier = itemModifier,
                painter = painterResource(R.drawable.desk_phone_icon),
                name = device.displayTitle,
                displaySubtitle = device.displaySubtitle
            )
        }

        is VoiceTransferDevice.CallGroupDevice -> {
            TransferItemRow(
                modifier = itemModifier,
                painter = painterResource(R.drawable.ic_user_group),
                name = device.displayTitle,
                displaySubtitle = device.displaySubtitle
            )
        }

        is VoiceTransferDevice.PhoneNumbersDevice -> {
            // Matches the recent-device mapping: private numbers get the lock icon and others get
            // the plain number icon.
            val iconPainter = if (device.isPrivate) {
                painterResource(R.drawable.ic_lock)
            } else {
                painterResource(R.drawable.one_number)
            }
            PhoneNumberRow(
                modifier = itemModifier,
                painter = iconPainter,
                title = device.displayTitle,
                subtitle = device.displaySubtitle
            )
        }

        else -> {}
    }
}
