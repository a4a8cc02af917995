/*
 * Categories that group inbox elements; each InboxItem exposes exactly one.
 */
package com.lanvaria.ionicapp410897.domain

 enum class ElementCategory {
    DefaultInbox,
    FailedToSend,
    ContactStatus,
    CustomInbox
}
