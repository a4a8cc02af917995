/*
 * Holds an assigned user's optional id, names and avatar URL.
 */
package com.lanvaria.ionicapp410897.entities

data class AssignedUser(
    val uid: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?
) {
    /**
     * Space-joins both names, else returns whichever is non-null; null when both are.
     */
    val fullName: String? get() {
        return if (firstName == null) {
            lastName
        } else {
            if (lastName != null) {
                "$firstName $lastName"
            } else {
                firstName
            }
        }
    }
}
