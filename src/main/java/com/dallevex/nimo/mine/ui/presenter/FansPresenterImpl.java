/*
 * Loads one page of a fan list, starting at pos with pageSize entries, and drives the fans view.
 * Both callbacks call getView() again and drop the result if the view has detached. Both paths
 * then reset the follow result and hide the load-more footer. On success, an empty first page only
 * hides the fans loading state, and any other page goes to showFansPage along with the response's
 * own posType, fan count and pos.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.mine.ui.view.IFansView;
import com.dallevex.nimo.repository.mine.model.IFansModel;
import com.dallevex.nimo.repository.mine.model.impl.FansModelImpl;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;

import io.reactivex.functions.Consumer;

public class FansPresenterImpl extends AbsFansPresenter {

    private IFansModel fansModel = new FansModelImpl();

    public void loadFans(String userId, final long pos, int pageSize) {
        addDisposable(fansModel.fetchFanList(userId, pos, pageSize)
                .subscribe(new Consumer<GetAnchorFanListRsp>() {
                    @Override
                    public void accept(GetAnchorFanListRsp fanListRsp) {

                        // The view is checked here rather than before subscribing, because it may
                        // have detached while the request was running.
                        if (getView() == null) {
                            return;
                        }
                        ((IFansView) getView()).showFollowResult(false);
                        ((IFansView) getView()).hideLoading();
                        ((IFansView) getView()).showFollowResult(false);
                        ((IFansView) getView()).setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        // With a null response the view has already been reset, and nothing more
                        // is shown.
                        if (fanListRsp == null) {
                            return;
                        }
                        // pos 0 marks the first page. An empty list there hides the loading state
                        // instead of showing a page. A null list, or an empty list on a later
                        // page, still reaches showFansPage.
                        if (pos == 0 && fanListRsp.fansList != null && fanListRsp.fansList.isEmpty()) {
                            ((IFansView) getView()).hideFansLoading();
                            return;
                        }

                        ((IFansView) getView()).showFansPage(fanListRsp.posType, fanListRsp.fansList,
                                fanListRsp.fanCount, fanListRsp.pos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The failure path shows the empty state but does not call hideLoading.
                        if (getView() == null) {
                            return;
                        }
                        ((IFansView) getView()).showFollowResult(false);
                        ((IFansView) getView()).showFollowResult(false);
                        ((IFansView) getView()).setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        ((IFansView) getView()).showFansEmpty();
                    }
                }));
    }

}
