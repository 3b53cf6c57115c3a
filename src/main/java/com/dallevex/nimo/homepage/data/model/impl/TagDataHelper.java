/*
 * Loads the tag list for a game and prunes some level-2 and level-3 entries before the subscriber
 * sees them. The call sends the game id, the app language id, the final language and region code
 * from RegionHelper.a().c(), the game type and a trailing 0. Filtering runs inside the Rx map
 * step, so it happens before the shared schedulers are applied and before delivery.
 */
package com.dallevex.nimo.homepage.data.model.impl;

import com.dallevex.nimo.repository.home.bean.LabelDataBean;
import com.dallevex.nimo.homepage.data.model.ITag;
import com.dallevex.nimo.homepage.data.request.TagRequest;
import com.dallevex.nimo.homepage.data.server.TagService;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.functions.Function;

import java.util.Iterator;

/**
 * 标签数据帮助类
 */
public class TagDataHelper implements ITag {

    /**
     * Looks the service up from the shared Retrofit manager on every call instead of caching it in
     * a field.
     */
    private TagService getTagService() {
        return RetrofitManager.getInstance().get(TagService.class);
    }

    /**
     *  获取标签列表
     */
    @Override
    public void loadTags(String gameId, int gameType, DefaultObservableSubscriber<LabelDataBean> subscriber) {
        TagRequest tagRequest = new TagRequest();
        getTagService().getTagList(tagRequest,
                gameId,
                LanguageUtil.getAppLanguageId(),
                RegionHelper.a().c().getFinalLan(),
                RegionHelper.a().c().getRegionCode(),
                gameType,
                0)
                .map(new Function<LabelDataBean, LabelDataBean>() {

                    @Override
                    public LabelDataBean apply(LabelDataBean labelDataBean) throws Exception {
                        // Delegates to filterLabels, which never returns null, which matters
                        // because RxJava 2 treats a null returned from map as an error.
                        return filterLabels(labelDataBean);
                    }

                    /**
                     * 过滤层级（level）是2 或者3 ，无子层级的标签
                     *
                     * @param labelDataBean 标签数据源
                     *
                     * @return 过滤后的的标签数据源
                     */
                    public LabelDataBean filterLabels(LabelDataBean labelDataBean) throws Exception {

                        if (labelDataBean != null) {

                            // A missing data block or label list leaves the bean as it is.
                            if (labelDataBean.getData()!= null && labelDataBean.getData().getLabelList() != null) {
                                // Entries are removed through the iterator so they can be dropped
                                // during the walk without a concurrent modification error.
                                Iterator<LabelDataBean.Data.LabelListBean> iterator = labelDataBean.getData().getLabelList().iterator();
                                while (iterator.hasNext()) {
                                    LabelDataBean.Data.LabelListBean labelListBeanBean = iterator.next();
                                    // Entries whose level type is neither 2 nor 3 pass through
                                    // untouched.
                                    if(labelListBeanBean.getLevelType() == 2){

                                        // A level-2 entry is dropped when its second-level list is
                                        // null or empty; a list of size 0 is removed, while one of
                                        // size 1 is kept.
                                        if (labelListBeanBean.getLabelTwoList() == null
                                                || (labelListBeanBean.getLabelTwoList() != null && labelListBeanBean.getLabelTwoList().size() == 0)) {
                                            iterator.remove();
                                        }
                                    } else if(labelListBeanBean.getLevelType() == 3){

                                        // Level-3 entries with label type 1 are always kept; any
                                        // other type survives only when it has a hot label and a
                                        // non-empty third-level view.
                                        if(labelListBeanBean.getLabelType() != 1) {
                                            if (!labelListBeanBean.isHasHotLabel()
                                                    || labelListBeanBean.getLabelThreeView() == null
                                                    || (labelListBeanBean.getLabelThreeView() != null && labelListBeanBean.getLabelThreeView().size() == 0)) {
                                                iterator.remove();
                                            }
                                        }
                                    }

                                }

                            }

                        } else {
                            // A null payload is replaced by a fresh empty bean, so the subscriber
                            // gets an object with no data rather than null.
                            labelDataBean = new LabelDataBean();
                        }

                        return labelDataBean;
                    }
                })
                .compose(RxThreadComposeUtil.<LabelDataBean>applySchedulers())
                .subscribe(subscriber);
    }
}
