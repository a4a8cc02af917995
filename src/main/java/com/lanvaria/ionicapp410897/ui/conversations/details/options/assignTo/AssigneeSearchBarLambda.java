/*
 * Composable body with no parameters of its own. It renders AssignUserSearchBar with a change
 * handler that ignores whatever is typed. ComposableSingletons$AssigneeListScreenKt stores it as
 * lambda_1 under key 319205973, which matches its trace key.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AssigneeSearchBarLambda extends Lambda implements Function2 {
    public static final AssigneeSearchBarLambda INSTANCE = new AssigneeSearchBarLambda();

    AssigneeSearchBarLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags and returns Unit, because the caller sees only the generic
        // two-argument form.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        int $dirty = $changed;
        // Skip recomposition when nothing changed
        if ((($dirty & 11) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(319205973, $dirty, -1, "com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.ComposableSingletons$AssigneeListScreenKt.lambda-1.<anonymous> (AssigneeListScreen.kt:63)");
            }
            // The shared no-op AssigneeSearchBarOnChangeLambda is passed, so text entered in this
            // bar triggers no action.
            AssigneeListScreenKt.AssignUserSearchBar((Function1) AssigneeSearchBarOnChangeLambda.INSTANCE, $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skip path: the search bar emitted earlier is kept as it is.
        $composer.skipToGroupEnd();
    }
}
