/*
 * Holds the immutable state of a call-transfer screen, including dialer input and five lists of
 * transfer targets. Tabs read each list directly, while dialer matching, search and extension
 * checks scan one merged list built lazily once per instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

data class TransferModel(
    val tabRowList: List<String> = emptyList(),
    val isMultiLocationOrg: Boolean = false,
    val showDialer: Boolean = false,
    // Dialer state
    val dialerText: String = "",
    val dialerTarget: VoiceTransferDevice? = null,
    val showInvalidExtension: Boolean = false,
    val currentUserUid: String = "Unknown",
    val recentTransfers: List<VoiceTransferDevice.RecentDevice> = emptyList(),
    val teamMembers: List<VoiceTransferDevice.TeamMemberDevice> = emptyList(),
    val deskPhones: List<VoiceTransferDevice.DeskPhoneDevice> = emptyList(),
    val callGroups: List<VoiceTransferDevice.CallGroupDevice> = emptyList(),
    val phones: List<VoiceTransferDevice.PhoneNumbersDevice> = emptyList(),
    val searchField: String = "",
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val showInvalidNumberMessage: Boolean = false
) {
  /**
   * Recents come first, so firstOrNull lookups prefer them over later lists.
   */
  private val allTargets: List<VoiceTransferDevice>
    by lazy { recentTransfers + teamMembers + deskPhones + callGroups + phones }

  // First target whose transfer target equals the dialed text, with or without a leading "+"
  val matchingDialerTarget: VoiceTransferDevice?
    by lazy {
      allTargets.firstOrNull { it.transferTarget() == dialerText || it.transferTarget() == "+${dialerText}" }
    }

  /**
   * Blank input yields nothing; otherwise duplicates by uid keep only their first, earliest-list
   * entry.
   */
  fun searchResults(): List<VoiceTransferDevice> {
    return when {
      searchField.isBlank() -> emptyList()

      else ->
          allTargets
              .filter { it.matchesSearch(searchField) }
              .distinctBy { it.uid }
    }
  }

  /**
   * Indexes 0 to 4 follow the list order above; any other index gives an empty list.
   */
  fun getListForTab(tabIndex: Int): List<VoiceTransferDevice> {
    val list =
        when (tabIndex) {
          0 -> recentTransfers
          1 -> teamMembers
          2 -> deskPhones
          3 -> callGroups
          4 -> phones
          else -> emptyList()
        }

    return list
  }

  /**
   * Returns the first target with that extension, in merged-list order; a null extension never
   * matches, so it returns null.
   */
  fun isValidExtension(targetExtension: Int?): VoiceTransferDevice? {

    return allTargets.firstOrNull {
      targetExtension != null && it.extension == targetExtension
    }
  }
}
