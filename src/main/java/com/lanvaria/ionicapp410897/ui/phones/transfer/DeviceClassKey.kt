package com.lanvaria.ionicapp410897.ui.phones.transfer

// Lazy list content type: the device's runtime class.
internal object DeviceClassKey : (VoiceTransferDevice) -> Any? {
    /**
     * Items of one subclass share a type, so their compositions can be reused.
     */
    override fun invoke(device: VoiceTransferDevice): Any? = device.javaClass
}
