/*
 * Defines top-level composable lambdas that draw fixed icons and button labels. Each one is
 * initialized once and exposed as a JVM field, so callers can reuse the same instance as slot
 * content. The two with a RowScope receiver can only be invoked inside a row scope, such as a
 * button's content slot.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Drawn at 28dp, larger than the 20dp icons below; the null content description hides it from
 * accessibility services.
 */
@kotlin.jvm.JvmField
val lambda_1: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_plus_circle),
            null,
            Modifier.size(28.dp)
        )
    }
/**
 * Fixed 16sp size, so this label does not follow the theme's typography scale.
 */
@kotlin.jvm.JvmField
val lambda_2: @Composable (RowScope.() -> Unit) =
    {
        Text(stringResource(R.string.i_agree), fontSize = 16.sp)
    }
/**
 * Shares the 20dp size and null description with the following drawable icons.
 */
@kotlin.jvm.JvmField
val lambda_3: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_template),
            null,
            Modifier.size(20.dp)
        )
    }
@kotlin.jvm.JvmField
val lambda_4: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_star),
            null,
            Modifier.size(20.dp)
        )
    }
@kotlin.jvm.JvmField
val lambda_5: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_payments_light),
            null,
            Modifier.size(20.dp)
        )
    }

@kotlin.jvm.JvmField
val lambda_6: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_image),
            null,
            Modifier.size(20.dp)
        )
    }

@kotlin.jvm.JvmField
val lambda_7: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_camera),
            null,
            Modifier.size(20.dp)
        )
    }

/**
 * Modifier.align(Alignment.CenterVertically) is reachable only through the RowScope receiver. The
 * copy keeps the button style but replaces its line height with 21sp.
 */
@kotlin.jvm.JvmField
val lambda_8: @Composable (RowScope.() -> Unit) =
    {
        Text(
            text = stringResource(R.string.save),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = ExtendedPodiumTheme.colors.initials,
            style = MaterialTheme.typography.button.copy(lineHeight = 21.sp)
        )
    }

/**
 * With no size modifier, Icon falls back to its default size of 24dp.
 */
@kotlin.jvm.JvmField
val lambda_9: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null
        )
    }
