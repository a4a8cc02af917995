/*
 * Lists six kinds of display name, including nameless email and phone cases.
 */
package com.lanvaria.ionicapp410897.entities

enum class DisplayNameType {
    Google,
    Facebook,
    NamelessEmail,
    NamelessPhone,
    Name,
    Instagram,
}
