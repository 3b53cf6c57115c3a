/*
 * Locates, checks, deletes and reads the icon resources kept on disk under the app's files
 * directory in icon_show/images, and turns them into objects the views can use. A plain name maps
 * to a file in that folder, while a .zip or .rar name maps to an unpacked folder of the same name
 * without the extension. A sticker folder holds a config.json that is read as UTF-8 text and
 * parsed with Gson into a PluginStickerInfo, whose image names are then resolved to full paths.
 * Image files decode into nine-patch or plain drawables, and gift icons load through Glide from
 * the gift resource's icon.
 */
package com.dallevex.nimogameassist.live.showicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnorel.wup.nimobase.GiftItem;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.utils.BitmapPoolUtil;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class IconResourceUtils {

    private static final String logTag = "IconResourceUtils";

    /**
     * This is resolved once when the class loads, so App.getInstance() must already return the
     * application before this class is first used.
     */
    public static final String iconRootDir = App.getInstance().getFilesDir().getAbsolutePath() + File.separator + "icon_show";
    public static final String imagesDir = iconRootDir + File.separator + "images";
    /**
     * It carries its own leading slash, so it is appended straight onto a folder path: a save path
     * of .../images/abc becomes .../images/abc/config.json.
     */
    public static final  String configFileName = "/config.json";


    public static String getImagePath(String name){
        return imagesDir + File.separator + name;
    }

    /**
     * Only lowercase suffixes match, so "pack.ZIP" is treated as a plain file.
     */
    public static boolean isArchiveFile(String name){
        return name.endsWith(".zip") || name.endsWith(".rar");
    }

    /**
     * For "set.zip" the folder imagesDir/set is removed, not a file named set.zip.
     */
    public static void deleteIconFile(String name){
        String filePath = getImagePath(name);
        if(isArchiveFile(name)){
            // archives are stored unpacked in a folder named without the extension
            FileUtil.deleteDir(filePath.substring(0,filePath.lastIndexOf(".")));
        }else{
            FileUtil.deleteFile(filePath);
        }
    }



    /**
     * This mirrors deleteIconFile: "set.zip" counts as present when the folder imagesDir/set
     * exists, so a zip file lying in the folder alone does not count.
     */
    public static boolean hasIconFile(String name){
        String filePath = getImagePath(name);
        if(isArchiveFile(name)){
            return FileUtil.isDirExists(filePath.substring(0,filePath.lastIndexOf(".")));
        }else{
            return FileUtil.isFileExists(filePath);
        }
    }




    /**
     * Returns null for a null argument, for a parse exception, or when config.json is missing or
     * empty, because readTextFile then yields null and no object is built.
     */
    public static PluginStickerInfo loadStickerInfo(IconFile iconFile) {
        if(iconFile == null){
            return null;
        }
        PluginStickerInfo stickerInfo = null;
        String jsonStr = IconResourceUtils.readTextFile(iconFile.getSavePath() + IconResourceUtils.configFileName);
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                stickerInfo = new Gson().fromJson(jsonStr, PluginStickerInfo.class);
            }
        } catch (Exception e) {
            KLog.error(logTag, e);
            return null;
        }
        if (stickerInfo != null) {
            // Paths are joined with a literal "/", the same way configFileName is appended.
            stickerInfo.stickerImageFilePath = iconFile.getSavePath() + "/" + stickerInfo.stickerImageName;
            stickerInfo.finishImageFilePath = iconFile.getSavePath() + "/" + stickerInfo.finishImageName;
            stickerInfo.maskImageFilePath = iconFile.getSavePath() + "/" + stickerInfo.maskImageName;
            // getLiveStickerItem() and liveStickerGroup are used without checks, so both must be
            // set on any IconFile passed in.
            stickerInfo.itemId = iconFile.getLiveStickerItem().iItemID;
            stickerInfo.stickerName = iconFile.getLiveStickerItem().sName;
            stickerInfo.secondCategory = iconFile.liveStickerGroup.iCategory;
        }
        return stickerInfo;
    }



/**
 * This parses the same way as loadStickerInfo but for any folder. Only the three image paths are
 * filled in, and the item id, name and category keep whatever the JSON gave them.
 */
public static PluginStickerInfo loadStickerInfoFromDir(String dir) {
    if(dir == null){
        return null;
    }
    PluginStickerInfo stickerInfo = null;
    String jsonStr = IconResourceUtils.readTextFile(dir + IconResourceUtils.configFileName);
    try {
        if (!TextUtils.isEmpty(jsonStr)) {
            stickerInfo = new Gson().fromJson(jsonStr, PluginStickerInfo.class);
        }
    } catch (Exception e) {
        KLog.error(logTag, e);
        return null;
    }
    if (stickerInfo != null) {
        stickerInfo.stickerImageFilePath = dir + "/" + stickerInfo.stickerImageName;
        stickerInfo.finishImageFilePath = dir + "/" + stickerInfo.finishImageName;
        stickerInfo.maskImageFilePath = dir + "/" + stickerInfo.maskImageName;
    }
    return stickerInfo;
}

    /**
     * Returns the whole file as a UTF-8 string, or null for an empty path, a missing file or a
     * read error. The stream is closed in finally on every path.
     */
    public static String readTextFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            return readStreamAsString(fis, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(fis);
        }

        return null;
    }


    /**
     * An unsupported charset or a read failure prints the trace and returns null. Closing the
     * reader also closes the stream that was passed in.
     */
    public static String readStreamAsString(InputStream is, String charset) {

        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();

            reader = new InputStreamReader(is, charset);

            copyChars(reader, writer);

            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeQuietly(reader);
        }
        return null;
    }

    /**
     * Copies in 4096-char chunks until read returns -1, and returns the total. A 10000-char input
     * takes reads of 4096, 4096 and 1808.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        char[] buffer = new char[4096];
        int count = 0;

        for (int n = 0; -1 != (n = input.read(buffer)); count += n) {
            output.write(buffer, 0, n);
        }
        return count;
    }



    /**
     * Decodes the file at full size. Returns null for a null context, an empty path, or a file
     * that BitmapFactory cannot decode.
     */
    public static Drawable loadDrawable(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return null;
        }
        byte[] mBuffer = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(mBuffer)) {
            // The empty Rect gives the drawable zero padding.
            return new NinePatchDrawable(context.getResources(), bitmap, mBuffer, new Rect(), null);
        } else {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }


    /**
     * A gift id with no gift or no resource shows the default icon at once. Otherwise Glide is
     * given the application context, so the request follows the app's lifecycle rather than the
     * view's.
     */
    public static void loadGiftIcon(final ImageView iconView, final int giftId) {
        GiftItem gift = GiftDataManager.getInstance().getGift(giftId);
        if (gift == null || gift.getTGiftResource() == null) {
            iconView.setImageResource(R.drawable.br_ic_gift_count_default);
        } else {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // SimpleTarget(200, 200) asks Glide for a 200x200 bitmap, and centerCrop fills it by
            // cropping the overflow.
            Glide.with(FacebookSdk.getApplicationContext()).asBitmap().apply(options).load(gift.getTGiftResource().getSIcon()).into(new SimpleTarget<Bitmap>(200, 200) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource == null) {
                        iconView.setImageResource(R.drawable.br_ic_gift_count_default);
                    } else {
                        iconView.setImageBitmap(resource);
                        // The bitmap is also pooled under "gift-" plus the id, for example
                        // "gift-17".
                        BitmapPoolUtil.getInstance().putBitmap("gift-" + giftId, resource);
                    }
                }
            });
        }
    }
}
