/*
 * Loads one page of a fan list for the given pid through FansModelImpl and updates the view from
 * plain Rx Consumer callbacks. The returned Disposable goes to addDisposable. Both the success and
 * the error callbacks first reset the view's loading, refreshing and load-more states, and then
 * show either the fans or the empty view.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.usersystem.bean.FanListResponse;
import com.dallevex.nimo.usersystem.model.udp.IFansModel;
import com.dallevex.nimo.usersystem.model.udp.impl.FansModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsFansPresenter;

import io.reactivex.functions.Consumer;

public class FansPresenterImpl extends AbsFansPresenter
{

    private IFansModel model = new FansModelImpl();

    @Override
    public void loadFansList(long pid, final int currentPage, int pageSize)
    {
        // No view check guards the request itself; each callback tests getView() and returns when
        // it is null.
        addDisposable(model.getFans(pid, currentPage, pageSize, new Consumer<FanListResponse>()
        {
            @Override
            public void accept(FanListResponse fanListResponse) throws Exception
            {
                handleResponse(fanListResponse);
            }

            // The loading, empty, refreshing and load-more states are all reset before the data is
            // read, so they clear even when nothing is shown.
            private void handleResponse(FanListResponse fanListResponse) throws Exception
            {
                if (getView() == null) return;
                getView().hideLoading();
                getView().hideEmpty();
                getView().setRefreshing(false);
                getView().setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);

                if (fanListResponse != null && fanListResponse.data != null && fanListResponse.data.content != null)
                {
                    // An empty list calls hideEmptyView only on page 1; an empty later page, for
                    // example page 3, makes no further view call and leaves the loaded fans in
                    // place.
                    if (fanListResponse.data.content.size() == 0)
                    {
                        if (currentPage == 1)
                        {
                            getView().hideEmptyView();
                        }
                    } else
                    {
                        // totalCount from the response is passed with the items so the view
                        // receives both together.
                        getView().showFans(fanListResponse.data.content, fanListResponse.data.totalCount);
                    }
                }

            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                handleError(throwable);
            }

            // Errors reset the same indicators as success, except hideEmpty, and then call
            // showEmptyView whatever the page.
            private void handleError(Throwable throwable) throws Exception
            {
                if (getView() == null) return;
                getView().hideLoading();
                getView().setRefreshing(false);
                getView().setLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                getView().showEmptyView();
            }
        }));

    }
}
