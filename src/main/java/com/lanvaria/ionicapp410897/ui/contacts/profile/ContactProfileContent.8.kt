package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.common.composables.Initials

// Note row of the contact profile screen. It draws initials beside a note's
// name, date, body and location, then a divider below.
@Composable
private fun InternalNote(
    name: String,
    date: String,
    body: String,
    location: String
) {
    // There is no start padding, so the initials sit flush with the parent's start edge.
    Row(
        modifier = Modifier.padding(
            top = 28.dp,
            end = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Initials(
            modifier = Modifier.size(32.dp),
            name = name
        )

        // The 8.dp start gap keeps the text clear of the 32.dp initials.
        Column(
            modifier = Modifier.padding(
                start = 8.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each Text below overrides the Top alignment, so the body1 name and the smaller
            // caption date are centred on each other.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                Text(
                    text = name,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )

                Text(
                    text = date,
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier
                        .padding(
                            start = 4.dp
                        )
                        .align(Alignment.CenterVertically)
                )
            }

            Text(
                text = body,
                style = MaterialTheme.typography.body2
            )

            Text(
                text = location,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }

    // The divider is a sibling of the Row, not a child, so the Row's 16.dp end padding does not
    // inset it, and where it lands depends on the caller's layout.
    Divider(
        modifier = Modifier.padding(top = 16.dp)
    )
}
