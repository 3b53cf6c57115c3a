/*
 * Keeps the current user's balances in one lazily created instance and reports each change to
 * registered listeners. These are diamond, rDiamond, coin, fCoin, gem store, chips, commission,
 * operative and two V3 response beans. loadBalance fetches server values through BalanceHelper and
 * passes them to updateBalance and updateBalanceBean. The cost and add methods change balances
 * locally. Each balance has its own lock that guards its writes. Listeners are notified after that
 * lock is released, while the listener-list lock is held.
 */
package com.dallevex.nimo.libpayment.balance;

import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;
import com.dallevex.nimo.libpayment.server.bean.ChargeBalanceDataBean;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额管理
 */
public final class BalanceManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BalanceManager mInstance;
    private long mDiamond;
    private long mCoin;
    private long mFCoin;
    private long mRDiamond;
    private long mGemStore;
    private long mChips;
    /**
     * Commission is kept as text, starts at "0" and is compared with equals, not numerically.
     */
    private String mCommissionBalance = "0";
    private BalanceGemstoneV3Bean mBalanceGemstoneV3Bean;
    private BalanceOperativeV3Bean mBalanceOperativeV3Bean;
    private long mOperativeBalance;
    /**
     * One lock per balance means updates to different balances never block each other. The getters
     * read without any lock.
     */
    private final Object DIAMOND_LOCK = new Object();
    private final Object R_DIAMOND_LOCK = new Object();
    private final Object GEM_LOCK = new Object();
    private final Object COIN_LOCK = new Object();
    private final Object FCOIN_LOCK = new Object();
    private final Object CHIPS_LOCK = new Object();
    private final Object COMMISSION_LOCK = new Object();
    private final Object OPERATIVE_LOCK = new Object();
    /**
     * These two locks guard only the stored bean references, not the numeric balances.
     */
    private final Object GESMSTION_RESPONSE_LOCK = new Object();
    private final Object OPERATIVE_RESPONSE_LOCK = new Object();

    /**
     * Guarded by its own monitor. The notify loops iterate it while holding that lock, so a
     * callback must not add or remove a listener, or the loop fails with
     * ConcurrentModificationException.
     */
    private final List<BalanceUpdateListener> mBalanceListeners = new ArrayList<>();

    private BalanceManager() {
    }

    public static BalanceManager getInstance() {
        // The first check avoids locking once the instance exists. The second check stops two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (BalanceManager.class) {
                if (mInstance == null) {
                    mInstance = new BalanceManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Every notify method follows this pattern. It passes the field's current value, read at loop
     * time, to each listener in the order the listeners registered.
     */
    private void notifyBalanceGemstoneRsp() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onGemstoneBalanceBean(mBalanceGemstoneV3Bean);
            }
        }
    }

    private void notifyBalanceOperativeRsp() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onOperativeBalanceBean(mBalanceOperativeV3Bean);
            }
        }
    }

    private void notifyBalanceUpdateFailed(String message) {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onBalanceUpdateFailed(message);
            }
        }
    }

    private void notifyChipsChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onChipsUpdated(this.mChips);
            }
        }
    }

    private void notifyCoinChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onCoinUpdated(this.mCoin);
            }
        }
    }

    private void notifyCommissionChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onCommissionUpdated(this.mCommissionBalance);
            }
        }
    }

    private void notifyDiamondChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onDiamondUpdated(this.mDiamond);
            }
        }
    }

    private void notifyFCoinChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onFCoinUpdated(this.mFCoin);
            }
        }
    }

    private void notifyGemStoreChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onGemStoreUpdated(this.mGemStore);
            }
        }
    }

    private void notifyOperativeChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onOperativeUpdated(this.mOperativeBalance);
            }
        }
    }

    private void notifyRDiamondChange() {
        synchronized (mBalanceListeners) {
            for (BalanceUpdateListener it : mBalanceListeners) {
                it.onRDiamondUpdated(this.mRDiamond);
            }
        }
    }

    /**
     * 输出余额回调的实体
     *
     * @param dataBean 余额信息
     */
    private void printLog(ChargeBalanceDataBean dataBean) {
        if (dataBean == null) {
            LogUtil.info("BalanceManager", "Balance BalanceManager : onResponse null");
            return;
        }
        // Only the five entries that loadBalance requires are checked. Chips and fCoin are
        // optional there, so their absence is not logged.
        if (dataBean.getDiamondBalance() == null) {
            LogUtil.info("BalanceManager", "Balance BalanceManager : getDiamondBalance null");
        }
        if (dataBean.getCoinBalance() == null) {
            LogUtil.info("BalanceManager", "Balance BalanceManager : getCoinBalance null");
        }
        if (dataBean.getRDiamondBalance() == null) {
            LogUtil.info("BalanceManager", "Balance BalanceManager : getRDiamondBalance null");
        }
        if (dataBean.getGemBalance() == null) {
            LogUtil.info("BalanceManager", "Balance BalanceManager : getGemBalance null");
        }
        if (dataBean.getBonusBalance() == null) {
            LogUtil.info("BalanceManager", "Balance BalanceManager : getBonusBalance null");
        }
    }

    private void updateChips(long chips) {
        // A negative value, including the -1 that loadBalance passes for a missing entry, is
        // ignored. An equal value returns with no callback. For example, with 50 chips,
        // updateChips(50) and updateChips(-1) both leave 50 and notify nobody.
        if (chips < 0 || chips == this.mChips) {
            return;
        }

        synchronized (CHIPS_LOCK) {
            this.mChips = chips;
        }
        notifyChipsChange();
    }

    /**
     * Like the other update methods, this one notifies listeners after releasing FCOIN_LOCK.
     */
    private void updateFCoin(long fCoin) {
        if (fCoin < 0 || fCoin == this.mFCoin) {
            return;
        }

        synchronized (FCOIN_LOCK) {
            this.mFCoin = fCoin;
        }
        notifyFCoinChange();
    }

    public void addCoin(long newDiamond) {
        // Zero or negative amounts return without notifying. A positive amount is added to the
        // current coin count, not set.
        if (newDiamond > 0) {

            synchronized (COIN_LOCK) {
                this.mCoin += newDiamond;
            }
            notifyCoinChange();
        }
    }

    public void addOnBalanceUpdateListener(BalanceUpdateListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mBalanceListeners) {
            //如果不包含在listener中
            if (!mBalanceListeners.contains(listener)) {
                mBalanceListeners.add(listener);
            }
        }
    }


    /**
     * Each reset goes through its update method, so listeners hear only about values that were not
     * already zero. fCoin is not among the values reset here. The beans are set to null without
     * any callback, because the bean updates notify only for non-null values.
     */
    public void clearBalance() {
        updateDiamond(0);
        updateRDiamond(0);
        updateCoin(0);
        updateGemStore(0);
        updateCommission("0");
        updateOperative(0);
        updateChips(0);
        updateBalanceGemstoneBean(null);
        updateBalanceOperativeBean(null);
    }

    /**
     * Cost is clamped at zero. With 30 chips, costChips(50) leaves 0 and costChips(20) leaves 10.
     * Listeners are notified even when the value does not change.
     */
    public void costChips(long mDiamond) {
        synchronized (CHIPS_LOCK) {
            if (this.mChips < mDiamond) {
                this.mChips = 0;
            } else {
                this.mChips -= mDiamond;
            }
        }

        notifyChipsChange();
    }

    /**
     * Same clamp-at-zero rule and unconditional notification as costChips, applied to coin.
     */
    public void costCoin(long mDiamond) {
        synchronized (COIN_LOCK) {
            if (this.mCoin < mDiamond) {
                this.mCoin = 0;
            } else {
                this.mCoin -= mDiamond;
            }
        }

        notifyCoinChange();
    }

    /**
     * Same clamp-at-zero rule as costChips, applied to diamond under its own lock.
     */
    public void costDiamond(long mDiamond) {
        synchronized (DIAMOND_LOCK) {
            if (this.mDiamond < mDiamond) {
                this.mDiamond = 0;
            } else {
                this.mDiamond -= mDiamond;
            }
        }

        notifyDiamondChange();
    }

    /**
     * Same clamp-at-zero rule as costChips, applied to fCoin.
     */
    public void costFCoin(long mDiamond) {
        synchronized (FCOIN_LOCK) {
            if (this.mFCoin < mDiamond) {
                this.mFCoin = 0;
            } else {
                this.mFCoin -= mDiamond;
            }
        }

        notifyFCoinChange();
    }

    /**
     * Same clamp-at-zero rule as costChips, applied to rDiamond.
     */
    public void costRDiamond(long mDiamond) {
        synchronized (R_DIAMOND_LOCK) {
            if (this.mRDiamond < mDiamond) {
                this.mRDiamond = 0;
            } else {
                this.mRDiamond -= mDiamond;
            }
        }

        notifyRDiamondChange();
    }

    public long getChips() {
        return mChips;
    }

    public long getCoin() {
        return mCoin;
    }

    public String getCommissionBalance() {
        return mCommissionBalance;
    }

    public long getDiamond() {
        return mDiamond;
    }

    public long getFCoin() {
        return mFCoin;
    }

    public long getGemStore() {
        return mGemStore;
    }

    public long getRDiamond() {
        return mRDiamond;
    }

    /**
     * When set by loadBalance, this holds the bonus entry's usable balance, because updateBalance
     * stores its balance argument here.
     */
    public long getmOperativeBalance() {
        return mOperativeBalance;
    }

    /**
     * Success requires code 200 and non-null diamond, coin, rDiamond, gem and bonus entries; a
     * missing chips or fCoin entry leaves that balance as it was. Any other result sends the
     * failure message to listeners and logs which entries were null. When the area is missing, no
     * callback arrives at all.
     */
    public void loadBalance() {
        BalanceHelper.loadBalance(new ResponseListener<ChargeBalanceDataBean>() {
            @Override
            public void onResponse(int code, ChargeBalanceDataBean dataBean) {
                LogUtil.info("BalanceManager", "Balance BalanceManager : onResponse responseCode : " + code);
                if (code == 200 && dataBean != null && dataBean.getDiamondBalance() != null
                        && dataBean.getCoinBalance() != null && dataBean.getRDiamondBalance() != null
                        && dataBean.getGemBalance() != null && dataBean.getBonusBalance() != null) {

                    // Argument order must match updateBalance: diamond, rDiamond, gem, coin,
                    // bonus, chips, fCoin. A missing chips or fCoin entry becomes -1, which the
                    // negative check in those update methods rejects.
                    updateBalance(dataBean.getDiamondBalance().getUsableBalance(),
                            dataBean.getRDiamondBalance().getUsableBalance(),
                            dataBean.getGemBalance().getUsableBalance(),
                            dataBean.getCoinBalance().getUsableBalance(),
                            dataBean.getBonusBalance().getUsableBalance(),
                            dataBean.getChipsBalance() != null ? dataBean.getChipsBalance().getUsableBalance() : -1,
                            dataBean.getfCoinBean() != null ? dataBean.getfCoinBean().getUsableBalance() : -1);
                    // The gem entry becomes the gemstone bean and the bonus entry becomes the
                    // operative bean. Each one notifies listeners separately after the numeric
                    // balances are updated.
                    updateBalanceBean(dataBean.getGemBalance() , dataBean.getBonusBalance());
                } else {
                    // Listeners are told of the failure first; the null entries are logged
                    // afterwards.
                    notifyBalanceUpdateFailed("load balance from network failed!");
                    printLog(dataBean);
                }
            }
        });
    }

    /**
     * Commission therefore changes only through updateCommission or clearBalance.
     */
    public void loadCommission() {
        // do nothing
    }

    public void removeOnBalanceUpdateListener(BalanceUpdateListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mBalanceListeners) {
            // Removing a listener that was never added leaves the list unchanged.
            mBalanceListeners.remove(listener);
        }
    }

    /**
     * Each value goes through its own update method. A single call can therefore fire up to seven
     * separate callbacks, one per changed, non-negative balance, in the order listed.
     */
    public void updateBalance(long diamond, long rDiamond, long gemStore, long coin,
                              long balance, long chips, long fCoin) {
        updateDiamond(diamond);
        updateRDiamond(rDiamond);
        updateGemStore(gemStore);
        updateCoin(coin);
        updateOperative(balance);
        updateChips(chips);
        updateFCoin(fCoin);
    }

    public void updateBalanceBean(BalanceGemstoneV3Bean dataBean,BalanceOperativeV3Bean balanceOperativeV3Bean){
        updateBalanceGemstoneBean(dataBean);
        updateBalanceOperativeBean(balanceOperativeV3Bean);
    }

    /**
     * The reference is stored even when it is null, but only a non-null bean notifies. After it is
     * cleared, listeners still hold the last bean they received.
     */
    public void updateBalanceGemstoneBean(BalanceGemstoneV3Bean balanceGemstoneV3Bean){
        synchronized (GESMSTION_RESPONSE_LOCK){
            mBalanceGemstoneV3Bean = balanceGemstoneV3Bean;
        }
        if(balanceGemstoneV3Bean != null) {
            notifyBalanceGemstoneRsp();
        }
    }
    public void updateBalanceOperativeBean(BalanceOperativeV3Bean balanceOperativeV3Bean){
        synchronized (OPERATIVE_RESPONSE_LOCK){
            mBalanceOperativeV3Bean = balanceOperativeV3Bean;
        }
        if(balanceOperativeV3Bean != null) {
            notifyBalanceOperativeRsp();
        }
    }

    public void updateCoin(long newDiamond) {
        // The equality check reads mCoin outside COIN_LOCK. For example, with 10 coins,
        // updateCoin(10) returns silently, while updateCoin(0) sets 0 and notifies.
        if (newDiamond < 0 || newDiamond == this.mCoin) {
            return;
        }

        synchronized (COIN_LOCK) {
            this.mCoin = newDiamond;
        }
        notifyCoinChange();
    }

    public void updateCommission(String newCommission) {
        // A null value is ignored. Because equals is used, "0" and "0.00" count as different, and
        // that change notifies listeners.
        if (newCommission == null || newCommission.equals(this.mCommissionBalance)) {
            return;
        }

        synchronized (COMMISSION_LOCK) {
            this.mCommissionBalance = newCommission;
        }
        notifyCommissionChange();
    }

    public void updateDiamond(long newDiamond) {
        if (newDiamond < 0 || newDiamond == this.mDiamond) {
            return;
        }

        synchronized (DIAMOND_LOCK) {
            this.mDiamond = newDiamond;
        }
        notifyDiamondChange();
    }

    public void updateGemStore(long newGemStore) {
        if (newGemStore < 0 || newGemStore == this.mGemStore) {
            return;
        }

        synchronized (GEM_LOCK) {
            this.mGemStore = newGemStore;
        }
        notifyGemStoreChange();
    }

    public void updateOperative(long newOperative) {
        // The operative balance holds the bonus amount that loadBalance supplies. Negative or
        // unchanged values return without a callback.
        if (newOperative < 0 || newOperative == this.mOperativeBalance) {
            return;
        }

        synchronized (OPERATIVE_LOCK) {
            this.mOperativeBalance = newOperative;
        }

        notifyOperativeChange();
    }

    public void updateRDiamond(long newRDiamond) {
        if (newRDiamond < 0 || newRDiamond == this.mRDiamond) {
            return;
        }

        synchronized (R_DIAMOND_LOCK) {
            this.mRDiamond = newRDiamond;
        }
        notifyRDiamondChange();
    }
}
