/*
 * Declares three Wup calls on servant "nimojavaui": exchangeWithoutCode, exchangePackageInfos and
 * exchangeRate. Each maps one parameter type to its matching response type. The WupFunc value
 * names the remote function, the @Body parameter is the request, and the reply arrives through an
 * RxJava Observable.
 */
package com.dallevex.nimo.repository.payments.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss_payment.AccountExchangeParam
import com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageParam
import com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp
import com.calnorel.wup.nimo_buss_payment.ExchangeRateParam
import com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface ExchangeCurrencyService {

    @WupFunc("exchangeWithoutCode")
    fun exchangeWithoutCode(@Body req: AccountExchangeParam): Observable<AccountExchangeRsp>

    @WupFunc("exchangePackageInfos")
    fun exchangePackageInfos(@Body req: ExchangePackageParam): Observable<ExchangePackageRsp>

    @WupFunc("exchangeRate")
    fun exchangeRate(@Body req: ExchangeRateParam): Observable<ExchangeRateRsp>
}
