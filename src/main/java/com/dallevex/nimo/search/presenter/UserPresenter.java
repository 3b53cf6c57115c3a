/*
 * Presenter that runs paged keyword searches of the "anchor" category and pushes the matching
 * users to an ISearchView. pageId carries the paging state between calls: 0 for the first page, a
 * positive value for the next page, and -1 after a response reports no more anchors. searchUsers
 * sends the current page and its callback advances or closes it. resetPage restarts paging at 0
 * for a new keyword.
 */
package com.dallevex.nimo.search.presenter;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.bean.SearchBean;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.search.view.ISearchView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

public class UserPresenter extends AbsBasePresenter<ISearchView> {
    ISearch searchService;
    int pageId = 0;

    public UserPresenter() {
        searchService = new SearchServiceImpl();
    }


    public void searchUsers(String keywork) {
        // A pageId of -1 means the last page has already arrived, so nothing is requested until
        // resetPage.
        if (pageId == -1)
            return;
        if (getView() == null)
            return;
        // Any page after the first also switches the load-more footer to LOADING.
        if (pageId != 0) {
            getView().setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }
        if (getView() != null) {
            getView().showLoading("");
        }
        SearchBaseRequest request = new SearchBaseRequest();
        request.setKeyWord(keywork);
        request.setPageId(pageId);
        addDisposable(searchService.searchWithRequest("anchor", request).subscribe(new Consumer<SearchBean>() {
            @Override
            public void accept(SearchBean bean)  {
                if (getView() == null)
                    return;

                    int code = bean.code;
                    if (code == 200) {
                        if (bean.data != null && bean.data.getUsersSize() > 0) {
                            // The append flag is true for every page after the first; it is
                            // computed before pageId moves on.
                            getView().showAllContent(bean.data, pageId > 0);
                            if (bean.data.isMoreAnchors())
                            {
                                pageId++;
                            }
                            else
                            {
                                pageId = -1;
                            }
                        } else {
                            // An empty page after the first is ignored and pageId stays the same,
                            // so the next call asks for that page again.
                            if (pageId == 0) {
                                getView().showToast(ResourceUtils.getString2(R.string.search_no_result));
                            }
                        }
                    } else if (code == 417) {
                        // Code 417 is only logged, with no message to the user; hideLoading still
                        // runs afterwards.
                        LogUtil.info("UserPresenter", "repeat");
                    } else {
                        getView().showError(bean.message);
                    }
                    getView().hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable)  {
                // On a stream error the view shows the throwable's message and hides loading;
                // pageId is not changed, so a retry asks for the same page.
                if (getView() == null)
                    return;
                getView().showError(throwable.getMessage());
                getView().hideLoading();
            }
        }));

    }

    public void resetPage() {
        pageId = 0;
    }
}
