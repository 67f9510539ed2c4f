/*
 * Relays single-file download events from the Aria scheduler to the MainApplication handlers of
 * the same name, one call per event. setListener must supply the MainApplication first, since
 * every callback dereferences obj. onPre and onTaskPre arrive as separate events and are forwarded
 * separately.
 */
package com.app;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class MainApplication$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private MainApplication obj;

    @Override public void onTaskResume(DownloadTask task) {
      this.obj.onTaskResume(task);
    }

    @Override public void onTaskFail(DownloadTask task, Exception e) {
      // Unlike the group proxy, the failure exception is passed on, and it may be null.
      this.obj.onTaskFail(task, e);
    }

    @Override public void onTaskRunning(DownloadTask task) {
      this.obj.onTaskRunning(task);
    }

    @Override public void onTaskStart(DownloadTask task) {
      this.obj.onTaskStart(task);
    }

    @Override public void onTaskComplete(DownloadTask task) {
      this.obj.onTaskComplete(task);
    }

    @Override public void onTaskPre(DownloadTask task) {
      this.obj.onTaskPre(task);
    }

    @Override public void onNoSupportBreakPoint(DownloadTask task) {
      this.obj.onNoSupportBreakPoint(task);
    }

    @Override public void onWait(DownloadTask task) {
      this.obj.onWait(task);
    }

    @Override public void onTaskStop(DownloadTask task) {
      this.obj.onTaskStop(task);
    }

    @Override public void onPre(DownloadTask task) {
      this.obj.onPre(task);
    }

    @Override public void onTaskCancel(DownloadTask task) {
      this.obj.onTaskCancel(task);
    }

    /**
     * Fails with ClassCastException if the object is not a MainApplication.
     */
    @Override public void setListener(Object obj) {
      this.obj = (MainApplication) obj;
    }
  }
