/*
 * Loads the team list through TeamHelper and moves a TeamView between its loading, content and
 * no-data states.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.TeamHelper;
import com.dallevex.nimo.homepage.data.bean.TeamBean;
import com.dallevex.nimo.homepage.ui.view.TeamView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.network.subscriber.BaseObservableListener;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.disposables.Disposable;

public class TeamPresenter extends AbsBasePresenter<TeamView> {

    TeamHelper teamHelper = new TeamHelper();

    public TeamPresenter() {
        super();
    }

    /**
     * Shows the loading indicator if a view is attached, but the request is sent either way.
     */
    public void loadTeams() {

        if (getView() != null) {
            getView().showLoading("");
        }

        teamHelper.loadTeam(
                new DefaultObservableSubscriber<>(
                        new BaseObservableListener() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onNext(Object o) {
                                handleTeam((TeamBean) o);
                            }

                            // Returns early when the view has detached before the response
                            // arrives.
                            public void handleTeam(TeamBean teamBean) {
                                if (null == getView()) {
                                    return;
                                }

                                // Content requires code 200 and a non-empty team list; anything
                                // else shows the no-content string. hideLoading is called only on
                                // the content branch, so the no-data view has to replace the
                                // loading state by itself.
                                if (teamBean.getCode() == 200
                                        && teamBean.getData() != null
                                        && teamBean.getData().getTeamList() != null
                                        && teamBean.getData().getTeamList().size() > 0) {
                                    getView().hideLoading();

                                    getView().showTeam(teamBean.getData());
                                } else {
                                    getView().showNoData(ResourceUtils.getString(R.string.qa_not_content));
                                }
                            }

                            @Override
                            public void onError(int errCode, String errorMessage) {
                                if (getView() != null) {
                                    getView().showTeamName(errorMessage);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }

}
