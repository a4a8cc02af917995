/*
 * Builds each new view state by copying the previous one with a single field replaced, so all
 * other fields are kept. Both methods have no side effects, which matters because
 * MutableStateFlow.update may rerun its lambda when the state changes concurrently.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction

import javax.inject.Inject

class BottomNavigationFragmentViewStateFactory @Inject constructor() {
    fun updateStateWithFTUXInformation(
        previousViewState: BottomIntroductionFragmentViewState,
        ftuxIntroductionInformation: List<FtuxIntroductionInformation>
    ): BottomIntroductionFragmentViewState {
        return previousViewState.copy(
            ftuxIntroductionInformation = ftuxIntroductionInformation
        )
    }

    fun updateStateWithOrganizationProducts(
        previousViewState: BottomIntroductionFragmentViewState,
        organizationProductType: OrganizationProductType
    ): BottomIntroductionFragmentViewState {
        return previousViewState.copy(
            organizationProductType = organizationProductType
        )
    }
}
