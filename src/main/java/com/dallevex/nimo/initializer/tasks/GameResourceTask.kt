package com.dallevex.nimo.initializer.tasks

import android.content.Context
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.wxgame.WxGameResourceManager

class GameResourceTask (context: Context): InitializerTask(context,"GameResourceTask") {
    override fun performInit(context: Context?) {
        // The manager checks the device and the switch itself before it preloads.
        WxGameResourceManager.initialize()
    }
}
