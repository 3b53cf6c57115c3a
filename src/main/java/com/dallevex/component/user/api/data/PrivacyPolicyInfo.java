/*
 * Records whether the service agreement still has to be shown as the presence of a "privacy"
 * directory: if the directory exists, the agreement is not shown. getPath picks the base storage
 * directory, setPrivacyPolicy creates the directory, clearPrivacyPolicy deletes it and
 * getPrivacyPolicy checks for it, all through ArkValue.gContext.
 */
package com.dallevex.component.user.api.data;

import android.content.Context;

import com.duowan.auk.ArkValue;
import com.duowan.auk.helper.FileStorage;
import com.duowan.auk.util.L;

import java.io.File;
import java.io.Serializable;

/**
 * Desc: 以文件夹 privacy 是否存在来存放服务协议相关的信息；
 * 文件夹存在表示无需再显示服务协议。
 */

public class PrivacyPolicyInfo implements Serializable {

    public static final String TAG = "PrivacyPolicyInfo";

    /**
     * Holds the result of the last getPrivacyPolicy call; true means the agreement should be
     * shown.
     */
    public static boolean mPrivacyPolicy = false;

    private static String getPath(Context context) {

        String path;

        // Uses internal files storage when FileStorage reports no SD card root, and external files
        // storage otherwise. If the external directory is null, the base is "" and the result is
        // "/privacy".
        if (FileStorage.getInstance().getRootDir(FileStorage.Location.SDCard) == null) {
            path = context.getFilesDir().getAbsolutePath();
        } else {
            File externalFilesDir = context.getExternalFilesDir("");
            if (externalFilesDir != null) {
                path = externalFilesDir.getAbsolutePath();
            } else {
                path = "";
            }
        }

        return path + "/privacy";

    }

    public static boolean getPrivacyPolicy() {

        String path = getPath(ArkValue.gContext);

        L.info(TAG, "输出文件的路径为：" + path);

        File file = new File(path);

        // Defaults to showing and flips to false only when the directory is found.
        mPrivacyPolicy = true;

        if (file.exists()) {
            mPrivacyPolicy = false;
        }

        L.info(TAG, "getPrivacyPolicy：" + mPrivacyPolicy);

        return mPrivacyPolicy;
    }

    public static void setPrivacyPolicy() {

        String path = getPath(ArkValue.gContext);

        L.info(TAG, "输入文件的路径为：" + path);

        File file = new File(path);

        if (!file.exists()) {
            try {

                // mkdirs also creates any missing parent directories.
                file.mkdirs();
            } catch (Exception e) {
                L.info(TAG, "创建文件夹失败：");
            }
        }
    }

    /**
     * Removes the folder, so the agreement is shown again.
     */
    public static void clearPrivacyPolicy() {
        File file = new File(getPath(ArkValue.gContext));
        if (file.exists()) {
            // File.delete removes a directory only when it is empty.
            file.delete();
        }
    }

}
