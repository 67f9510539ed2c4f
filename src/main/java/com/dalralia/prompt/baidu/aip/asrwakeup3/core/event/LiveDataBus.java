/*
 * Global registry of named SingleEvent channels that creates a channel the first time a key is
 * requested and returns that same one afterwards. The map stores Object events, so the type
 * argument only shapes the cast, and callers using one key share one channel.
 */
package com.dalralia.prompt.baidu.aip.asrwakeup3.core.event;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {


    private static LiveDataBus liveDataBus = new LiveDataBus();


    private Map<String, SingleEvent<Object>> bus;


    private LiveDataBus() {
        bus = new HashMap<>();
    }


    public static LiveDataBus getInstance() {
        return liveDataBus;
    }


    /**
     * Synchronized so that two threads asking for a new key at once cannot create two channels.
     */
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new SingleEvent<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }


}
