/*
 * Holds prompter settings as LiveData in one shared object instance; each field stays null until a
 * caller sets it, and observers then see every later change.
 */
package com.dalralia.prompt.tici.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

object ShootPromptModel : ViewModel() {

    var isBaidutts = MutableLiveData<Boolean>()
    var textsize = MutableLiveData<Int>()
    var transparence = MutableLiveData<Int>()
    var textcolor = MutableLiveData<Int>()
    var playMode = MutableLiveData<Int>()
    var adjustLeftRight = MutableLiveData<Long>()
    var adjustTopBottom = MutableLiveData<Int>()
    var ismirror = MutableLiveData<Boolean>()
    var ratio = MutableLiveData<Int>()
}
