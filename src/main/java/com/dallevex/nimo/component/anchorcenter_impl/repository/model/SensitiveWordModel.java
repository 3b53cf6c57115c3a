/*
 * Turns the presenter's ids and tokens into wire requests. Each method fills a UserId and wraps
 * it, with revUid and, for add and remove, the word, in the request class. It then calls
 * SensitiveWordServiceNs. Each returned Observable subscribes on the io scheduler and delivers on
 * the Android main thread, so subscribers can update views directly.
 */
package com.dallevex.nimo.component.anchorcenter_impl.repository.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.component.anchorcenter_impl.repository.api.SensitiveWordServiceNs;
import com.calnorel.wup.nimobase.AddSensitiveWordReq;
import com.duowan.NimoStreamer.GetSensitiveWordListReq;
import com.calnorel.wup.nimobase.RemoveSensitiveWordReq;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SensitiveWordModel implements ISensitiveWordModel {

    /**
     * Looks the service up through NS.get on every call instead of keeping it in a field.
     */
    private SensitiveWordServiceNs getService() {
        return NS.get(SensitiveWordServiceNs.class);
    }


    @Override
    public Observable getSensitiveWordList(long rid, long revUid, String accessToken, String bizToken) {
        // Here rid becomes the UserId's lUid, accessToken becomes its sToken and bizToken becomes
        // its sUDBVer. The same three setters are repeated in each method, so a change to the
        // identity fields must be made in all three.
        UserId userId = new UserId();
        userId.setLUid(rid);
        userId.setSToken(accessToken);
        userId.setSUDBVer(bizToken);
        GetSensitiveWordListReq req = new GetSensitiveWordListReq(userId, revUid);
        return getService().getRoomSensitiveWordList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable removeSensitiveWord(long rid, long revUid, String word, String accessToken, String bizToken) {
        UserId userId = new UserId();
        userId.setLUid(rid);
        userId.setSToken(accessToken);
        userId.setSUDBVer(bizToken);
        RemoveSensitiveWordReq req = new RemoveSensitiveWordReq(userId, revUid, word);
        return getService().removeRoomSensitiveWord(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable addSensitiveWord(long rid, long revUid, String word, String accessToken, String bizToken) {
        UserId userId = new UserId();
        userId.setLUid(rid);
        userId.setSToken(accessToken);
        userId.setSUDBVer(bizToken);
        AddSensitiveWordReq req = new AddSensitiveWordReq(userId, revUid,   word);
        return getService().addRoomSensitiveWord(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
