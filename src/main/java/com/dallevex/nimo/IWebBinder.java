/*
 * Binder interface for registering and unregistering IRemoteServiceCallBack listeners and for
 * running a named request that returns a string. Stub is the receiving side. It checks the
 * descriptor token on call transactions, turns each received binder into a callback object through
 * the matching asInterface, calls the implementation, and writes the no-exception marker and, for
 * requests, the returned string. The three transaction codes and the read order are the contract
 * every sender has to follow.
 */
package com.dallevex.nimo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWebBinder extends IInterface {


    /**
     * Over binder the callback arrives as a proxy, or as null if the sender wrote a null binder.
     */
    void unregisterCallback(IRemoteServiceCallBack callBack);
    void registerCallback(IRemoteServiceCallBack callBack);

    /**
     * web 调用远程获取业务数据接口
     * @param apiName  提供接口给web调用的唯一标识
     * @param reqParams 请求数据，有些业务接口是无参数的，请求空字符串就可以。
     * @param openId 账户的ID
     * @param resultCallBack 结果的回调函数
     * @return 方法的调用结果
     */
    String executeRequest(String apiName, String reqParams, String openId, IWebBinderResultCallBack resultCallBack);



    abstract class Stub extends Binder implements IWebBinder {
        public Stub() {
            this.attachInterface(this, "com.dallevex.nimo.IWebBinder");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.dallevex.nimo.IWebBinder");
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.dallevex.nimo.IWebBinder");
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    IRemoteServiceCallBack _arg0;
                    // asInterface returns null for a null binder, so the implementation may
                    // receive null here.
                    _arg0 = IRemoteServiceCallBack.Stub.asInterface(data.readStrongBinder());
                    unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    IRemoteServiceCallBack _arg0;
                    _arg0 = IRemoteServiceCallBack.Stub.asInterface(data.readStrongBinder());
                    registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_execute_Sync_Request: {
                    // Values are read in the order apiName, reqParams, openId and then the result
                    // callback binder; a sender has to write them in that order.
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();

                    IWebBinderResultCallBack _arg3;
                    _arg3 = com.dallevex.nimo.IWebBinderResultCallBack.Stub.asInterface(data.readStrongBinder());

                    String _result = executeRequest(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    // A null result is written as a null string and reads back as null on the
                    // calling side.
                    reply.writeString(_result);
                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
        /**
         * The three codes run consecutively from FIRST_CALL_TRANSACTION, and a sender must use the
         * same numbering.
         */
        static final int TRANSACTION_execute_Sync_Request = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }
}
