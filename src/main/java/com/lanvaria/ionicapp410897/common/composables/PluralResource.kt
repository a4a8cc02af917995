/*
 * Looks up a plural string from the current context's resources for quantity, and passes quantity
 * again as the single format argument.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(
  @PluralsRes id: Int,
  quantity: Int,
): String = LocalContext.current.resources.getQuantityString(id, quantity, quantity)
