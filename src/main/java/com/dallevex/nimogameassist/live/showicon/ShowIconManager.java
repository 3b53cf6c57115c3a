/*
 * A singleton that decides whether a sticker icon must be downloaded, starts downloads through a
 * ShowIconDownloader, and fans the downloader's events out to any number of registered listeners.
 * It keeps an in-memory index of which item folders under the images directory already hold a png.
 * The index is rebuilt by scanning that directory on an io thread and merging the result on the
 * main thread. requestIcon checks the index: a known item is reported at once as a success with
 * its png path, and an unknown one is downloaded. After unzipping, the index is rescanned before
 * any listener hears of it. A set tracks names being processed, and a path cache remembers which
 * sMD5 each archive path was last seen with.
 */
package com.dallevex.nimogameassist.live.showicon;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ShowIconManager {

    private List<IconFile> iconFiles = new ArrayList<>();
    /**
     * This is the one listener given to the downloader, and it relays each event to the entries in
     * listeners.
     */
    private IconDownLoadListener downloadListener;
    private List<IconDownLoadListener> listeners = new ArrayList<>();
    private List<IconDownEditListener> editListeners = new ArrayList<>();
    /**
     * Key is a folder name, which is an item's sMD5. Value is imagesDir/name/ plus the first png;
     * folders with no png are left out until a later scan finds one.
     */
    private HashMap<String,String> filePathMap = new HashMap<>();
    private HashSet<String> loadedNames = new HashSet<>();
    private ShowIconDownloader downloader;
    private static volatile ShowIconManager instance;
    private HashSet<String> processingNames = new HashSet<>();

    private final Object listenerLock = new Object();
    private final Object editListenerLock = new Object();

    /**
     * Maps an archive path to the sMD5 it last held, or to an empty string once the path was found
     * missing, so checkCachedPath checks the disk only once per path.
     */
    private HashMap<String,String> existenceCache = new HashMap<>();

    public void placeholderPublic() {
    }

    public ShowIconManager(){
        init();
    }

    private void placeholder() {
    }

    /**
     * Double-checked locking on a volatile field means the constructor, with its scan and
     * downloader setup, runs once until release clears the instance.
     */
    public static ShowIconManager getInstance(){
        if(instance == null){
            synchronized (ShowIconManager.class){
                if (instance == null){
                    instance = new ShowIconManager();
                }
            }
        }
        return instance;
    }

    /**
     * The order matters: the downloader is built before createDownloadListener, which installs the
     * relay only when downloader is non-null. The images directory is created on a background
     * thread, separately from the first scan.
     */
    private void init(){
        if(listeners == null){
            listeners = new ArrayList<>();
        }
        if(editListeners == null){
            editListeners = new ArrayList<>();
        }
        if(iconFiles == null){
            iconFiles = new ArrayList<>();
        }
        loadCachedPaths(null);
        downloader = new ShowIconDownloader(iconFiles);
        createDownloadListener();
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                ensureDirectory(IconResourceUtils.imagesDir);
            }
        });
    }


    private void createDownloadListener(){
        downloadListener = new IconDownLoadListener() {
            @Override
            public void onDownloadFailed(LiveStickerItem liveStickerItem) {
                // A listener exception ends the loop and is only printed, so the listeners after
                // it miss this event.
                try{
                    for(IconDownLoadListener listener : listeners){
                        if(listener != null){
                            listener.onDownloadFailed(liveStickerItem);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onDownloadStart(LiveStickerItem liveStickerItem) {
                try{
                    for(IconDownLoadListener listener : listeners){
                        if(listener != null){
                            listener.onDownloadStart(liveStickerItem);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onUnzipSuccess(final String zipFile, final String targetFolder, final LiveStickerItem liveStickerItem, final int position, final int groupId) {
                // refresh the cached paths first, then notify the listeners
                loadCachedPaths(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LogUtils.b("devtag downLoadSuccess iconDownLoadListenerList : " + listeners.size());
                        // Records the archive path against this item's sMD5, so a later
                        // checkCachedPath(zipFile, sMD5) returns true without touching the disk.
                        putExistenceCache(zipFile, liveStickerItem.sMD5);
                        try{
                            for(IconDownLoadListener listener : listeners){
                                if(listener != null){
                                    listener.onUnzipSuccess(zipFile, targetFolder, liveStickerItem, position, groupId);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onDownloadFinish(LiveStickerItem liveStickerItem) {
                // Unlike the first three relays, this one and onDownloadSuccess have no try block,
                // so a listener exception propagates to whoever raised the event.
                List<IconDownLoadListener> current = listeners;
                if(current == null){
                    return;
                }
                for(IconDownLoadListener listener : current){
                    if(listener != null){
                        listener.onDownloadFinish(liveStickerItem);
                    }
                }
            }

            @Override
            public void onDownloadSuccess(IconFile iconFile, String filePath, int position) {
                List<IconDownLoadListener> current = listeners;
                if(current == null){
                    return;
                }
                for(IconDownLoadListener listener : current){
                    if(listener != null){
                        listener.onDownloadSuccess(iconFile, filePath, position);
                    }
                }
            }
        };

        if(downloader != null) {
            downloader.setListener(downloadListener);
        }
    }

    public String getImageDir(){
        return IconResourceUtils.imagesDir;
    }

    public String getIconPath(final String fileName){
        return  getInstance().getImageDir()  + File.separator  + fileName;
    }

    /**
     * Returns the first name ending in lowercase .png in listing order, or an empty string when
     * the folder is empty, unreadable or has none. loadCachedPaths treats the empty string as "no
     * entry".
     */
    public String findFirstPng(String path){
        List<String> list = FileUtil.listFileNames(path);
        if( list != null && list.size() > 0){
            for(String fileName : list){
                if(!TextUtils.isEmpty(fileName) && fileName.endsWith(".png")){
                    return fileName;
                }
            }
        }
        return "";
    }

    public boolean isNameLoaded(final String name){
        return  loadedNames != null && !TextUtils.isEmpty(name) && loadedNames.contains(name);
    }

    public boolean hasCachedPath(String name){
        if(TextUtils.isEmpty(name)){
            return false;
        }
        return filePathMap != null && filePathMap.containsKey(name);
    }

    public void putExistenceCache(String path,String value){
        existenceCache.put(path,value);
    }

    /**
     * With no path this falls back to the folder index. Otherwise the first lookup for a path
     * checks the disk and caches name if the file exists, or an empty string if it does not, and
     * the result is true only when the cached value equals name. If path p exists, a first call
     * with "a" caches "a" and returns true, and a later call with "b" returns false without
     * checking the disk again.
     */
    public boolean checkCachedPath(String path,String name){
        if(TextUtils.isEmpty(path)){
            return hasCachedPath(name);
        }
        if(TextUtils.isEmpty(name)){
            return false;
        }
        boolean exist = false;
        if(existenceCache != null){
            String last_sMD5  = existenceCache.get(path);
            if(last_sMD5 == null){
                File file = new File(path);
                if(file.exists()){
                    last_sMD5 = name;
                }else{
                    last_sMD5 = "";
                }
                existenceCache.put(path,last_sMD5);
            }
            exist =  name.equals(last_sMD5);
        }
        return exist;
    }

    /**
     * An item counts as present once its sMD5 folder has a png in filePathMap. A null IconFile or
     * item is treated as needing a download.
     */
    private boolean needsDownload(IconFile iconFile){
        boolean need = true;
        if(iconFile != null && iconFile.getLiveStickerItem() != null){
            String fileName = iconFile.getLiveStickerItem().sMD5;
            if (filePathMap != null && filePathMap.containsKey(fileName)){
                need =  false;
            }
        }
        return need;
    }

    public boolean isProcessing(String name){
        return  processingNames != null && !TextUtils.isEmpty(name) && processingNames.contains(name);
    }

    /**
     * Empty names are ignored by mark, unmark and isProcessing alike, and marking an already
     * marked name changes nothing.
     */
    public void markProcessing(String name){
        if(processingNames != null && !TextUtils.isEmpty(name) && !processingNames.contains(name) ){
            processingNames.add(name);
        }
    }

    public void unmarkProcessing(String name){
        if(processingNames != null && !TextUtils.isEmpty(name) && processingNames.contains(name) ){
            processingNames.remove(name);
        }
    }

    public void clearProcessing(){
        if (processingNames != null){
            processingNames.clear();
        }
    }

    /**
     * A missing item goes to the downloader. A present one is reported at once through
     * notifyIconUpdate with position 4, the only value that method acts on, so the group id ends
     * up in onDownloadSuccess's position argument.
     */
    public void requestIcon(IconFile iconFile){
        if(iconFile == null){
            return;
        }
        try{
            if(needsDownload(iconFile) && downloader != null){
                downloader.startDownload(iconFile);
            }else{
                notifyIconUpdate(iconFile, iconFile.getGroupId(), 4);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The callback runs on the main thread after the merge, and only when the listing is non-null.
     * onError is empty, so a failed scan calls nothing.
     */
    private void loadCachedPaths(final Consumer<Boolean> callback) {
        try {
            Observable.just(true)
                    .map(new Function<Boolean, List<String>>() {
                        @Override
                        public List<String> apply(Boolean aBoolean) throws Exception {
                            return FileUtil.listFileNames(getImageDir());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<String> list) {

                            try {
                                if(filePathMap == null){
                                    filePathMap = new HashMap<>();
                                }
                                if (list != null){
                                    for(String fileNames : list){
                                        // Known names are skipped, so an entry keeps the png path
                                        // from the first scan that found one. A folder with no png
                                        // is retried on every scan.
                                        if(TextUtils.isEmpty(fileNames) || filePathMap.containsKey(fileNames)){
                                            continue;
                                        }
                                        String firstPng = findFirstPng(getIconPath(fileNames));
                                        if(TextUtils.isEmpty(firstPng)){
                                            continue;
                                        }
                                        filePathMap.put(fileNames, getIconPath(fileNames) + File.separator + firstPng);
                                    }
                                    if(callback != null){
                                        callback.accept(true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Duplicates are skipped by equality, so registering the same listener twice still delivers
     * each event to it once.
     */
    public void addListener(IconDownLoadListener downloadListener){
        if(downloadListener == null){
            return;
        }
        if(listeners != null){
            if(!listeners.contains(downloadListener)){
                synchronized (listenerLock){
                    listeners.add(downloadListener);
                }
            }
        }
    }

    public void addEditListener(IconDownEditListener downloadListener){
        if(downloadListener == null){
            return;
        }
        if(editListeners != null){
            if(!editListeners.contains(downloadListener)){
                synchronized (editListenerLock){
                    editListeners.add(downloadListener);
                }
            }
        }
    }

    /**
     * Only position 4 does anything. Each listener then gets onDownloadSuccess with the item's
     * indexed png path, which is null when its sMD5 has no entry, and with group passed as the
     * position argument.
     */
    public void notifyIconUpdate(IconFile iconFile, int group, int position){
        for(IconDownLoadListener listener : listeners){
            if (listener != null){
                if(position == 4){
                    listener.onDownloadSuccess(iconFile, filePathMap.get(iconFile.getLiveStickerItem().sMD5), group);
                }
            }
        }
    }

    private void ensureDirectory(String dir) {
        File fDir = new File(dir);
        if (!fDir.exists()) {
            fDir.mkdirs();
        }
    }

    public void removeListener(IconDownLoadListener downLoadListener){
        if(downLoadListener == null){
            return;
        }
        if(listeners != null && listeners.contains(downLoadListener)){
            synchronized (listenerLock){
                listeners.remove(downLoadListener);
            }
        }
    }

    public void removeEditListener(IconDownEditListener downLoadListener){
        if(downLoadListener == null){
            return;
        }
        if(editListeners != null && editListeners.contains(downLoadListener)){
            synchronized (editListenerLock){
                editListeners.remove(downLoadListener);
            }
        }
    }

    public void clearListeners(){
        if(listeners != null) {
            listeners.clear();
        }
        if(editListeners != null) {
            editListeners.clear();
        }
    }

    /**
     * Empties and nulls the listener lists and the icon list, clears the path index, and drops the
     * singleton, so the next getInstance builds a fresh manager with its own downloader and scan.
     * Any exception is only printed.
     */
    public synchronized void release() {
        try {
            if (listeners != null) {
                listeners.clear();
                listeners = null;
            }
            if (editListeners != null) {
                editListeners.clear();
                editListeners = null;
            }
            if (iconFiles != null){
                iconFiles.clear();
                iconFiles = null;
            }
            if(filePathMap != null){
                filePathMap.clear();
            }
            clearListeners();
            if (instance != null){
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
