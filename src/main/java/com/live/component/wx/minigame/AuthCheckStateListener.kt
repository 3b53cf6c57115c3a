package com.live.component.wx.minigame

/**
 * Receives the result of MiniGamePluginInterface.checkAuthState.
 */
interface AuthCheckStateListener {
    /**
     * 返回授权状态
     * @param autoState 授权状态
     * @param extraMsg 提示信息
     */
    fun onAuthCheckState(autoState : LoginAuthState, extraMsg : String?)
}
