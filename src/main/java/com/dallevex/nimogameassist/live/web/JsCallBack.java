/*
 * Base for the page-to-native handlers: each bridge action has a no-op method here, so JsImpl can
 * forward any call and subclasses override only what they support. startActivityWith is the shared
 * helper for opening a screen from a handler.
 */
package com.dallevex.nimogameassist.live.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class JsCallBack {

    /**
     * A null context is ignored; the bundle's entries become the intent extras.
     */
    protected void startActivityWith(Context context, Class<? extends Activity> clazz, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, clazz);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Map<String, String> params) {
    }

    /**
     * 获取直播间信息
     */
    public void getLivingRoomInfo(Map<String, String> params) {

    }

    /**
     * 显示分享按钮
     */
    public void showShareBtn(Map<String, String> params) {
    }

    /**
     * live share
     */
    public void share(Map<String, String> params) {
    }

    /**
     * 显示用户信息
     */
    public void showUserInfoDialog(Map<String, String> params) {

    }

    /**
     * 消息中心
     */
    public void jumpToMsgCenter() {
    }


    /**
     * 显示互动页面
     */
    public void showChatRoom(Map<String, String> params) {
    }

    public void closeWindow(){

    }

    public void discordAuthSuccess(Map<String, String> params)
    {

    }

    public void onNativeEvent(Map<String, String> params) {

    }

    public void login(Map<String, String> map) {
    }

    public void toast(Map<String, String> map) {
    }

    public void skipBrowserUrl(Map<String, String> map) {
    }

    public void skipLoadUrl(Map<String, String> map) {
    }

    public void registerSocketMsg(Map<String, String> map) {
    }

    public void unregisterSocketMsg(Map<String, String> map) {
    }


    public void sendBussinessMsg(Map<String, String> map) {
    }

    public void setSocketMsgCallback(Map<String, String> map) {
    }

    public void onUnassignedRequest(Map<String, String> params){
    }

    public void gdprAccountCancel(Map<String, String> params) {
    }

}
