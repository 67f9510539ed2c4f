/*
 * Hands React Native one RNGroMoreAdModule per context and no view managers. The ads are shown by
 * calls from JavaScript, not by views.
 */
package com.dalralia.gromore;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Registers RNGroMoreAdModule, through which JavaScript shows the ads. */
public class RNGroMoreAdPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every context gets its own module, so ad objects cached in an earlier module are not
        // reused after a reload.
        return Collections.<NativeModule>singletonList(new RNGroMoreAdModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
