/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * FtuxPhonesEnableBluetoothFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth;

public interface FtuxPhonesEnableBluetoothFragment_GeneratedInjector {
    void injectFtuxPhonesEnableBluetoothFragment(FtuxPhonesEnableBluetoothFragment fragment);
}
