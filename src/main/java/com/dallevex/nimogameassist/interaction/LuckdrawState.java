/*
 * Holds the client-side state of one lucky draw as seven boolean flags plus the last
 * QueryLotteryEventFrontRsp. It is Parcelable so it can be placed in a Bundle or Intent.
 * writeToParcel and the Parcel constructor must stay in step: the flags go one byte each in a
 * fixed order, followed by frontInfo in Java-serialized form.
 */
package com.dallevex.nimogameassist.interaction;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;

public class LuckdrawState implements Parcelable {

    public boolean getStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean getShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean getWinnersShown() {
        return winnersShown;
    }

    public void setWinnersShown(boolean winnersShown) {
        this.winnersShown = winnersShown;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public QueryLotteryEventFrontRsp getFrontInfo() {
        return frontInfo;
    }

    public void setFrontInfo(QueryLotteryEventFrontRsp frontInfo) {
        this.frontInfo = frontInfo;
    }

    /**
     * Every flag starts false in a new instance; the getters and setters only read and write them.
     */
    private boolean started;
    private boolean ready;
    private boolean finished;
    private boolean pending;
    private boolean shown;
    private boolean winnersShown;
    private boolean loaded;

    public boolean getPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    private QueryLotteryEventFrontRsp frontInfo;

	/**
	 * Reads in exactly the write order: started, ready, finished, pending, shown, winnersShown,
	 * loaded, then frontInfo. Adding or reordering a field in one method but not the other shifts
	 * every later value.
	 */
	protected LuckdrawState(Parcel in) {
		started = in.readByte() != 0;
		ready = in.readByte() != 0;
        finished = in.readByte() != 0;
        pending = in.readByte() != 0;
        shown = in.readByte() != 0;
		winnersShown = in.readByte() != 0;
		loaded = in.readByte() != 0;
		// The cast holds because writeToParcel stored the same type there; a null frontInfo comes
		// back as null.
		frontInfo = (QueryLotteryEventFrontRsp)in.readSerializable();
	}

    public LuckdrawState() {

    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each flag becomes 1 or 0, and the reader treats any nonzero byte as true.
		dest.writeByte((byte) (started ? 1 : 0));
		dest.writeByte((byte) (ready ? 1 : 0));
		dest.writeByte((byte) (finished ? 1 : 0));
        dest.writeByte((byte) (pending ? 1 : 0));
        dest.writeByte((byte) (shown ? 1 : 0));
		dest.writeByte((byte) (winnersShown ? 1 : 0));
        dest.writeByte((byte) (loaded ? 1 : 0));
		dest.writeSerializable(frontInfo);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	/**
	 * Required by Parcelable; Android uses it to rebuild single instances and arrays when
	 * unparceling.
	 */
	public static final Creator<LuckdrawState> CREATOR = new Creator<LuckdrawState>() {
		@Override
		public LuckdrawState createFromParcel(Parcel in) {
			return new LuckdrawState(in);
		}

		@Override
		public LuckdrawState[] newArray(int size) {
			return new LuckdrawState[size];
		}
	};
}
