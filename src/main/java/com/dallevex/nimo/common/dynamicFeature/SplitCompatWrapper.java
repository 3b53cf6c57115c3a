/*
 * Checks the APK files under filesDir/splitcompat/<versionCode>/verified-splits for two feature
 * modules, then runs SplitCompat.install and, on success, loads the modules' APKs into the asset
 * system and appends every split APK path to the loaded package's split directory arrays through
 * reflection. install drives the flow by unwrapping the context, listing that directory once and
 * passing the same array to checkSplits and updatePackageInfo. checkSplits sets the two static
 * ready flags that isReady reads. Exceptions are logged and swallowed, so callers never see a
 * failure.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SplitCompatWrapper {
    /**
     * Written only by checkSplits and left false until install runs; true when the streamer_assist
     * file count passes.
     */
    public static boolean streamerAssistReady = false ;
    public static boolean wxGameReady = false ;
    /**
     * Any exception, such as a missing package from getPackageInfo, ends the method after logging
     * and leaves the flags as checkSplits last set them.
     */
    public static void install(Context context) {
        try{
            Context base = context;
            while (base instanceof ContextWrapper) { // 获取ContextImpl对象
                base = ((ContextWrapper) base).getBaseContext();
            }
            LogUtil.info("SplitCompatWrapper", "install start"+base.getPackageName());
            // listFiles returns null when the per-version directory does not exist, and both
            // checkers treat null as passing.
            int verionCode = base.getPackageManager().getPackageInfo(base.getPackageName(), 0).versionCode;
            File[] file = new File(base.getFilesDir(), "splitcompat/" + verionCode + "/verified-splits").listFiles();
            boolean result = checkSplits(file);
            // If either module's file count is wrong, SplitCompat.install is skipped entirely,
            // though both ready flags have already been updated.
            if(!result){
                LogUtil.info("SplitCompatWrapper", "check spilt fail");
                return;
            }
            boolean install = SplitCompat.install(context);
            if(install){
                LogUtil.info("SplitCompatWrapper", "SplitCompat.install success");
                // Receives the listing taken before SplitCompat.install ran, not a fresh one.
                updatePackageInfo(file,context);
            }
            else{
                LogUtil.info("SplitCompatWrapper", "SplitCompat.install fail");
            }
        }
        catch (Exception e){
            LogUtil.info("SplitCompatWrapper", "install fail:"+e);
            e.printStackTrace();
        }
    }

    /**
     * Both checks always run, so both flags are refreshed even when the first fails; the return
     * value equals isReady().
     */
    private static boolean checkSplits(File[] file){
        boolean streamerSuccess = checkStreamerSplits(file);
        if(!streamerSuccess){
            LogUtil.info("SplitCompatWrapper", "checkStreamerAssistComplete fail");
            streamerAssistReady = false ;
        }else{
            LogUtil.info("SplitCompatWrapper", "checkStreamerAssistComplete success");
            streamerAssistReady = true;
        }
        boolean wxGameSuccess = checkWxGameSplits(file);
        if(!wxGameSuccess){
            LogUtil.info("SplitCompatWrapper", "checkWxGameComplete fail");
            wxGameReady = false ;
        }
        else{
            LogUtil.info("SplitCompatWrapper", "checkWxGameComplete success");
            wxGameReady = true ;
        }

        return streamerAssistReady && wxGameReady;
    }

    /**
     * Counts regular files whose names start with the enum constant's name, so any name with that
     * prefix matches. The check passes at 0 (module absent) or exactly 3: for example, two
     * matching files give 2 and fail. A null or empty listing passes before counting.
     */
    private static boolean checkStreamerSplits(File[] file){
        if (file == null || file.length == 0){
            LogUtil.info("SplitCompatWrapper", "checkStreamerSpiltApkCount 0");
            return true;
        }
        int count = 0 ;
        for (File fil : file) {
            if(fil.getName().startsWith(FeatureModule.streamer_assist.name())){
                LogUtil.info("SplitCompatWrapper", "checkStreamerSpiltApk path:"+fil.getAbsolutePath());
                if(fil.isFile() && fil.exists()){
                    count++;
                }
            }
        }
        LogUtil.info("SplitCompatWrapper", "checkStreamerSpiltApkCount :"+count);
        if(count == 3 || count==0){
            return true;
        }
        return false ;
    }

    /**
     * Same rule as checkStreamerSplits, using the wxminigame name prefix: an absent listing, zero
     * matches or exactly three matches pass.
     */
    private static boolean checkWxGameSplits(File[] file){
        if (file == null || file.length == 0){
            LogUtil.info("SplitCompatWrapper", "checkWxGameSpiltApkCount 0");
            return true;
        }
        int count = 0 ;
        for (File fil : file) {
            if(fil.getName().startsWith(FeatureModule.wxminigame.name())){
                LogUtil.info("SplitCompatWrapper", "checkWxGameSpiltApk path:"+fil.getAbsolutePath());
                if(fil.isFile() && fil.exists()){
                    count++;
                }
            }
        }
        LogUtil.info("SplitCompatWrapper", "checkWxGameSpiltApkCount :"+count);
        if(count == 3 || count==0){
            return true;
        }
        return false ;
    }

    /**
     * Loads both modules' APKs through loadApkAssets and stops at the first failure without
     * touching the package fields. It then gathers every existing .apk file in the listing and
     * appends each path to mSplitAppDirs and mSplitResDirs of the object held in the base
     * context's mPackageInfo, keeping existing entries and their order.
     */
    public static void updatePackageInfo(File[] file, Context context) {


        try {
            LogUtil.info("SplitCompatWrapper", "updatePackageInfo start");
            if (file == null || file.length == 0) {
                LogUtil.info("SplitCompatWrapper", "splitFileList empty");
                return;
            }
            Context base = context;
            // getDeclaredField sees only fields declared on the exact runtime class, so the lookup
            // must start from the innermost non-wrapper context.
            while (base instanceof ContextWrapper) { // 获取ContextImpl对象
                base = ((ContextWrapper) base).getBaseContext();
            }
            List<String> splitModuleUrls = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            sb.append("checkDynamicFeatureValid：");
            // One StringBuilder collects the trace from both loadApkAssets calls in order.
            boolean checkStreamerResult = loadApkAssets(file,context, FeatureModule.streamer_assist.name(),sb);
            if(!checkStreamerResult){
                LogUtil.info("SplitCompatWrapper", "loadApkAssets fail, end");
                return;
            }
            boolean checkWxGameResult = loadApkAssets(file,context,FeatureModule.wxminigame.name(),sb);
            if(!checkWxGameResult){
                LogUtil.info("SplitCompatWrapper", "loadApkAssets fail, end");
                return;
            }
            LogUtil.info("SplitCompatWrapper", "loadApkAssets success");
            // Takes every .apk regular file in the listing, whatever its module prefix, not only
            // the two checked modules.
            for (File fil : file) {
                if(fil.getName().endsWith(".apk") && fil.isFile() && fil.exists()){
                    LogUtil.info("SplitCompatWrapper", "splitModule path:"+fil.getAbsolutePath());
                    splitModuleUrls.add(fil.getAbsolutePath());
                }
            }
            // A missing field or a denied access throws into the catch below, which logs and
            // returns.
            Field mPackageInfoField = base.getClass().getDeclaredField("mPackageInfo");
            if (!mPackageInfoField.isAccessible()){
                mPackageInfoField.setAccessible(true);
            }
            Object mLoadedApk = mPackageInfoField.get(base);
            Field splitAppDirsField = mLoadedApk.getClass().getDeclaredField("mSplitAppDirs");
            if (!splitAppDirsField.isAccessible()){
                splitAppDirsField.setAccessible(true);
            }
            String[] oldSplitAppDirs = (String[]) splitAppDirsField.get(mLoadedApk);
            // A null mSplitAppDirs, as when the base app has no splits, starts from an empty list.
            List<String> newSplitAppDirs = oldSplitAppDirs == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(oldSplitAppDirs));
            // Resource directories get the same null-to-empty handling as the code directories
            // above.
            Field splitResDirField = mLoadedApk.getClass().getDeclaredField("mSplitResDirs");
            if (!splitResDirField.isAccessible()){
                splitResDirField.setAccessible(true);
            }
            String[] oldSplitResDirs = (String[]) splitResDirField.get(mLoadedApk);
            List<String> newSplitResDirs = oldSplitResDirs == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(oldSplitResDirs));
            // The contains checks keep paths unique, so calling this again with the same listing
            // leaves both arrays unchanged.
            for(String url:splitModuleUrls){
                if(!newSplitAppDirs.contains(url)){
                    newSplitAppDirs.add(url);
                }
                if(!newSplitResDirs.contains(url)){
                    newSplitResDirs.add(url);
                }
            }
            // Replaces each field with a new array instead of changing the old array in place.
            splitAppDirsField.set(mLoadedApk,newSplitAppDirs.toArray(new String[newSplitAppDirs.size()]));
            splitResDirField.set(mLoadedApk,newSplitResDirs.toArray(new String[newSplitResDirs.size()]));
            LogUtil.info("SplitCompatWrapper", "updatePackageInfo end");
        } catch (Exception e) {
            LogUtil.info("SplitCompatWrapper", "updatePackageInfo fail:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Handles only files whose names end in .apk and start with splitAssistName. A matching name
     * that is not an existing regular file returns false at once. From Android P, each matching
     * file goes to ApkAssets.loadFromPath; below P, it goes to addAssetPath on the context's
     * AssetManager, where a zero result fails. Any exception returns false. When no file matches,
     * the result is true.
     */
    private static boolean loadApkAssets(File[] splitFileList , Context context,String splitAssistName,StringBuilder sb){
        // Tracks the file being processed so the catch block can report it; it stays null if the
        // failure happens before the loop, for example in Class.forName.
        File fil = null;
        try {
            // The one-element array is reused as the argument list for each reflective invoke.
            Object[] apkAssetsArray = new Object[1];
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.P){
                Class apkAssetsClassName = null;
                apkAssetsClassName = Class.forName("android.content.res.ApkAssets");
                Method apkAssetsMethod = apkAssetsClassName.getMethod("loadFromPath", String.class);
                for (File file : splitFileList) {
                    fil = file;
                    sb.append("loadFromPath ").append(splitAssistName).append(" path:").append(file.getAbsolutePath()).append("\n");
                    if(file.getName().endsWith(".apk") && file.getName().startsWith(splitAssistName)){
                        if(file.isFile() && file.exists()){
                            LogUtil.info("SplitCompatWrapper", "loadFromPath "+splitAssistName+" path:"+file.getAbsolutePath());
                            apkAssetsArray[0] = file.getAbsolutePath();
                            // The returned object is discarded, so only a thrown exception marks
                            // this file as failed.
                            apkAssetsMethod.invoke(null,apkAssetsArray);
                        }else{
                            sb.append("current fail, file not exists: ").append(file.getName()).append("\n");
                            LogUtil.info("SplitCompatWrapper", "check"+splitAssistName+"Complete "+"loadFromPath fail");
                            return false ;
                        }
                    }
                }
            }else{
                AssetManager assets = context.getResources().getAssets();
                Method addAssetPath = assets.getClass().getMethod("addAssetPath", String.class);
                boolean result = true ;
                for (File file : splitFileList) {
                    fil = file;
                    sb.append("loadFromPath ").append(splitAssistName).append(" path:").append(file.getAbsolutePath()).append("\n");
                    if(file.getName().endsWith(".apk") && file.getName().startsWith(splitAssistName)) {
                        if (file.isFile() && file.exists()) {
                            LogUtil.info("SplitCompatWrapper", "addAssetPath "+"StreamerAssist path:" + file.getAbsolutePath());
                            apkAssetsArray[0] = file.getAbsolutePath();
                            // addAssetPath returns an int cookie; 0 means the path was not added,
                            // which stops the loop and fails the module.
                            int apkAssets = (int) addAssetPath.invoke(assets, apkAssetsArray);
                            if (apkAssets == 0) {
                                result = false;
                                sb.append("current fail file:").append(file.getName()).append("\n");
                                break;
                            }
                        }else{
                            sb.append("current fail, file not exists: ").append(file.getName()).append("\n");
                            LogUtil.info("SplitCompatWrapper", "check"+splitAssistName+"Complete "+"addAssetPath fail");
                            return false ;
                        }
                    }
                }
                if (!result) {
                    LogUtil.info("SplitCompatWrapper", "check"+splitAssistName+"Complete "+"addAssetPath fail");
                    return false;
                }
            }
        } catch (Exception e) {
            // Adds the failing file's name and, if it still exists, its size to the trace.
            if(fil != null){
                sb.append("current fail file:").append(fil.getName()).append("\n");
                if(fil.isFile() && fil.exists()){
                    sb.append("current file size:").append(fil.length()).append("\n");
                }
                LogUtil.info("SplitCompatWrapper", "Exception file name:"+fil.getName()+" ; file exists:"+fil.exists()+" ; file isFile:"+fil.isFile());
            }
            LogUtil.info("SplitCompatWrapper", "Exception:" +e.getMessage());
            e.printStackTrace();
            return false ;
        }
        return true ;
    }

    /**
     * Reflects the most recent checkSplits call and is false if install has not run.
     */
    public static boolean isReady(){
        return streamerAssistReady && wxGameReady;
    }
}
