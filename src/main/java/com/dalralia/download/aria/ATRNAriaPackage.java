/*
 * Builds the bridge modules for React Native: one ATRNAriaModule per React context, each given the
 * application held since construction. It provides no view managers.
 */
package com.dalralia.download.aria;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Registers ATRNAriaModule, the downloads' JavaScript side, with the application as its receiver. */
public class ATRNAriaPackage implements ReactPackage {
    private final Application mApplication;

    public ATRNAriaPackage(Application application) {
        mApplication = application;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh module is made for each context, and its constructor points ATAriaHelper at that
        // context.
        return Collections.<NativeModule>singletonList(new ATRNAriaModule(reactContext, mApplication));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
