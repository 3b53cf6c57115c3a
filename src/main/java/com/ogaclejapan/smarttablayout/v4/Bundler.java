/*
 * Fluent builder around one android.os.Bundle. Each add method stores one value under a key and
 * returns this, so calls chain, and getBundle or attachTo hands out the result. A bundle passed to
 * of is copied first, so building never writes into the caller's bundle. getBundle returns the
 * internal instance itself, so adds made afterwards also appear in a bundle already handed out.
 */
package com.ogaclejapan.smarttablayout.v4;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

public class Bundler {
    /**
     * Never null and never reassigned; every method writes into this one instance.
     */
    private final Bundle bundle;

    /**
     * Delegates with null, which yields a fresh empty Bundle.
     */
    public Bundler() {
        this(null);
    }

    /**
     * A null argument gives an empty Bundle; otherwise the copy constructor copies the key-value
     * mappings into a new Bundle.
     */
    private Bundler(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /**
     * Accepts null and then starts from an empty bundle.
     */
    public static Bundler of(Bundle bundle){
        return new Bundler(bundle);
    }

    /**
     * Copies every mapping of the given bundle in and replaces any values already stored under the
     * same keys.
     */
    public Bundler putAll(Bundle bundle) {
        this.bundle.putAll(bundle);
        return this;
    }

    /**
     * As with every add method, a key that is already present is overwritten, even when the old
     * value had a different type.
     */
    public Bundler addByte(String key, byte value) {
        this.bundle.putByte(key, value);
        return this;
    }

    public Bundler addChar(String key, char value) {
        this.bundle.putChar(key, value);
        return this;
    }

    public Bundler addShort(String key, short value) {
        this.bundle.putShort(key, value);
        return this;
    }

    public Bundler addFloat(String key, float value) {
        this.bundle.putFloat(key, value);
        return this;
    }

    public Bundler addCharSequence(String key, CharSequence value) {
        this.bundle.putCharSequence(key, value);
        return this;
    }

    public Bundler addParcelable(String key, Parcelable value){
        this.bundle.putParcelable(key, value);
        return this;
    }

    /**
     * Size, SizeF, putSize and putSizeF exist only from Android API level 21, so these two methods
     * need that level at runtime.
     */
    public Bundler addSize(String key, Size value) {
        this.bundle.putSize(key, value);
        return this;
    }

    public Bundler addSizeF(String key, SizeF value) {
        this.bundle.putSizeF(key, value);
        return this;
    }

    public Bundler addParcelableArray(String key, Parcelable[] value) {
        this.bundle.putParcelableArray(key, value);
        return this;
    }

    public Bundler addParcelableArrayList(String key,
            ArrayList<? extends Parcelable> value) {
        this.bundle.putParcelableArrayList(key, value);
        return this;
    }

    public Bundler addSparseParcelableArray(String key,
            SparseArray<? extends Parcelable> value){
        this.bundle.putSparseParcelableArray(key, value);
        return this;
    }

    public Bundler addIntegerArrayList(String key, ArrayList<Integer> value){
        this.bundle.putIntegerArrayList(key, value);
        return this;
    }

    public Bundler addStringArrayList(String key, ArrayList<String> value){
        this.bundle.putStringArrayList(key, value);
        return this;
    }

    public Bundler addCharSequenceArrayList(String key,
            ArrayList<CharSequence> value) {
        this.bundle.putCharSequenceArrayList(key, value);
        return this;
    }

    public Bundler addSerializable(String key, Serializable value){
        this.bundle.putSerializable(key, value);
        return this;
    }

    public Bundler addByteArray(String key, byte[] value){
        this.bundle.putByteArray(key, value);
        return this;
    }

    public Bundler addShortArray(String key, short[] value){
        this.bundle.putShortArray(key, value);
        return this;
    }

    public Bundler addCharArray(String key, char[] value) {
        this.bundle.putCharArray(key, value);
        return this;
    }

    public Bundler addFloatArray(String key, float[] value) {
        this.bundle.putFloatArray(key, value);
        return this;
    }

    public Bundler addCharSequenceArray(String key,
            CharSequence[] value) {
        this.bundle.putCharSequenceArray(key, value);
        return this;
    }

    /**
     * Stores the given bundle as a single nested value; unlike putAll, it does not merge the
     * bundle's entries.
     */
    public Bundler addBundle(String key, Bundle value){
        this.bundle.putBundle(key, value);
        return this;
    }

    public Bundler addBinder(String key, IBinder value) {
        this.bundle.putBinder(key, value);
        return this;
    }

    public Bundler addBoolean(String key, boolean value){
        this.bundle.putBoolean(key, value);
        return this;
    }

    public Bundler addInt(String key, int value){
        this.bundle.putInt(key, value);
        return this;
    }

    public Bundler addLong(String key, long value){
        this.bundle.putLong(key, value);
        return this;
    }

    public Bundler addDouble(String key, double value){
        this.bundle.putDouble(key, value);
        return this;
    }

    public Bundler addString(String key, String value){
        this.bundle.putString(key, value);
        return this;
    }

    public Bundler addBooleanArray(String key, boolean[] value){
        this.bundle.putBooleanArray(key, value);
        return this;
    }

    public Bundler addIntArray(String key, int[] value){
        this.bundle.putIntArray(key, value);
        return this;
    }

    public Bundler addLongArray(String key, long[] value){
        this.bundle.putLongArray(key, value);
        return this;
    }

    public Bundler addDoubleArray(String key, double[] value){
        this.bundle.putDoubleArray(key, value);
        return this;
    }

    public Bundler addStringArray(String key, String[] value){
        this.bundle.putStringArray(key, value);
        return this;
    }

    /**
     * Returns the live internal bundle, not a copy.
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Sets the built bundle as the fragment's arguments and returns the same fragment typed as T,
     * as in new Bundler().addInt("page", 2).attachTo(fragment). setArguments rejects a fragment
     * whose state has already been saved, so attach the bundle before the fragment is added.
     */
    public <T extends Fragment> T attachTo(T fragment) {
        fragment.setArguments(getBundle());
        return fragment;
    }
}
