package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R
import java.util.Locale

// Label of the outlined "allow Bluetooth access" button.
@kotlin.jvm.JvmField
internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.allow_bluetooth_access).uppercase(Locale.ROOT),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
}

// Preview content of the screen with a no-op callback.
@kotlin.jvm.JvmField
internal val `lambda-2`: @Composable () -> Unit = {
    FtuxPhonesEnableBluetoothScreen({ })
}
