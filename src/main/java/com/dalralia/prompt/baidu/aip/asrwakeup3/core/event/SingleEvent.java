/*
 * LiveData that delivers each setValue at most once: setValue raises mPending and each wrapped
 * observer clears it with compareAndSet before forwarding. With several observers only the first
 * one run gets the value, and an observer that subscribes later receives no replay of the old one.
 */
package com.dalralia.prompt.baidu.aip.asrwakeup3.core.event;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    //观察者
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        hasActiveObservers();
        super.observe(owner, t -> {
            //每次 setValue 之后只分发一次
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });

    }

    @MainThread
    public void setValue(T t) {
        // The flag must be raised before super.setValue, which dispatches to active observers
        // synchronously.
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    private void call() {
        setValue(null);
    }
}
