/*
 * Registers StripeTerminalModule with React Native and provides no view managers.
 */
package com.lanvaria.stripeTerminal;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StripeTerminalPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
         // Each call builds a new module, so its readers, intents and cancel handles belong to
         // that React context.
         return Arrays.<NativeModule>asList(new StripeTerminalModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
