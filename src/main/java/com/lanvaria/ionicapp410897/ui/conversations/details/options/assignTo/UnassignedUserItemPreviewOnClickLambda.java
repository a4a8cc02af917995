/*
 * Click handler for the sample row. It takes the clicked String and ignores it after a null check,
 * so tapping changes nothing.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UnassignedUserItemPreviewOnClickLambda extends Lambda implements Function1 {
    public static final UnassignedUserItemPreviewOnClickLambda INSTANCE = new UnassignedUserItemPreviewOnClickLambda();

    UnassignedUserItemPreviewOnClickLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast runs first, so an argument that is not a String throws before the null check.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
