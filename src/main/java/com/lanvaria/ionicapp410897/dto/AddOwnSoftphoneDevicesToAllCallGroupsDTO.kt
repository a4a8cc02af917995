/*
 * Holds a nullable list of SoftPhoneCallGroupDTO items and is nested in
 * AddOwnSoftphoneDevicesToAllCallGroupsResponse.data.
 */
package com.lanvaria.ionicapp410897.dto

data class AddOwnSoftphoneDevicesToAllCallGroupsDTO(val voiceAddOwnSoftphoneDevicesToAllPrimaryCallGroups: List<SoftPhoneCallGroupDTO>?)
