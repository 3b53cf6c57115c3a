/*
 * Decodes length-prefixed lists and maps from an Unpack reader into collections the caller
 * supplies. Every method first reads a Uint32 element count, then reads that many elements or
 * key/value pairs with the matching Unpack reader, so the wire layout is the count followed by the
 * items back to back. Entries are added to the given collection or map without clearing it first.
 * If the input runs out part-way, the items already read stay in it.
 */
package com.dallevex.mtp.utils.pack;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class UnmarshalContainer {
	/**
	 * Example for this and the other list readers: a count of 3 followed by three values adds
	 * three elements in wire order, and a count of 0 adds nothing but still consumes the four
	 * count bytes.
	 */
	public static void readUint8List(Unpack unpack, Collection<Uint8> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			col.add(unpack.readUint8());
		}
	}

	public static void readUint16List(Unpack unpack, Collection<Uint16> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			col.add(unpack.readUint16());
		}
	}

	public static void readUint32List(Unpack unpack, Collection<Uint32> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			col.add(unpack.readUint32());
		}
	}

	public static void readUint64List(Unpack unpack, Collection<Uint64> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			col.add(unpack.readUint64());
		}
	}

	public static void readStringList(Unpack unpack, Collection<String> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			col.add(unpack.readString());
		}
	}

	public static void readBytesList(Unpack unpack, Collection<byte[]> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			col.add(unpack.readBytes());
		}
	}

	/**
	 * Builds each element with the class's no-argument constructor and lets it read its own fields
	 * from the same reader. The element's unmarshal must consume exactly its encoded bytes so the
	 * next element lines up. Reflection failures are rethrown as the unchecked UnpackException.
	 */
	@SuppressWarnings("all")
	public static void readMarshallableList(Unpack unpack, Collection col, Class<? extends Marshallable> cls) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			try {
				Marshallable obj = cls.newInstance();
				obj.unmarshal(unpack);
				col.add(obj);
			} catch (IllegalAccessException e) {
				throw new UnpackException(e);
			} catch (InstantiationException e) {
				throw new UnpackException(e);
			}
		}
	}

	/**
	 * Each outer element is itself a complete string map with its own count, decoded into a fresh
	 * HashMap before it is added.
	 */
	public static void readStringMapList(Unpack unpack, Collection<Map<String, String>> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			Map<String, String> map = new HashMap<String, String>();
			readStringMap(unpack, map);
			col.add(map);
		}
	}

	public static void readUint32StringMapList(Unpack unpack, Collection<Map<Uint32, String>> col) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			Map<Uint32, String> map = new HashMap<Uint32, String>();
			readUint32StringMap(unpack, map);
			col.add(map);
		}
	}

	/**
	 * The key is read before the value because Java evaluates put's arguments left to right, which
	 * matches the key-then-value wire order that every map reader here relies on. A repeated key
	 * keeps only the last value, so the map can end up with fewer entries than the count.
	 */
	public static void readUint8Uint32Map(Unpack unpack, Map<Uint8, Uint32> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readUint8(), unpack.readUint32());
		}
	}

	public static void readUint16Uint32Map(Unpack unpack, Map<Uint16, Uint32> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readUint16(), unpack.readUint32());
		}
	}

	public static void readUint32Uint32Map(Unpack unpack, Map<Uint32, Uint32> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readUint32(), unpack.readUint32());
		}
	}

	public static void readUint32StringMap(Unpack unpack, Map<Uint32, String> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readUint32(), unpack.readString());
		}
	}

	public static void readUint16StringMap(Unpack unpack, Map<Uint16, String> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readUint16(), unpack.readString());
		}
	}

	public static void readUint32BytesMap(Unpack unpack, Map<Uint32, byte[]> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readUint32(), unpack.readBytes());
		}
	}

	public static void readStringMap(Unpack unpack, Map<String, String> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readString(), unpack.readString());
		}
	}

	/**
	 * byte[] keys use identity equality and hashing, so equal key bytes never merge and a lookup
	 * needs the same array instance.
	 */
	public static void readBytesMap(Unpack unpack, Map<byte[], byte[]> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readBytes(), unpack.readBytes());
		}
	}

	public static void readStringUint32Map(Unpack unpack, Map<String, Uint32> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readString(), unpack.readUint32());
		}
	}

	public static void readBytesUint32Map(Unpack unpack, Map<byte[], Uint32> map) {
		Uint32 size = unpack.readUint32();
		for (int i = 0; i < size.intValue(); ++i) {
			map.put(unpack.readBytes(), unpack.readUint32());
		}
	}
}
