/*
 * Launches the personal screens by class name. A tag is mapped to a name with
 * getActivityClassForTag, and the name is put into an explicit ComponentName intent with the given
 * extras. launch passes an empty Bundle to launchWithBundle, and launchForResult takes an Activity
 * so a result can be delivered back.
 */
package com.dallevex.nimo

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

object PersonalSdk {

    fun launch(context: Context, activityClass: String?) {
        launchWithBundle(context, activityClass, Bundle())
    }

    fun launchWithBundle(context: Context, activityClass: String?, bundle: Bundle) {
        // activityClass!! throws on null. An empty name, which getActivityClassForTag returns for
        // unknown tags, gets past this line and fails only when startActivity cannot resolve the
        // component.
        val component = ComponentName(context, activityClass!!);
        val intent = Intent()
        intent.component = component
        intent.putExtras(bundle)
        // A context that is not an Activity, such as the application, has no task to start into,
        // so Android requires FLAG_ACTIVITY_NEW_TASK in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun launchForResult(context: Activity, activityClass: String?, bundle: Bundle, requestCode: Int) {
        val component = ComponentName(context, activityClass!!);
        val intent = Intent()
        intent.component = component
        intent.putExtras(bundle)
        // No NEW_TASK flag is added here, because the caller is an Activity and the result comes
        // back to it with requestCode.
        context.startActivityForResult(intent, requestCode)
    }


    /**
     * Unknown tags and null both give ""; e.g. "PERSONAL_PAGE" gives the PersonalActivity name,
     * while "FOO" gives "".
     */
    fun getActivityClassForTag(tag :String?): String {
        return when (tag) {
            "PERSONAL_PAGE" -> PersonalPages.Personal.personalActivityClass
            "PERSONAL_CLIP" -> PersonalPages.Personal.personalClipActivityClass
            "PRIVACY_PERSONAL_INFO_EDIT" -> PersonalPages.Personal.personalInfoActivityClass
            "PERSONAL_ALBUM_ACTIVITY" -> PersonalPages.Personal.personalAlbumActivityClass
            "PERSONAL_DYNAMIC_IMAGE_DIALOG" -> PersonalPages.Personal.personalDynamicImageAlbumDialogClass
            "PERSONAL_IMG_VIEW_ACTIVITY" -> PersonalPages.Personal.personalDynamicImageAlbumActivityClass
            "DYNAMIC_POST_ACTIVITY" -> PersonalPages.Personal.personalDynamicPostActivityClass
            "POST_LIST_ACTIVITY" -> PersonalPages.Personal.personalDynamicPostListActivityClass
            "PERSONAL_HASH_TAG_DIALOG" -> PersonalPages.Personal.personalHashTagDialogClass
            "PERSONAL_HASH_TAG_ACTIVITY" -> PersonalPages.Personal.personalHashTabActivityClass
            "PERSONAL_FOLLOW_LIST" -> PersonalPages.Personal.personalFollowListActivityClass
            "STREAMER_DESC" -> PersonalPages.Personal.anchorStreamerDescEditActivityClass
            "BLOCK_LIST" -> PersonalPages.Personal.blockListActivityClass
            "ANCHOR_THIRD_LIST" -> PersonalPages.Personal.anchorThirdAccountListActivityClass
            "ANCHOR_THIRD_DETAIL" -> PersonalPages.Personal.anchorThirdAccountDetailActivityClass
            else -> ""
        }
    }
}
