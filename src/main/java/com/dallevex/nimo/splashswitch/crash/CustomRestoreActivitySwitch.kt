package com.dallevex.nimo.splashswitch.crash

import com.dallevex.nimo.splashswitch.IntSwitchConfig

/**
 * app重启时是否恢复之前的界面。默认值:1  开启。
 */
class CustomRestoreActivitySwitch : IntSwitchConfig("custom_restore_activity_when_app_restart", default = 1)
