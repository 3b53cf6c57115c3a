package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public abstract class VideoExportTemplateUtil {
    private static final String[] IMAGE_EXTENSIONS = {
            ".jpg", ".png", ".jpeg"
    };

    public static void shareFile(Context context, String filePath) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("*/*");
        // NEW_TASK lets this start from a non-Activity context. FLAG_GRANT_READ_URI_PERMISSION lets
        // the receiving app read the shared URI.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, ShareFileUtil.getFileUri(context, new File(filePath)));
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

}
