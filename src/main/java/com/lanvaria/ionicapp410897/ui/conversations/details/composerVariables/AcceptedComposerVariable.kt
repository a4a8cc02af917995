/*
 * Defines the accepted placeholder tokens, each enum constant carrying its literal token text
 * wrapped in colons.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables

/**
 * Enum containing all the accepted variables
 */
enum class AcceptedComposerVariable(val value: String) {
    /**
     * Token text is the constant name in snake_case between colons, so BusinessAddress becomes
     * :business_address:, except VCard, which maps to :vcard: rather than :v_card:.
     */
    BusinessAddress(":business_address:"),
    BusinessName(":business_name:"),
    BusinessPhone(":business_phone:"),
    Contact(":contact:"),
    ContactCard(":contact_card:"),
    ContactFirstName(":contact_first_name:"),
    ContactFullName(":contact_full_name:"),
    ContactPhone(":contact_phone:"),
    CustomerFirstName(":customer_first_name:"),
    CustomerFullName(":customer_full_name:"),
    CustomerPhone(":customer_phone:"),
    DefaultPhone(":default_phone:"),
    Feedback(":feedback:"),
    Location(":location:"),
    LocationAddress(":location_address:"),
    LocationName(":location_name:"),
    LocationPhone(":location_phone:"),
    Organization(":organization:"),
    OrganizationName(":organization_name:"),
    ReviewInvitation(":review_invitation:"),
    /**
     * The de, en, es, fr and zh suffixes match two-letter language codes, giving one review
     * invitation token per language beside the plain one.
     */
    ReviewInvitationDe(":review_invitation_de:"),
    ReviewInvitationEn(":review_invitation_en:"),
    ReviewInvitationEs(":review_invitation_es:"),
    ReviewInvitationFr(":review_invitation_fr:"),
    ReviewInvitationZh(":review_invitation_zh:"),
    User(":user:"),
    UserFirstName(":user_first_name:"),
    VCard(":vcard:");
}
