package com.dallevex.nimo.event;

import android.os.Bundle;

import com.dallevex.nimo.entity.LiveChannelConstant;
import com.dallevex.nimo.entity.LivingStatus;

/**
 * Events about the live channel, posted on the event bus.
 */
public class LivingEvent {

    /**
     * The live room's status changed. Besides the status it carries at most one of a failure
     * reason, a bundle of extras or a message; the others stay null.
     */
    public static class OnLivingStatusChanged {

        public LivingStatus status;

        public LiveChannelConstant.JoinFailed failReason;

        public Bundle extras;

        public String message;

        public OnLivingStatusChanged(LivingStatus status) {
            this.status = status;
        }

        public OnLivingStatusChanged(LivingStatus status, String message) {
            this.status = status;
            this.message = message;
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
}
