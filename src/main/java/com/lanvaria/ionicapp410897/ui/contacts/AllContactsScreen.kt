/*
 * Renders the full contacts screen inside a Material Scaffold, with the app bar and the list each
 * centered in an 800dp column. State comes from the view model's observable model, and every user
 * action (paging, adding a contact, tapping a contact) is sent back to view model methods. The
 * floating add button shows only when the state allows it, and on wide screens it is offset to
 * line up with the column.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.FloatingActionIconButton

@Composable
fun AllContactsScreen(viewModel: ContactsViewModel, onBackPressed: () -> Unit) {
    // Collecting with lifecycle awareness stops updates while the screen is below the started
    // state, and recomposes whenever the model emits.
    val state by viewModel.observableModel.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    // This is an Int count of dp, so the offset arithmetic below stays in whole dp.
    val screenWidthDp = configuration.screenWidthDp


    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Modifier.width respects incoming constraints, so on screens narrower than 800dp
                // the column shrinks to the available width.
                Column(
                    modifier = Modifier
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PodiumAppBar(
                        title = stringResource(id = R.string.all_contacts),
                        onBackPressed = onBackPressed,
                        elevation = 0.dp
                    )
                    // With elevation set to 0, this divider is the only visual break between the
                    // bar and the content.
                    Divider()
                }
            }
        },

        floatingActionButton = {
            if (state.showFab) {
                // For example, at 1200dp the end padding is (1200 - 800) / 2 = 200dp. Integer
                // division drops half a dp when the difference is odd. At exactly 800dp the else
                // branch runs instead.
                if (screenWidthDp.dp > 800.dp) {
                    // Keep the button aligned with the right edge of the centered content column
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = ((screenWidthDp - 800) / 2).dp)
                            .wrapContentSize(Alignment.CenterEnd),
                        contentAlignment = Alignment.TopStart
                    ) {
                        FloatingActionIconButton(
                            iconResource = R.drawable.ic_add_contact,
                            textResource = R.string.add_new_contact,
                            onClick = { viewModel.onClickNewContactFab() }
                        )
                    }
                } else {
                    // On narrower screens the column fills the width, so the Scaffold's default
                    // button position already matches it.
                    FloatingActionIconButton(
                        iconResource = R.drawable.ic_add_contact,
                        textResource = R.string.add_new_contact,
                        onClick = { viewModel.onClickNewContactFab() }
                    )
                }
            }
        },
        content = {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // Applying the Scaffold's inner padding keeps the list from sliding under the top
                // bar.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .width(800.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The value this lambda receives shadows the Scaffold's padding, and it is
                    // applied as padding to Contacts.
                    ContactsContentWrapper(viewModel, state) {
                        Contacts(
                            modifier = Modifier.padding(it),
                            state = state,
                            getNextPage = viewModel::getNextPage,
                            onViewAllContactsClicked = viewModel::onViewAllContactsClicked,
                            onAddContactsFromPhoneClicked = viewModel::onAddContactsFromPhoneClicked,
                            onContactClick = viewModel::onContactClick
                        )
                    }
                }
            }
        }
    )
}
