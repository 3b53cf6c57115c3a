/*
 * Declares entry points that open personal-page screens from a given context; three of the four
 * take a user id, a source id and type, and a Bundle of extras.
 */
package com.dallevex.nimo.mine.personal.api;

import android.content.Context;
import android.os.Bundle;

public interface PersonalFeatrueApi {
    public void lunchPersonalActivity(Context context, long lUid, long fromId, long fromType, Bundle bundle);

    /**
     * Unlike the others, this one takes no user id, source type or Bundle.
     */
    public void launchPersonalClipActivity(Context context, long fromId);

    public void launchPersonalPostActivity(Context context, long lUid, long fromId, long fromType, Bundle bundle);
    public void launchPersonalDynamicActivity(Context context, long lUid, long fromId, long fromType, Bundle bundle);

}
