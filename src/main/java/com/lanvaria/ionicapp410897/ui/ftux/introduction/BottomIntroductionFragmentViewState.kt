package com.lanvaria.ionicapp410897.ui.ftux.introduction

/**
 * Starts as a basic organization with no tour pages until the view model loads them.
 */
data class BottomIntroductionFragmentViewState(
    val organizationProductType: OrganizationProductType = OrganizationProductType.BASIC,
    val ftuxIntroductionInformation: List<FtuxIntroductionInformation> = emptyList(),
    val isFinished: Boolean = false,
    val hideBottomNav: Boolean = false,
)
