/*
 * A process-wide singleton of LiveData settings for the prompt board; each field is null until
 * set, and every observer sees each write.
 */
package com.dalralia.prompt.tici.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object PromptBoardViewModel : ViewModel() {
    var isScrollToTop = MutableLiveData<Boolean>()
    var speedRolling = MutableLiveData<Boolean>()
    var isBaidutts = MutableLiveData<Boolean>()
    var textsize = MutableLiveData<Int>()
    var transparence = MutableLiveData<Int>()
    var textcolor = MutableLiveData<Int>()
    /**
     * Only this model has a background colour; the float window model has none.
     */
    var backgroundColor = MutableLiveData<Int>()
    var referenceline= MutableLiveData<Boolean>()
    var playMode= MutableLiveData<Int>()
}
