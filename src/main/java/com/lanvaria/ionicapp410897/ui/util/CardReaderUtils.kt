/*
 * Checks location and Bluetooth runtime permissions, either live against a Context or from a map
 * of permission results. The Bluetooth checks branch on API level: from Android 12 (S) both
 * BLUETOOTH_SCAN and BLUETOOTH_CONNECT are required, and below it only the legacy BLUETOOTH
 * permission is checked. A null context or a missing map entry counts as not granted.
 */
package com.lanvaria.ionicapp410897.ui.util

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat

// Permission checking
fun hasLocationPermission(context: Context?): Boolean {
    context ?: return false
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == android.content.pm.PackageManager.PERMISSION_GRANTED
}

/**
 * Reads a permission-result map, so an absent key counts as false; e.g. on S or later a map
 * holding only BLUETOOTH_SCAN=true yields false because CONNECT is missing.
 */
fun getBluetoothPermissionsGranted(permissions: Map<String, Boolean>) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    val bluetoothScan = permissions[Manifest.permission.BLUETOOTH_SCAN] ?: false
    val bluetoothConnect = permissions[Manifest.permission.BLUETOOTH_CONNECT] ?: false
    bluetoothScan && bluetoothConnect
} else {
    permissions[Manifest.permission.BLUETOOTH] ?: false
}

fun hasBluetoothPermissions(
    context: Context?,
): Boolean {
    context ?: return false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val bluetoothScanPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN,
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        val bluetoothConnectPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT,
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        // Either denial fails the whole check, so both must be granted.
        if (!bluetoothScanPermission || !bluetoothConnectPermission) {
            return false
        }
    } else {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH,
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }

    return true
}
