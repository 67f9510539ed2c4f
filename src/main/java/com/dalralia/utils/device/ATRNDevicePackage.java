/*
 * Registers one React Native native module and no view managers. The module's getScreenSize reads
 * ATDeviceHelper's width and height through the application context and resolves a JavaScript
 * promise with them as a map.
 */
package com.dalralia.utils.device;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Registers the module that hands ATDeviceHelper's figures to JavaScript. */
public class ATRNDevicePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module instance is made for each React context passed in.
        return Collections.<NativeModule>singletonList(new DeviceModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    static class DeviceModule extends ReactContextBaseJavaModule {
        DeviceModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            // JavaScript reaches the module under this name.
            return "ATRNDevice";
        }

        /** Resolves { width, height }, the screen in pixels. */
        @ReactMethod
        public void getScreenSize(Promise promise) {
            // The map's keys, width and height, become the fields of the object JavaScript
            // receives; the promise is only ever resolved.
            JavaOnlyMap size = new JavaOnlyMap();
            size.putInt("width", ATDeviceHelper.getScreenWidthInPx(getReactApplicationContext()));
            size.putInt("height", ATDeviceHelper.getScreenHeightInPx(getReactApplicationContext()));
            promise.resolve(size);
        }
    }
}
