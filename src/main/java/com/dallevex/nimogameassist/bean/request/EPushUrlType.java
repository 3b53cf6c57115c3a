/*
 * Hand-written enum of two push URL types, each holding an int value and a name, with lookups from
 * either one back to the shared instance.
 */
package com.dallevex.nimogameassist.bean.request;

public final class EPushUrlType{

	public final static int _EPUSH_APP = 0;
	public final static int _EPUSH_OBS = 1;

	// must be initialized before the instances below register themselves
	private static EPushUrlType []values = new EPushUrlType[2];

	public final static EPushUrlType EPUSH_APP = new EPushUrlType(0, _EPUSH_APP,"EPUSH_APP");
	public final static EPushUrlType EPUSH_OBS = new EPushUrlType(1, _EPUSH_OBS,"EPUSH_OBS");

	public String toString() {
		return this.name;
	}
	
	public int value() {
		return this.value;
	}
	
	/**
	 * Scans both instances in order and returns null for any value other than 0 or 1; for example,
	 * convert(2) gives null.
	 */
	public static EPushUrlType convert(int value) {
		for (int i =0; i < values.length; i++) {
			if (values[i].value() == value)
				return values[i];
		}
		return null;
	}

	
	/**
	 * Matches the exact, case-sensitive name such as "EPUSH_OBS"; any other string, including
	 * null, gives null.
	 */
	public static EPushUrlType convert(String name) {
		for (int i =0; i < values.length; i++) {
			if (values[i].toString().equals(name))
				return values[i];
		}
		return null;
	}
	
	/**
	 * index picks the slot in values, so each new constant needs its own index below the array
	 * length of 2.
	 */
	private EPushUrlType(int index,int value,String name)
	{
		this.name = name;
		this.value = value;
		values[index] = this;
	}
	
	private String name = new String();
	private int value;
}
