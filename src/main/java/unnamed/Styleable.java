/*
 * Holds int arrays, each followed by int constants that are positions into it. The arrays are read
 * at run time, while the plain int constants are inlined into reading code at compile time.
 */
package unnamed;

public final class Styleable
{

	/**
	 * styleable1 through styleable9 take each index 0 to 8 once, so styleable2 = 8 picks the last
	 * element, 2130771994, and styleable9 = 0 picks the first.
	 */
	public static final int styleable0[] = { 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994 };
	public static final int styleable1 = 1;
	public static final int styleable2 = 8;
	public static final int styleable3 = 2;
	public static final int styleable4 = 7;
	public static final int styleable5 = 3;
	public static final int styleable6 = 6;
	public static final int styleable7 = 5;
	public static final int styleable8 = 4;
	public static final int styleable9 = 0;
	public static final int styleable10[] = { 2130771978, 2130771979 };
	public static final int styleable11 = 1;
	public static final int styleable12 = 0;
	/**
	 * styleable14 = 0 and styleable15 = 1 select 16842828 and 2130771968 in turn.
	 */
	public static final int styleable13[] = { 16842828, 2130771968 };
	public static final int styleable14 = 0;
	public static final int styleable15 = 1;
	public static final int styleable16[] = { 2130771982, 2130771983, 2130771984, 2130771985 };
	public static final int styleable17 = 1;
	public static final int styleable18 = 3;
	public static final int styleable19 = 2;
	public static final int styleable20 = 0;
	/**
	 * The nine constants after this array again cover 0 to 8 once each, and styleable24 = 0
	 * selects 2130771969.
	 */
	public static final int styleable21[] = { 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };
	public static final int styleable22 = 7;
	public static final int styleable23 = 8;
	public static final int styleable24 = 0;
	public static final int styleable25 = 2;
	public static final int styleable26 = 3;
	public static final int styleable27 = 5;
	public static final int styleable28 = 4;
	public static final int styleable29 = 6;
	public static final int styleable30 = 1;
	public static final int styleable31[] = { 2130771980, 2130771981 };
	public static final int styleable32 = 1;
	public static final int styleable33 = 0;
	/**
	 * Each of these one-element arrays has a single position constant, 0.
	 */
	public static final int styleable34[] = { 2130771996 };
	public static final int styleable35 = 0;
	public static final int styleable36[] = { 2130771995 };
	public static final int styleable37 = 0;
}
