package com.dallevex.nimo.libpayment.listener;

import androidx.annotation.Nullable;

import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;

/**
 * 余额更新回调
 */
public class BalanceUpdateListener {

    /**
     * 余额更新完毕
     */
    public void onChipsUpdated(long chips) {

    }


    /**
     * 洋钻余额更新完毕
     * @param diamond
     */
    public void onDiamondUpdated(long diamond) {

    }

    /**
     * 钻石余额更新完毕
     * @param rDiamond 原钻石
     */
    public void onRDiamondUpdated(long rDiamond){

    }
    /**
     * 代理货币更新完毕
     *
     * @param coin
     */
    public void onCoinUpdated(long coin) {

    }

    /**
     * 充值币更新完毕
     *
     * @param fCoin
     */
    public void onFCoinUpdated(long fCoin) {

    }

    /**
     * 佣金更新完毕
     *
     * @param commission
     */
    public void onCommissionUpdated(String commission) {

    }

    /**
     * 礼品店货币更新完毕
     * @param gemstore
     */
    public void onGemStoreUpdated(long gemstore){

    }

    /**
     * 手游币更新完毕
     * @param operativeCoin
     */
    public void onOperativeUpdated(long operativeCoin){

    }

    /**
     * Get wallet res wrapper.
     */
    public void onOperativeBalanceBean(@Nullable BalanceOperativeV3Bean bean){

    }

    /**
     * Get wallet res wrapper.
     */
    public void onGemstoneBalanceBean(@Nullable BalanceGemstoneV3Bean bean){

    }

    /**
     * 获取余额失败
     *
     * @param msg
     */
    public void onBalanceUpdateFailed(String msg) {

    }

}
