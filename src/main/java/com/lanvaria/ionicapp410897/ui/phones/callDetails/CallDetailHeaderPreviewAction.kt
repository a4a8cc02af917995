package com.lanvaria.ionicapp410897.ui.phones.callDetails

// No-op action used by the call detail header preview
private object CallDetailHeaderPreviewAction : () -> Unit {
    /**
     * Deliberately empty, so calling it has no effect.
     */
    override fun invoke() {
    }
}
