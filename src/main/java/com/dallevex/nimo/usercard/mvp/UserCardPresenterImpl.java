/*
 * Drives follow, unfollow and relationship lookups for a user card and reports the outcomes to an
 * attached IUserCardView. Follow and unfollow go through the IPersonalRepository feature and call
 * the view back with success or error. The relationship lookup instead posts a
 * RelationStatusAndCountEvent on the event bus. Each subscription is handed to addDisposable, so
 * the base presenter owns its lifetime.
 */
package com.dallevex.nimo.usercard.mvp;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.IPersonalRepository;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowAnchorModelImpl;
import com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class UserCardPresenterImpl extends AbsBasePresenter<IUserCardView> {
    private final ILivingShowAnchorDetailModel anchorDetailModel = new LivingShowAnchorModelImpl();
    private IPersonalRepository personalRepository = FeatureManager.getFeature(IPersonalRepository.class);

    public void followAnchor(final long anchorId, long roomId) {
        // The view is captured once, before the request. If no view is attached, the follow is not
        // sent at all, and the callback later uses this captured reference.
        final IUserCardView view = getView();
        if (view == null) {
            return;
        }

        addDisposable(personalRepository.followAnchor(
                anchorId,
                roomId,
                1,
                personalRepository.getLivingRoomFrom(),
                new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        // The consumer is typed Object, so the result is cast to FollowResult. A
                        // result that is not a success forwards its response code to
                        // onFollowError.
                        FollowResult followResult = (FollowResult) result;
                        if (followResult.isSuccess()) {
                            view.onFollowSuccess(followResult);
                        } else {
                            view.onFollowError(followResult.getResponseCode());
                        }
                    }
                }));
    }

    public void loadRelationStatus(long targetUid) {
        addDisposable(getRelationStatusAndCount(targetUid).subscribe(new Consumer<GetRelationShipAndFanCountRsp>() {
            @Override
            public void accept(GetRelationShipAndFanCountRsp rsp) {
                // The view is looked up when the response arrives, and the event is posted only
                // while a view is attached. The follower count is cast to int for the event.
                IUserCardView view = getView();
                if (view != null) {
                    EventBusManager.postIfHasSubscriber(new RelationStatusAndCountEvent((int) rsp.followCount, rsp.relationship));
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed, so a failed lookup posts no event and leaves the card as it
            // was.
            @Override
            public void accept(Throwable throwable) {

            }
        }));
    }

    public Observable getRelationStatusAndCount(long targetUid) {
        return anchorDetailModel.getRelationShipStatusAndCount(targetUid);
    }

    public void unfollowAnchor(final long anchorId) {
        final IUserCardView view = getView();
        if (view == null) {
            return;
        }

        addDisposable(personalRepository.unFollowAnchor(
                anchorId,
                1,
                personalRepository.getLivingRoomFrom(),
                new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult) {
                        if (followResult.isSuccess()) {
                            view.onUnfollowSuccess(followResult);
                        } else {
                            view.onUnfollowError();
                        }
                    }
                }));
    }
}
