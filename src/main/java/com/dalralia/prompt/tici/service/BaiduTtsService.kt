/*
 * Runs speech recognition through MyRecognizer inside a LifecycleService. Three LiveData flags
 * switch it on and off, one each from the float window, prompt board and shoot view models. Each
 * flag change first records a mode number (1, 2 or 3) in preferences, then starts or stops
 * recognition. initParams must run before the observers are attached, because start and stop use
 * myRecognizer. Observers are bound to the service lifecycle, and onDestroy releases the
 * recognizer.
 */
package com.dalralia.prompt.tici.service

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.util.Log
import androidx.lifecycle.LifecycleService
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener
import com.dalralia.prompt.baidu.aip.asrwakeup3.core.util.AuthUtil
import com.dalralia.prompt.tici.config.FloatWindowConfig
import com.dalralia.prompt.tici.utils.BugSharedPreference
import com.dalralia.prompt.tici.viewmodel.FloatWindowViewModel
import com.dalralia.prompt.tici.viewmodel.PromptBoardViewModel
import com.dalralia.prompt.tici.viewmodel.ShootPromptModel

/**
 * 负责识别响应服务
 */
class BaiduTtsService : LifecycleService() {
    private val TAG = "ActivityAbstractRecog"
    private var listener: IRecogListener? = null
    private var myRecognizer: MyRecognizer? = null
    /**
     * Passed to AutoCheck in start; nothing here ever sets it to true.
     */
    private var enableOffline = false

    override fun onCreate() {
        super.onCreate()
        initParams()
        // LiveData delivers the latest value once the service is active, so a flag that is already
        // true starts recognition right after creation.
        FloatWindowViewModel.isBaidutts.observe(this) {
            // Written before start or stop, so the preference holds whichever source changed most
            // recently.
            BugSharedPreference.putAValue("mode", 1)
            if (it) {
                start()
            } else {
                stop()
            }
        }
        PromptBoardViewModel.isBaidutts.observe(this) {
            BugSharedPreference.putAValue("mode", 2)
            if (it) {
                start()
            } else {
                stop()
            }
        }
        ShootPromptModel.isBaidutts.observe(this) {
            BugSharedPreference.putAValue("mode", 3)
            if (it) {
                start()
            } else {
                stop()
            }
        }


    }

    private fun initParams() {
        // Handler() binds to the looper of the creating thread, the main thread in onCreate;
        // listener messages are only logged here.
        listener = MessageStatusRecogListener(object : Handler() {
            override fun handleMessage(msg: Message) {
                Log.i(TAG, "设置的start输入参数：" + msg)
                super.handleMessage(msg)

            }
        })
        myRecognizer = MyRecognizer(this, listener)
    }

    private fun start() {
        // The same params object is used for both the AutoCheck run and the recognizer start.
        val params = AuthUtil.getParam()
        Log.i(TAG, "设置的start输入参数：" + params)

        // AutoCheck runs alongside the start; its result reaches the log as AutoCheck.RESULT.
        AutoCheck(applicationContext, object : Handler() {
            @SuppressLint("HandlerLeak")
            override fun handleMessage(msg: Message) {
                if (msg.what == AutoCheck.RESULT) {
                    val autoCheck: AutoCheck = msg.obj as AutoCheck
                    synchronized(autoCheck) {
                        val message: String = autoCheck.obtainErrorMessage()
                        Log.i(TAG, "检测结果：$message")
                    }
                }
            }
        }, enableOffline)
            .checkAsr(params)


        myRecognizer?.start(params)
        FloatWindowConfig.aiTimes
    }

    private fun stop() {
        myRecognizer?.stop();
    }

    private fun cancel() {
        myRecognizer?.cancel()
    }

    override fun onDestroy() {
        // The recognizer is released before super.onDestroy, while the service is still alive.
        if (myRecognizer != null) {
            myRecognizer!!.release()
        }
        super.onDestroy()
    }
}
