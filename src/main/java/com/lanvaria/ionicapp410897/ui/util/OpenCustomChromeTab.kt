/*
 * Opens a URL in a Custom Tab, binding to the Chrome package's Custom Tabs service to warm up the
 * browser and create a session. The service callbacks write the client and session into local
 * variables captured by the connection object. The tab is then built with the page title shown and
 * launched for the parsed URL.
 */
package com.lanvaria.ionicapp410897.ui.util

import android.content.ComponentName
import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

fun openCustomChromeTab(
    context: Context,
    url: String,
) {
    var customTabsClient: CustomTabsClient? = null
    var customTabsSession: CustomTabsSession? = null
    CustomTabsClient.bindCustomTabsService(
        context,
        "com.android.chrome",
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                client: CustomTabsClient,
            ) {
                customTabsClient = client
                // warmup with flags 0 asks the browser to preload, and the session is created with
                // no callback.
                customTabsClient?.warmup(0L)
                customTabsSession = customTabsClient?.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
            }
        },
    )

    val customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
        .setShowTitle(true) // display page title
        .build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
}
