/*
 * Builds an AppLog InitConfig from the ApmInsightInitConfig's aid, token and channel. It adds the
 * dynamic did and custom endpoints when they are present, then starts AppLog with the context. It
 * then registers an InsightDataObserver for the same aid.
 */
package cc.dd.dd.mm;

import android.content.Context;
import android.text.TextUtils;

import cc.dd.dd.AppInfo2;
import cc.dd.dd.hh.UrlConstants;

import com.apm.applog.AppLog;
import com.apm.applog.ILogger;
import com.apm.applog.InitConfig;
import com.apm.applog.UriConfig;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;

public class InsightInitTask implements Runnable {
	public final ApmInsight insight;

	public final ApmInsightInitConfig config;

	public final IDynamicParams params;
	public final Context context;

	public InsightInitTask(ApmInsight insight, ApmInsightInitConfig data, IDynamicParams params, Context context) {
		this.insight = insight;
		this.config = data;
		this.params = params;
		this.context = context;
	}

	public void run() {
		// The local config shadows the field, so this.config still refers to the
		// ApmInsightInitConfig.
		InitConfig config = new InitConfig(this.config.getAid(), this.config.getToken(), this.config.getChannel());

		// A null params object or an empty did leaves the InitConfig without an explicit did.
		if (this.params != null && !TextUtils.isEmpty(this.params.getDid())) {
			config.S(this.params.getDid());
		}

		// If host h is set, both URLs are UrlConstants.prefix + h, followed by
		// /apm/device_register and /monitor/collect/c/session. If no host is set, the defaults
		// stay.
		if(!TextUtils.isEmpty(AppInfo2.host)) {
			config.Y(new UriConfig.Builder().f(UrlConstants.prefix  + AppInfo2.host + "/apm/device_register").g(
					new String[]{UrlConstants.prefix  + AppInfo2.host + "/monitor/collect/c/session"}
				).a());
		}

		config.U(new ILogger() {
			public void a(String s, Throwable throwable) {
				InsightInitTask.this.config.isDebug();
			}
		});

		AppLog.n(context, config);

		ApmInsight insight = this.insight;
		String aid = this.config.getAid();

		// Null check on insight before it is passed to the observer.
		insight.getClass();
		AppLog.i(aid).a(new InsightDataObserver(insight, aid));
	}
}
