/*
 * Pages through game search results for a keyword and hands each page to an ISearchView. pageId
 * carries the paging state between calls: loadGames sends it with the request, advances it when
 * the server reports more games and sets it to -1 when it does not. After that, loadGames returns
 * at once until resetPage sets pageId back to 0.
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

public class GamesPresenter extends AbsBasePresenter<ISearchView> {
    /**
     * 0 means the first page, a positive value is the next page to fetch, and -1 means there are
     * no further pages.
     */
    int pageId = 0;
    ISearch searchModel = new SearchServiceImpl();

    public void loadGames(String keyword) {
        if (pageId == -1) {
            return;
        }
        // Pages after the first set the load-more footer to LOADING, on top of the empty state set
        // below.
        if (pageId != 0) {
            getView().setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }
        if (getView() != null) {
            getView().showEmptyState();
            SearchBaseRequest baseRequest = new SearchBaseRequest();
            baseRequest.setPageId(pageId);
            baseRequest.setKeyWord(keyword);
            addDisposable(searchModel.searchWithRequest("game", baseRequest).subscribe(new Consumer<SearchBean>() {
                @Override
                public void accept(SearchBean searchBean) throws Exception {
                    if (getView() == null) {
                        return;
                    }
                    if (searchBean.code == 200) {
                        if (searchBean.data != null && searchBean.data.getGameSzie() > 0) {
                            // The second argument is true for any page after the first; pageId is
                            // advanced only after the view has been updated.
                            getView().showAllContent(searchBean.data, pageId > 0);
                            if (searchBean.data.isMoreGames()) {
                                pageId++;
                            } else {
                                pageId = -1;
                            }
                        } else {
                            // An empty page after the first is silent and leaves pageId unchanged,
                            // so the same page is requested again on the next call.
                            if (pageId == 0) {
                                getView().showToast(ResourceUtils.getString2(R.string.search_no_result));
                            }
                        }
                    } else if (searchBean.code == 417) {
                        LogUtil.info("GamePresenter", "repeat");
                    } else {
                        getView().showError(searchBean.message);
                    }
                    // Runs after every handled code, including 417.
                    getView().showNoData();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (getView() == null) {
                        return;
                    }
                    getView().showError(throwable.getMessage());
                    getView().showNoData();
                }
            }));
        }
    }

    /**
     * Needed before a new keyword search: a finished search leaves -1, which makes loadGames
     * return at once, and a positive value would request a later page.
     */
    public void resetPage() {
        pageId = 0;
    }
}
