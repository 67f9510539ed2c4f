/*
 * A process-wide singleton of LiveData fields that the float window's views read and observe; a
 * write from any caller reaches every observer, since the object lives as long as the process.
 */
package com.dalralia.prompt.tici.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object FloatWindowViewModel : ViewModel() {
    /**
     * Each field holds null until first set or posted, so readers must handle a missing value.
     */
    var isShowSuspendWindow = MutableLiveData<Boolean>()
    var suspendisVisible = MutableLiveData<Boolean>()
    var ishorizontal = MutableLiveData<Boolean>()
    var isScrollToTop = MutableLiveData<Boolean>()
    var speedRolling = MutableLiveData<Boolean>()
    var isBaidutts = MutableLiveData<Boolean>()
    var isShowSettingWindow = MutableLiveData<Boolean>()
    var settingisVisible = MutableLiveData<Boolean>()
    var textsize = MutableLiveData<Int>()
    var transparence = MutableLiveData<Int>()
    var textcolor = MutableLiveData<Int>()
    var captionId = MutableLiveData<Int>()
    var captionText = MutableLiveData<String>()
    var clearMode = MutableLiveData<Boolean>()
    var referenceline= MutableLiveData<Boolean>()
    var playMode= MutableLiveData<Int>()
    var readingArea= MutableLiveData<Int>()



}
