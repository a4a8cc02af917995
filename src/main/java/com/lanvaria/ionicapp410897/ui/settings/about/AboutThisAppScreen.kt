/*
 * Builds the settings screen that shows information about the app with Jetpack Compose. A
 * destination composable connects a Hilt view model, lifecycle callbacks and navigation to a
 * stateless screen. That screen lays out a scrollable column of account and device details, the
 * app version with update links, a clear-cache button, permission rows and a terms link. State
 * flows one way: the view model's observable model is collected as state and passed down as
 * viewState, and user actions travel back up as lambdas. The clear-cache button keeps its own
 * local enabled flag, apart from the view model.
 */
package com.lanvaria.ionicapp410897.ui.settings.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.KeyValueRow
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.util.openCustomChromeTab

/**
 * Entry point used by navigation. It resolves the context, nav controller and view model, then
 * hands plain values and callbacks to AboutThisAppScreen. The nav controller is looked up from the
 * hosting View, so this composable has to sit inside a view that belongs to a navigation host;
 * findNavController throws otherwise.
 */
@Composable
fun AboutThisAppDestination() {
    val context = LocalContext.current
    val navController = LocalView.current.findNavController()
    val viewModel = hiltViewModel<AboutThisAppViewModel>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so each
    // new model emission recomposes the screen, and collection pauses while the screen is stopped.
    val model by viewModel.observableModel.collectAsStateWithLifecycle()

    // Keyed on Unit, so recomposition never restarts the effect. onStart runs each time the
    // lifecycle reaches ON_START, for example on return from the background, and the empty
    // onStopOrDispose undoes nothing on stop.
    LifecycleStartEffect(Unit) {
        viewModel.onStart()
        onStopOrDispose {}
    }
    // Runs onResume on every ON_RESUME; on first entry it fires after the onStart effect above.
    LifecycleResumeEffect(Unit) {
        viewModel.onResume()
        onPauseOrDispose {}
    }
    AppTheme {
        // Back pops the navigation back stack, clear cache is delegated to the view model, and
        // terms opens a fixed address in a custom tab through the shared helper.
        AboutThisAppScreen(
            modifier = Modifier.fillMaxSize(),
            viewState = model,
            onBackPressed = {
                navController.popBackStack()
            },
            onClearAppCacheClicked = { viewModel.clearAppCache() },
            onTermsAndConditionsClick = {
                openCustomChromeTab(context, "https://legal.example/#termsofservice-us")
            }
        )
    }
}

/**
 * Stateless wrapper that receives every value and action from its caller, so it can be previewed
 * with sample data and no-op lambdas.
 */
@Composable
fun AboutThisAppScreen(
    modifier: Modifier = Modifier,
    viewState: AboutThisAppScreenModel,
    onBackPressed: () -> Unit,
    onClearAppCacheClicked: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
) {
    // The Scaffold supplies innerPadding, and passing it on as the content's modifier keeps the
    // rows clear of the top app bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            PodiumAppBar(
                title = stringResource(id = R.string.about_app),
                onBackPressed = onBackPressed,
            )
        },
        content = { innerPadding ->
            AboutThisAppContent(
                viewState = viewState,
                modifier = Modifier.padding(innerPadding),
                onClearAppCacheClicked = onClearAppCacheClicked,
                onTermsAndConditionsClick = onTermsAndConditionsClick
            )
        }
    )
}

@Composable
fun AboutThisAppContent(
    viewState: AboutThisAppScreenModel,
    modifier: Modifier,
    onClearAppCacheClicked: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
) {
    // Starts true and is set false only by the clear-cache click. It is not tied to the view
    // model, so it does not reflect when the clear actually finishes. Because it is held by
    // remember, not rememberSaveable, it resets to true when the activity is recreated or the
    // content leaves composition.
    var enableClearCacheButton by remember { mutableStateOf(true) }
    // The caller's modifier, which carries innerPadding, is applied before verticalScroll so the
    // padded column scrolls when its rows exceed the screen height.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.about_this_app_general),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 0.dp,
                top = 24.dp,
                bottom = 12.dp
            ),
            style = MaterialTheme.typography.subtitle2
        )
        Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
        // These seven detail rows pass a modifier and a string value; the permission rows further
        // down call KeyValueRow with only a label and a nullable flag.
        KeyValueRow(Modifier, stringResource(id = R.string.about_this_app_user), viewState.user)
        KeyValueRow(Modifier, stringResource(id = R.string.org_name), viewState.orgName)
        KeyValueRow(Modifier, stringResource(id = R.string.about_this_app_current_location), viewState.currentLocation)
        KeyValueRow(Modifier, stringResource(id = R.string.about_this_app_role), viewState.role)
        KeyValueRow(Modifier, stringResource(id = R.string.about_this_app_country), viewState.country)
        KeyValueRow(Modifier, stringResource(id = R.string.about_this_app_device), viewState.device)
        KeyValueRow(Modifier, stringResource(id = R.string.about_this_app_os_version), viewState.osVersion)
        // Read once and shared by both update entry points below, so the inline button and the
        // status button open the same store URI.
        val uriHandler = LocalUriHandler.current
        // The inline update button inside AppVersionRow appears only when enableUpdateButton is
        // true.
        AppVersionRow(
            viewState.appVersion,
            viewState.enableUpdateButton
        ) {
            uriHandler.openUri("market://details?id=com.lanvaria.ionicapp410897")
        }
        // Acts as both a status label and a link. With enableUpdateButton false it is disabled and
        // reads as up to date; with it true it is enabled and reads as update available.
        TextButton(
            onClick = {
                uriHandler.openUri("market://details?id=com.lanvaria.ionicapp410897")
            },
            modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
            enabled = viewState.enableUpdateButton
        ) {
            Text(
                text = if (viewState.enableUpdateButton) {
                    stringResource(id = R.string.about_this_app_update_available)
                } else {
                    stringResource(id = R.string.about_this_app_app_is_up_to_date)
                }
            )
        }
        // Clearing the flag before calling the callback switches the label to "cache cleared" in
        // the next recomposition and disables the button. Repeated taps therefore cannot fire the
        // callback again while this composition lives.
        TextButton(
            onClick = {
                enableClearCacheButton = false
                onClearAppCacheClicked()
            },
            modifier = Modifier.padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
            enabled = enableClearCacheButton
        ) {
            Text(
                text = if (enableClearCacheButton) {
                    stringResource(id = R.string.about_this_app_clear_cache)
                } else {
                    stringResource(id = R.string.about_this_app_cache_cleared)
                }
            )
        }
        // Uses the same padding and style as the general header, so both sections line up.
        Text(
            text = stringResource(id =R.string.about_this_app_permissions),
            modifier = Modifier.padding(
                start = 16.dp,
                end = 0.dp,
                top = 24.dp,
                bottom = 12.dp
            ),
            style = MaterialTheme.typography.subtitle2
        )
        Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
        // permissions is nullable, so the safe call passes null for every flag when the model has
        // no permissions; how null is shown is left to KeyValueRow.
        KeyValueRow(
            stringResource(id = R.string.about_this_app_create_new_conversations),
            viewState.permissions?.canCreateNewConversations
        )
        KeyValueRow(
            stringResource(id = R.string.about_this_app_my_conversations),
            viewState.permissions?.canFilterConversationsByCurrentUser
        )
        KeyValueRow(
            stringResource(id = R.string.about_this_app_assigned_to_others),
            viewState.permissions?.canFilterConversationsByOthers
        )
        KeyValueRow(
            stringResource(id = R.string.about_this_app_unassigned_conversations),
            viewState.permissions?.canFilterConversationsByUnassigned
        )
        KeyValueRow(
            stringResource(id = R.string.about_this_app_view_contacts),
            viewState.permissions?.canViewContactsPage
        )
        KeyValueRow(
            stringResource(id = R.string.about_this_app_view_reviews),
            viewState.permissions?.canViewMyReviews
        )
        KeyValueRow(
            stringResource(id = R.string.about_this_app_request_payments),
            viewState.permissions?.canRequestPayments
        )
        Spacer(Modifier.height(12.dp))
        // The label is resolved here because stringResource is composable and cannot be called
        // inside the non-composable semantics block.
        val label = stringResource(id = R.string.terms_and_conditions_clicked)
        // Sets the button's accessibility description to label.
        TextButton(
            onClick = onTermsAndConditionsClick,
            modifier = Modifier
                .padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                .semantics { contentDescription = label }
        ) {
            Text(
                text = stringResource(id = R.string.about_this_app_terms_and_conditions),
                style = MaterialTheme.typography.caption,
                color = PodiumDesignSystem.colors.text.primary.textLink,
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Stacks the version title over a row that holds the version text and, when showUpdateButton is
 * true, an update button. With false the layout is 12dp top padding, title, an 8dp spacer, value,
 * then 12dp bottom padding. With true the spacer and bottom padding are dropped, so the row with
 * the button sits directly under the title.
 */
@Composable
private fun AppVersionRow(
    value: String, showUpdateButton: Boolean, onClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 12.dp,
            bottom = if (showUpdateButton) 0.dp else 12.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.about_this_app_app_version),
            style = MaterialTheme.typography.subtitle1
        )
        if (!showUpdateButton) Spacer(Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(value, style = MaterialTheme.typography.caption)
            if (showUpdateButton) {
                TextButton(
                    onClick = onClick,
                ) {
                    Text(
                        text = stringResource(id = R.string.about_this_app_update_button),
                        style = MaterialTheme.typography.subtitle1,
                        color = PodiumDesignSystem.colors.text.primary.textLink,
                    )
                }
            }
        }

    }

}


/**
 * Calls AboutThisAppScreen directly, skipping the destination, so no Hilt view model or nav
 * controller is needed. It uses fixed sample values, a default UserPermissionsEntity and no-op
 * callbacks, so buttons do nothing in the preview.
 */
@Preview
@Composable
fun PreviewAboutThisAppScreen() {
    val viewState = AboutThisAppScreenModel(
        user = "user@example.com",
        country = "Mobileland",
        orgName = "Sample Studio",
        role = "Team Member",
        currentLocation = "Pixel 5",
        osVersion = "12.0",
        appVersion = "v1.1.1 (1919)",
        permissions = UserPermissionsEntity()
    )
    AppTheme {
        AboutThisAppScreen(
            modifier = Modifier.fillMaxSize(),
            viewState = viewState,
            onBackPressed = { },
            onClearAppCacheClicked = { },
            onTermsAndConditionsClick = { }
        )
    }
}
