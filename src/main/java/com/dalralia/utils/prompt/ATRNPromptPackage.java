/*
 * Exposes a native module named "ATRNPrompt" that JavaScript calls to open the teleprompter
 * screens. Each script arriving as a map becomes a WordModel through a Gson round trip and is
 * handed to the BugAndroidManager singleton. getCaptionList works the other way, turning that
 * manager's list into a JSON string for a promise. openCameraRecord skips the manager and starts
 * CameraRecordActivity directly.
 */
package com.dalralia.utils.prompt;

import android.content.Intent;

import com.dalralia.prompt.tici.activity.CameraRecordActivity;
import com.dalralia.prompt.tici.bean.WordModel;
import com.dalralia.prompt.tici.manager.BugAndroidManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ViewManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Registers the module through which JavaScript opens the teleprompter's screens. */
public class ATRNPromptPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The package supplies exactly one module, and a new PromptModule is built each time React
        // asks for the list.
        return Collections.<NativeModule>singletonList(new PromptModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views are offered, so JavaScript can only call the module's methods.
        return Collections.emptyList();
    }

    /** Scripts come from JavaScript as objects with WordModel's fields. */
    static class PromptModule extends ReactContextBaseJavaModule {
        /**
         * Gson instances are thread-safe, so this one serves every conversion the module makes.
         */
        private final Gson gson = new Gson();

        PromptModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return "ATRNPrompt";
        }

        @ReactMethod
        public void openFloatTici(ReadableArray scripts) {
            // Order is kept: element i of scripts becomes element i of the list. Every element
            // must be a map for toWordModel to read it.
            List<WordModel> list = new ArrayList<>();
            for (int i = 0; i < scripts.size(); i++) {
                list.add(toWordModel(scripts.getMap(i)));
            }
            BugAndroidManager.Companion.getInstance().openFloatTici(list);
        }

        @ReactMethod
        public void openTiciBan(ReadableMap script) {
            BugAndroidManager.Companion.getInstance().openTiciBan(toWordModel(script));
        }

        @ReactMethod
        public void openPaiSheTici(ReadableMap script) {
            BugAndroidManager.Companion.getInstance().openPaiSheTici(toWordModel(script));
        }

        /** Resolves the kept scripts, oldest first, as JSON. */
        @ReactMethod
        public void getCaptionList(Promise promise) {
            // The result is a JSON string, not a structured object, so JavaScript must parse it.
            promise.resolve(gson.toJson(BugAndroidManager.Companion.getInstance().getCaptionList()));
        }

        @ReactMethod
        public void openCameraRecord() {
            Intent intent = new Intent(getReactApplicationContext(), CameraRecordActivity.class);
            // The application context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        }

        private WordModel toWordModel(ReadableMap script) {
            // Converts through JSON: the map is written as a JSON string, which Gson then reads
            // into WordModel's fields by name. A key that matches no field is ignored.
            return gson.fromJson(gson.toJson(script.toHashMap()), WordModel.class);
        }
    }
}
