/*
 * Groups fifteen public int constants, resId1 to resId15, whose values do not follow the numeric
 * order of their names. Being static final with constant initializers, they are compile-time
 * constants and are inlined into any code that reads them.
 */
package unnamed;

public final class ResIds {

	public static final int resId1 = 0x7f060008;
	public static final int resId2 = 0x7f060007;
	public static final int resId3 = 0x7f060005;
	public static final int resId4 = 0x7f06000e;
	public static final int resId5 = 0x7f060004;
	public static final int resId6 = 0x7f06000c;
	public static final int resId7 = 0x7f060009;
	public static final int resId8 = 0x7f060003;
	public static final int resId9 = 0x7f06000b;
	public static final int resId10 = 0x7f060001;
	public static final int resId11 = 0x7f060006;
	public static final int resId12 = 0x7f06000d;
	public static final int resId13 = 0x7f060000;
	public static final int resId14 = 0x7f06000a;
	public static final int resId15 = 0x7f060002;

	public ResIds() {
	}
}
