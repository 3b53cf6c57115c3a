/*
 * Assembles a HomeDataBean from a HomePageForAppView using four injected mappers. Banners, ads,
 * game categories and recommend modules each go through mapList, which drops null results, and a
 * null source list leaves that bean field unset. Recommend beans are sorted by sort value, highest
 * first, and stored in a SparseArray keyed by their position after sorting. mapAds exposes the ads
 * mapping on its own.
 */
package com.dallevex.nimo.converter;

import android.util.SparseArray;

import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.calnorel.wup.nimo_buss.AdsEntity;
import com.duowan.Nimo.HomePageForAppView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WupHomeDataMapper implements Mapper<HomePageForAppView, HomeDataBean> {

    /**
     * These are raw Mapper types, so element types are not checked; each mapper must accept the
     * elements of the list it is given.
     */
    private final Mapper bannerMapper;
    private final Mapper gameMapper;
    private final Mapper recommendMapper;
    private final Mapper adsMapper;

    public WupHomeDataMapper(Mapper bannerMapper, Mapper gameMapper,
                             Mapper recommendMapper, Mapper adsMapper) {
        this.bannerMapper = bannerMapper;
        this.gameMapper = gameMapper;
        this.recommendMapper = recommendMapper;
        this.adsMapper = adsMapper;
    }

    private List mapList(List list, Mapper mapper) {
        List result = new ArrayList<>();
        for (Object o : list) {
            Object map = mapper.transform(o);
            if (map != null) {
                result.add(map);
            }
        }
        return result;
    }


    @Override
    public HomeDataBean transform(HomePageForAppView data) {

        HomeDataBean bean = new HomeDataBean();

        if (data.getBannerViewList() != null) {
            bean.setBannerList(mapList(data.getBannerViewList(), bannerMapper));
        }

        if (data.getAdsEntityList() != null) {
            bean.setHomeAdsBeanList(mapList(data.getAdsEntityList(), adsMapper));
        }

        if (data.getGameDetailList() != null) {
            bean.setGameCategoryList(mapList(data.getGameDetailList(), gameMapper));
        }

        if (data.getRecommendModuleViewList() != null) {
            List translated = mapList(data.getRecommendModuleViewList(), recommendMapper);
            // The comparator casts elements to RecommendDataBean, so recommendMapper must produce
            // that type. For example, sort values 1, 5, 3 come out as 5, 3, 1.
            Collections.sort(translated, new Comparator<RecommendDataBean>() {
                @Override
                public int compare(RecommendDataBean o1, RecommendDataBean o2) {
                    return o2.getSort() - o1.getSort();
                }
            });
            SparseArray<RecommendDataBean> recommendDataBeans = new SparseArray<>();
            // Keys run 0 to n-1 in sorted order, so key 0 holds the highest sort.
            for (int i = 0; i < translated.size(); i++) {
                recommendDataBeans.put(i, (RecommendDataBean) translated.get(i));
            }
            bean.setRecommendDataBeans(recommendDataBeans);
        }
        bean.setAreaCode(data.getRegionCode());
        bean.setTopTagList(data.getTopTabList());
        return bean;
    }

    public List mapAds(ArrayList<AdsEntity> adsEntities) {
        if (adsEntities != null && adsMapper != null) {
            return mapList(adsEntities, adsMapper);
        }

        // Returns null when either the list or the ads mapper is null, rather than an empty list.
        return null;
    }
}
