package com.android.volley.toolbox;

import com.android.volley.Cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory Cache bounded by the total bytes of entry data, evicting the least recently used
 * entries first.
 */
public class LruMemoryCache implements Cache {


	/**
	 * Access-ordered map, so iteration starts at the entry least recently read or written, which
	 * trimToSize evicts first.
	 */
	private final LinkedHashMap<String, Entry> entries;

	private final int maxSize;
	/** Size of this cache in bytes */
	private int currentSize;

	private static final float LOAD_FACTOR = 0.75f;

	/**
	 * Entries with no data count as zero bytes and never push the cache over its limit.
	 */
	private int sizeOf2(String key, Entry value) {
		if(value == null || value.data == null) return 0;
		return value.data.length;
	}

	@Override
	public void initialize() {

	}

	/**
	 * Returns the entry for {@code key} if it exists in the cache.
	 */
	@Override
	public final Entry get(String key) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}

		synchronized (this) {
			Entry mapValue = entries.get(key);
			return mapValue;
		}
	}

	/**
	 * Puts an entry in the cache.
	 * @param key
	 * @param entry
	 */
	@Override
	public void put(String key, Entry entry) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}

		synchronized (this) {
			// Adds the new size before subtracting the replaced one, so re-putting a same-sized
			// entry leaves currentSize unchanged.
			currentSize += sizeOf2(key,entry);
			Entry previous = entries.put(key, entry);
			if (previous != null) {
				currentSize -= sizeOf2(key,previous);
			}
		}

		// Runs outside the lock, and trimToSize takes it again for each eviction.
		trimToSize(maxSize);
	}

	/**
	 * Invalidates an entry in the cache.
	 * @param key Cache key
	 * @param fullExpire True to fully expire the entry, false to soft expire
	 */
	@Override
	public void invalidate(String key, boolean fullExpire) {
		Entry entry = get(key);
		if (entry != null) {
			entry.softTtl = 0;
			if (fullExpire) {
				entry.ttl = 0;
			}
			// The entry was changed in place; putting the same object back adds and subtracts the
			// same size.
			put(key, entry);
		}
	}

	/**
	 * Removes an entry from the cache.
	 * @param key Cache key
	 */
	@Override
	public final void remove(String key) {
		if (key == null) {
			throw new NullPointerException("key == null");
		}

		synchronized (this) {
			Entry previous = entries.remove(key);
			if (previous != null) {
				currentSize -= sizeOf2(key,previous);
			}
		}
	}

	/**
	 * Returns a copy of the keys currently held in the cache.
	 */
	public Collection<String> getAllKeys() {
		synchronized (this) {
			return new HashSet<String>(entries.keySet());
		}
	}

	/**
	 * Evicts all entries from the cache.
	 */
	@Override
	public void clear() {
		// currentSize never goes below 0, so with -1 the loop stops only once the map is empty.
		trimToSize(-1); // -1 will evict 0-sized elements
	}

	public LruMemoryCache() {
		// 1024 * 1024 * 2 = 2,097,152 bytes of entry data.
		this.maxSize = 1024 * 1024 * 2;
		entries = new LinkedHashMap<String, Entry>(0, LOAD_FACTOR, true);
	}


	/**
	 * Remove the eldest entries until the total of remaining entries is at or
	 * below the requested size.
	 *
	 * @param maxSize the maximum size of the cache before returning. May be -1
	 *            to evict even 0-sized elements.
	 */
	private void trimToSize(int maxSize) {
		while (true) {
			String key;
			Entry value;
			synchronized (this) {
				// A negative size, or a size left with no entries, means the byte accounting has
				// drifted.
				if (currentSize < 0 || (entries.isEmpty() && currentSize != 0)) {
					throw new IllegalStateException(getClass().getName()
							+ ".sizeOf() is reporting inconsistent results!");
				}

				if (currentSize <= maxSize || entries.isEmpty()) {
					break;
				}

				// In access order the first entry is the least recently used.
				Map.Entry<String, Entry> toEvict = entries.entrySet().iterator().next();
				if (toEvict == null) {
					break;
				}
				key = toEvict.getKey();
				value = toEvict.getValue();
				entries.remove(key);
				currentSize -= sizeOf2(key,value);
			}
		}
	}

	@Override
	public synchronized final String toString() {
				return String.format("LruCache[maxSize=%d],[currentSize=%d]",maxSize,currentSize);
	}

}
