/*
 * Change handler for the search bar that takes each new text value and does nothing with it beyond
 * rejecting null.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AssigneeSearchBarOnChangeLambda extends Lambda implements Function1 {
    public static final AssigneeSearchBarOnChangeLambda INSTANCE = new AssigneeSearchBarOnChangeLambda();

    AssigneeSearchBarOnChangeLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast comes first, so an argument that is not a String fails with ClassCastException
        // before the null check.
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
