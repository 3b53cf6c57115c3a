/*
 * Process-wide singleton that holds the table from source image hosts to the short codes that
 * ImageRequestUrlReplaceImpl, its list-cover subclass and ImPicConfig write into rewritten URLs.
 * It also holds the image host those URLs point to. The constructor copies the public static host
 * and code strings into hostCodes once, on the first getInstance call, so reassigning one of those
 * statics afterwards leaves lookups unchanged. A host missing from the table makes each of those
 * rewriters return the URL unchanged.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.HashMap;

public class UrlReplaceManager {
    /**
     * These codes are non-final public statics. Their values count only if they are set before the
     * constructor fills hostCodes.
     */
    public static String ARTICLE_CODE = "an";

    public static String TX_VIDEO_CODE = "vt";

    public static String WS_VIDEO_CODE = "vw";

    public static String AMZ_VIDEO_CODE = "va";

    public static String MSG_PIC_CODE = "mp";

    public static String PHOTO_ALBUM_CODE = "pa";

    public static String SOCIAL_CONTACT_CODE = "sc";

    public static String OVERSEAS_IMG_CODE = "v";

    /**
     * Each test code is its production code plus "-test"; for example, COVER_TEST_CODE "c-test"
     * pairs with COVER_CODE "c".
     */
    public static String AVATAR_TEST_HOST = "server-avatar-test.nimostatic.tv";

    public static String AVATAR_TEST_LIVE_HOST = "server-avatar-test.master.live";

    public static String OPS_TEST_LIVE_HOST = "web-ops-test.master.live";

    public static String OPS_TEST_HOST = "web-ops-test.nimostatic.tv";

    public static String COVER_TEST_S3_HOST = "nimo-test-server-cover.s3.ap-southeast-1.amazonaws.com";

    public static String SHARE_PICTURE_TEST_S3_HOST = "nimo-test-server-sharepicture.s3.ap-southeast-1.amazonaws.com";

    public static String COVER_TEST_HOST = "server-cover-test.nimostatic.tv";

    public static String SHARE_PICTURE_TEST_HOST = "server-sharepicture-test.nimostatic.tv";

    public static String ARTICLE_WEB_TEST_HOST = "web-article-test.nimostatic.tv";

    public static String ARTICLE_TEST_HOST = "article-test.nimo.tv";

    public static String TX_VIDEO_TEST_HOST = "txvidtest.vod.nimo.tv";

    public static String WS_VIDEO_TEST_HOST = "wsvidtest.vod.nimo.tv";

    public static String AMZ_VIDEO_TEST_HOST = "amzvidtest.vod.nimo.tv";

    public static String MSG_PIC_TEST_HOST = "msg-pic-test.nimostatic.tv";

    public static String PHOTO_ALBUM_TEST_HOST = "photo-album-test.nimostatic.tv";

    public static String SOCIAL_CONTACT_TEST_HOST = "test-social-contact.nimostatic.tv";

    public static String OVERSEAS_IMG_TEST_HOST = "v-overseas-img-sg-test.oss-ap-southeast-1.aliyuncs.com";

    public static String AVATAR_TEST_CODE = "t-test";

    public static String AVATAR_TEST_LIVE_CODE = "y-test";

    public static String OPS_TEST_LIVE_CODE = "yo-test";

    public static String AVATAR_HOST = "server-avatar.nimostatic.tv";

    public static String OPS_TEST_CODE = "o-test";

    public static String AVATAR_LIVE_HOST = "server-avatar.master.live";

    public static String COVER_TEST_S3_CODE = "s3-c-test";

    public static String OPS_LIVE_HOST = "web-ops.master.live";

    public static String COVER_TEST_CODE = "c-test";

    public static String OPS_HOST = "web-ops.nimostatic.tv";

    public static String SHARE_PICTURE_TEST_CODE = "s-test";

    public static String COVER_S3_HOST = "nimo-prod-server-cover.s3.ap-southeast-1.amazonaws.com";

    public static String ARTICLE_WEB_TEST_CODE = "as-test";

    public static String COVER_HOST = "server-cover-prod.nimostatic.tv";

    public static String ARTICLE_TEST_CODE = "an-test";

    public static String SHARE_PICTURE_HOST = "server-sharepicture.nimostatic.tv";

    public static String TX_VIDEO_TEST_CODE = "vt-test";

    public static String ARTICLE_WEB_HOST = "web-article.nimostatic.tv";

    public static String WS_VIDEO_TEST_CODE = "vw-test";

    public static String ARTICLE_HOST = "article.nimo.tv";

    public static String AMZ_VIDEO_TEST_CODE = "va-test";

    public static String TX_VIDEO_HOST = "txvid.vod.nimo.tv";

    public static String MSG_PIC_TEST_CODE = "mp-test";

    public static String WS_VIDEO_HOST = "wsvid.vod.nimo.tv";

    public static String PHOTO_ALBUM_TEST_CODE = "pa-test";

    public static String AMZ_VIDEO_HOST = "amzvid.vod.nimo.tv";

    public static String SOCIAL_CONTACT_TEST_CODE = "sc-test";

    public static String MSG_PIC_HOST = "msg-pic.nimostatic.tv";

    public static String OVERSEAS_IMG_TEST_CODE = "v-test";

    public static String PHOTO_ALBUM_HOST = "photo-album.nimostatic.tv";

    public static String SOCIAL_CONTACT_HOST = "social-contact.nimostatic.tv";

    public static String OVERSEAS_IMG_HOST = "v-overseas-img-sg.oss-ap-southeast-1.aliyuncs.com";

    public static String AVATAR_CODE = "t";

    public static String AVATAR_LIVE_CODE = "y";

    public static String OPS_LIVE_CODE = "yo";

    public static String OPS_CODE = "o";

    public static String COVER_S3_CODE = "s3-c";

    public static String COVER_CODE = "c";

    public static String SHARE_PICTURE_CODE = "s";

    public static String ARTICLE_WEB_CODE = "as";

    /**
     * The volatile field lets the unlocked first check in getInstance see a fully built manager,
     * and the synchronized second check stops two threads from each building one.
     */
    private static volatile UrlReplaceManager instance;

    /**
     * This is a raw HashMap, so readers cast values to String. After construction it holds 33
     * entries, 17 test and 16 production, keyed by host name and matched by exact string equality.
     */
    public HashMap hostCodes = new HashMap<String,String>();

    /**
     * Set once in the constructor from NiMoAppApi.isDebug(). It ends with a slash, so imgHost +
     * "c" + "/p/a.jpg" forms "host/c/p/a.jpg".
     */
    public String imgHost ;


    private UrlReplaceManager() {
        hostCodes.put(AVATAR_TEST_HOST,AVATAR_TEST_CODE);
        hostCodes.put(AVATAR_TEST_LIVE_HOST,AVATAR_TEST_LIVE_CODE);
        hostCodes.put( OPS_TEST_LIVE_HOST,OPS_TEST_LIVE_CODE);
        hostCodes.put(OPS_TEST_HOST,OPS_TEST_CODE);
        hostCodes.put(COVER_TEST_S3_HOST,COVER_TEST_S3_CODE);
        hostCodes.put(COVER_TEST_HOST,COVER_TEST_CODE);
        hostCodes.put(SHARE_PICTURE_TEST_HOST,SHARE_PICTURE_TEST_CODE);
        hostCodes.put(ARTICLE_WEB_TEST_HOST,ARTICLE_WEB_TEST_CODE);
        hostCodes.put(ARTICLE_TEST_HOST,ARTICLE_TEST_CODE);
        hostCodes.put(TX_VIDEO_TEST_HOST,TX_VIDEO_TEST_CODE);
        hostCodes.put(WS_VIDEO_TEST_HOST,WS_VIDEO_TEST_CODE);
        hostCodes.put(AMZ_VIDEO_TEST_HOST,AMZ_VIDEO_TEST_CODE);
        hostCodes.put(MSG_PIC_TEST_HOST,MSG_PIC_TEST_CODE);
        hostCodes.put(PHOTO_ALBUM_TEST_HOST,PHOTO_ALBUM_TEST_CODE);
        hostCodes.put(SOCIAL_CONTACT_TEST_HOST,SOCIAL_CONTACT_TEST_CODE);
        hostCodes.put(OVERSEAS_IMG_TEST_HOST,OVERSEAS_IMG_TEST_CODE);
        // This second test share-picture host maps to the same "s-test" code as
        // SHARE_PICTURE_TEST_HOST, so both rewrite identically.
        hostCodes.put(SHARE_PICTURE_TEST_S3_HOST,SHARE_PICTURE_TEST_CODE);

        // Production entries, whose codes are the test codes without the "-test" suffix.
        hostCodes.put(AVATAR_HOST,AVATAR_CODE);
        hostCodes.put(AVATAR_LIVE_HOST,AVATAR_LIVE_CODE);
        hostCodes.put(OPS_LIVE_HOST,OPS_LIVE_CODE);
        hostCodes.put( OPS_HOST,OPS_CODE);
        hostCodes.put(COVER_S3_HOST,COVER_S3_CODE);
        hostCodes.put( COVER_HOST,COVER_CODE);
        hostCodes.put( SHARE_PICTURE_HOST,SHARE_PICTURE_CODE);
        hostCodes.put(ARTICLE_WEB_HOST,ARTICLE_WEB_CODE);
        hostCodes.put( ARTICLE_HOST,ARTICLE_CODE);
        hostCodes.put(TX_VIDEO_HOST,TX_VIDEO_CODE);
        hostCodes.put(WS_VIDEO_HOST,WS_VIDEO_CODE);
        hostCodes.put(AMZ_VIDEO_HOST,AMZ_VIDEO_CODE);
        hostCodes.put( MSG_PIC_HOST,MSG_PIC_CODE);
        hostCodes.put( PHOTO_ALBUM_HOST,PHOTO_ALBUM_CODE);
        hostCodes.put(SOCIAL_CONTACT_HOST,SOCIAL_CONTACT_CODE);
        hostCodes.put(OVERSEAS_IMG_HOST,OVERSEAS_IMG_CODE);

        // The debug flag is read only here, during the first getInstance call, so the chosen image
        // host holds for the life of the process.
        if (NiMoAppApi.isDebug()) {
            imgHost = "img-test.media.example/";
        } else {
            imgHost = "img.media.example/";
        }
    }

    /**
     * The first call builds the table, and later calls return the same object.
     */
    public static UrlReplaceManager getInstance() {
        if (instance == null) {
            synchronized (UrlReplaceManager.class) {
                if (instance == null) {
                    instance = new UrlReplaceManager();
                }
            }
        }
        return instance;
    }

}
