/*
 * Builds a HomeDataBean from one home-page view by running three injected mappers over its banner,
 * game and recommend-module lists, and copies region code and top tabs directly. Each list goes
 * through convertList, which keeps input order and drops items that a mapper turns into null. Only
 * the recommend list is then re-sorted by sort, highest first. A null source list leaves that
 * field of the bean unset rather than set to an empty list.
 */
package com.dallevex.nimo.homepage.data.mapper.wup;

import com.calnorel.wup.nimo_buss.BannerView;
import com.duowan.Nimo.HomePageForAppView;
import com.duowan.Nimo.RecommendGameEntity;
import com.duowan.Nimo.RecommendModuleView;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.HomeDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.homepage.data.mapper.Mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首页数据Mapper
 * 从Wup数据层的HomePageForAppView转换为业务层的HomeDataBean
 */
public class WupHomeDataMapper implements Mapper<HomePageForAppView, HomeDataBean> {
    
    /**
     * Final and supplied by the caller. map calls each mapper once per element of the matching
     * list.
     */
    private final Mapper<BannerView, BannerBean> bannerMapper;
    private final Mapper<RecommendGameEntity, RecommendGameBean> gameMapper;
    private final Mapper<RecommendModuleView, RecommendDataBean> recommendMapper;
    
    public WupHomeDataMapper(
            Mapper<BannerView, BannerBean> bannerMapper,
            Mapper<RecommendGameEntity, RecommendGameBean> gameMapper,
            Mapper<RecommendModuleView, RecommendDataBean> recommendMapper) {
        this.bannerMapper = bannerMapper;
        this.gameMapper = gameMapper;
        this.recommendMapper = recommendMapper;
    }
    
    @Override
    public HomeDataBean map(HomePageForAppView wupHome) {
        // wupHome is dereferenced without a check, so it must not be null.
        HomeDataBean bean = new HomeDataBean();
        
        // 设置轮播图列表
        if (wupHome.getBannerViewList() != null) {
            bean.setBannerList(convertList(wupHome.getBannerViewList(), bannerMapper));
        }

        // 设置游戏分类列表
        if (wupHome.getGameDetailList() != null) {
            bean.setGameCategoryList(convertList(wupHome.getGameDetailList(), gameMapper));
        }

        // 设置推荐列表，按sort降序排列
        if (wupHome.getRecommendModuleViewList() != null) {
            List<RecommendDataBean> recommendList = convertList(
                    wupHome.getRecommendModuleViewList(), recommendMapper);
            Collections.sort(recommendList, new Comparator<RecommendDataBean>() {
                @Override
                public int compare(RecommendDataBean o1, RecommendDataBean o2) {
                    // Subtracting o1 from o2 gives descending order: sorts 5, 9, 1 become 9, 5, 1.
                    // Collections.sort is stable, so modules with equal sort keep their mapped
                    // order.
                    return o2.getSort() - o1.getSort();
                }
            });
            bean.setRecommendViewList(recommendList);
        }
        
        // 设置区域码
        bean.setAreaCode(wupHome.getRegionCode());
        
        // 设置顶部标签列表
        bean.setTopTagList(wupHome.getTopTabList());
        
        return bean;
    }
    
    /**
     * 列表转换通用方法，跳过转换结果为null的项
     */
    private <T, R> List<R> convertList(List<T> wupList, Mapper<T, R> mapper) {
        // A new list is built on each call. With 4 input items where the mapper returns null for
        // 1, the result holds the other 3 in input order.
        List<R> result = new ArrayList<>();
        for (T item : wupList) {
            R bean = mapper.map(item);
            if (bean != null) {
                result.add(bean);
            }
        }
        return result;
    }
}
