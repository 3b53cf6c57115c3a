package com.dallevex.mtp.data.transporter.http;

import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

/**
 * Transporter specialised to take HttpParams and produce HttpResult.
 */
public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {

}
