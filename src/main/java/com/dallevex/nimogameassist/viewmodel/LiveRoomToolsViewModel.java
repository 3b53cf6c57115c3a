/*
 * Holds the state of the live-room tools: the lucky draw state, the SDK helper, the beauty control
 * and an enabled flag. Three of these are also published through lifecycle-aware live data.
 * setSdkHelper and setToolsEnabled post their value to the main thread through RxJavaUtil and hand
 * the returned disposable to the base model, so it is disposed when the model is cleared.
 * setLuckdrawState sets its live data directly on the calling thread.
 */
package com.dallevex.nimogameassist.viewmodel;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.interaction.LuckdrawState;
import com.dallevex.nimogameassist.viewmodel.base.BaseLiveData;
import com.dallevex.nimogameassist.viewmodel.base.BaseViewModel;

public class LiveRoomToolsViewModel extends BaseViewModel {

    private LuckdrawState luckdrawState;

    private SDKHelper sdkHelper;

    private IBeautyControl beautyControl;

    /*直播间工具是否可用*/
    private boolean toolsEnabled;

    /**
     * Each live data is built with this model, so it registers itself here and its
     * forever-observers are removed in onCleared.
     */
    private BaseLiveData<LuckdrawState> luckdrawStateLiveData = new BaseLiveData<>(this);

    private BaseLiveData<Boolean> enabledLiveData = new BaseLiveData<>(this);

    /*背景音乐是否可用：音乐经由直播SDK播放*/
    private BaseLiveData<Boolean> musicReadyLiveData = new BaseLiveData<>(this);


    /**
     * LiveData.setValue must run on the main thread, so callers of this setter must already be on
     * it, unlike the two setters that post.
     */
    public void setLuckdrawState(LuckdrawState state){
        luckdrawState = state;
        luckdrawStateLiveData.setValue(state);
    }


    /**
     * Music plays through the live SDK, so it is ready once the SDK helper is set; observers get
     * that on the main thread.
     */
    public void setSdkHelper(SDKHelper sdkHelper) {
        this.sdkHelper = sdkHelper;
        // This is captured at call time, so a null helper publishes false.
        final boolean ready = sdkHelper != null;
        addDisposable(RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                musicReadyLiveData.setValue(ready);
            }
        }));
    }

    public void setBeautyControl(IBeautyControl beautyControl) {
        this.beautyControl = beautyControl;
    }

    public void setToolsEnabled(boolean enabled) {
        toolsEnabled = enabled;
        final boolean finalEnabled = enabled;
        addDisposable(RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                enabledLiveData.setValue(finalEnabled);
            }
        }));
    }


    public BaseLiveData<LuckdrawState> getLuckdrawStateLiveData() {
        return luckdrawStateLiveData;
    }

    public LuckdrawState getLuckdrawState() {
        return luckdrawState;
    }

    public SDKHelper getSdkHelper() {
        return sdkHelper;
    }

    public IBeautyControl getBeautyControl() {
        return beautyControl;
    }

    /**
     * Because this calls setValue, it must run on the main thread. Every call notifies active
     * observers again, even if the flag has not changed.
     */
    public BaseLiveData<Boolean> getEnabledLiveData(){
        // 返回前先同步当前开关状态
        enabledLiveData.setValue(toolsEnabled);
        return enabledLiveData;
    }

    public BaseLiveData<Boolean> getMusicReady() {
        return musicReadyLiveData;
    }
}
