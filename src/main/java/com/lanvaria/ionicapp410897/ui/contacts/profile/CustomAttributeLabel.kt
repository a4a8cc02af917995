/*
 * Stateless mapper that returns an attribute's label unchanged, for use where a function from
 * attribute to text is needed.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.entities.AvailableAttribute

object CustomAttributeLabel : (AvailableAttribute) -> CharSequence {
    override fun invoke(attributeData: AvailableAttribute): CharSequence {
        return attributeData.label
    }
}
