/*
 * Loads the detail for one team in a region and drives the loading state of a StarWallDetailView.
 * The loading indicator is shown before the request and hidden on both success and failure. Detail
 * is shown only when the response code is 200 and it carries data; every other outcome shows the
 * error state. The subscription is handed to addDisposable so the base presenter tracks it.
 */
package com.dallevex.nimo.star_wall.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.home.bean.StarWallDetailBean;
import com.dallevex.nimo.repository.star_wall.model.IStarWallDetailModel;
import com.dallevex.nimo.repository.star_wall.model.StarWallDetailModelImpl;
import com.dallevex.nimo.star_wall.ui.view.StarWallDetailView;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class StarWallDetailPresenter extends AbsBasePresenter<StarWallDetailView> {
    public static String TAG = "starWallDetailPresenter";
    private IStarWallDetailModel model = new StarWallDetailModelImpl();

    public void loadDetail(long teamId, String region) {
        // The view is captured once. If none is attached, no request is made and no loading
        // indicator appears.
        final StarWallDetailView view = getView();
        if (view != null) {
            view.showLoading("");

            addDisposable(model.getStarWallDetail(teamId, region).subscribe(new Consumer<StarWallDetailBean>() {
                @Override
                public void accept(StarWallDetailBean starWallDetailBean) throws Exception {
                    view.hideLoading();

                    // A 200 code with null data is still treated as an error.
                    if (starWallDetailBean.code == 200 && starWallDetailBean.getData() != null) {
                        view.showDetail(starWallDetailBean);
                    } else {
                        view.showError();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    view.hideLoading();

                    view.showError();

                    // Only the throwable's message is logged, after the view has been updated.
                    LogUtil.log(TAG, "errorMessage=%s", throwable.getMessage());
                }
            }));
        }
    }
}
