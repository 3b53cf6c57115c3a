/*
 * Groups the balance objects that arrive together in one JSON response, each field bound by Gson
 * to its key: "coin", "diamond", "gem", "f_coin", "r_diamond", "bonus" and "chips". Four of these
 * keys share BalanceAccountBean, while gem and bonus use their own beans and f_coin uses
 * FCoinBean. A key absent from the JSON leaves its field null, so callers must null-check each
 * getter's result before reading amounts from it.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 余额pojo
 */
public class ChargeBalanceDataBean implements Serializable{
    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -2802053147743273010L;

    /**
     * 金币余额信息
     */
    @SerializedName("coin")
    private BalanceAccountBean coinBalance;

    /**
     * 钻石余额信息
     */
    @SerializedName("diamond")
    private BalanceAccountBean diamondBalance;

    /**
     * 宝石余额信息
     */
    @SerializedName("gem")
    private BalanceGemstoneV3Bean gemBalance;

    /**
     * f币 余额
     */
    @SerializedName("f_coin")
    private FCoinBean fCoinBean;

    /**
     * r钻石余额
     */
    @SerializedName("r_diamond")
    private BalanceAccountBean rDiamondBalance;

    /**
     * bonus 余额信息
     */
    @SerializedName("bonus")
    private BalanceOperativeV3Bean bonusBalance;

    /**
     * Chips余额
     */
    @SerializedName("chips")
    private BalanceAccountBean chipsBalance;
    /**
     * 获取bonus余额
     *
     * @return
     */
    public BalanceOperativeV3Bean getBonusBalance() {
        // Returns the object bound to "bonus", a BalanceOperativeV3Bean that carries USD and
        // USDRatio next to the amount; null if the response had no such key.
        return bonusBalance;
    }

    /**
     * Returns the BalanceAccountBean bound to "chips", or null when the response omitted it.
     */
    public BalanceAccountBean getChipsBalance() {
        return chipsBalance;
    }

    /**
     * 获取金币余额
     *
     * @return
     */
    public BalanceAccountBean getCoinBalance() {
        return coinBalance;
    }

    /**
     * 获取钻石余额信息
     *
     * @return
     */
    public BalanceAccountBean getDiamondBalance() {
        return diamondBalance;
    }

    /**
     * 获取宝石V3余额
     *
     * @return
     */
    public BalanceGemstoneV3Bean getGemBalance() {
        // Returns the object bound to "gem"; it parses usable, addition and frozen amounts into
        // longs.
        return gemBalance;
    }

    /**
     * Returns the BalanceAccountBean bound to "r_diamond", or null if that key was absent.
     */
    public BalanceAccountBean getRDiamondBalance() {
        return rDiamondBalance;
    }

    /**
     * The getter and setter keep a lowercase f after get/set, while the field is fCoinBean, bound
     * to "f_coin".
     */
    public FCoinBean getfCoinBean() {
        return fCoinBean;
    }

    /**
     * 设置bonus余额
     */
    public void setBonusBalance(BalanceOperativeV3Bean bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public void setChipsBalance(BalanceAccountBean chipsBalance) {
        this.chipsBalance = chipsBalance;
    }

    /**
     * 设置金币余额
     *
     * @param coinBalance
     */
    public void setCoinBalance(BalanceAccountBean coinBalance) {
        this.coinBalance = coinBalance;
    }

    /**
     * 设置钻石余额信息
     *
     * @param diamondBalance
     */
    public void setDiamondBalance(BalanceAccountBean diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    /**
     * 设置宝石V3余额
     *
     * @param gemBalance
     */
    public void setGemBalance(BalanceGemstoneV3Bean gemBalance) {
        this.gemBalance = gemBalance;
    }

    public void setRDiamondBalance(BalanceAccountBean rDiamondBalance) {
        this.rDiamondBalance = rDiamondBalance;
    }

    public void setfCoinBean(FCoinBean fCoinBean) {
        this.fCoinBean = fCoinBean;
    }
}
