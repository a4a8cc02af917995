package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowRow
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

// This file shows part of the contact profile content: the add-note button,
// the list of contact tags and a single tag chip.

@Composable
private fun AddNoteButton(onClick: () -> Unit) {
    // Padding comes first so it stays outside the tap area. Clipping before background and
    // clickable rounds both the fill and the ripple.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = ExtendedPodiumTheme.colors.searchBarBackground)
            .clickable { onClick() }
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .padding(start = 16.dp),
            text = stringResource(R.string.add_note_dots),
            style = MaterialTheme.typography.body1,
            color = ExtendedPodiumTheme.colors.greyLight,
        )
    }
}

@Composable
private fun DisplayingTheTags(labelTitle: Int, state: GeneralContactEntity) {
    Column(modifier = Modifier.padding(bottom = 12.dp)) {
        Text(
            text = stringResource(labelTitle).uppercase(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.overline,
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp)
        )
        FlowRow {
            // A null tag list draws no chips. A null entry still draws an empty chip, because its
            // label falls back to "".
            state.tags?.forEach {
                Tags(it?.label ?: "")
            }
        }
    }
    // This sits outside the Column, so the caller's layout places it after the padded column, not
    // inside it.
    Divider(
        modifier = Modifier.padding(top = 4.dp),
    )
}

@Composable
private fun Tags(tag: String) {
    // The end and bottom padding sit outside the clip, so they form 4dp gaps between chips in the
    // FlowRow.
    Box(
        modifier = Modifier
            .padding(end = 4.dp, bottom = 4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color = ExtendedPodiumTheme.colors.inboundMessageBackground)
    ) {
        Text(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
            text = tag,
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 15.sp,
            letterSpacing = 0.25.sp,
        )
    }
}
