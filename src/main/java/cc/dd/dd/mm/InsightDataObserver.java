/*
 * AppLog observer for one app id. Both callbacks ignore their arguments. When AppLog.i(appId).f()
 * is non-empty, each posts a DeviceIdSyncTask to ThreadPools.worker.
 */
package cc.dd.dd.mm;

import android.text.TextUtils;

import cc.dd.dd.z.ThreadPools;

import com.apm.applog.AppLog;
import com.apm.applog.IDataObserver;
import com.bytedance.apm.insight.ApmInsight;

public class InsightDataObserver implements IDataObserver {
	public final String appId;

	public final ApmInsight insight;

	public InsightDataObserver(ApmInsight insight, String appId) {
		this.insight = insight;
		this.appId = appId;
	}

	public void a(boolean z, String str, String str2, String str3, String str4, String str5, String str6) {

		ApmInsight insight = this.insight;
		String appId = this.appId;
		// getClass() here only acts as a null check: it throws NullPointerException if insight is
		// null.
		insight.getClass();

		if (!TextUtils.isEmpty(AppLog.i(appId).f())) {
			ThreadPools.worker.post(new DeviceIdSyncTask(insight, appId));
		}
	}

	public void b(String str, String str2, String str3) {

		ApmInsight insight = this.insight;
		String appId = this.appId;
		insight.getClass();

		// Same check and post as a, so either callback schedules the same sync.
		if (!TextUtils.isEmpty(AppLog.i(appId).f())) {
			ThreadPools.worker.post(new DeviceIdSyncTask(insight, appId));
		}
	}
}
