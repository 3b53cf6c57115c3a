/*
 * Contract for listing, adding and removing words in a word list. Each call takes uid, rid, token
 * and an sdk string plus an isNs switch, and returns an Observable of the matching reply.
 */
package com.dallevex.nimo.repository.account.model;

import com.dallevex.nimo.entity.jce.AddSensitiveWordRsp;
import com.dallevex.nimo.entity.jce.GetSensitiveWordListRsp;
import com.calnorel.wup.nimobase.RemoveSensitiveWordRsp;

import io.reactivex.Observable;

public interface ISensitiveWordModel {

    Observable<GetSensitiveWordListRsp> getSensitiveWordList(long uid, long rid, String token, String sdk, boolean isNs);

    Observable<AddSensitiveWordRsp> addSensitiveWord(long uid, long rid,String word, String token,String sdk , boolean isNs);

    Observable<RemoveSensitiveWordRsp> removeSensitiveWord(long uid,long rid,String word, String token,String sdk , boolean isNs);
}
