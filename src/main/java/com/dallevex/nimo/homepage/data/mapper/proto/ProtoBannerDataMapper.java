/*
 * Converts a protobuf banner view into a BannerBean by picking one of its banner entities at
 * random and copying that entity's fields. map hands the view to the nested BannerFilterStrategy,
 * which owns a single Random and returns one entity or null. map then copies the scalar fields,
 * decodes the serialized room line bytes into a RoomLineInfo through a JCE stream, and copies the
 * stream package only when it is present. A null view, or a view with no entities, yields null, so
 * callers must skip null results.
 */
package com.dallevex.nimo.homepage.data.mapper.proto;

import android.text.TextUtils;

import com.duowan.taf.jce.JceInputStream;
import com.google.protobuf.ByteString;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.homepage.data.mapper.FilterStrategy;
import com.dallevex.nimo.homepage.data.mapper.Mapper;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageBannerEntity;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageBannerView;

import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.Random;

/**
 * NimoHomePageBannerView.NMHomePageBannerView to BannerBean mapper
 */
public final class ProtoBannerDataMapper implements Mapper<NimoHomePageBannerView.NMHomePageBannerView,BannerBean> {

    /**
     * One strategy instance, and so one Random, is reused across every map call on this mapper.
     */
    private BannerFilterStrategy filterStrategy = new BannerFilterStrategy();

    @Override
    public BannerBean map(NimoHomePageBannerView.NMHomePageBannerView nmHomePageBannerView) {
        if(nmHomePageBannerView != null){
            // Repeated calls on the same view may select different entities, so the mapped result
            // is not deterministic.
            NimoHomePageBannerEntity.NMHomePageBannerEntity nmHomePageBannerEntity = filterStrategy.filter(nmHomePageBannerView);
            if(nmHomePageBannerEntity != null){
                BannerBean bannerBean = new BannerBean();
                bannerBean.setId(nmHomePageBannerEntity.getId());
                bannerBean.setPos(nmHomePageBannerEntity.getPos());
                bannerBean.setAnchorId(nmHomePageBannerEntity.getAnchorId());
                bannerBean.setAnchorName(nmHomePageBannerEntity.getAnchorName());
                bannerBean.setArticle(nmHomePageBannerEntity.getArticle());
                bannerBean.setRoomId(nmHomePageBannerEntity.getRoomId());
                bannerBean.setTitle(nmHomePageBannerEntity.getTitle());
                bannerBean.setType(nmHomePageBannerEntity.getType());
                bannerBean.setUrl(nmHomePageBannerEntity.getUrl());
                // The room line field holds JCE-encoded bytes; they are copied to an array and
                // read into a fresh RoomLineInfo, so the bean holds a decoded object rather than
                // raw bytes.
                ByteString roomLine = nmHomePageBannerEntity.getRoomLineInfo();
                if(roomLine != null){
                    RoomLineInfo roomLineInfo = new RoomLineInfo();
                    JceInputStream jceInputStream = new JceInputStream(roomLine.toByteArray());
                    roomLineInfo.readFrom(jceInputStream);
                    bannerBean.setRoomLineInfo(roomLineInfo);
                }
                // A null or empty stream package leaves the bean's own value untouched instead of
                // overwriting it.
                if (!TextUtils.isEmpty(nmHomePageBannerEntity.getMStreamPkg())){
                    bannerBean.setmStreamPkg(nmHomePageBannerEntity.getMStreamPkg());
                }
                return bannerBean;
            }
        }

        return null;
    }

    /**
     * banner filter strategy
     */
    public static class BannerFilterStrategy implements FilterStrategy<NimoHomePageBannerView.NMHomePageBannerView, NimoHomePageBannerEntity.NMHomePageBannerEntity>{
        private Random random = new Random();

        BannerFilterStrategy() {}

        @Override
        public NimoHomePageBannerEntity.NMHomePageBannerEntity filter(NimoHomePageBannerView.NMHomePageBannerView nmHomePageBannerView) {
            if(nmHomePageBannerView.getBannerEntityListCount() > 0){
                // nextInt(count) yields 0 to count-1, so with three entities any of index 0, 1 or
                // 2 can be returned.
                return nmHomePageBannerView.getBannerEntityList(random.nextInt(nmHomePageBannerView.getBannerEntityListCount()));
            }
            return null;
        }
    }
}
