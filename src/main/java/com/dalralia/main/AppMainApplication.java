/*
 * Holds the process-wide setup for the React Native app and receives Aria download events.
 * onCreate stores the instance in a static field, then initialises StorageHelper, the native
 * library loader and ATAriaHelper, in that order, before any activity starts. mReactNativeHost
 * starts with an empty package list and is replaced by AppMainActivity, so getReactNativeHost
 * returns whichever host was assigned last. Each annotated handler logs its event under TAG and
 * forwards the task to the matching ATAriaHelper method; the parameter type, DownloadTask or
 * DownloadGroupTask, decides which overload runs.
 */
package com.dalralia.main;

import android.app.Application;
import android.util.Log;

import com.dalralia.download.aria.ATAriaHelper;
import com.dalralia.privacy.StorageHelper;
import com.arialyy.annotations.Download;
import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;

import java.util.Arrays;
import java.util.List;

public class AppMainApplication extends Application implements ReactApplication {




  /**
   * Static handle to the application, assigned in onCreate and read where no Context is at hand,
   * such as the Aria package built in AppMainActivity.
   */
  public static Application mApplication;

  /**
   * Public and reassignable: AppMainActivity swaps in a fully configured host unless this one
   * already has a React instance.
   */
  public ReactNativeHost mReactNativeHost =
      new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // An empty list: a React instance started from this host would have no native modules
            // registered.
            @SuppressWarnings("UnnecessaryLocalVariable")
            List<ReactPackage> packages = Arrays.<ReactPackage>asList(
            );
            return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }
      };

  String TAG = "MainApplication";

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mApplication = this;
    StorageHelper.shared().init(this);
    // SoLoader must be initialised before React Native loads its native libraries, which happens
    // once a React instance is created.
    SoLoader.init(this, /* native exopackage */ false);
    ATAriaHelper.shared().init(this);

  }


  /**
   * Aria reaches these methods through the proxy classes, which call them by exact name and
   * parameter types, so renaming a handler or changing its signature breaks the proxies.
   */
  @Download.onWait public void onWait(DownloadTask task) {
    Log.d(TAG, "onWait");
    ATAriaHelper.shared().onWait(task);
  }

  @Download.onPre public void onPre(DownloadTask task) {
    Log.d(TAG, "onPre");
    ATAriaHelper.shared().onPre(task);
  }

  @Download.onTaskPre public void onTaskPre(DownloadTask task) {
    Log.d(TAG, "onTaskPre");
    ATAriaHelper.shared().onTaskPre(task);
  }

  @Download.onTaskResume public void onTaskResume(DownloadTask task) {
    Log.d(TAG, "onTaskResume");
    ATAriaHelper.shared().onTaskResume(task);
  }

  @Download.onTaskStart public void onTaskStart(DownloadTask task) {
    Log.d(TAG, "onTaskStart");
    ATAriaHelper.shared().onTaskStart(task);
  }

  @Download.onTaskStop public void onTaskStop(DownloadTask task) {
    Log.d(TAG, "onTaskStop");
    ATAriaHelper.shared().onTaskStop(task);
  }

  @Download.onTaskCancel public void onTaskCancel(DownloadTask task) {
    Log.d(TAG, "onTaskCancel");
    ATAriaHelper.shared().onTaskCancel(task);
  }

  @Download.onTaskFail public void onTaskFail(DownloadTask task, Exception e) {
    Log.d(TAG, "onTaskFail");
    // The null check only adds an extra log line; the exception, null or not, is still forwarded.
    if (e != null) {
      Log.d(TAG, "onTaskFail----eeeeeeee");
    }
    ATAriaHelper.shared().onTaskFail(task, e);
  }

  @Download.onTaskComplete public void onTaskComplete(DownloadTask task) {
    Log.d(TAG, "onTaskComplete");
    ATAriaHelper.shared().onTaskComplete(task);
  }

  @Download.onTaskRunning public void onTaskRunning(DownloadTask task) {
    Log.d(TAG, "onTaskRunning");
    ATAriaHelper.shared().onTaskRunning(task);
  }

  /**
   * 文件不支持断点
   *
   * @param task 断点任务
   */
  @Download.onNoSupportBreakPoint public void onNoSupportBreakPoint(DownloadTask task) {
      Log.d(TAG, "onNoSupportBreakPoint");
      ATAriaHelper.shared().onNoSupportBreakPoint(task);
  }

  //********************************* 下载组事件处理(开始) **********************************

  // 组开始下载调用
  @DownloadGroup.onPre
  void onPre(DownloadGroupTask task) {
      // The group handlers are package-private; the group proxy, in this same package, can still
      // call them.
      Log.d(TAG, "onPre-Group");
      ATAriaHelper.shared().onPreGroup(task);
  }

  // 组开始下载调用
  @DownloadGroup.onTaskStart void onTaskStart(DownloadGroupTask task) {
      Log.d(TAG, "onTaskStart-Group");
      ATAriaHelper.shared().onTaskStartGroup(task);
  }

  // 恢复下载调用
  @DownloadGroup.onTaskResume void onTaskResume(DownloadGroupTask task) {
      Log.d(TAG, "onTaskResume-Group");
      ATAriaHelper.shared().onTaskResumeGroup(task);
  }

  // 正在下载调用，这个方法会被循环调用
  @DownloadGroup.onTaskRunning
  void onTaskRunning(DownloadGroupTask task) {
      Log.d(TAG, "onTaskRunning-Group");
      ATAriaHelper.shared().onTaskRunningGroup(task);
  }

  // 等待下载调用
  @DownloadGroup.onWait
  void onWait(DownloadGroupTask task) {
      Log.d(TAG, "onWait-Group");
      ATAriaHelper.shared().onWaitGroup(task);
  }

  // 停止下载调用
  @DownloadGroup.onTaskStop void onTaskStop(DownloadGroupTask task) {
      Log.d(TAG, "onTaskStop-Group");
      ATAriaHelper.shared().onTaskStopGroup(task);
  }

  // 下载被取消调用
  @DownloadGroup.onTaskCancel void onTaskCancel(DownloadGroupTask task) {
      Log.d(TAG, "onTaskCancel-Group");
      ATAriaHelper.shared().onTaskCancelGroup(task);
  }

  // 下载出错调用
  @DownloadGroup.onTaskFail void onTaskFail(DownloadGroupTask task) {
      // This handler has no exception parameter, matching the group proxy's call, which passes
      // only the task.
      Log.d(TAG, "onTaskFail-Group");
      ATAriaHelper.shared().onTaskFailGroup(task);
  }

  // 下载完成调用
  @DownloadGroup.onTaskComplete void onTaskComplete(DownloadGroupTask task) {
      Log.d(TAG, "onTaskComplete-Group");
      ATAriaHelper.shared().onTaskCompleteGroup(task);
  }

  //********************************* 下载组事件处理(结束) **********************************
}
