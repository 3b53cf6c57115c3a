/*
 * Lists, adds and removes a user's sensitive words, each returning an Observable bound to a
 * LifecycleProvider. All three take the same yyuid, udb id, appName and busCode values, and add
 * and remove also take the word itself.
 */
package com.dallevex.nimo.usersystem.model;

import com.trello.rxlifecycle2.LifecycleProvider;

import huya.com.libcommon.udb.bean.taf.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

public interface ISensitiveWordModel {
    Observable<GetSensitiveWordListRsp> getSensitiveWords(LifecycleProvider provider, long yyuid, long udbId, String appName, String busCode);

    Observable<AddSensitiveWordRsp> addSensitiveWord(LifecycleProvider provider, long yyuid, long udbID, String appName, String busCode, String word);

    Observable<RemoveSensitiveWordRsp> removeSensitiveWord(LifecycleProvider provider, long yyuid, long udbID, String appName, String busCode, String word);
}
