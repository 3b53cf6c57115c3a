/*
 * Loads two user lists through the shared MultiLinkManager singleton and hands each result to the
 * attached view, or null when the load fails. Cached users go to showInvitedList and online users
 * go to showInviteList. Both loads run only when their public method is called, because onStart
 * and onStop are empty and subscribe to nothing.
 */
package com.dallevex.nimogameassist.multi_linkmic.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MultiLinkInviteListPresenter extends AbsBasePresenter<IMultiLinkInviteListView> {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Asks the manager for cached users and sends the list to showInvitedList. On a Throwable, the
     * same view method receives null, so the view is called back on both success and failure.
     */
    public void loadInviteList() {
        MultiLinkManager.getInstance().loadCachedUsers(new Consumer<ArrayList<MultiLinkUserInfo>>() {
            @Override
            public void accept(ArrayList<MultiLinkUserInfo> list) throws Exception {
                getView().showInvitedList(list);
            }
        },
            new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().showInvitedList(null);
            }
        });
    }

    /**
     * Fetches online users and sends them to showInviteList. This failure consumer takes a
     * MultiLinkCode rather than a Throwable, and it still passes null to the view.
     */
    public void loadInvitedList() {
        MultiLinkManager.getInstance().loadOnlineUsers(new Consumer<ArrayList<MultiLinkUserInfo>>() {
            @Override
            public void accept(ArrayList<MultiLinkUserInfo> list) throws Exception {
                getView().showInviteList(list);
            }
        }, new Consumer<MultiLinkCode>() {
            @Override
            public void accept(MultiLinkCode multiLinkCode) throws Exception {
                getView().showInviteList(null);
            }
        });
    }
}
