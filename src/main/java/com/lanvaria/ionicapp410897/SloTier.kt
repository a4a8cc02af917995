package com.lanvaria.ionicapp410897

/**
 * Maps each of the four SLO tiers to a lowercase string value, for example Tier2 to "tier_2".
 */
enum class SloTier(val value: String) {
    Tier1("tier_1"),
    Tier2("tier_2"),
    Tier3("tier_3"),
    Tier4("tier_4")
}
