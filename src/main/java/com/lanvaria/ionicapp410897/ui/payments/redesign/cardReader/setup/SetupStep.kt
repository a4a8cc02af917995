/*
 * Names each card reader setup stage, from first screen to exit.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

enum class SetupStep {
    First,
    LocationPermission,
    BluetoothPermission,
    InitializingTapToPay,
    Unsupported,
    Exit,
}
