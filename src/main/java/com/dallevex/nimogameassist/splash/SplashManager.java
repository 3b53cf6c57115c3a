/*
 * Keeps splash ("flash view") records in a greenDAO table and their pictures on disk through
 * SplashPictureManager. fetchFlashViews loads the server list on an io thread and passes it to
 * saveFlashViews. saveFlashViews replaces the table while keeping show counts and click flags from
 * stored records with the same flash id, then deletes picture files no longer listed and downloads
 * missing ones. updateShowState merges display results into the stored row. pickRandomFlashView
 * and filterDisplayable select records that are inside their time window, match the country, and
 * are not over-shown unless clicked.
 */
package com.dallevex.nimogameassist.splash;

import android.content.Context;

import com.dallevex.nimogameassist.bean.splash.FlashViewInfo;
import com.dallevex.nimogameassist.bean.splash.FlashViewRsp;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.datebase.FlashViewInfoDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.httpapi.SplashApi;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 启动页管理模块
 */
public class SplashManager {

    /**
     * A record is hidden once its show count exceeds this value and it has not been clicked. For
     * example, a count of 6 is still shown, and a count of 7 is shown only if clicked.
     */
    private static final int MAX_SHOW_COUNT = 6;

    private SplashPictureManager pictureManager;
    private FlashViewInfoDao flashViewInfoDao;

    public SplashManager(Context context) {
        pictureManager = new SplashPictureManager(context);
        flashViewInfoDao = DataBaseManager.getInstance().getDaoSession().getFlashViewInfoDao();
    }

    public void saveFlashViews(List<FlashViewInfo> flashViewInfos) {
        // A null or empty list clears the table and returns without deleting or downloading any
        // pictures.
        if (flashViewInfos == null || flashViewInfos.size() == 0) {
            flashViewInfoDao.deleteAll();
            return;
        }

        // The old rows are read before deleteAll so their counters can be copied onto the new
        // list; reversing the two calls would lose every count and click flag.
        List<FlashViewInfo> localFlashes = queryAll();
        flashViewInfoDao.deleteAll();
        if (localFlashes != null && localFlashes.size() > 0) {
            copyLocalState(localFlashes, flashViewInfos);
        }
        // Writes the whole list in one transaction.
        flashViewInfoDao.saveInTx(flashViewInfos);

        // Stale files are judged against the new list, so pictures for dropped ids are removed.
        // The downloads that follow block the calling thread until each one finishes.
        deleteStalePictures(flashViewInfos);
        downloadPictures(flashViewInfos);
    }

    /**
     * Merges a display result into the stored row for the same flash id, or saves the given object
     * as is when no such row exists.
     */
    public void updateShowState(FlashViewInfo flashViewInfo) {
        FlashViewInfo dbInfo = queryByFlashId(flashViewInfo.getFlashId());
        if (dbInfo != null) {
            if (flashViewInfo.getId() == null) {
                // 尚未保存到data数据表则把现在的展示次数和原有展示次数叠加
                int currentTime = flashViewInfo.getShowCount() + dbInfo.getShowCount();
                // Example: stored count 3 plus incoming count 2 gives 5. When the incoming object
                // already has a database id, its count replaces the stored one instead.
                dbInfo.setShowCount(currentTime);
            } else {
                dbInfo.setShowCount(flashViewInfo.getShowCount());
            }

            // The click flag is OR-ed, so once a record is clicked it stays clicked.
            dbInfo.setClick(dbInfo.isClick() || flashViewInfo.isClick());
            flashViewInfo = dbInfo;
        }
        flashViewInfoDao.save(flashViewInfo);
    }

    /**
     * Returns the first row with this flash id, or null when there is none.
     */
    public FlashViewInfo queryByFlashId(int flashId) {
        List<FlashViewInfo> result = flashViewInfoDao.queryBuilder()
                .where(FlashViewInfoDao.Properties.FlashId.eq(flashId))
                .list();
        if (result != null && result.size() > 0) {
            return result.get(0);
        }
        return null;
    }

    private void assignIds(List<FlashViewInfo> flashViewInfos) {
        for (FlashViewInfo flashViewInfo : flashViewInfos) {
            flashViewInfo.setId((long) flashViewInfo.getFlashId());
        }
    }

    public boolean hasPicture(int flashId) {
        return pictureManager.hasPicture(flashId);
    }

    public String getPicturePath(int flashId) {
        return pictureManager.getPicturePath(flashId);
    }

    /**
     * 从能够展示的启动页列表中随机选取
     */
    public FlashViewInfo pickRandomFlashView() {
        List<FlashViewInfo> flashViewInfos = queryDisplayable();
        if (flashViewInfos == null || flashViewInfos.size() == 0) {
            return null;
        }

        // Math.random() is in [0, 1), so the index falls in 0..size-1. For example, size 4 and
        // 0.99 give 3. The clamp below keeps the index in range if the product ever reaches size.
        int index = (int) (Math.random() * (double) flashViewInfos.size());
        if (index >= flashViewInfos.size()) {
            index = flashViewInfos.size() - 1;
        }
        return flashViewInfos.get(index);
    }

    /**
     * 根据条件过滤可展示的启动页数据
     */
    public List<FlashViewInfo> filterDisplayable(List<FlashViewInfo> flashViewInfos) {
        List<FlashViewInfo> result = new ArrayList<>();
        if (flashViewInfos == null || flashViewInfos.size() == 0) {
            return result;
        }

        long currentTime = System.currentTimeMillis();
        for (FlashViewInfo flashViewInfo : flashViewInfos) {
            // Both bounds are inclusive: an item is kept when startTime <= now <= endTime.
            if (currentTime < flashViewInfo.getStartTime() || currentTime > flashViewInfo.getEndTime()) {
                continue;
            }

            if (flashViewInfo.getCountryCode() == null) {
                continue;
            }

            // Accepts the code "ABC" in any letter case, or a code exactly equal to the current
            // language's country code.
            if (!"ABC".equals(flashViewInfo.getCountryCode().toUpperCase()) &&
                    !flashViewInfo.getCountryCode().equals(LanguageProperties.language.getCountryCode())) {
                continue;
            }

            // Runs one database query per item to read the stored show count and click flag.
            FlashViewInfo dbInfo = queryByFlashId(flashViewInfo.getFlashId());
            if (dbInfo != null && dbInfo.getShowCount() > MAX_SHOW_COUNT && !dbInfo.getIsClick()) {
                // 展示次数超过指定值同时点击状态为未点击则不展示
                continue;
            }

            result.add(flashViewInfo);
        }

        return result;
    }

    /**
     * The request is subscribed and observed on io threads, so saveFlashViews and its blocking
     * picture downloads run off the main thread. Any null in the response chain skips saving, and
     * an error only prints its stack trace, leaving the table unchanged.
     */
    public void fetchFlashViews() {
        SplashApi.getFlashViews()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer() {

                    @Override
                    public void accept(Object o) throws Exception {
                        handleFlashViewResponse((FlashViewRsp) o);
                    }

                    public void handleFlashViewResponse(FlashViewRsp flashViewRsp) throws Exception {
                        if (flashViewRsp != null && flashViewRsp.getData() != null
                                && flashViewRsp.getData().getResult() != null) {
                            FlashViewRsp.FlashListView flashListView = flashViewRsp.getData().getResult();
                            if (flashListView != null) {
                                saveFlashViews(flashListView.getFlashList());
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleFlashViewError((Throwable) o);
                    }

                    public void handleFlashViewError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * For each new item, finds the first stored item with an equal flash id (two nulls count as
     * equal) and copies its show count and click flag. New items with no match keep the values
     * from the response.
     */
    private void copyLocalState(List<FlashViewInfo> localFlashes, List<FlashViewInfo> flashViewInfos) {
        for (FlashViewInfo flashViewInfo : flashViewInfos) {
            if (flashViewInfo == null) {
                continue;
            }
            for (FlashViewInfo localFlashViewInfo : localFlashes) {
                if (localFlashViewInfo == null) {
                    continue;
                }
                if (flashViewInfo.getFlashId() != null
                        ? flashViewInfo.getFlashId().equals(localFlashViewInfo.getFlashId())
                        : localFlashViewInfo.getFlashId() == null) {
                    flashViewInfo.setShowCount(localFlashViewInfo.getShowCount());
                    flashViewInfo.setClick(localFlashViewInfo.isClick());
                    break;
                }
            }
        }
    }

    /**
     * Builds the same rules as filterDisplayable as one SQL query: an inclusive time window,
     * country equal to the current code or exactly "ABC", and a show count of at most
     * MAX_SHOW_COUNT or a click.
     */
    private List<FlashViewInfo> queryDisplayable() {
        long currentTime = System.currentTimeMillis();
        QueryBuilder<FlashViewInfo> queryBuilder = flashViewInfoDao.queryBuilder();
        String language = LanguageProperties.language.getCountryCode();
        return queryBuilder
                .where(FlashViewInfoDao.Properties.StartTime.le(currentTime),
                        FlashViewInfoDao.Properties.EndTime.ge(currentTime),
                        queryBuilder.or(FlashViewInfoDao.Properties.CountryCode.eq((Object) language), FlashViewInfoDao.Properties.CountryCode.eq((Object) "ABC")),
                        queryBuilder.or(FlashViewInfoDao.Properties.ShowCount.le(MAX_SHOW_COUNT), FlashViewInfoDao.Properties.IsClick.eq(true)))
                .list();
    }

    public List<FlashViewInfo> queryAll() {
        return flashViewInfoDao.queryBuilder().list();
    }

    /**
     * Deletes every file in the picture directory whose name is not splash_picture_<id> for some
     * listed flash id. This includes "_full_" variants and "_bak" temporary files.
     */
    private void deleteStalePictures(List<FlashViewInfo> flashViewInfos) {
        File[] files = pictureManager.listPictureFiles();
        List<File> staleFiles = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File file : files) {
                boolean stale = true;
                for (FlashViewInfo flashViewInfo : flashViewInfos) {
                    if (file.getName().equals(pictureManager.getPictureFileName(flashViewInfo.getFlashId()))) {
                        stale = false;
                        break;
                    }
                }
                if (stale) {
                    staleFiles.add(file);
                }
            }
        }

        for (File staleFile : staleFiles) {
            staleFile.delete();
        }
    }

    private void downloadPictures(List<FlashViewInfo> flashViewInfos) {
        List<FlashViewInfo> needDownloadList = new ArrayList<>();
        for (FlashViewInfo flashViewInfo : flashViewInfos) {
            if (flashViewInfo == null) {
                continue;
            }
            // Items whose picture file already exists are skipped, so only new ids are downloaded,
            // one after another.
            if (!pictureManager.hasPicture(flashViewInfo.getFlashId())) {
                needDownloadList.add(flashViewInfo);
            }
        }

        if (needDownloadList.size() > 0) {
            for (FlashViewInfo downloadInfo : needDownloadList) {
                pictureManager.downloadPicture(downloadInfo.getAndroidPicture(), downloadInfo.getFlashId());
            }
        }
    }

}
