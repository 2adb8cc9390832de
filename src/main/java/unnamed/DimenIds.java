/*
 * Twenty-five int constants, dimen0 through dimen24, each joining the high half 0x7f07 with the
 * name's number in the low 16 bits; the 0x07 byte keeps them apart from the values in AttrIds and
 * ViewIds.
 */
package unnamed;

/**
 * Declaration order is not numeric order, so only the value ties a name to its number; for example
 * dimen15 is 0x7f07000f, low half 15, yet sits above dimen14.
 */
public final class DimenIds {
	public static final int dimen1 = 0x7f070001;
	public static final int dimen0 = 0x7f070000;
	public static final int dimen7 = 0x7f070007;
	public static final int dimen5 = 0x7f070005;
	public static final int dimen6 = 0x7f070006;
	public static final int dimen4 = 0x7f070004;
	public static final int dimen3 = 0x7f070003;
	public static final int dimen2 = 0x7f070002;
	public static final int dimen9 = 0x7f070009;
	public static final int dimen8 = 0x7f070008;
	public static final int dimen10 = 0x7f07000a;
	public static final int dimen11 = 0x7f07000b;
	public static final int dimen12 = 0x7f07000c;
	public static final int dimen13 = 0x7f07000d;
	public static final int dimen15 = 0x7f07000f;
	public static final int dimen14 = 0x7f07000e;
	public static final int dimen16 = 0x7f070010;
	public static final int dimen17 = 0x7f070011;
	public static final int dimen18 = 0x7f070012;
	public static final int dimen19 = 0x7f070013;
	public static final int dimen20 = 0x7f070014;
	public static final int dimen21 = 0x7f070015;
	public static final int dimen22 = 0x7f070016;
	public static final int dimen23 = 0x7f070017;
	public static final int dimen24 = 0x7f070018;
}
