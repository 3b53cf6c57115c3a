/*
 * Groups channel-join and status events as static nested classes under one stateless outer class.
 * Each can be created on its own without an outer instance. Two of them carry no data at all.
 */
package com.dallevex.nimo.livingroom.event;

import android.os.Bundle;

import com.dallevex.nimo.entity.LiveChannelConstant;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;

public class LivingEvent {
    public static class JoinChannelFailed {
        public int errorCode;

        public JoinChannelFailed(int errorCode) {
            this.errorCode = errorCode;
        }
    }

    /**
     * Each constructor sets status plus at most one of message, extras or failReason. The others
     * stay null, so a receiver must check which one was supplied.
     */
    public static class OnLivingStatusChanged {

        public LivingStatus status;

        public LiveChannelConstant.JoinFailed failReason;

        public Bundle extras;

        public String message;

        public OnLivingStatusChanged(LivingStatus status, String message) {
            this.status = status;
            this.message = message;
        }

        public OnLivingStatusChanged(LivingStatus status) {
            this.status = status;
        }

        public OnLivingStatusChanged(LivingStatus status, Bundle extras) {
            this.status = status;
            this.extras = extras;
        }

        public OnLivingStatusChanged(LivingStatus status, LiveChannelConstant.JoinFailed failReason) {
            this.status = status;
            this.failReason = failReason;
        }
    }

    public static class JoinChannelStart {

    }

    /**
     * Video status here is a plain int, unlike the LivingStatus used by OnLivingStatusChanged.
     */
    public static class OnVideoStatusChanged {
        public int status;

        public OnVideoStatusChanged(int status) {
            this.status = status;
        }
    }

    public static class JoinChannelSuccess {

    }


}
