/*
 * Forwards Aria's download-group events to the DownloadGroupTask overloads of AppMainApplication,
 * which log them and hand them on to ATAriaHelper. setListener must be called with the application
 * before any event arrives, because every callback dereferences obj and the cast rejects any other
 * listener type.
 */
package com.dalralia.main;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * Apt 代理类
 */

public final class AppMainApplication$$DownloadGroupListenerProxy extends AptNormalTaskListener<DownloadGroupTask> {

    /**
     * The application that receives the events; it stays null until setListener runs.
     */
    private AppMainApplication obj;

    @Override
    public void onTaskRunning(DownloadGroupTask task) {
        obj.onTaskRunning(task);
    }

    @Override
    public void onTaskStop(DownloadGroupTask task) {
        obj.onTaskStop(task);
    }

    @Override
    public void onTaskFail(DownloadGroupTask task, Exception e) {
        // The group failure handler takes only the task, so the exception is not passed on.
        obj.onTaskFail(task);
    }

    @Override
    public void onTaskComplete(DownloadGroupTask task) {
        obj.onTaskComplete(task);
    }

    @Override
    public void onTaskCancel(DownloadGroupTask task) {
        obj.onTaskCancel(task);
    }

    @Override
    public void onTaskStart(DownloadGroupTask task) {
        obj.onTaskStart(task);
    }

    @Override
    public void onWait(DownloadGroupTask task) {
        obj.onWait(task);
    }

    @Override
    public void onTaskResume(DownloadGroupTask task) {
        obj.onTaskResume(task);
    }

    @Override
    public void onPre(DownloadGroupTask task) {
        obj.onPre(task);
    }

    @Override
    public void setListener(Object listener) {
        obj = (AppMainApplication) listener;
    }
}
