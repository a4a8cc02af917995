/*
 * Top wrapper; callers reach the call group list through two nullable levels.
 */
package com.lanvaria.ionicapp410897.dto

data class AddOwnSoftphoneDevicesToAllCallGroupsResponse(val data: AddOwnSoftphoneDevicesToAllCallGroupsDTO?)
