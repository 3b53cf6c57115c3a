/*
 * Groups the cloud mix constants inside source-retained annotation types, so they can mark fields
 * and parameters but leave no runtime trace. The only method, resolveMixType, maps two flags onto
 * a MixType value.
 */
package com.dallevex.mint.common.cloudmix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CloudMixConstants {

    /**
     * Keys that name each kind of cloud mix task. ForwardCdnHelper uses FORWARD_CDN_KEY as the map
     * key for its JSON.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CloudMixTaskKey {
        String SMOOTH_CLOUD_MIX_KEY = "smooth_cloud_mix_key"; //流畅模式
        String LOW_LATENCY_CLOUD_MIX_KEY = "low_latency_cloud_mix_key";//低延时模式
        String FORWARD_CDN_KEY = "forward_cdn_key";//从端到CDN
        String SEAT_CLOUD_MIX_KEY = "seat_cloud_mix_key";//坐席
        String MERGE_CLOUD_MIX_KEY = "merge_cloud_mix_key";//混流增强
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeType {
        /**
         * ForwardCdnHelper writes this value as node_type in the JSON for a forward-to-CDN task.
         */
        int NODE_FORWARD_CDN = 107;//从端到CDN
        int NODE_TYPE_108 = 108;
    }

    /**
     * sei with useAVStream gives TYPE_0 and sei alone gives TYPE_2. Any call without sei gives
     * TYPE_1, whatever useAVStream is, and TYPE_NONE is never returned.
     */
    public static int resolveMixType(boolean sei,
                                     boolean useAVStream) {
        if (sei && useAVStream) {
            return MixType.TYPE_0;
        } else if (sei) {
            return MixType.TYPE_2;
        }
        return MixType.TYPE_1;
    }

    //混流类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixType {
        int TYPE_NONE = -1;//-1:非混流任务
        int TYPE_0 = 0;//0-最高画质
        int TYPE_1 = 1;//1-流畅
        int TYPE_2 = 2;//2-超流畅
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MixScaleType {
        int SCALE_MODE_0 = 0;//需要的尺寸,得到的尺寸也是这个尺寸,并不一定是原始尺寸
        int SCALE_MODE_1 = 1;//正方形 得到正方形
        int SCALE_MODE_2 = 2;//原始尺寸
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MixInputType {
        String AV_STREAM = "av_stream";
        String IMAGE_RESOURCE = "image_resource"; //服务器里内置的图片,包括动画图片以及 backpic(上传的复杂的图片)
        String SINGLE_TEXT = "single_text";//单个文字

        String FRAME_ANIMATION = "frame_animation";//帧动画
        String IMAGE_URL = "image_url";//外部图片
        String PROPERTY_ANIMATION = "property_animation";//属性动画
    }

    //文字属性
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextProperty {
        String ALIGN_RIGHT = "right";
        String ALIGN_CENTER = "center";
        String ALIGN_CENTER_HORIZONTAL = "center_horizontal";
        String ALIGN_CENTER_VERTICAL = "center_vertical";
    }

}
