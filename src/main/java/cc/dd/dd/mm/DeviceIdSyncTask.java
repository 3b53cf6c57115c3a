/*
 * When AppInfo2's params lack a non-empty device_id, fills it from AppLog.i(appId).f() and
 * swallows any error.
 */
package cc.dd.dd.mm;

import android.text.TextUtils;

import cc.dd.dd.AppInfo2;

import com.apm.applog.AppLog;
import com.bytedance.apm.insight.ApmInsight;

public class DeviceIdSyncTask implements Runnable {
	public final String appId;

	public DeviceIdSyncTask(ApmInsight insight, String appId) {
		this.appId = appId;
	}

	public void run() {

		try {
			// optString returns "" for an absent key, so a missing id and an empty id both trigger
			// the copy.
			if (AppInfo2.getParams() != null && TextUtils.isEmpty(AppInfo2.getParams().optString("device_id"))) {
				AppInfo2.putParam("device_id", AppLog.i(this.appId).f());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
