package com.lanvaria.ionicapp410897.dto.conversations.composerapps

// ---------- Wrapper of sendMessage ----------
data class VideoChatInvitationResponse(
    val sendMessage: SendMessage?
)
