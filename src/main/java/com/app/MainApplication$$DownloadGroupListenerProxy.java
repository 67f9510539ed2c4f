/*
 * Relays group-download events from the Aria scheduler to the MainApplication handlers with
 * matching names. setListener must be called with the MainApplication instance before any event
 * arrives, because every callback dereferences obj.
 */
package com.app;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

public final class MainApplication$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {
    private MainApplication obj;

    @Override public void onTaskStart(DownloadGroupTask task) {
      this.obj.onTaskStart(task);
    }

    @Override public void onTaskComplete(DownloadGroupTask task) {
      this.obj.onTaskComplete(task);
    }

    @Override public void onTaskRunning(DownloadGroupTask task) {
      this.obj.onTaskRunning(task);
    }

    @Override public void onTaskCancel(DownloadGroupTask task) {
      this.obj.onTaskCancel(task);
    }

    @Override public void onWait(DownloadGroupTask task) {
      this.obj.onWait(task);
    }

    @Override public void onPre(DownloadGroupTask task) {
      this.obj.onPre(task);
    }

    @Override public void onTaskFail(DownloadGroupTask task, Exception e) {
      // The group failure handler takes only the task, so the exception is dropped here.
      this.obj.onTaskFail(task);
    }

    @Override public void onTaskResume(DownloadGroupTask task) {
      this.obj.onTaskResume(task);
    }

    @Override public void onTaskStop(DownloadGroupTask task) {
      this.obj.onTaskStop(task);
    }

    /**
     * Any object other than a MainApplication makes this cast throw ClassCastException.
     */
    @Override public void setListener(Object obj) {
      this.obj = (MainApplication) obj;
    }
  }
