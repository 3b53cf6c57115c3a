/*
 * Holds the current anchor level detail in a process-wide singleton. It drops that detail when a
 * login state event arrives while no user is logged in. The singleton registers itself on the
 * event bus in its constructor.
 */
package com.dallevex.nimo.usersystem.manager;

import com.dallevex.nimo.usersystem.bean.anchorLevel.AnchorLevelDetailData;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.bean.LoginStateEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnchorLevelMgr {
    private static volatile AnchorLevelMgr instance;

    private AnchorLevelDetailData levelDetail;

    public int level = 0;
    /**
     * Reads the level from the stored detail. A null detail or a null inner detail gives 0.
     */
    public int getLevel(){
        return levelDetail != null && levelDetail.detail != null ? levelDetail.detail.iLevel : 0;
    }

    public void setLevel(int level){
        this.level = level;
    }

    private AnchorLevelMgr() {
        EventBusManager.register(this);
    }


    public AnchorLevelDetailData getLevelDetail() {
        return levelDetail;
    }

    public void setLevelDetail(AnchorLevelDetailData levelDetail) {
        this.levelDetail = levelDetail;
    }

    /**
     * The lock is taken on every call, so only the first caller creates the instance and the event
     * bus registration happens once.
     */
    public static AnchorLevelMgr getInstance() {
        synchronized (AnchorLevelMgr.class) {
            if (instance == null) {
                instance = new AnchorLevelMgr();
            }
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        if (event != null) {
            if (!UserMgr.getInstance().isLoggedIn()) {
                clearLevelDetail();
            }
        }
    }

    private void clearLevelDetail() {
        levelDetail = null;
    }

    /**
     * Replaces any stored detail with an empty one.
     */
    public void initLevelDetail(){
        levelDetail = new AnchorLevelDetailData();
    }
}
