/*
 * Two composable lambdas, lambda1 and lambda2, each render LocationsList with three hard-coded
 * items: a plain one, one with inactiveLocation set and one with isSelected set. The lambdas
 * differ only in the first item's address, which is long in lambda1 and short in lambda2. Their
 * onLocationSelected callbacks are empty, so tapping an item changes nothing and the selected item
 * stays fixed by the data.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import androidx.compose.runtime.Composable

/**
 * Preview content: locations list with sample data and a long address.
 */
internal val lambda1 =
    @Composable {
        // Fields that are not passed, such as isSelected on the first two items, take the defaults
        // of TransferToLocationItemModel.
        LocationsList(
            models = listOf(
                TransferToLocationItemModel(
                    locationId = "1",
                    locationName = "Location 1",
                    locationAddress = "123 Fake Street, Constantinople, What's up Cleveland"
                ),
                TransferToLocationItemModel(
                    locationId = "2",
                    locationName = "Location 2",
                    locationAddress = "123 Fake Street",
                    inactiveLocation = true
                ),
                TransferToLocationItemModel(
                    locationId = "3",
                    locationName = "Location 3",
                    locationAddress = "123 Fake Street",
                    isSelected = true
                )
            ),
            onLocationSelected = { _ ->

            }
        )
    }

/**
 * Preview content: locations list with sample data.
 */
internal val lambda2 =
    @Composable {
        // Same items as lambda1 apart from the first address, so the two renderings show how
        // LocationsList lays out the long address.
        LocationsList(
            models = listOf(
                TransferToLocationItemModel(
                    locationId = "1",
                    locationName = "Location 1",
                    locationAddress = "123 Fake Street"
                ),
                TransferToLocationItemModel(
                    locationId = "2",
                    locationName = "Location 2",
                    locationAddress = "123 Fake Street",
                    inactiveLocation = true
                ),
                TransferToLocationItemModel(
                    locationId = "3",
                    locationName = "Location 3",
                    locationAddress = "123 Fake Street",
                    isSelected = true
                )
            ),
            onLocationSelected = { _ ->

            }
        )
    }
