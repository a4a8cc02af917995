/*
 * Keeps, in one static field built when the class loads, the composable lambda that renders the
 * unassign label from AssignToScreenTextButtonLambda under key -2071786589.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AssignToScreenKt {
    public static final ComposableSingletons$AssignToScreenKt INSTANCE = new ComposableSingletons$AssignToScreenKt();
    /**
     * Created once and shared. The getter below only returns this field, so every caller gets the
     * same lambda object.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-2071786589, false, AssignToScreenTextButtonLambda.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
