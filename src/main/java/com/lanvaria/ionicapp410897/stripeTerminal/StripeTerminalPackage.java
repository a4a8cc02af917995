/*
 * Registers the reader bridge with React Native by creating one StripeTerminalModule for each
 * application context, and it supplies no view managers.
 */
package com.lanvaria.ionicapp410897.stripeTerminal;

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
        // A new module instance is built for each context it is given.
        return Arrays.<NativeModule>asList(new StripeTerminalModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
