/*
 * Abstract presenter tied to IUserPageVideoVIew with one operation that loads user videos by uid,
 * aid, idx and vid.
 */
package com.dallevex.nimo.usersystem.presenter;

import com.dallevex.nimo.usersystem.view.IUserPageVideoVIew;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 用户表演/能力秀上传视频
 */
public abstract class AbsUserPageVideoPresenter extends AbsBasePresenter<IUserPageVideoVIew>  {

    public abstract void loadUserVideos(long uid,long aid,String idx,String vid);
}
