/*
 * Loads the star-wall country tabs and shows them in a StarWallTabView, falling back to the empty
 * state when the response has no countries or the request fails. The request is tied to the view's
 * activity lifecycle manager and is made only while a view is attached; the callbacks use the view
 * captured at call time.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import com.dallevex.nimo.homepage.data.model.IStarWallModel;
import com.dallevex.nimo.homepage.data.model.impl.StarWallModelImpl;
import com.dallevex.nimo.homepage.data.response.StarWallTabResponse;
import com.dallevex.nimo.homepage.ui.view.StarWallTabView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

public class StarWallTabPresenter extends AbsBasePresenter<StarWallTabView> {

    private IStarWallModel model;

    public StarWallTabPresenter() {
        super();
        model = new StarWallModelImpl();
    }

    /**
     * Tabs are shown only when the country list has at least one entry; a null response, null
     * data, null list or empty list all lead to showEmptyState.
     */
    public void loadCountryTabs() {
        final StarWallTabView view = getView();
        if (null != view) {
            this.model.getStarWallTabs2(view.getRxActivityLifeManager(),
                    new DefaultObservableSubscriber<StarWallTabResponse>(new SubscriberObservableListener() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((StarWallTabResponse) o);
                        }

                        public void handleResponse(StarWallTabResponse starWallTabResponse) {
                            if (starWallTabResponse != null && starWallTabResponse.data != null
                                    && starWallTabResponse.data.countryList != null && starWallTabResponse.data.countryList.size() > 0) {
                                view.showStarTabs(starWallTabResponse.data.countryList);
                            } else {
                                view.showEmptyState();
                            }
                        }

                        @Override
                        public void onError(int errCode, String errorMessage) {
                            // The base listener's error handling runs first, then the captured
                            // view shows the empty state.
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
}
