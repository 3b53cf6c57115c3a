/*
 * Loads the teams and anchors of a star-wall tab and follows an anchor on request, reporting both
 * to a StarWallView. Each operation needs a view attached when it is called. The load captures
 * that view for its callbacks and ties the request to the view's fragment lifecycle manager. The
 * follow adds its disposable to the base presenter and checks getView again before showing the
 * result.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import com.dallevex.nimo.homepage.data.model.IStarWallModel;
import com.dallevex.nimo.homepage.data.model.impl.StarWallModelImpl;
import com.dallevex.nimo.homepage.data.response.StarWallResponse;
import com.dallevex.nimo.homepage.ui.view.StarWallView;
import com.dallevex.nimo.livingroom.bean.FollowResult;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import io.reactivex.functions.Consumer;

public class StarWallPresenter extends AbsBasePresenter<StarWallView> {

    private IStarWallModel model;

    public StarWallPresenter() {
        super();
        model = new StarWallModelImpl();
    }

    /**
     * A null response or missing data shows the empty state, as does any error after the base
     * listener's own error handling has run.
     */
    public void loadStarWall(String tabId) {
        final StarWallView view = getView();
        if (null != view) {
            model.getStarWallData2(view.getRxFragmentLifeManager(), tabId,
                    new DefaultObservableSubscriber<StarWallResponse>(new SubscriberObservableListener() {

                        @Override
                        public void onNext(Object o) {
                            handleResponse((StarWallResponse) o);
                        }

                        public void handleResponse(StarWallResponse starWallResponse) {
                            if (starWallResponse != null && starWallResponse.data != null) {
                                view.showTeamsAndAnchors(starWallResponse.data.teamList, starWallResponse.data.anchorList);
                            } else {
                                view.showEmptyState();
                            }
                        }

                        @Override
                        public void onError(int errCode, String errorMessage) {
                            super.onError(errCode, errorMessage);
                            view.showEmptyState();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    /**
     * Does nothing when no view is attached; the result consumer checks the view again because it
     * may have detached by the time the follow completes.
     */
    public void followAnchor(long aid, long liveId, long categoryId, String expand) {
        if (getView() != null) {
            addDisposable(LivingRoomUtil.follow(aid, liveId, categoryId, expand, (Consumer<FollowResult>) followResult -> {
                // 通知关注结果
                if (getView() != null) {
                    getView().showFollowResult(followResult);
                }
            }));
        }
    }
}
