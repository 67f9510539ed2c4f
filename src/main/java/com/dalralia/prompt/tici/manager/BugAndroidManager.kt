/*
 * Opens the three prompting modes. For the floating window it saves the word list as JSON under
 * "list_caption" and starts the background services. For the board and shooting screens it
 * launches an activity with one WordModel as JSON in the "caption" extra. getCaptionList reads the
 * same key back, so it only returns entries after openFloatTici has saved some. Services are
 * started or stopped only after checking whether they are already running.
 */
package com.dalralia.prompt.tici.manager

import android.content.Intent
import com.dalralia.prompt.tici.activity.PromptBoardActivity
import com.dalralia.prompt.tici.activity.ShootPromptActivity
import com.dalralia.prompt.tici.bean.WordModel
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.config.PromptBoardConfig
import com.dalralia.prompt.tici.config.ShootWindowConfig
import com.dalralia.prompt.tici.service.BaiduTtsService
import com.dalralia.prompt.tici.service.BottomSettingService
import com.dalralia.prompt.tici.service.SuspendwindowService
import com.dalralia.prompt.tici.utils.BugSharedPreference
import com.dalralia.prompt.tici.utils.BugUtils
import com.dalralia.prompt.tici.utils.Constants
import com.dalralia.prompt.tici.utils.appContext
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.LazyThreadSafetyMode

class BugAndroidManager private constructor() {


    companion object {
        /**
         * Built on first access under a synchronized lazy, so concurrent first callers share one
         * instance.
         */
        val instance: BugAndroidManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BugAndroidManager()
        }
    }

    //打开浮动提词
    fun openFloatTici(datas: List<WordModel>) {
        // Replaces any previously saved list, since getCaptionList reads only this single key.
        BugSharedPreference.putAValue(
            "list_caption",
            Gson().toJson(datas)
        )
        startServices()
        // postValue queues the update for the main thread, so this can be called from any thread.
        FloatWindowViewModel.isShowSuspendWindow.postValue(true)
    }

    fun openTiciBan(wordmodel: WordModel) {
        val intent = Intent(appContext, PromptBoardActivity::class.java).apply {
            // Needed because startActivity is called on the application context rather than on an
            // Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("caption", Gson().toJson(wordmodel))
        }
        appContext.startActivity(intent)
    }

    fun openPaiSheTici(wordmodel: WordModel) {
        val intent = Intent(appContext, ShootPromptActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("caption", Gson().toJson(wordmodel))
        }
        appContext.startActivity(intent)
    }

    /*
    开启提词相关基础服务
     */
    fun startServices() {
        checkAndStartService(SuspendwindowService::class.java)
        checkAndStartService(BottomSettingService::class.java)
        // Any one condition is enough: with a non-Baidu play mode but
        // PromptBoardConfig.isAIpattern true, the service still starts.
        if (FloatWindowConfig.playMode == Constants.PLAYMODE_BAIDU || PromptBoardConfig.isAIpattern || ShootWindowConfig.isAIpattern)
            checkAndStartService(BaiduTtsService::class.java)
    }


    //读取保存的提词列表，按创建时间排序
    fun getCaptionList(): ArrayList<WordModel> {
        val strjson = BugSharedPreference.getAValue(
            "list_caption",
            "[]"
        ) as String
        val listType = object : TypeToken<ArrayList<WordModel>>() {}.type
        val listcaption = Gson().fromJson<ArrayList<WordModel>>(strjson, listType)
        // Nothing has been saved yet when the default "[]" parses to an empty list; a single entry
        // needs no sorting, and sortBy orders by create_time ascending.
        if (listcaption.size > 1)
            listcaption.sortBy { it.create_time }
        return listcaption
    }


    fun checkAndStartService(service: Class<*>) {
        // Skips startService for a running service, so its start handling is not triggered a
        // second time.
        val isServiceRunning = BugUtils.isServiceRunning(appContext, service.name)
        if (!isServiceRunning) {
            appContext.startService(Intent(appContext, service))
        }
    }

    fun checkAndStopService(service: Class<*>) {
        val isServiceRunning = BugUtils.isServiceRunning(appContext, service.name)
        if (isServiceRunning) {
            appContext.stopService(Intent(appContext, service))
        }
    }

}
