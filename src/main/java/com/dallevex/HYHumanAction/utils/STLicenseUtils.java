/*
 * Activates the native SDK's license by reading a license file as text and checking or generating
 * an activation code through STMobileAuthentificationNative. There are three activation paths: a
 * bundled asset, a named asset, and a file on disk. All three read the file line by line into one
 * string and fail if nothing was read. Each then accepts the code cached in shared preferences
 * when the native check returns 0. Otherwise it generates a new code, stores it, and reports
 * success. The cache is a single preferences entry shared by all paths, so a code generated for
 * one license overwrites the code kept for another.
 */
package com.dallevex.HYHumanAction.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sensetime.stmobile.STMobileAuthentificationNative;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class STLicenseUtils {

    private static final String TAG = "STLicenseUtils";

    /**
     * Preferences file and key holding the single cached activation code read and written by every
     * activation method.
     */
    private static final String PREFS_NAME = "activate_code_file";
    private static final String KEY_ACTIVATE_CODE = "activate_code";

    /**
     * Asset names read by activateFromBundledAsset; useOnlineLicense picks which one is opened.
     */
    private static final String ONLINE_LICENSE_FILE = "SenseME_Online.lic";
    private static final String LICENSE_ASSET_PATH = "SenseModel" + File.separator + "SenseAR_v7.2.0_20201020.lic";

    /**
     * Besides choosing the asset, when true it keeps activateFromBundledAsset from calling
     * generateActiveCodeFromBuffer.
     */
    public static boolean useOnlineLicense = false;

    /**
     * 激活SDK包内assets目录下自带的证书
     */
    public static boolean activateFromBundledAsset(Context context) {
        // Each line is appended with "\n", so the buffer holds the file's text with line breaks
        // normalized to "\n" plus a trailing newline. The native calls receive this text and its
        // length.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader reader = null;
        try {
            if (useOnlineLicense) {
                reader = new InputStreamReader(context.getResources().getAssets().open(ONLINE_LICENSE_FILE));
            } else {
                reader = new InputStreamReader(context.getResources().getAssets().open(LICENSE_ASSET_PATH));
            }
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (stringBuilder.toString().length() == 0) {//本地无法读取到证书,不能进行鉴权
            LogUtils.error(TAG, "read license data error");
            return false;
        }

        String licenseData = stringBuilder.toString();

        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Null when no code has been stored yet, which sends control straight to the else branch
        // without a native check.
        String activeCodeStr = sp.getString(KEY_ACTIVATE_CODE, null);
        Integer errorCode = new Integer(-1);
        // A cached code is accepted only if the native check against this exact license text
        // returns 0. Any other result, or no cached code, falls to the else branch.
        if (activeCodeStr != null && STMobileAuthentificationNative.checkActiveCodeFromBuffer(context, licenseData, licenseData.length(),
                activeCodeStr, activeCodeStr.length()) == 0) { //已存有激活码且激活码可以用
            LogUtils.error(TAG, "activeCode: (hidden)");
            return true;
        } else { //未存有激活码或激活码不可用
            // Logs only whether a code was stored, never the code itself.
            LogUtils.error(TAG, "activeCode: " + (activeCodeStr == null));
            if (!useOnlineLicense) {
                activeCodeStr = STMobileAuthentificationNative.generateActiveCodeFromBuffer(context, licenseData, licenseData.length());
            }

            // A null or empty code counts as failure, and nothing is written to preferences.
            if (activeCodeStr != null && activeCodeStr.length() > 0) {
                //存储激活码
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(KEY_ACTIVATE_CODE, activeCodeStr);
                // commit writes synchronously, so the code is persisted before true is returned.
                editor.commit();
                return true;
            }
        }

        LogUtils.error(TAG, "generate license error: " + errorCode);
        return false;
    }

    /**
     * 证书路径激活：外部传入证书路径来进行激活，支持指定某个目录下或者assets目录下的licen证书路径
     */
    public static boolean activateLicense(Context context, String licenseFilePath, boolean isAssetLicense) {
        // Only dispatches. Both targets run the same read, check and generate sequence and differ
        // just in where the text comes from.
        if (isAssetLicense) {
            return activateFromAssets(context, licenseFilePath);
        } else {
            return activateFromFile(context, licenseFilePath);
        }
    }

    /**
     * assets目录的形式激活证书
     */
    public static boolean activateFromAssets(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader reader = null;
        try {
            // fileName is a path relative to the assets root, opened through AssetManager.
            reader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (stringBuilder.toString().length() == 0) {//本地无法读取到证书,不能进行鉴权
            LogUtils.error(TAG, "read license data error");
            return false;
        }

        String licenseData = stringBuilder.toString();

        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String activeCodeStr = sp.getString(KEY_ACTIVATE_CODE, null);
        Integer errorCode = new Integer(-1);
        if (activeCodeStr != null && STMobileAuthentificationNative.checkActiveCodeFromBuffer(context, licenseData, licenseData.length(),
                activeCodeStr, activeCodeStr.length()) == 0) { //已存有激活码且激活码可以用
            LogUtils.error(TAG, "activeCode: (hidden)");
            return true;
        } else { //未存有激活码或激活码不可用
            LogUtils.error(TAG, "activeCode: " + (activeCodeStr == null));
            // Unlike activateFromBundledAsset, this method always generates a fresh code whenever
            // the cached one is missing or rejected.
            activeCodeStr = STMobileAuthentificationNative.generateActiveCodeFromBuffer(context, licenseData, licenseData.length());
            if (activeCodeStr != null && activeCodeStr.length() > 0) {
                //存储激活码
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(KEY_ACTIVATE_CODE, activeCodeStr);
                editor.commit();
                return true;
            }
        }

        LogUtils.error(TAG, "generate license error: " + errorCode);
        return false;
    }

    /**
     * @param fileName 证书文件路径
     * @return 是否激活证书成功
     */
    public static boolean activateFromFile(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader reader = null;
        try {
            // fileName is a filesystem path. A missing file raises FileNotFoundException, which is
            // an IOException, so it lands in the catch below and ends at the empty-buffer check
            // instead of escaping.
            FileInputStream inputStream = new FileInputStream(fileName);
            reader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (stringBuilder.toString().length() == 0) {//本地无法读取到证书,不能进行鉴权
            LogUtils.error(TAG, "read license data error");
            return false;
        }

        String licenseData = stringBuilder.toString();

        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String activeCodeStr = sp.getString(KEY_ACTIVATE_CODE, null);
        Integer errorCode = new Integer(-1);
        if (activeCodeStr != null && STMobileAuthentificationNative.checkActiveCodeFromBuffer(context, licenseData, licenseData.length(),
                activeCodeStr, activeCodeStr.length()) == 0) { //已存有激活码且激活码可以用
            LogUtils.error(TAG, "activeCode: (hidden)");
            return true;
        } else { //未存有激活码或激活码不可用
            LogUtils.error(TAG, "activeCode: " + (activeCodeStr == null));
            // The generated code replaces whatever was cached, including a code that belonged to a
            // different license file.
            activeCodeStr = STMobileAuthentificationNative.generateActiveCodeFromBuffer(context, licenseData, licenseData.length());
            if (activeCodeStr != null && activeCodeStr.length() > 0) {
                //存储激活码
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(KEY_ACTIVATE_CODE, activeCodeStr);
                // Persisting before returning true lets the next call with the same license pass
                // the check above without regenerating.
                editor.commit();
                return true;
            }
        }

        LogUtils.error(TAG, "generate license error: " + errorCode);
        return false;
    }
}
