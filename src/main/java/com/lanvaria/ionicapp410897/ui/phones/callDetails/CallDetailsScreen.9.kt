package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.MiniInitial

// Draws one transcript entry: the duration, the speaker's mini initial and
// name, and the spoken content.

@Composable
private fun TranscriptItem(speaker: String, duration: String, content: String){
    // Top alignment lines the duration up with the speaker row, not the middle of long content.
    Row (modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 22.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top){
        // Duration sizes to its own text, with 16dp after it; the Column then takes the rest of
        // the row. The Roboto Mono face keeps the digits in step across entries.
        Text(
            duration,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 16.dp),
            style = MaterialTheme.typography.caption.copy(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.robotomono_regular)),
            ),
        )

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // Both the initial and the name are drawn from the same speaker string.
                MiniInitial(speaker, modifier = Modifier.padding(end = 4.dp))
                Text(
                    speaker,
                    modifier = Modifier.padding(bottom = 5.dp),
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 12.sp)
                )
            }
            // Content uses 12sp type on a 21sp line height, spacing wrapped lines well apart. It
            // reuses the monospace face of the duration.
            Text(
                content,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = 12.sp,
                    lineHeight = 21.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.robotomono_regular))
                )
            )
        }
    }
}
