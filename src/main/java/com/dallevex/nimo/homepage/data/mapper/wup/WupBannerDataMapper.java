/*
 * Turns one banner view into a single BannerBean by picking one entry of its banner list at random
 * and copying that entry's fields. map rejects a null view and hands the pick to the nested
 * filter. It returns null when the list is null or empty, so each view yields at most one bean.
 */
package com.dallevex.nimo.homepage.data.mapper.wup;

import com.calnorel.wup.nimo_buss.BannerModelView;
import com.calnorel.wup.nimo_buss.BannerView;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.homepage.data.mapper.FilterStrategy;
import com.dallevex.nimo.homepage.data.mapper.Mapper;

import java.util.Random;

/**
 * Banner数据Mapper
 * 从Wup数据层的BannerView转换为业务层的BannerBean
 */
public class WupBannerDataMapper implements Mapper<BannerView, BannerBean> {
    
    /**
     * One strategy instance per mapper, so its Random is reused across calls instead of being
     * created for each banner.
     */
    private BannerFilterStrategy filterStrategy = new BannerFilterStrategy();
    
    @Override
    public BannerBean map(BannerView wupBanner) {
        if (wupBanner == null) {
            return null;
        }
        
        // A null here means the view had no entries. convertList in WupHomeDataMapper drops such
        // null results from the banner list.
        BannerModelView bannerModelEntity = filterStrategy.filter(wupBanner);
        if (bannerModelEntity == null) {
            return null;
        }
        
        BannerBean bannerBean = new BannerBean();
        bannerBean.setId(bannerModelEntity.getId());
        bannerBean.setPos(bannerModelEntity.getPos());
        bannerBean.setAnchorId(bannerModelEntity.getAnchorId());
        bannerBean.setAnchorName(bannerModelEntity.getAnchorName());
        bannerBean.setArticle(bannerModelEntity.getArticle());
        bannerBean.setRoomId(bannerModelEntity.getRoomId());
        bannerBean.setTitle(bannerModelEntity.getTitle());
        bannerBean.setType(bannerModelEntity.getType());
        bannerBean.setUrl(bannerModelEntity.getUrl());
        bannerBean.setRoomLineInfo(bannerModelEntity.getRoomLineInfo());
        bannerBean.setmStreamPkg(bannerModelEntity.getMStreamPkg());

        return bannerBean;
    }
    
    /**
     * 从Banner列表中随机选取一个
     */
    public static class BannerFilterStrategy implements FilterStrategy<BannerView, BannerModelView> {

        private Random random = new Random();

        BannerFilterStrategy() {
        }

        @Override
        public BannerModelView filter(BannerView bannerEntity) {
            // The null check runs before size, because calling size on a null list would throw.
            if (bannerEntity.getBannerEntityList() == null || bannerEntity.getBannerEntityList().size() <= 0) {
                return null;
            }
            // nextInt(size) returns a value from 0 to size-1. With 3 entries, index 0, 1 or 2 is
            // chosen with equal chance, so repeated calls on the same view can return different
            // entries.
            return bannerEntity.getBannerEntityList().get(random.nextInt(bannerEntity.getBannerEntityList().size()));
        }
    }

}
