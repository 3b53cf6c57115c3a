package com.dallevex.nimo.event

import android.os.Bundle

/**
 * Description 通知显示推入事件
 */
class BackStageSplashEvent(val bundle: Bundle?) {
}
