/*
 * Forwards Aria's single-file download events, one method per event, to the DownloadTask overloads
 * of AppMainApplication. The target is fixed by setListener, which must run before the first event
 * because every callback dereferences obj.
 */
package com.dalralia.main;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Apt 代理类
 */

public final class AppMainApplication$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

    /**
     * Null until setListener casts the registered listener; a listener of any other type fails
     * there with a ClassCastException.
     */
    private AppMainApplication obj;

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.onTaskComplete(task);
    }

    @Override
    public void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        obj.onTaskStop(task);
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        obj.onTaskStart(task);
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        obj.onTaskRunning(task);
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        obj.onTaskCancel(task);
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // Unlike the group proxy, this passes the exception through to the application's handler
        // unchanged.
        obj.onTaskFail(task, e);
    }

    @Override
    public void onWait(DownloadTask task) {
        obj.onWait(task);
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        obj.onTaskPre(task);
    }

    /**
     * Relays the event for files that cannot be resumed from a breakpoint.
     */
    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
        obj.onNoSupportBreakPoint(task);
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        obj.onTaskResume(task);
    }

    @Override
    public void setListener(Object listener) {
        obj = (AppMainApplication) listener;
    }
}
