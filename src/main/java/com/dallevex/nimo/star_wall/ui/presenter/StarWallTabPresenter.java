/*
 * Fetches the country tabs for the star wall and either shows them on a StarWallTabView or shows
 * its error state. The request is registered with addDisposable and only starts when a view is
 * attached.
 */
package com.dallevex.nimo.star_wall.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.home.bean.StarWallTabResponse;
import com.dallevex.nimo.repository.star_wall.model.IStarWallModel;
import com.dallevex.nimo.repository.star_wall.model.StarWallModelImpl;
import com.dallevex.nimo.star_wall.ui.view.StarWallTabView;

import io.reactivex.functions.Consumer;

public class StarWallTabPresenter extends AbsBasePresenter<StarWallTabView> {
    private IStarWallModel model = new StarWallModelImpl();

    public void loadTabs() {
        final StarWallTabView view = getView();
        if (view != null) {
            addDisposable(model.getStarWallTabs().subscribe(new Consumer<StarWallTabResponse>() {
                @Override
                public void accept(StarWallTabResponse starWallTabBean) throws Exception {
                    // A missing response, missing data, null list or empty list all count as an
                    // error, so showTabs never receives an empty list.
                    if (starWallTabBean != null && starWallTabBean.data != null && starWallTabBean.data.countryList != null && starWallTabBean.data.countryList.size() > 0) {
                        view.showTabs(starWallTabBean.data.countryList);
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

}
