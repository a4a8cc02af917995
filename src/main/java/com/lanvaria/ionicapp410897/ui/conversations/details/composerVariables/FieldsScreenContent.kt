/*
 * Builds a screen that shows each of the view model's variables as an editable text field,
 * pre-filled with the variable's name, with a Save action in the app bar. FieldsScreen creates one
 * MutableState<String> per variable. The text fields write into that same list, and
 * FieldsScreenAppBarContent passes the whole list to viewModel.onSaveClicked when tapped. A help
 * row opens a link, taken from a string resource, through the Compose UriHandler. In the code
 * shown, edits reach the view model only through onSaveClicked.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.pluralResource
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun FieldsScreen(
    viewModel: FieldsViewModel,
    onBackPressed: () -> Unit,
) {
    val variables = viewModel.variables

    // Each remember call is tied to its position in the map. The state at index i starts as the
    // i-th variable's name and keeps the user's text across recompositions, so the list order
    // matches viewModel.variables.
    val updatedFields = variables
        .map { unknownVariable -> remember { mutableStateOf(unknownVariable.name) } }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PodiumAppBar(
                title = stringResource(R.string.fields),
                navigationIconResource = R.drawable.ic_close,
                onBackPressed = onBackPressed,
                actions = {
                    FieldsScreenAppBarContent(
                        updatedFields = updatedFields,
                        viewModel = viewModel
                    )
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
        ) {
            Divider()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                // pluralResource picks the plural form from the variable count. In English, for
                // example, a size of 1 selects the singular string and 3 selects the plural one.
                Text(
                    text = pluralResource(R.plurals.message_contains_unknown_fields, variables.size),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.subtitle1,

                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.fields_description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = ExtendedPodiumTheme.colors.greyLight,
                    style = MaterialTheme.typography.body2,
                )
                Spacer(modifier = Modifier.height(16.dp))
                val uriHandler = LocalUriHandler.current
                val url = stringResource(R.string.what_are_fields_link_clicked)
                val interactionSource = remember { MutableInteractionSource() }
                // Keyed on url, so the semantics lambda is rebuilt only when the resource string
                // changes. It marks the row as a button and uses the url as its accessibility
                // description.
                val semantics = remember(url) {
                    whatAreFieldsSemantics(url)
                }
                // Reads the same string resource as url above, so the link opened on click matches
                // the description announced for the row.
                val onWhatAreFieldsClick = whatAreFieldsClick(uriHandler)
                // The whole row is clickable, and indication is null, so a press shows no visual
                // feedback. The remembered interaction source is handed to this clickable
                // overload.
                Row(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onWhatAreFieldsClick,
                        )
                        .semantics(properties = semantics),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_question_mark),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 16.dp),
                        tint = MaterialTheme.colors.primary,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        stringResource(R.string.what_are_fields),
                        color = MaterialTheme.colors.primary,
                        style = MaterialTheme.typography.caption,
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                Divider()
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    pluralResource(R.plurals.replace_fields, quantity = variables.size),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.subtitle1,
                )

                // Adds one text field per state, in variable order. Each field writes directly
                // into the state object that Save later passes on.
                updatedFields.forEach { textState ->
                    Spacer(modifier = Modifier.height(16.dp))
                    UnknownVariableTextField(textState = textState)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

        }
    }
}

@Composable
fun UnknownVariableTextField(
    textState: MutableState<String>,
) {
    Column {
        // The change callback is remembered per textState, so the same lambda is reused across
        // recompositions. It overwrites the shared state on every keystroke, and the field then
        // recomposes with the new value.
        TextField(
            value = textState.value,
            onValueChange = remember(textState) {
                {
                    textState.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = fieldsScreenLabel(),
        )
    }
}

/**
 * Save: hands the typed values back to the conversation.
 */
@Composable
fun FieldsScreenAppBarContent(updatedFields: List<MutableState<String>>, viewModel: FieldsViewModel) {
    // Passes the live state objects rather than their current strings, so the view model reads
    // whatever is in the fields at the moment of the tap.
    TextButton(onClick = { viewModel.onSaveClicked(updatedFields) }) {
        Text(text = stringResource(R.string.save).uppercase(), style = MaterialTheme.typography.button)
    }
}

/**
 * Returns a semantics block instead of applying it, so FieldsScreen can remember the block per
 * url.
 */
fun whatAreFieldsSemantics(url: String): SemanticsPropertyReceiver.() -> Unit = {
    role = Role.Button
    contentDescription = url
}

/**
 * Creates a new click lambda on each call. The url is resolved here because stringResource can
 * only be called during composition.
 */
@Composable
fun whatAreFieldsClick(uriHandler: UriHandler): () -> Unit {
    val url = stringResource(R.string.what_are_fields_link_clicked)
    return { uriHandler.openUri(url) }
}

/**
 * Returned as a composable lambda so it can fill the TextField's label slot. Every field shows the
 * same caption.
 */
fun fieldsScreenLabel(): @Composable () -> Unit = {
    Text(text = stringResource(R.string.replace_this_field), style = MaterialTheme.typography.caption)
}
