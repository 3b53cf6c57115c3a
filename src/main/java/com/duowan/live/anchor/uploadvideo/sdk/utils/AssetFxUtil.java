/*
 * Copies the editor's bundled transition, filter and mosaic resources from the APK assets into the
 * app's internal directory. It also builds the lists of filters, transitions and mosaics from the
 * JSON descriptors in the assets. The list builders point each entry's path into the internal
 * copy, so they assume copyAssets has already run; they do not check that the files exist. The
 * index helpers map a chosen effect back to its position in such a list by name, falling back to
 * 0.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.data.VideoEditConfig;
import com.duowan.live.anchor.uploadvideo.mosaic.Mosaic;
import com.duowan.live.anchor.uploadvideo.mosaic.MosaicList;
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig;
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfigList;
import com.duowan.live.anchor.uploadvideo.sdk.data.TransitionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TransitionList;
import com.duowan.live.anchor.uploadvideo.util.VeFileUtils;
import com.duowan.live.anchor.uploadvideo.util.VeJsonUtil;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AssetFxUtil {

    /**
     * Transitions and filters are copied again on every call, while the mosaic folder is copied
     * only when copyMosaicAsset finds it stale.
     */
    public static void copyAssets() {
        String targetPath =
                VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/transition";
        VeFileUtils.copyAssets("video_edit_sdk/resources/transition",
            targetPath);

        String filterTargetPath =
                VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/filter";
        VeFileUtils.copyAssets("video_edit_sdk/resources/filter",
            filterTargetPath);

        copyMosaicAsset();

    }

    /**
     * Compares the version field v of the bundled mosaic.json with the version stored in
     * VideoEditConfig. Example: stored 2 and bundled 3 gives a copy and then stores 3, while
     * stored 3 skips the copy. An empty or missing descriptor copies the folder without touching
     * the stored version. Any exception, such as unparsable JSON, is only logged.
     */
    private static void copyMosaicAsset() {

        try {
            String content = VeFileUtils.readAssetText(ArkValue.gContext, "video_edit_sdk/resources/mosaic.json");
            L.info("copyMosaicAsset VideoEditConfig.getMosaicVersion() =", VideoEditConfig.getMosaicVersion() + " json" + content);
            if (TextUtils.isEmpty(content)) {
                L.info("copyMosaicAsset 本地没有mosaic 更新");
                VeFileUtils.copyAssets("video_edit_sdk/resources/mosaic",
                    VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/mosaic");
            } else {
                MosaicList mosaicList = (MosaicList) VeJsonUtil.fromJson(content, MosaicList.class);
                L.info("copyMosaicAsset MosaicList=" +  mosaicList.toString());
                int mosaicVersion = VideoEditConfig.getMosaicVersion();
                if (mosaicList.getV() > mosaicVersion) {
                    L.info("copyMosaicAsset 本地版本比较旧需要更新");
                    VeFileUtils.copyAssets("video_edit_sdk/resources/mosaic",
                            VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/mosaic");
                    // The version is stored only after the copy call returns, so if the copy
                    // throws, the old version stays and the next call copies again.
                    VideoEditConfig.setMosaicVersion(mosaicList.getV());
                }
            }
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Finds the first entry whose filter file name equals fx's, skipping null entries. It returns
     * 0 for an empty list, a null fx, an fx without a file name, or no match, so 0 also means not
     * found. Example: names [a, b, c] and fx named b give 1, while fx named d gives 0.
     */
    public static int indexOfFilter(List filters, FilterConfig fx) {
        if (FP.empty(filters) || fx == null) {
            return 0;
        }
        String fxFileName = fx.getFilterFileName();
        if (TextUtils.isEmpty(fxFileName)) {
            return 0;
        }
        for (int i = 0; i < filters.size(); i++) {
            FilterConfig filter = (FilterConfig) filters.get(i);
            if (filter != null && fxFileName.equals(filter.getFilterFileName())) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Works the same way as indexOfFilter, keyed on the transition name, with the same 0 fallback
     * for empty input or no match.
     */
    public static int indexOfTransition(ArrayList transitions, TransitionInfo tFx) {
        if (transitions == null || transitions.size() == 0 || tFx == null) {
            return 0;
        }
        String fxFileName = tFx.getTransitionName();
        if (TextUtils.isEmpty(fxFileName)) {
            return 0;
        }
        for (int i = 0; i < transitions.size(); i++) {
            TransitionInfo transition = (TransitionInfo) transitions.get(i);
            if (transition != null && fxFileName.equals(transition.getTransitionName())) {
                return i;
            }
        }

        return 0;
    }


    /**
     * Parses the mosaic descriptor from the assets, not from the internal copy, and sets each
     * mosaic's path to the internal mosaic folder plus its name. An empty descriptor gives an
     * empty list.
     */
    public static ArrayList<Mosaic> getMosaics() {
        ArrayList mosaicList = new ArrayList();
        String json = VeFileUtils.readAssetText(ArkValue.gContext, "video_edit_sdk/resources/mosaic.json");
        L.info("MosaicUtil,json=" + json);
        if (!TextUtils.isEmpty(json)) {
            List<Mosaic> list =
                    ((MosaicList) VeJsonUtil.fromJson(json, MosaicList.class)).getMosaicList();
            for (Mosaic mosaic : list) {
                L.info("MosaicUtil,mosaic=setPath=" + VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/mosaic" + File.separator +
                        mosaic.getName());
                mosaic.setPath(
                        VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/mosaic" + File.separator +
                                mosaic.getName());
            }
            ListEx.addAll(mosaicList, list, false);

        }
        return mosaicList;
    }

    /**
     * Parses filters.json and sets each filter's path from its file name under the internal filter
     * folder. It returns the parsed list itself, or a new empty list when the descriptor is empty.
     */
    public static List getFilterConfigs() {

        List<FilterConfig> filterInfoList = new ArrayList();
        String json = VeFileUtils.readAssetText(ArkValue.gContext, "video_edit_sdk/resources/filters.json");
        if (!TextUtils.isEmpty(json)) {
            filterInfoList =
                    ((FilterConfigList) VeJsonUtil.fromJson(json, FilterConfigList.class)).getFilterList();
            for (FilterConfig fx : filterInfoList) {
                fx.setFilterPath(VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/filter" +
                        File.separator + fx.getFilterFileName());
            }
        }

        return filterInfoList;
    }

    public static ArrayList getTransitions() {

        ArrayList transitionList = new ArrayList();
        String json = VeFileUtils.readAssetText(ArkValue.gContext, "video_edit_sdk/resources/transitions.json");
        if (!TextUtils.isEmpty(json)) {
            List<TransitionInfo> list =
                    ((TransitionList) VeJsonUtil.fromJson(json, TransitionList.class)).getTransitionList();
            for (TransitionInfo item : list) {

                // Entries without a name get no path but are not removed; the addAll below still
                // puts them in the result.
                if (TextUtils.isEmpty(item.getTransitionName())) {
                    continue;//没有资源路径不要
                }
                item.setPath(VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/transition" + File.separator
                        + item.getTransitionName());

            }
            transitionList.addAll(list);
        }
        return transitionList;
    }


}
