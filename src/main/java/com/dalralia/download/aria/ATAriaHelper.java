/*
 * A single shared object registers the application with Aria and turns each download callback into
 * a device event for JavaScript. Single-task callbacks go through send and taskMap. Group
 * callbacks go through sendGroup. The fail callback adds an error field. All three paths end in
 * emit, which can only reach JavaScript through the React context that setReactContext stores.
 */
package com.dalralia.download.aria;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Sets Aria up with the application as its download receiver and sends every download event that
 * AppMainApplication forwards on to JavaScript, under the name of its handler (group events end
 * in "Group"), with the task's id, url, path and progress. A task that Aria refuses before it
 * exists fails with a null task: its event goes out without the task's fields.
 */
public class ATAriaHelper {
    /**
     * Created eagerly, so every caller of shared gets this one object and the context it holds.
     */
    private static final ATAriaHelper instance = new ATAriaHelper();

    private ReactApplicationContext mReactContext;

    public static ATAriaHelper shared() {
        return instance;
    }

    public void init(Application application) {
        // Aria is initialised first; only then is the application registered for download
        // callbacks.
        Aria.init(application);
        Aria.download(application).register();
    }

    /** The context of the module that ATRNAriaPackage created; events before it are dropped. */
    void setReactContext(ReactApplicationContext reactContext) {
        mReactContext = reactContext;
    }

    public void onWait(DownloadTask task) { send("onWait", task); }
    public void onPre(DownloadTask task) { send("onPre", task); }
    public void onTaskPre(DownloadTask task) { send("onTaskPre", task); }
    public void onTaskResume(DownloadTask task) { send("onTaskResume", task); }
    public void onTaskStart(DownloadTask task) { send("onTaskStart", task); }
    public void onTaskStop(DownloadTask task) { send("onTaskStop", task); }
    public void onTaskCancel(DownloadTask task) { send("onTaskCancel", task); }
    public void onTaskComplete(DownloadTask task) { send("onTaskComplete", task); }
    public void onTaskRunning(DownloadTask task) { send("onTaskRunning", task); }
    public void onNoSupportBreakPoint(DownloadTask task) { send("onNoSupportBreakPoint", task); }

    public void onTaskFail(DownloadTask task, Exception e) {
        JavaOnlyMap map = taskMap(task);
        // A null exception still writes the key, with a null value, so JavaScript sees error
        // present but empty.
        map.putString("error", e == null ? null : e.getMessage());
        // This handler emits directly, not through send, so that the error key goes into the same
        // map as the task fields.
        emit("onTaskFail", map);
    }

    public void onPreGroup(DownloadGroupTask task) { sendGroup("onPreGroup", task); }
    public void onTaskStartGroup(DownloadGroupTask task) { sendGroup("onTaskStartGroup", task); }
    public void onTaskResumeGroup(DownloadGroupTask task) { sendGroup("onTaskResumeGroup", task); }
    public void onTaskRunningGroup(DownloadGroupTask task) { sendGroup("onTaskRunningGroup", task); }
    public void onWaitGroup(DownloadGroupTask task) { sendGroup("onWaitGroup", task); }
    public void onTaskStopGroup(DownloadGroupTask task) { sendGroup("onTaskStopGroup", task); }
    public void onTaskCancelGroup(DownloadGroupTask task) { sendGroup("onTaskCancelGroup", task); }
    public void onTaskFailGroup(DownloadGroupTask task) { sendGroup("onTaskFailGroup", task); }
    public void onTaskCompleteGroup(DownloadGroupTask task) { sendGroup("onTaskCompleteGroup", task); }

    private void send(String event, DownloadTask task) {
        emit(event, taskMap(task));
    }

    private JavaOnlyMap taskMap(DownloadTask task) {
        JavaOnlyMap map = new JavaOnlyMap();
        // Returning the empty map, not null, is what lets onTaskFail add its error key when there
        // is no task.
        if (task == null) return map;
        // The bridge map has no long type, so the id travels as a double; ids up to 2^53 come
        // through exactly.
        map.putDouble("taskId", task.getEntity().getId());
        map.putString("url", task.getKey());
        map.putString("filePath", task.getFilePath());
        map.putInt("percent", task.getPercent());
        // fileSize is a double for the same reason as taskId.
        map.putDouble("fileSize", task.getFileSize());
        return map;
    }

    private void sendGroup(String event, DownloadGroupTask task) {
        JavaOnlyMap map = new JavaOnlyMap();
        if (task != null) {
            map.putDouble("taskId", task.getEntity().getId());
            // Groups report a directory instead of url, filePath and fileSize, so JavaScript
            // handlers for group events must not expect those keys.
            map.putString("dirPath", task.getEntity().getDirPath());
            map.putInt("percent", task.getPercent());
        }
        emit(event, map);
    }

    private void emit(String event, JavaOnlyMap params) {
        // Both checks are needed: the context is null until setReactContext runs, and a context
        // without an active React instance cannot reach JavaScript. In either case the event is
        // discarded, not queued.
        if (mReactContext != null && mReactContext.hasActiveReactInstance()) {
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, params);
        }
    }
}
