/*
 * Refreshes the cached splash-ad list: it fetches the latest list, compares it with the copy saved
 * as splash_update.json in the app's external cache directory, downloads images that are new or
 * whose earlier file is gone, and rewrites the JSON with local save paths. After each update it
 * trims that directory by deleting files until it shrinks back toward the target size, removing
 * matching entries from the JSON. Every network call runs synchronously with execute, so
 * updateSplashAd blocks and belongs off the main thread.
 */
package com.dallevex.nimo.common.config.presenter;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.model.IConfigUpdateModel;
import com.dallevex.nimo.common.config.model.impl.ConfigUpdateModelImpl;
import com.dallevex.nimo.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.nimo.common.config.serviceapi.response.AdFileBean;
import com.dallevex.nimo.common.config.serviceapi.response.SplashAdBean;
import com.dallevex.nimo.common.config.serviceapi.response.SplashAdDataBean;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Response;

public class ConfigUpdatePresenter {
    /**
     * Cleanup starts only when the whole cache directory, counted in whole megabytes, exceeds this
     * value.
     */
    private static final int MAX_CACHE_MB = 30; //缓存过大时才触发清理
    /**
     * Once cleanup starts, files are deleted until the directory counts this many whole megabytes
     * or fewer.
     */
    private static final int TRIM_TARGET_MB = 10;// 清除到10M
    /**
     * Bits for mFlags: URL_MATCH marks an old entry with the same image URL as the new one,
     * FILE_MISSING marks that this old entry's saved file no longer exists.
     */
    private int FLAG_URL_MATCH = 1 << 2;
    private int FLAG_FILE_MISSING = 1 << 3;

    private int mFlags = 0;

    private IConfigUpdateModel mModel;
    private Gson mGson = null;

    /**
     * Ends with the path separator so that a bare file name can be appended directly.
     */
    private String mCacheDir = "";
    private String mSplashJsonPath = "";

    public ConfigUpdatePresenter() {
        mModel = new ConfigUpdateModelImpl();
        mGson = new Gson();
        mCacheDir = NiMoApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator;
        mSplashJsonPath = NiMoApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + "splash_update.json";
    }


    /**
     * 更新图文广告
     */
    public void updateSplashAd(ConfigUpdateRequest configUpdateRequest) {
        // Any exception, such as a null body or an IOException from a download request, ends the
        // update here: the JSON is not rewritten and trimCache does not run.
        try {
            /// 最新广告数据
            Response<SplashAdBean> response = mModel.checkAdUpdate2(configUpdateRequest).execute();
            // A Retrofit body is null for an unsuccessful HTTP response, which makes getData below
            // throw and aborts the update.
            SplashAdBean newSplash = response.body();
            String currentJson = CommonUtil.readStringFromFile(mSplashJsonPath);
            // With no readable saved JSON, currentSplash stays null and every new entry takes the
            // download branch.
            SplashAdBean currentSplash = mGson.fromJson(currentJson, SplashAdBean.class);
            List<SplashAdDataBean> newAdDataList = newSplash.getData();
            List<SplashAdDataBean> oldAdDataList = null;
            if (currentSplash != null) {
                oldAdDataList = currentSplash.getData();
            }
            // The rebuilt bean keeps the server's code but only those entries whose image is
            // available locally.
            SplashAdBean splashAdBean = new SplashAdBean();
            splashAdBean.setCode(newSplash.getCode());
            List<SplashAdDataBean> adDataList = new ArrayList<>();
            for (SplashAdDataBean adData : newAdDataList) {
                // 判断是否需要下载
                boolean shouldUpdate = true;
                File file;
                // Reset for each new entry so the flags describe only this entry's comparison.
                mFlags = 0;
                // The first old entry with the same image URL, ignoring case, decides: if its
                // saved file still exists the image is reused, otherwise it is downloaded again;
                // with no match it is downloaded.
                if (oldAdDataList != null && oldAdDataList.size() > 0) {
                    for (SplashAdDataBean dataBean : oldAdDataList) {
                        if (dataBean.getImgUrl().equalsIgnoreCase(adData.getImgUrl())) {
                            mFlags |= FLAG_URL_MATCH;
                        }
                        // Entries are skipped until a URL matches; the first match breaks the
                        // loop, so later entries with the same URL are never checked.
                        if ((mFlags & FLAG_URL_MATCH) != FLAG_URL_MATCH) {
                            continue;
                        }
                        shouldUpdate = false;
                        file = new File(dataBean.getImgSavePath());
                        if (!file.exists()) {
                            mFlags |= FLAG_FILE_MISSING;
                        }
                        break;
                    }

                    String fileName = getFileName(adData);
                    if (shouldUpdate) {
                        downloadAndAdd(adDataList, adData, fileName);
                    } else {
                        if ((mFlags & FLAG_FILE_MISSING) == FLAG_FILE_MISSING) {
                            downloadAndAdd(adDataList, adData, fileName);
                        } else {
                            // 覆盖SplashAdDataBean的保存路径, 并保存
                            adData.setImgSavePath(mCacheDir + fileName);
                            adDataList.add(adData);
                        }
                    }
                } else {
                    // 如果旧的splash_update.json对象为null
                    String fileName = getFileName(adData);
                    downloadAndAdd(adDataList, adData, fileName);
                }
            }

            // An empty result, for example when every download returned false or the server sent
            // no entries, leaves the previous JSON file untouched.
            if (adDataList.size() > 0) {
                // The order comes from SplashAdDataBean's own comparison.
                Collections.sort(adDataList);
                splashAdBean.setData(adDataList);
                String json = mGson.toJson(splashAdBean, SplashAdBean.class);
                CommonUtil.writeStringToFile(json, mSplashJsonPath);
            }

            // Trimming runs after the new JSON is written, because deleteOldFiles reads it back to
            // drop the entries whose files it deletes.
            trimCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An entry whose download returns false is left out of the list; an IOException from the
     * request itself propagates up to updateSplashAd.
     */
    private void downloadAndAdd(List<SplashAdDataBean> adDataList, SplashAdDataBean adData, String fileName) throws IOException {
        // 文件不存在, 或者下载地址未匹配, 需要重新下载
        boolean r = downloadFile(adData.getImgUrl(), fileName);
        if (r) {
            adData.setImgSavePath(mCacheDir + fileName);
            adDataList.add(adData);
        }
    }

    @NonNull
    private String getFileName(SplashAdDataBean adData) {
        // For a URL ending in /ads/banner.jpg this gives banner.jpg; with no slash pos is -1 and
        // the whole URL is used. Two URLs ending in the same name share one cache file.
        int pos = adData.getImgUrl().lastIndexOf("/");
        return adData.getImgUrl().substring(pos + 1);
    }

    /**
     * Returns true only after the whole response body has been written to mCacheDir plus fileName.
     */
    private boolean downloadFile(String url, String fileName) throws IOException {
        Call<ResponseBody> call = mModel.downloadAdResource2(url);
        String filePath = mCacheDir + fileName;
        Response<ResponseBody> response = call.execute();
        //成功读取网络数据后，将其写入响应的文件
        if (response.isSuccessful()) {
            BufferedSource source = null;
            RandomAccessFile savedFile = null;
            try {
                source = response.body().source();
                // Mode rws writes both file content and metadata to the device synchronously on
                // each write.
                savedFile = new RandomAccessFile(filePath, "rws");
                //从该文件的0字节获取
                savedFile.seek(0);
                // Copies in 32 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[32 * 1024];
                int len;
                while (-1 != (len = source.read(buffer))) {
                    savedFile.write(buffer, 0, len);
                }

                // Closed before returning true; the finally block closes it again, which a
                // RandomAccessFile accepts.
                savedFile.close();

                return true;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                try {
                    if (source != null) {
                        source.close();
                    }

                    if (savedFile != null) {
                        savedFile.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only when the copy threw an IOException.
            return false;
        } else { //如果返回的是无效资源 则直接返回失败
            return false;
        }

    }

    /**
     * 清理缓存
     */
    private void trimCache() {
        try {
            if (CommonUtil.isEmpty(this.mCacheDir)) {
                return;
            }

            File dir = new File(this.mCacheDir);
            long folderSize = CommonViewUtil.getFolderSize(dir);
            // 折算成M为单位
            long folderSizeInM = folderSize / 1024 / 1024;
            List<AdFileBean> list = new ArrayList<>();
            if (folderSizeInM > MAX_CACHE_MB) {
                // 触发清理操作
                //将缓存的文件按照优先级排序
                if (dir.isDirectory()) {
                    File files[] = dir.listFiles();
                    // Every file in the cache directory except the JSON becomes a candidate,
                    // including files this class did not download.
                    for (int i = 0; i < files.length; i++) {
                        // The last-modified time becomes the priority, and AdFileBean's own
                        // comparison sets the deletion order.
                        long time = CommonViewUtil.getFileLastModifiedTime(files[i].getAbsolutePath());
                        String path = files[i].getAbsolutePath(); //某文件绝对路径
                        //如果是json过滤掉 不做处理
                        if ("splash_update.json".equalsIgnoreCase(files[i].getName())) {
                            continue;
                        }

                        AdFileBean bean = new AdFileBean();
                        bean.setPriority(time);
                        bean.setFileUrl(path);
                        list.add(bean);
                    }

                    //排序
                    Collections.sort(list);

                }

                // Runs even when the list is empty, and then only rewrites the JSON.
                deleteOldFiles(list, dir);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当总文件超限量时 从缓存文件中 删除超标大小的文件
     */
    private void deleteOldFiles(List<AdFileBean> list, File dir) {
        try {
            // Reads the JSON from the same path as mSplashJsonPath, which updateSplashAd has just
            // written.
            SplashAdBean currentSplash = new Gson().fromJson(CommonUtil.readStringFromFile(NiMoApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + "splash_update.json"), SplashAdBean.class);
            for (AdFileBean bean : list) {
                // With no saved JSON, no file is deleted.
                if (currentSplash == null) {
                    continue;
                }
                // 获取目录大小
                long size = CommonViewUtil.getFolderSize(dir);
                long s = size / 1024 / 1024;
                // 以M为单位 大于10M时继续删除
                if (s > TRIM_TARGET_MB) {
                    //降到10M以下之前 不断的删除文件
                    Iterator<SplashAdDataBean> iterator = currentSplash.getData().iterator();
                    while (iterator.hasNext()) {
                        SplashAdDataBean next = iterator.next();
                        if (next.getImgSavePath().equalsIgnoreCase(bean.getFileUrl())) {
                            iterator.remove();
                        }
                    }
                    // The file is deleted whether or not any entry referred to it.
                    CommonViewUtil.deleteFile(bean.getFileUrl());
                } else {
                    break;
                }
            }

            // 保存最新
            String json = mGson.toJson(currentSplash, SplashAdBean.class);
            CommonUtil.writeStringToFile(json, mSplashJsonPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
