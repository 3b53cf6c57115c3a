/*
 * Presenter that runs paged keyword searches of the "live" category and pushes results to an
 * ISearchView. pageId is the paging state shared between calls: 0 for the first page, a positive
 * number for the next page to fetch, and -1 once a response reports no more rooms. Each
 * searchRooms call sends the current pageId and the response callback advances or closes it.
 * resetPage must be called before a new keyword so the search starts again from page 0.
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

public class RoomPresenter extends AbsBasePresenter<ISearchView> {

    ISearch searchService;
    int pageId = 0;

    public RoomPresenter() {
        searchService = new SearchServiceImpl();
    }

    public void searchRooms(String keyword) {
        // Example: page 0 returns rooms with more available, so pageId becomes 1 and the next call
        // asks for page 1; once a page reports no more rooms, pageId becomes -1 and every call
        // returns here until resetPage.
        if(pageId==-1){
            return;
        }
        if (pageId != 0) {
            getView().setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
        }
        if(getView()!=null) {
            getView().showLoading("");
            SearchBaseRequest request = new SearchBaseRequest();
            request.setPageId(pageId);
            request.setKeyWord(keyword);
            addDisposable(searchService.searchWithRequest("live", request).subscribe(new Consumer<SearchBean>() {
                @Override
                public void accept(SearchBean bean) {
                    if (getView() == null)
                        return;
                    int code = bean.code;
                        if (code == 200) {
                            if (bean.data != null && bean.data.getRoomSize() > 0) {
                                // The second argument is true for any page after the first, so the
                                // view knows to append; it reads pageId before that value is
                                // advanced below.
                                getView().showAllContent(bean.data, pageId > 0);
                                if (bean.data.isMoreRooms()) {
                                    pageId++;
                                } else {
                                    pageId = -1;
                                }
                            } else {
                                // An empty later page shows nothing and leaves pageId unchanged,
                                // so the next call asks for the same page again.
                                if (pageId == 0) {
                                    getView().showToast(ResourceUtils.getString2(R.string.search_no_result));
                                }
                            }
                        } else if (code == 417) {
                            // Code 417 is only logged; the view gets no error message, but loading
                            // is still hidden below.
                            LogUtil.info("RoomPresenter", "repeat");
                        } else {
                            getView().showError(bean.message);
                        }
                    getView().hideLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if (getView() == null)
                        return;
                    getView().showError(throwable.getMessage());
                    getView().hideLoading();
                }
            }));
        }
    }


    public void resetPage() {
        pageId = 0;
    }
}
