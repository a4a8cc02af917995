/*
 * Maps ItemIconType values to their enum names and back.
 */
package com.lanvaria.ionicapp410897.common.typeconverters

import com.lanvaria.ionicapp410897.ui.phones.transfer.ItemIconType

class ItemIconTypeConverter {
    /**
     * valueOf throws IllegalArgumentException for unknown names.
     */
    fun toDeviceImageType(value: String): ItemIconType = ItemIconType.valueOf(value)

    fun fromDeviceImageType(value: ItemIconType): String = value.name
}
