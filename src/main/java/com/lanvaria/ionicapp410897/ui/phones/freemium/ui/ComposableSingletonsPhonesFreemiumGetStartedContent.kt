/*
 * Holds composable lambdas as top-level values built lazily on first read, so each is created once
 * and reused. Two render the get-started content with empty callbacks, two wrap those in a
 * Surface, and two are row-scoped labels in the theme's onSurface color.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

internal val getStartedLambda5: @Composable () -> Unit
    by lazy {
        @Composable {
            // Both callbacks are no-ops, so interactions in this instance do nothing.
            PhonesFreemiumGetStartedContent({ }, { })
        }
    }

internal val getStartedLambda1: @Composable RowScope.() -> Unit
    by lazy {
        @Composable {
            Text(
                text = stringResource(R.string.get_started),
                color = MaterialTheme.colors.onSurface,
            )
        }
    }

internal val getStartedLambda2: @Composable RowScope.() -> Unit
    by lazy {
        @Composable {
            Text(
                text = stringResource(R.string.wait_list_info),
                color = MaterialTheme.colors.onSurface,
            )
        }
    }

internal val getStartedLambda4: @Composable () -> Unit
    by lazy {
        @Composable {
            Surface {
                // This value is declared further down, but lazy delegation defers the read until
                // this lambda runs, so declaration order does not matter.
                getStartedLambda3()
            }
        }
    }

internal val getStartedLambda6: @Composable () -> Unit
    by lazy {
        @Composable {
            Surface {
                getStartedLambda5()
            }
        }
    }

internal val getStartedLambda3: @Composable () -> Unit
    by lazy {
        @Composable {
            PhonesFreemiumGetStartedContent({ }, { })
        }
    }
