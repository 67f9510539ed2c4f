/*
 * Starts the process: keeps a static reference to itself, holds the React Native host that
 * MainActivity later replaces, and initializes storage, native library loading and the Aria
 * download helper. Download events reach it through the two generated listener proxies. Each
 * handler logs the event and forwards the task to the shared ATAriaHelper. Single-file events go
 * to same-named helper methods, and group events go to their "Group" variants.
 */
package com.app;

import android.app.Application;
import android.util.Log;

import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.dalralia.download.aria.ATAriaHelper;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.dalralia.privacy.StorageHelper;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * Assigned in onCreate and null before it runs; MainActivity passes it to the Aria package.
     */
    public static Application mApplication;
    @Override
    public ReactNativeHost getReactNativeHost() {
        // Returns whatever host the field holds right now, so once MainActivity swaps in its host,
        // React code sees the new one.
        return mReactNativeHost;
    }

    // Placeholder host; MainActivity replaces it with the fully configured one
    public ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            // No packages; the real list lives in the host MainActivity installs.
            return Arrays.<ReactPackage>asList();
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        // Runs first so the stored privacy flag is readable when PrivacyActivity opens.
        StorageHelper.shared().init(this);
        // SoLoader must be ready before React Native loads its native libraries.
        SoLoader.init(this, /* native exopackage */ false);
        ATAriaHelper.shared().init(this);
    }

    /**
     * Per-instance log tag shared by all the handlers below.
     */
    String TAG = "MainApplication";

    /**
     * Single-file handlers are public and overloaded by parameter type with the group handlers;
     * the proxies call them through the static type DownloadTask or DownloadGroupTask.
     */
    public void onWait(DownloadTask task) {
        Log.d(TAG, "onWait");
        ATAriaHelper.shared().onWait(task);
    }

    public void onPre(DownloadTask task) {
        Log.d(TAG, "onPre");
        ATAriaHelper.shared().onPre(task);
    }

    public void onTaskPre(DownloadTask task) {
        Log.d(TAG, "onTaskPre");
        ATAriaHelper.shared().onTaskPre(task);
    }

    public void onTaskResume(DownloadTask task) {
        Log.d(TAG, "onTaskResume");
        ATAriaHelper.shared().onTaskResume(task);
    }

    public void onTaskStart(DownloadTask task) {
        Log.d(TAG, "onTaskStart");
        ATAriaHelper.shared().onTaskStart(task);
    }

    public void onTaskStop(DownloadTask task) {
        Log.d(TAG, "onTaskStop");
        ATAriaHelper.shared().onTaskStop(task);
    }

    public void onTaskCancel(DownloadTask task) {
        Log.d(TAG, "onTaskCancel");
        ATAriaHelper.shared().onTaskCancel(task);
    }

    public void onTaskFail(DownloadTask task, Exception e) {
        Log.d(TAG, "onTaskFail");
        // Only the presence of an exception is logged, not its message; the task and exception
        // both go to the helper.
        if (e != null) {
            Log.d(TAG, "onTaskFail----eeeeeeee");
        }
        ATAriaHelper.shared().onTaskFail(task, e);
    }

    public void onTaskComplete(DownloadTask task) {
        Log.d(TAG, "onTaskComplete");
        ATAriaHelper.shared().onTaskComplete(task);
    }

    public void onTaskRunning(DownloadTask task) {
        Log.d(TAG, "onTaskRunning");
        ATAriaHelper.shared().onTaskRunning(task);
    }

    public void onNoSupportBreakPoint(DownloadTask task) {
        Log.d(TAG, "onNoSupportBreakPoint");
        ATAriaHelper.shared().onNoSupportBreakPoint(task);
    }

    // Group

    void onPre(DownloadGroupTask task) {
        Log.d(TAG, "onPre-Group");
        ATAriaHelper.shared().onPreGroup(task);
    }

    /**
     * Group handlers, from onPre above down to the end, are package-private; the proxy can reach
     * them because it sits in the same package.
     */
    void onTaskStart(DownloadGroupTask task) {
        Log.d(TAG, "onTaskStart-Group");
        ATAriaHelper.shared().onTaskStartGroup(task);
    }

    void onTaskResume(DownloadGroupTask task) {
        Log.d(TAG, "onTaskResume-Group");
        ATAriaHelper.shared().onTaskResumeGroup(task);
    }

    void onTaskRunning(DownloadGroupTask task) {
        Log.d(TAG, "onTaskRunning-Group");
        ATAriaHelper.shared().onTaskRunningGroup(task);
    }


    void onWait(DownloadGroupTask task) {
        Log.d(TAG, "onWait-Group");
        ATAriaHelper.shared().onWaitGroup(task);
    }

    void onTaskStop(DownloadGroupTask task) {
        Log.d(TAG, "onTaskStop-Group");
        ATAriaHelper.shared().onTaskStopGroup(task);
    }

    void onTaskCancel(DownloadGroupTask task) {
        Log.d(TAG, "onTaskCancel-Group");
        ATAriaHelper.shared().onTaskCancelGroup(task);
    }

    /**
     * Takes no exception, since the group proxy discards it.
     */
    void onTaskFail(DownloadGroupTask task) {
        Log.d(TAG, "onTaskFail-Group");
        ATAriaHelper.shared().onTaskFailGroup(task);
    }

    void onTaskComplete(DownloadGroupTask task) {
        Log.d(TAG, "onTaskComplete-Group");
        ATAriaHelper.shared().onTaskCompleteGroup(task);
    }

}
