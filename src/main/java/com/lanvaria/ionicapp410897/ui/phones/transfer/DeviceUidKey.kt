package com.lanvaria.ionicapp410897.ui.phones.transfer

// Lazy list key: the device uid.
internal object DeviceUidKey : (VoiceTransferDevice) -> Any? {
    /**
     * Uids must be unique within one list; lazy lists reject duplicate keys.
     */
    override fun invoke(device: VoiceTransferDevice): Any? = device.uid
}
