/*
 * Keeps process-wide lottery and gaming flags that are filled from a server whitelist check.
 * fetchWhiteList skips the request only when a Gaming switch config exists and is off. On a
 * successful response it copies the whitelist entries into the two flags and broadcasts the gaming
 * value on the event bus, and any failure clears both flags. isGamingEnabled reads the last stored
 * value, which is false before any fetch and after reset.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.config.model.impl.GamingSwitchImpl;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.Gaming;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class GamingSwitchManager {

    private GamingSwitchImpl gamingSwitch = new GamingSwitchImpl();

    private boolean lotteryEnabled;
    private boolean gamingEnabled;


    /**
     * Holder idiom: the instance is created on the first call, when the JVM initializes
     * SingletonHolder, which is thread-safe without locking.
     */
    public static GamingSwitchManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void fetchWhiteList() {
        Gaming gaming = SwitchManager.getInstance().getConfig(Gaming.class);
        if (gaming != null && !gaming.isStatus()) {
            return;
        }

        gamingSwitch.checkLotteryWhiteList2()
                .subscribe(new Consumer<CheckLotteryWhiteListTypeRsp>() {
                    @Override
                    public void accept(CheckLotteryWhiteListTypeRsp rsp) {
                        // Only iCode 0 is handled; any other code or a null response leaves both
                        // flags unchanged.
                        if (rsp != null && rsp.iCode == 0) {
                            Map<Integer, Boolean> mWhiteListResult = rsp.mWhiteListResult;
                            if (mWhiteListResult != null) {

                                // 按白名单类型更新对应开关
                                for (Map.Entry<Integer, Boolean> entry : mWhiteListResult.entrySet()) {
                                    if (entry != null) {

                                        // Key 1002 drives lotteryEnabled and key 3008 drives
                                        // gamingEnabled; a null value counts as false, and other
                                        // keys are ignored.
                                        if (entry.getKey() == 1002) {
                                            if (entry.getValue() == null) {
                                                lotteryEnabled = false;
                                            } else {
                                                lotteryEnabled = entry.getValue();
                                            }
                                        } else if (entry.getKey() == 3008) {
                                            if (entry.getValue() == null) {
                                                gamingEnabled = false;
                                            } else {
                                                gamingEnabled = entry.getValue();
                                            }
                                            // Posted only for key 3008, with code 6003 and the new
                                            // value; the error path and reset change the flag
                                            // without posting.
                                            EventBusManager.postIfHasSubscriber(new EventCenter<>(6003, gamingEnabled));
                                        }
                                    }
                                }
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // 请求失败时关闭开关
                        lotteryEnabled = false;
                        gamingEnabled = false;
                    }
                });
    }


    public boolean isGamingEnabled() {
        return gamingEnabled;
    }

    /**
     * Clears both flags without posting an event and without cancelling a fetch that is still in
     * flight.
     */
    public void reset() {
        lotteryEnabled = false;
        gamingEnabled = false;
    }


    private abstract static class SingletonHolder {
        private static final GamingSwitchManager instance = new GamingSwitchManager();

        static GamingSwitchManager getInstance() {
            return instance;
        }
    }

    private GamingSwitchManager() {

    }


}
