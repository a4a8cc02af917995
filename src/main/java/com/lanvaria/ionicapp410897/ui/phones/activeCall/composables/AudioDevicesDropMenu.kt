/*
 * Shows a dropdown of the audio device names held in an ActiveCallModel, with a radio button on
 * each row marking the device whose name matches the currently selected device. Tapping a row
 * reports its index through selectAudioDevice and then closes the menu with onDismiss. The caller
 * controls whether the menu is open through expanded, and the menu keeps no state of its own.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * The index passed to selectAudioDevice is the position in state.audioDevicesNames, so the caller
 * must look it up in that same list; for names [A, B, C], tapping B calls selectAudioDevice(1).
 */
@Composable
fun AudioDevicesDropMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismiss: () -> Unit,
    selectAudioDevice: (index: Int) -> Unit,
    state: ActiveCallModel
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ExtendedPodiumTheme.colors.voiceActionBarBackground)
    ) {
                // If audioDevicesNames is empty, the menu opens with no items.
                state.audioDevicesNames.forEachIndexed { index, deviceName ->

                    DropdownMenuItem(onClick = {
                        selectAudioDevice(index)
                        onDismiss()
                    }) {
                        Row(
                            modifier = Modifier.clickable {
                                // The item, the row and the radio button each run the same
                                // select-then-dismiss pair, so any change to what a tap does must
                                // be made in all three places.
                                selectAudioDevice(index)
                                onDismiss()
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Selection is matched by name, not index, so two devices with the
                            // same name both show as selected, and none shows as selected when
                            // selectedDevice is null.
                            RadioButton(
                                selected = deviceName == state.selectedDevice?.name,
                                onClick = {
                                    selectAudioDevice(index)
                                    onDismiss()
                                },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = MaterialTheme.colors.primary,
                                    unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                                )
                            )

                            // The text colour is fixed to white rather than taken from the theme,
                            // to contrast with the menu background set above.
                            Text(
                                text = deviceName,
                                color = Color.White,
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }

    }

}
