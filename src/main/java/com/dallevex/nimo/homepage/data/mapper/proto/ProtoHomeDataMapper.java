/*
 * Assembles a HomeDataBean from a home page protobuf result by delegating each section to an
 * injected mapper. Banner views, game details and recommend module views each pass through
 * mapList, which applies that section's mapper and keeps only non-null results. Recommend modules
 * are then ordered by their sort value, highest first. Finally the result's LCID is resolved
 * through RegionHelper to a country code stored as the area code.
 */
package com.dallevex.nimo.homepage.data.mapper.proto;

import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.homepage.data.mapper.Mapper;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageBannerView;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageGameDetail;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageRecommendModuleView;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageResultData;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libdatabase.bean.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * NimoHomePageResultData.NMHomePageResultData to HomeDataBean mapper
 */
public final class ProtoHomeDataMapper implements Mapper<NimoHomePageResultData.NMHomePageResultData, HomeDataBean> {

    private final Mapper<NimoHomePageBannerView.NMHomePageBannerView, BannerBean> bannerMapper;

    private final Mapper<NimoHomePageGameDetail.NMHomePageGameDetail, RecommendGameBean> gameMapper;

    private final Mapper<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, RecommendDataBean> recommendMapper;

    /**
     * The mappers are stored as given; a null mapper only fails once its section is non-null and
     * non-empty, because mapList never calls the mapper for an empty list.
     */
    public ProtoHomeDataMapper(
            Mapper<NimoHomePageBannerView.NMHomePageBannerView, BannerBean> bannerMapper,
            Mapper<NimoHomePageGameDetail.NMHomePageGameDetail, RecommendGameBean> gameMapper,
            Mapper<NimoHomePageRecommendModuleView.NMHomePageRecommendModuleView, RecommendDataBean> recommendMapper
    ) {
        this.bannerMapper = bannerMapper;
        this.gameMapper = gameMapper;
        this.recommendMapper = recommendMapper;
    }

    /**
     * The argument must be non-null, since its getters are called without a check. A section
     * getter that returns null leaves that list unset on the bean rather than empty.
     */
    @Override
    public HomeDataBean map(NimoHomePageResultData.NMHomePageResultData nmHomePageResultData) {
        HomeDataBean homeDataBean = new HomeDataBean();
        if (nmHomePageResultData.getBannerViewListList() != null) {
            homeDataBean.setBannerList(mapList(nmHomePageResultData.getBannerViewListList(),bannerMapper));
        }
        if (nmHomePageResultData.getGameDetailListList() != null) {
            homeDataBean.setGameCategoryList(mapList(nmHomePageResultData.getGameDetailListList(),gameMapper));
        }
        if (nmHomePageResultData.getRecommendModuleViewListList() != null) {
            List<RecommendDataBean> recommendViewList = mapList(nmHomePageResultData.getRecommendModuleViewListList(),recommendMapper);
            // sort descending by sort value
            Collections.sort(recommendViewList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareBySort((RecommendDataBean) o1,(RecommendDataBean) o2);
                }

                public int compareBySort(RecommendDataBean recommendDataBean1,RecommendDataBean recommendDataBean2){
                    return recommendDataBean2.getSort() - recommendDataBean1.getSort();
                }
            });
            homeDataBean.setRecommendViewList(recommendViewList);
        }
        // The numeric LCID is converted to a string for the lookup; when no Language is found the
        // area code becomes the empty string, not null.
        Language language = RegionHelper.getInstance().getLanguageByLcid(String.valueOf(nmHomePageResultData.getLCID()));
        homeDataBean.setAreaCode(language != null ? language.getCountryCode() : "");
        return homeDataBean;
    }

    /**
     * Builds a new list in source order, skipping items the mapper turns into null; an empty
     * source gives an empty list, and a null source would throw.
     */
    private <T,R> List<R> mapList(List<T> srcList,Mapper<T,R> mapper){
        List<R> result = new ArrayList<>();
        R bean;
        for (T t : srcList) {
            bean =  mapper.map(t);
            if(bean != null){
                result.add(bean);
            }
        }
        return result;
    }
}
