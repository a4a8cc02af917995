/*
 * Checks PhoneNumberFormatter.format under the US locale: a US number comes out in national form,
 * and a UK number comes out in international form when the second argument is true and in UK
 * national form when it is false. Invalid input is kept as given when skipIfInvalid is set, and
 * text that is not a number gives null.
 */
package com.lanvaria.ionicapp410897.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale

class PhoneNumberFormatterTest {
    @Test
    fun formatsNationallyUnlessAnotherCountryMayShow() {
        assertEquals("(201) 555-0123", PhoneNumberFormatter.format("+12015550123", true, locale = Locale.US))
        assertEquals("+44 20 7946 0958", PhoneNumberFormatter.format("+442079460958", true, locale = Locale.US))
        assertEquals("020 7946 0958", PhoneNumberFormatter.format("+442079460958", false, locale = Locale.US))
    }

    @Test
    fun keepsInvalidInputWhenAskedAndGivesNullForUnparsable() {
        assertEquals("+1 555", PhoneNumberFormatter.format("+1 555", skipIfInvalid = true, locale = Locale.US))
        assertNull(PhoneNumberFormatter.format("not a number", locale = Locale.US))
    }
}
