/*
 * Creates four composable lambdas once at class load. Each wraps a stateless singleton body under
 * its own key: the search bar, the loading list item and two sample user rows. The getters return
 * the shared static fields, so every caller reuses the same lambda objects. Each key matches the
 * traceEventStart key used inside the wrapped body.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AssigneeListScreenKt {
    public static final ComposableSingletons$AssigneeListScreenKt INSTANCE = new ComposableSingletons$AssigneeListScreenKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(319205973, false, AssigneeSearchBarLambda.INSTANCE);
    /**
     * The only one here with a LazyItemScope receiver, so it fits a lazy list item slot.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-65820717, false, LoadingItemLambda.INSTANCE);
    /**
     * lambda_3 and lambda_4 differ only in the sample UserItem their bodies build.
     */
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(2102028934, false, UserItemPreviewLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_4 = (Function2) ComposableLambdaKt.composableLambdaInstance(1665569456, false, UnassignedUserItemPreviewLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$app_release() {
        return lambda_4;
    }
}
