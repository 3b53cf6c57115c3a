/*
 * Loads the star wall content for a country and sends the team and anchor lists to a StarWallView
 * together, or shows the error state. It also performs a follow through LivingRoomUtil and
 * forwards the result to the view. Both subscriptions are registered with addDisposable.
 */
package com.dallevex.nimo.star_wall.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.repository.home.bean.StarWallResponse;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.star_wall.model.IStarWallModel;
import com.dallevex.nimo.repository.star_wall.model.StarWallModelImpl;
import com.dallevex.nimo.star_wall.ui.view.StarWallView;

import io.reactivex.functions.Consumer;

public class StarWallPresenter extends AbsBasePresenter<StarWallView> {
    private IStarWallModel model = new StarWallModelImpl();

    public void loadStarWall(String country) {
        final StarWallView view = getView();
        if (view != null) {
            // The callbacks use the view captured here, even if it has been detached by the time
            // they run.
            addDisposable(model.getStarWall(country).subscribe(new Consumer<StarWallResponse>() {
                @Override
                public void accept(StarWallResponse result) throws Exception {
                    // A null response or null data shows the error; the two lists are passed on
                    // unchecked and may be null or empty.
                    if (result != null && result.data != null) {
                        view.showContent(result.data.teamList, result.data.anchorList);
                    } else {
                        view.showError();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.showError();
                }
            }));
        }
    }

    public void follow(long uid, long streamUid, long starId, String eventId) {
        final StarWallView view = getView();
        if (view != null) {

            // Only a success consumer is passed to LivingRoomUtil.follow here.
            addDisposable(LivingRoomUtil.follow(uid, streamUid, starId, eventId, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult followResult) throws Exception {
                    // Unlike loadStarWall, this re-reads getView, so a result that arrives after
                    // the view is detached is dropped.
                    if (getView() != null) {
                        getView().showFollowResult(followResult);
                    }
                }
            }));
        }

    }

}
