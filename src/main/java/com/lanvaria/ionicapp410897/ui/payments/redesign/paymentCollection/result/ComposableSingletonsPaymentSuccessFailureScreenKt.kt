/*
 * Holds fourteen ready-made composable lambdas that each render PaymentSuccessFailureScreen for
 * one fixed result type, so a caller can show the screen in a chosen state without building a
 * model. Every lambda passes false as the model's first argument and two empty callbacks, so any
 * action on the rendered screen does nothing. The lambdas come in identical pairs that cover seven
 * result types; they share no state and can be invoked in any order.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import androidx.compose.runtime.Composable

/**
 * As a Kotlin object, its lambdas are created once, when the object is first accessed, and the
 * same instances are returned on every later read.
 */
object `ComposableSingletons$PaymentSuccessFailureScreenKt` {
    /**
     * Renders the card charge success state; lambda_2 renders exactly the same content.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.CHARGE_CARD_SUCCESS),
            {},
            {}
        )
    }
    
    internal val lambda_2: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.CHARGE_CARD_SUCCESS),
            {},
            {}
        )
    }
    
    /**
     * Renders the send-request success state, paired with the identical lambda_4.
     */
    internal val lambda_3: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.SEND_REQUEST_SUCCESS),
            {},
            {}
        )
    }
    
    internal val lambda_4: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.SEND_REQUEST_SUCCESS),
            {},
            {}
        )
    }
    
    /**
     * Renders the card declined failure, paired with lambda_6.
     */
    internal val lambda_5: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.CARD_DECLINED_FAILURE),
            {},
            {}
        )
    }
    
    internal val lambda_6: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.CARD_DECLINED_FAILURE),
            {},
            {}
        )
    }
    
    /**
     * Renders the reconnect reader failure, paired with lambda_8.
     */
    internal val lambda_7: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.RECONNECT_READER_FAILURE),
            {},
            {}
        )
    }
    
    internal val lambda_8: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.RECONNECT_READER_FAILURE),
            {},
            {}
        )
    }
    
    /**
     * Renders the card details failure, paired with lambda_10.
     */
    internal val lambda_9: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.CARD_DETAILS_FAILURE),
            {},
            {}
        )
    }
    
    internal val lambda_10: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.CARD_DETAILS_FAILURE),
            {},
            {}
        )
    }
    
    /**
     * Renders the readers not activated failure, paired with lambda_12.
     */
    internal val lambda_11: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.READERS_NOT_ACTIVATED_FAILURE),
            {},
            {}
        )
    }
    
    internal val lambda_12: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.READERS_NOT_ACTIVATED_FAILURE),
            {},
            {}
        )
    }
    
    /**
     * Renders the send-request failure, the last pair together with lambda_14.
     */
    internal val lambda_13: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.SEND_REQUEST_FAILURE),
            {},
            {}
        )
    }
    
    internal val lambda_14: @Composable () -> Unit = {
        PaymentSuccessFailureScreen(
            PaymentSuccessFailureModel(false, PaymentSuccessFailureType.SEND_REQUEST_FAILURE),
            {},
            {}
        )
    }
}
