/*
 * Fixed set of six OpenType instances, each built with a slot index, a numeric value taken from
 * the matching int constant, and a name; value() returns that numeric value.
 */
package huya.com.libcommon.udb.bean;

public final class OpenType {

  	public final static int _GG = 0;

  	public final static int _FB = 1;

  	public final static int _TW = 2;

  	public final static int _WX = 3;

  	public final static int _INS = 13;

  	public final static int _LINE = 14;

  	public final static int _ZALO = 15;

	// must be initialized before the instances below register themselves
	private static OpenType[] __values = new OpenType[6];

	public final static OpenType GG = new OpenType(0,_GG,"GG");
	public final static OpenType FB = new OpenType(1,_FB,"FB");
	public final static OpenType TW = new OpenType(2,_TW,"TW");
	/**
	 * From here the slot index and the value part ways: INS sits in slot 3, but value() gives 13;
	 * _WX has no instance.
	 */
	public final static OpenType INS = new OpenType(3,_INS,"INS");
	public final static OpenType LINE = new OpenType(4,_LINE,"LINE");
	public final static OpenType ZALO = new OpenType(5,_ZALO,"ZALO");

	public int value() {
		return __value;
	}

	private OpenType(int index, int value, String T) {
		__T = T;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value=-1;
}
