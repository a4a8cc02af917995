/*
 * A shared callback that takes an InboxItem, ignores it and returns Unit.
 */
package com.lanvaria.ionicapp410897.ui.inbox

import com.lanvaria.ionicapp410897.domain.InboxItem
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal object InboxListPreviewLambda : Function1<InboxItem, Unit> {
    override fun invoke(it: InboxItem) {}
}
