/*
 * Loads the PK fan list for a user through IShowPkModel and publishes the wrapped result in
 * rankResult.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.duowan.Nimo.PKFanListRsp;
import com.dallevex.nimo.livingroom.model.IShowPkModel;

import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

public class PkRankViewModel extends BaseViewModel {
    public final MutableLiveData<ModuleCoreResult<PKFanListRsp>> rankResult = new MutableLiveData<>();

    public void loadFanRank(long uid) {
        getModule(IShowPkModel.class).getPkFanList(uid).execute(this, new ModuleCoreCallBackAdapter<PKFanListRsp>() {
            @Override
            public void onResult(ModuleCoreResult<PKFanListRsp> result) {
                // Every result, success or failure, replaces the previous value whole; it carries
                // no uid, so observers cannot tell which call it answers.
                rankResult.setValue(result);
            }
        });
    }
}
