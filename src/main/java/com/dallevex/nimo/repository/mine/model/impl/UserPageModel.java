/*
 * Loads the data for a user page by asking LivingRoomService for the room info of a given room and
 * anchor in the current language. The call runs on the IO thread and delivers on the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.IPersonalRepository;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.repository.living_room.api.LivingRoomService;
import com.dallevex.nimo.repository.living_room.request.RoomInfoRequest;
import com.dallevex.nimo.repository.mine.model.IUserPageModel;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserPageModel implements IUserPageModel {

    private IPersonalRepository personalRepository = (IPersonalRepository) FeatureManager.getFeature(IPersonalRepository.class);

    /**
     * The service is looked up from RetrofitManager on each call and not held in a field.
     */
    private LivingRoomService getLivingRoomService() {
        return RetrofitManager.get(LivingRoomService.class);
    }

    @Override
    public Observable fetchUserPage(long roomId, long anchorId) {
        RoomInfoRequest request = new RoomInfoRequest();
        request.mRoomId = roomId;
        request.mAnchorId = anchorId;
        // roomId and anchorId are passed twice, once inside the request object and once as
        // separate arguments, and the language id is read at call time.
        return getLivingRoomService().getRoomInfo(request, roomId, anchorId, NiMoAppApi.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
