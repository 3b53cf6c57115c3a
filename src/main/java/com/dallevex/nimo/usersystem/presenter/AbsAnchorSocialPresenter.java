/*
 * Abstract presenter bound to IAnchorSocialView that declares list loading, paging, removal,
 * status updates, info submission, messaging and account binding, leaving all behaviour to
 * subclasses.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IAnchorSocialView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 主播账号管理
 */
public abstract class AbsAnchorSocialPresenter extends AbsBasePresenter<IAnchorSocialView>{

    public abstract void loadSocialList();

    public abstract void loadSocialPage(int id);

    public abstract void removeSocialItem(int id);

    /**
     * Mind the argument order: status comes before id, the reverse of the id-first order used by
     * submitSocialInfo and the other methods here.
     */
    public abstract void updateSocialStatus(int status,int id);

    public abstract void submitSocialInfo(int id,String socialname,String sex,String province);

    public abstract void sendSocialMessage(long uid,long anchorUid,String content);

    public abstract void bindSocialAccount(long uid,String type);


}
