/*
 * Serializable container for four account balances, mapped by Gson from the JSON keys coin,
 * diamond, gem and bonus. Coin and diamond share BalanceAccountBean, while gem and bonus each use
 * their own V3 bean type.
 */
package com.dallevex.nimo.payment.charge.data.bean;

import com.google.gson.annotations.SerializedName;
import com.dallevex.nimo.payment.balance.data.bean.BalanceAccountBean;
import com.dallevex.nimo.payment.balance.data.bean.BalanceAccountBonusV3Bean;
import com.dallevex.nimo.payment.balance.data.bean.BalanceAccountGemV3Bean;

import java.io.Serializable;

public class ChargeBalanceDataBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -2802053147743273010L;
    @SerializedName("coin")
    private BalanceAccountBean coinBalance;
    @SerializedName("diamond")
    private BalanceAccountBean diamondBalance;
    @SerializedName("gem")
    private BalanceAccountGemV3Bean gemBalance;
    @SerializedName("bonus")
    private BalanceAccountBonusV3Bean bonusBalance;

    public BalanceAccountBean getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(BalanceAccountBean coinBalance) {
        this.coinBalance = coinBalance;
    }

    public BalanceAccountBean getDiamondBalance() {
        return diamondBalance;
    }

    public void setDiamondBalance(BalanceAccountBean diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public BalanceAccountGemV3Bean getGemBalance() {
        return gemBalance;
    }

    public void setGemBalance(BalanceAccountGemV3Bean gemBalance) {
        this.gemBalance = gemBalance;
    }

    public BalanceAccountBonusV3Bean getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(BalanceAccountBonusV3Bean bonusBalance) {
        this.bonusBalance = bonusBalance;
    }
}
