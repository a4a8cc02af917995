/*
 * Holds six integer values describing one introduction page: header, subheader, background,
 * navigation icons and text.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

data class FtuxIntroductionInformation(
    val header: Int,
    val subHeader: Int,
    val backgroundImage: Int,
    val navIcon: Int,
    val navIconFilled: Int,
    val navText: Int
)
