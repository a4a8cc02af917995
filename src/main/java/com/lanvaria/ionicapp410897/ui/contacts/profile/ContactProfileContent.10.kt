package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

// Labels block of the contact profile: a title, a value and a divider, plus a copy box.
@Composable
private fun ContactProfileLabels(
    labelTitle: String,
    label: String,
    onClick: () -> Unit,
    uiModel: ContactProfileScreenModel,
    expanded: MutableState<Boolean>,
    copyText: Int = R.string.copy_to_clipboard
){
    Row(
        modifier = Modifier
            .padding(end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the shown title is uppercased; the name check below still compares the original
            // labelTitle.
            Text(
                text = labelTitle.uppercase(),
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 8.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.overline
            )
            // The name row is found by matching the title against the localized name string, so
            // callers must pass that exact resource text. Only the name value keeps the default
            // color; every other value is drawn in the primary color.
            if (labelTitle == stringResource(id = R.string.name)){
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
            else{
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 8.dp),
                    color = MaterialTheme.colors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
            // The divider sits inside the column, so it spans the label text but not the copy box.
            Divider()
        }
        // The remembered lambdas keep the same instance across recompositions until the expanded
        // state or onClick changes. Dismissing only clears the expanded flag.
        CopyBox(
            expanded = expanded.value,
            text = uiModel.copyToClipboard,
            onDismiss = remember(expanded) { { expanded.value = false } },
            onCopy = remember(onClick) { { onClick() } },
            copyText = copyText
        )
    }
}
