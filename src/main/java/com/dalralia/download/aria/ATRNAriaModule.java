/*
 * Exposes Aria's download controls to JavaScript. Creating a single or group download resolves the
 * promise with the new task id as a double. Stop, resume and cancel take that number back and cast
 * it to long to find the task. Constructing the module hands its context to ATAriaHelper, which is
 * how progress events reach JavaScript.
 */
package com.dalralia.download.aria;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads for JavaScript, run by Aria with the application as the registered receiver, so their
 * events go through AppMainApplication to ATAriaHelper and back to JavaScript through this
 * module's context. Task ids go to JavaScript as numbers.
 */
public class ATRNAriaModule extends ReactContextBaseJavaModule {
    private final Application mApplication;

    public ATRNAriaModule(ReactApplicationContext reactContext, Application application) {
        super(reactContext);
        mApplication = application;
        // Each new module overwrites the helper's context, so after a React reload events go to
        // the newest context.
        ATAriaHelper.shared().setReactContext(reactContext);
    }

    @Override
    public String getName() {
        return "ATRNAria";
    }

    @ReactMethod
    public void download(String url, String filePath, Promise promise) {
        // The id that create returns is widened to double, since a promise cannot carry a Java
        // long to JavaScript.
        promise.resolve((double) Aria.download(mApplication).load(url).setFilePath(filePath, true).create());
    }

    @ReactMethod
    public void stop(double taskId) {
        // Nothing is returned, so JavaScript learns the outcome only from the later task events.
        Aria.download(mApplication).load((long) taskId).stop();
    }

    @ReactMethod
    public void resume(double taskId) {
        Aria.download(mApplication).load((long) taskId).resume();
    }

    @ReactMethod
    public void cancel(double taskId) {
        Aria.download(mApplication).load((long) taskId).cancel();
    }

    @ReactMethod
    public void downloadGroup(ReadableArray urls, String dirPath, Promise promise) {
        List<String> list = new ArrayList<>();
        // The urls are copied in order into a Java List, the type loadGroup takes.
        for (int i = 0; i < urls.size(); i++) {
            list.add(urls.getString(i));
        }
        // The group id comes back the same way as a single task's id; the Group methods below
        // expect that number.
        promise.resolve((double) Aria.download(mApplication).loadGroup(list).setDirPath(dirPath).unknownSize().create());
    }

    @ReactMethod
    public void stopGroup(double taskId) {
        Aria.download(mApplication).loadGroup((long) taskId).stop();
    }

    @ReactMethod
    public void resumeGroup(double taskId) {
        Aria.download(mApplication).loadGroup((long) taskId).resume();
    }

    @ReactMethod
    public void cancelGroup(double taskId) {
        Aria.download(mApplication).loadGroup((long) taskId).cancel();
    }
}
