/*
 * Renders one lazy list item: the shared LoadingScreen placed between two 16 dp spacers. The
 * LazyItemScope receiver is only null-checked. The item is reached through lambda_2 of
 * ComposableSingletons$AssigneeListScreenKt, which wraps INSTANCE under key -65820717.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.lanvaria.ionicapp410897.ui.common.ScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoadingItemLambda extends Lambda implements Function3 {
    public static final LoadingItemLambda INSTANCE = new LoadingItemLambda();

    LoadingItemLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the receiver and composer and unboxes the flags before delegating. A wrong
        // argument type fails with ClassCastException here.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        int $dirty = $changed;
        // Rejects a null item scope with an exception before anything is drawn.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skip recomposition when nothing changed
        if ((($dirty & 81) != 16 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-65820717, $dirty, -1, "com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.ComposableSingletons$AssigneeListScreenKt.lambda-2.<anonymous> (AssigneeListScreen.kt:140)");
            }
            // This spacer and the matching one below each add 16 dp, so the item is 32 dp taller
            // than the loading content alone.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion_2, Dp.constructor_impl((float) 16)), $composer, 6);
            // Draws the loading content between the spacers, with a null first argument and false
            // as the second.
            ScreensKt.LoadingScreen(null, false, $composer, 0, 3);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs((Modifier) Modifier.Companion_2, Dp.constructor_impl((float) 16)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skip path: the spacers and loading content emitted earlier are kept.
        $composer.skipToGroupEnd();
    }
}
