/*
 * Ordered steps of the icon tip sequence, with Finished following the fifth.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

enum class IconTipPosition {
    First,
    Second,
    Third,
    Fourth,
    Fifth,
    Finished
}
