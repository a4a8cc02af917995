/*
 * Draws a single text label, read from the unassign string resource, as the content of a
 * row-scoped button slot. ComposableSingletons$AssignToScreenKt wraps the singleton INSTANCE into
 * a composable lambda under key -2071786589, the same key this body passes to traceEventStart, so
 * calls reach it through that wrapper. The generic three-argument invoke casts and unboxes its
 * arguments and hands them to the typed invoke.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.lanvaria.ionicapp410897.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
final class AssignToScreenTextButtonLambda extends Lambda implements Function3 {
    public static final AssignToScreenTextButtonLambda INSTANCE = new AssignToScreenTextButtonLambda();

    AssignToScreenTextButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The change flags arrive boxed as a Number, and intValue unwraps them before the typed
        // call. Unit is returned because the slot produces no value.
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        int $dirty = $changed;
        // Throws at once if the row scope receiver is null. The scope is not used for anything
        // else.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skip recomposition when nothing changed
        if ((($dirty & 81) != 16 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2071786589, $dirty, -1, "com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.ComposableSingletons$AssignToScreenKt.lambda-1.<anonymous> (AssignToScreen.kt:58)");
            }
            // Only the resolved string and the composer carry real values. The other arguments are
            // left null or zero.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.unassign, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Both branches return here, so skipToGroupEnd runs only on the skip path.
                return;
            }
            return;
        }
        // Reached only when the composer is skipping and the flags show no change, so the
        // previously emitted text is reused.
        $composer.skipToGroupEnd();
    }
}
