/*
 * An insertion-ordered map kept as a doubly linked list of entries, with lookup by a linear scan
 * using equals. Every iterator handed out is registered in a weak map, and remove notifies each
 * one before unlinking an entry, so a walk in progress steps past removed entries instead of
 * failing. iterator() walks only the entries present when it was created, while
 * iteratorWithAdditions also reaches entries appended during the walk. putIfAbsent is the only
 * public way to insert, and it never replaces a value.
 */
package com.dallevex.nimo.messagebus.liveEvent;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 实现类似LinkedHashMap的功能，而并不需要hashcode的支持 <br>
 *
 * @param <K>
 *            键
 * @param <V>
 *            值
 */
@SuppressWarnings("rawtypes")
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>>
{
    private Entry head;

    private Entry tail;

    /**
     * Weak keys let iterators that callers drop be collected without unregistering; the Boolean
     * values are never read here.
     */
    private WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<SupportRemove<K, V>, Boolean>();

    private int size = 0;

    static Entry getHead(SafeIterableMap map) {
        return map.head;
    }

    /**
     * Walks from head calling each stored key's equals, so a lookup costs time in proportion to
     * size. Returns null when no entry matches.
     */
    protected Entry<K, V> find(K key)
    {
        Entry<K, V> currentNode = head;
        while (currentNode != null)
        {
            if (currentNode.key.equals(key))
            {
                // found entry!
                break;
            }
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    @Override
    public boolean equals(Object obj) {
		if (obj == this)
			return true;
		else if (!(obj instanceof SafeIterableMap))
			return false;
		else {
			// Two maps are equal when their sizes match and their entries compare equal pairwise
			// in iteration order, so the same pairs inserted in a different order are not equal.
			SafeIterableMap<K, V> map = (SafeIterableMap<K, V>) obj;
			if (this.size() != map.size())
				return false;
			else {
				Iterator<Map.Entry<K, V>> it1 = this.iterator();
				Iterator<Map.Entry<K, V>> it2 = map.iterator();
				while (it1.hasNext() && it2.hasNext()) {
					Map.Entry<K, V> entry = it1.next();
					Object otherEntry = it2.next();
					if ((entry == null && otherEntry != null)
							|| (entry !=null && !entry.equals(otherEntry)))
						return false;
				}
				return !(it1.hasNext() || it2.hasNext()) ;
			}
		}
	}

    /**
     * Returns an iterator that also visits entries added while iterating.
     */
    public IteratorWithAdditions iteratorWithAdditions()
    {
        IteratorWithAdditions it = new IteratorWithAdditions();
        iterators.put(it, false);
        return it;
    }

    /**
     * Appends at the tail without checking for an existing key, so callers must check first, as
     * putIfAbsent does. On an empty map the new entry becomes both head and tail.
     */
    protected Entry<K, V> putEntry(K key, V v)
    {
        Entry<K, V> newEntry = new Entry<K, V>(key, v);
        size++;
        if (tail == null)
        {
            head = tail = newEntry;
            return newEntry;
        }

        tail.next = newEntry;
        newEntry.previous = tail;
        tail = newEntry;
        return newEntry;
    }

    @SuppressWarnings("unchecked")
    public V putIfAbsent(K key, V v)
    {
        // An existing value is returned and left in place; a null return means the pair was
        // inserted.
        Entry<K, V> entry = find(key);
        if (entry != null)
        {
            return (V) entry.value;
        }
        putEntry(key, v);
        return null;
    }

    @SuppressWarnings("unchecked")
    public V remove(K key)
    {
        Entry<K, V> toRemove = find(key);
        if (toRemove == null)
            return null;
        size--;

        // Iterators are told before the links change because they step from the removed entry to
        // its neighbours, and those links are cleared below.
        if (!iterators.isEmpty())
        {
            for (SupportRemove<K, V> iter : iterators.keySet())
            {
                iter.onEntryRemoved(toRemove);
            }
        }

        if (toRemove.previous != null)
        {
            toRemove.previous.next = toRemove.next;
        }
        else
        {
            head = toRemove.next;
        }

        if (toRemove.next != null)
        {
            toRemove.next.previous = toRemove.previous;
        }
        else
        {
            tail = toRemove.previous;
        }
        // Clearing both links detaches the entry; any iterator positioned on it has already been
        // moved off above.
        toRemove.next = toRemove.previous = null;
        return (V) toRemove.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator()
    {
        // The range is fixed at creation. With [a, b], an iterator made before c is put visits
        // only a and b, because it stops at the old tail.
        AscendingIterator<K, V> it = new AscendingIterator<K, V>(head, tail);
        iterators.put(it, false);
        return it;
    }

    public int size()
    {
        return size;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext())
        {
            builder.append(iterator.next().toString());
            if (iterator.hasNext())
            {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Key and value are final and setValue throws, so an entry's value can be changed only by
     * removing the pair and inserting it again.
     */
    static class Entry<K, V> implements Map.Entry<K, V>
    {

        final Object key;

        final Object value;

        Entry next;

        Entry previous;

        Entry(Object key, Object value)
        {

            this.key = key;
            this.value = value;
        }

        @Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			else if (!(obj instanceof Entry))
				return false;
			else {
				Entry entry = (Entry) obj;
				return ((!key.equals(entry.key)) || (!value.equals(entry.value)))  ? false : true;
			}
		}
        
        @Override
        public K getKey()
        {
            return (K) key;
        }

        @Override
        public V getValue()
        {
            return (V) value;
        }

        @Override
        public V setValue(V value)
        {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString()
        {
            return key + "=" + value;
        }
    }

    class IteratorWithAdditions implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V>
    {

        private Entry lastReturned;

        /**
         * True until the first call to next, and true again when the entry returned last is
         * removed while it had no predecessor. In that case the next call restarts from the
         * current head.
         */
        private boolean beforeFirst = true;

        @Override
        public void onEntryRemoved(Entry entry)
        {
            if (entry == lastReturned)
            {
                // Stepping back to the predecessor makes the following next return the removed
                // entry's successor. For example, with [a, b, c], after next returned b, removing
                // b moves back to a, so next then returns c.
                lastReturned = lastReturned.previous;
                beforeFirst = lastReturned == null;
            }
        }

        @Override
        public Map.Entry next()
        {
            if (beforeFirst)
            {
                beforeFirst = false;
                lastReturned = head;
            }
            else
            {
                // Links are read live, so entries appended during the walk are reached. Past the
                // end this returns null rather than throwing.
                lastReturned = lastReturned != null ? lastReturned.next : null;
            }
            return lastReturned;
        }

        @Override
        public boolean hasNext()
        {
            if (beforeFirst)
            {
                return head != null;
            }
            return lastReturned != null && lastReturned.next != null;
        }
    }

    private static class AscendingIterator<K, V> extends ListIterator<K, V>
    {

        AscendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd)
        {
            super(start, expectedEnd);
        }

        @Override
        Entry<K, V> getNext(Entry<K, V> entry)
        {
            return entry.next;
        }

        @Override
        Entry<K, V> getPrevious(Entry<K, V> entry)
        {
            return entry.previous;
        }
    }

    private static abstract class ListIterator<K, V> implements Iterator<Map.Entry<K, V>>,
            SupportRemove<K, V>
    {
        Entry current;

        Entry end;

        ListIterator(Entry<K, V> start, Entry<K, V> expectedEnd)
        {
            this.end = expectedEnd;
            this.current = start;
        }

        private Entry nextNode()
        {
            // Stops at the end fixed at creation even if later entries follow it; a null end means
            // removals have emptied the range.
            if (current == end || end == null)
            {
                return null;
            }
            return getNext(current);
        }

        @Override
        public void onEntryRemoved(Entry node)
        {
            // Removing the one entry that is both current and end finishes the walk. For example,
            // with range [a, b, c] and current a, removing c moves end back to b, so a and b are
            // still visited, while removing a instead advances current to b.
            if (end == node && node == current)
            {
                end = null;
                current = null;

            }
            else if (end == node)
            {
                end = getPrevious(end);
            }
            if (current == node)
            {
                current = nextNode();
            }
        }

        @Override
        public Map.Entry next()
        {
            Entry result = current;
            current = nextNode();
            return result;
        }

        @Override
        public boolean hasNext()
        {
            return current != null;
        }

        abstract Entry<K, V> getNext(Entry<K, V> node);

        abstract Entry<K, V> getPrevious(Entry<K, V> node);
    }

    /**
     * The callback that remove sends to every registered iterator before unlinking an entry.
     */
    interface SupportRemove<K, V> {
        void onEntryRemoved(Entry<K, V> entry);
    }
}
