/*
 * Defines a Binder interface for driving a capture service across processes. It covers starting,
 * updating and stopping capture, mute, pause, audio and camera switches, text watermarks, capture
 * time, screenshots and callback registration. Stub is the receiving side: onTransact checks the
 * interface token, reads each argument in the order the Proxy wrote it, calls the matching method
 * and writes a no-exception header plus any result. Proxy is the calling side, and asInterface
 * hands out the Stub directly when the binder is local. A default implementation, stored once,
 * serves proxy calls whose transact returns false.
 */
package com.dallevex.nimogameassist.rtmp.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dallevex.nimogameassist.rtmp.model.StartCaptureInfo;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;

public interface ICaptureBinder extends IInterface {



    /**
     * Returns the int that the receiving side's startCapture produced. A null info is sent as a 0
     * marker and arrives as null.
     */
    int startCapture(StartCaptureInfo startCaptureInfo) throws RemoteException;

    void stopCapture() throws RemoteException;

    /**
     * The start time travels as a long and the flag as an int of 0 or 1. The receiver reads them
     * in that order.
     */
    void setCaptureTime(long startTime, boolean isCameraCutToCapture) throws RemoteException;

    /**
     * Only the callback's binder crosses the process boundary. A null callback is written as a
     * null binder.
     */
    void registerCallback(ICaptureCallBack cb) throws RemoteException;

    /**
     * 增加文本水印
     */
    void addTextMark(TextMarkInfo textMark) throws RemoteException;

    /**
     * 设置文本水印
     */
    void setLabel(String labelText) throws RemoteException;

    /**
     * 静音
     */
    void setMuted(boolean mute) throws RemoteException;

    /**
     * 暂停推流
     */
    void setPaused(boolean pause) throws RemoteException;

    /**
     * 禁用音频输出
     */
    void setAudioEnabled(boolean disableMic, boolean disableOpenSL) throws RemoteException;

    /**
     * Uses the same presence-marker encoding as startCapture, but no result comes back.
     */
    void updateCapture(StartCaptureInfo config) throws RemoteException;

    /**
     * 是否正在录屏
     */
    boolean isRecording() throws RemoteException;


    void setCameraEnabled(boolean enable) throws RemoteException;

    void removeTextMark(TextMarkInfo mark) throws RemoteException;

    /**
     * The screenshot callback is sent as a binder and rebuilt on the receiving side with
     * IScreenShot.Stub.asInterface. The other process gets an object it can call back through.
     */
    void takeScreenShot(boolean streamShot, IScreenShot shotCb) throws RemoteException;


    /**
     * Receiving-side base class. It only decodes incoming transactions and dispatches them, and
     * concrete subclasses supply the interface methods.
     */
    public static abstract class Stub extends Binder implements ICaptureBinder {
        /**
         * The Proxy writes this as the interface token and enforceInterface checks it on receipt,
         * so both sides must use the identical string. It is also the answer to
         * INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.dallevex.nimogameassist.rtmp.aidl.ICaptureBinder";
        /**
         * These codes are the wire contract. The Proxy sends them and onTransact switches on them,
         * so renumbering on one side alone would route calls to the wrong method.
         */
        static final int TRANSACTION_startCapture = 1;
        static final int TRANSACTION_stopCapture = 2;
        static final int TRANSACTION_registerCallback = 3;
        static final int TRANSACTION_isRecording = 4;
        static final int TRANSACTION_setMuted = 5;
        static final int TRANSACTION_setPaused = 6;
        static final int TRANSACTION_setAudioEnabled = 7;
        static final int TRANSACTION_setLabel = 8;
        static final int TRANSACTION_setCameraEnabled = 9;
        static final int TRANSACTION_updateCapture = 10;
        static final int TRANSACTION_addTextMark = 11;
        static final int TRANSACTION_removeTextMark = 12;
        static final int TRANSACTION_setCaptureTime = 13;
        static final int TRANSACTION_takeScreenShot = 14;

        /**
         * attachInterface registers this object under DESCRIPTOR. That lets queryLocalInterface in
         * asInterface return it directly within the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process yields the Stub itself, so calls
         * are plain method calls. Any other binder is wrapped in a Proxy, and each call becomes a
         * transact.
         */
        public static ICaptureBinder asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof ICaptureBinder)?(ICaptureBinder)iin:new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }


        /**
         * Each case decodes arguments exactly as the matching Proxy method encoded them. Booleans
         * are ints where non-zero means true, Parcelables sit behind a 1 or 0 presence marker, and
         * callbacks are strong binders. Unknown codes fall through to Binder's own handling at the
         * end.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query, which carries no interface token to
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_startCapture: {
                    // enforceInterface reads the token before any argument. A token other than
                    // DESCRIPTOR makes it throw, so the call stops before startCapture runs.
                    data.enforceInterface(DESCRIPTOR);
                    StartCaptureInfo _arg0;
                    // Presence marker: 0 means the caller passed null, and any other value means a
                    // StartCaptureInfo follows in the parcel.
                    if (0 != data.readInt()) {
                        _arg0 = StartCaptureInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int _result = this.startCapture(_arg0);
                    // The no-exception header has to come before the result, because the Proxy
                    // calls readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopCapture();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    ICaptureCallBack _arg0;
                    // The binder read here may be null if the caller passed no callback.
                    _arg0 = ICaptureCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCapture: {
                    data.enforceInterface(DESCRIPTOR);
                    StartCaptureInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = StartCaptureInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.updateCapture(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isRecording: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRecording();
                    reply.writeNoException();
                    // The boolean goes out as 1 or 0, and the Proxy treats any non-zero value as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setMuted: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();

                    this.setMuted(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setPaused: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();

                    this.setPaused(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAudioEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Two ints are read in sequence. The first becomes disableMic and the second
                    // disableOpenSL, mirroring the Proxy's write order.
                    _arg0 = 0 != data.readInt();
                    boolean _arg1;
                    _arg1 = 0 != data.readInt();
                    this.setAudioEnabled(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLabel: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    // readString returns null when the caller wrote a null label.
                    _arg0 = data.readString();
                    this.setLabel(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setCameraEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = 0 != data.readInt();

                    this.setCameraEnabled(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addTextMark: {
                    data.enforceInterface(DESCRIPTOR);
                    TextMarkInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = TextMarkInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.addTextMark(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeTextMark: {
                    data.enforceInterface(DESCRIPTOR);
                    TextMarkInfo _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = TextMarkInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.removeTextMark(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCaptureTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0;
                    // The long must be read before the int flag, since the Proxy writes startTime
                    // first. Swapping the reads would misparse both values.
                    _arg0 = data.readLong();
                    boolean _arg1;
                    _arg1 = data.readInt() != 0;
                    this.setCaptureTime(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_takeScreenShot: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = data.readInt() != 0;
                    IScreenShot _arg1;
                    _arg1 = IScreenShot.Stub.asInterface(data.readStrongBinder());
                    this.takeScreenShot(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above, including unknown ones, go to Binder's default onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Calling side for a binder in another process. Each method packs the token and arguments
         * into a pooled Parcel, sends them with flags 0 and then unpacks the reply. With flags 0
         * the call is not one-way, so the caller blocks until the reply arrives.
         */
        private static class Proxy implements ICaptureBinder {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public int startCapture(StartCaptureInfo startCaptureInfo) throws RemoteException {
                // Both parcels come from Parcel's pool. They are handed back in finally whether
                // the call returns, throws or is redirected to the default implementation.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (startCaptureInfo != null) {
                        _data.writeInt(1);
                        startCaptureInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The reply is read when transact returns true or when no default
                    // implementation exists. In that case readException rethrows any exception the
                    // receiver reported, and then the int result is read. Only when transact
                    // returns false and a default is set does the call go to that default instead.
                    if (remote.transact(Stub.TRANSACTION_startCapture, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                    }else {
                        // Returns from inside try, so finally still recycles both parcels before
                        // the default's result reaches the caller.
                        return ICaptureBinder.Stub.getDefaultImpl().startCapture(startCaptureInfo);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void stopCapture() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same fallback rule as startCapture. Here the reply carries only the
                    // exception header.
                    if (remote.transact(Stub.TRANSACTION_stopCapture, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    ICaptureBinder.Stub.getDefaultImpl().stopCapture();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void registerCallback(ICaptureCallBack cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the callback's binder, or null if there is no callback, to match the
                    // readStrongBinder on the receiving side.
                    _data.writeStrongBinder((cb != null ? cb.asBinder() : null));
                    if (remote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().registerCallback(cb);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isRecording() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _result;
                    if (remote.transact(Stub.TRANSACTION_isRecording, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Any non-zero int counts as true, matching the 1 or 0 the Stub writes.
                        _result = _reply.readInt() != 0;
                    }else {
                        return ICaptureBinder.Stub.getDefaultImpl().isRecording();
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMuted(boolean mute) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mute ? 1 : 0);
                    if (remote.transact(Stub.TRANSACTION_setMuted, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().setMuted(mute);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setPaused(boolean pause) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pause ? 1 : 0);
                    if (remote.transact(Stub.TRANSACTION_setPaused, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().setPaused(pause);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void setAudioEnabled(boolean disableMic, boolean disableOpenSL) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(disableMic ? 1 : 0);
                    // The order of the two ints must match the Stub's reads: the mic flag first,
                    // then the OpenSL flag.
                    _data.writeInt((disableOpenSL ? 1 : 0));
                    if (remote.transact(Stub.TRANSACTION_setAudioEnabled, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().setAudioEnabled(disableMic, disableOpenSL);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLabel(String labelText) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the receiver's readString then yields null.
                    _data.writeString(labelText);
                    if (remote.transact(Stub.TRANSACTION_setLabel, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().setLabel(labelText);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCameraEnabled(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    if (remote.transact(Stub.TRANSACTION_setCameraEnabled, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().setCameraEnabled(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateCapture(StartCaptureInfo config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (config != null) {
                        _data.writeInt(1);
                        // The 1 written just before tells the Stub that the config's fields
                        // follow. Without it, the Stub would take the first field as the marker.
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (remote.transact(Stub.TRANSACTION_updateCapture, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().updateCapture(config);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addTextMark(TextMarkInfo textMark) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (textMark != null) {
                        _data.writeInt(1);
                        textMark.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (remote.transact(Stub.TRANSACTION_addTextMark, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().addTextMark(textMark);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeTextMark(TextMarkInfo mark) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (mark != null) {
                        _data.writeInt(1);
                        mark.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (remote.transact(Stub.TRANSACTION_removeTextMark, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().removeTextMark(mark);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setCaptureTime(long startTime, boolean isCameraCutToCapture) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // startTime is written before the flag, and the Stub reads them in that same
                    // order.
                    _data.writeLong(startTime);
                    _data.writeInt((isCameraCutToCapture ? 1 : 0));
                    if (remote.transact(Stub.TRANSACTION_setCaptureTime, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().setCaptureTime(startTime, isCameraCutToCapture);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void takeScreenShot(boolean streamShot, IScreenShot shotCb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(streamShot ? 1 : 0);
                    // The boolean goes before the callback binder, matching the Stub's read order
                    // for takeScreenShot.
                    _data.writeStrongBinder((shotCb != null ? shotCb.asBinder() : null));
                    if (remote.transact(Stub.TRANSACTION_takeScreenShot, _data, _reply, 0)
                            || ICaptureBinder.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    ICaptureBinder.Stub.getDefaultImpl().takeScreenShot(streamShot, shotCb);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * One value shared by every Proxy, read through Stub.getDefaultImpl and set only
             * through Stub.setDefaultImpl.
             */
            public static ICaptureBinder defaultImpl;
        }

        /**
         * Keeps only the first non-null implementation. Example: setDefaultImpl(a) returns true
         * and stores a. A later setDefaultImpl(b) returns false and a stays. setDefaultImpl(null)
         * always returns false.
         */
        public static boolean setDefaultImpl(ICaptureBinder impl) {
            if (ICaptureBinder.Stub.Proxy.defaultImpl == null && impl != null) {
                ICaptureBinder.Stub.Proxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static ICaptureBinder getDefaultImpl() {
            return ICaptureBinder.Stub.Proxy.defaultImpl;
        }


    }


    /**
     * Implementation whose methods do nothing: startCapture returns 0 and isRecording returns
     * false. Being nested in the interface makes it implicitly public and static, so it can be
     * created on its own and passed to setDefaultImpl.
     */
    class Default implements ICaptureBinder {
        @Override
        public int startCapture(StartCaptureInfo startCaptureInfo) throws RemoteException {
            return 0;
        }

        @Override
        public void stopCapture() throws RemoteException {

        }


        @Override
        public void setCaptureTime(long startTime, boolean isCameraCutToCapture) throws RemoteException {

        }

        @Override
        public void registerCallback(ICaptureCallBack cb) throws RemoteException {

        }

        @Override
        public void addTextMark(TextMarkInfo textMark) throws RemoteException {

        }

        @Override
        public void setLabel(String labelText) throws RemoteException {

        }

        @Override
        public void setMuted(boolean mute) throws RemoteException {

        }

        @Override
        public void takeScreenShot(boolean streamShot, IScreenShot shotCb) throws RemoteException {

        }

        @Override
        public void setAudioEnabled(boolean disableMic, boolean disableOpenSL) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // There is no Binder behind this object, so it reports none.
            return null;
        }


        @Override
        public void updateCapture(StartCaptureInfo startCaptureInfo) throws RemoteException {

        }

        @Override
        public void removeTextMark(TextMarkInfo mark) throws RemoteException {

        }

        @Override
        public void setPaused(boolean pause) throws RemoteException {

        }

        @Override
        public boolean isRecording() throws RemoteException {
            return false;
        }

        @Override
        public void setCameraEnabled(boolean enable) throws RemoteException {

        }
    }
}
