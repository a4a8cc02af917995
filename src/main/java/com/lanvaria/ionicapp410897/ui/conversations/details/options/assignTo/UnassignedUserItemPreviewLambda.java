/*
 * Renders one UserItem row from fixed sample data with a no-op click handler, so it needs no real
 * user source. It is wrapped as lambda_4 under key 1665569456.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.lanvaria.ionicapp410897.domain.UserItem;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class UnassignedUserItemPreviewLambda extends Lambda implements Function2 {
    public static final UnassignedUserItemPreviewLambda INSTANCE = new UnassignedUserItemPreviewLambda();

    UnassignedUserItemPreviewLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags and returns Unit so the generic Function2 contract is met.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        int $dirty = $changed;
        // Skip recomposition when nothing changed
        if ((($dirty & 11) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1665569456, $dirty, -1, "com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.ComposableSingletons$AssigneeListScreenKt.lambda-4.<anonymous> (AssigneeListScreen.kt:171)");
            }
            // An empty set is passed, so the sample row has no entries in that collection.
            Set set = SetsKt.emptySet();
            // Compared with UserItemPreviewLambda, the fourth string is empty instead of "000" and
            // all three booleans are false. The other strings match.
            AssigneeListScreenKt.UserItem(new UserItem("", "User Name", "000 000 0000", "", set, "user.name", false, false, false, 448, null), (Function1) UnassignedUserItemPreviewOnClickLambda.INSTANCE, $composer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skip path: the sample row emitted earlier is reused.
        $composer.skipToGroupEnd();
    }
}
