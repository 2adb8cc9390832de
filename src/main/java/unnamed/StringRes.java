/*
 * Holds 14 int constants, declared out of value order, whose values fill 2131361792 to 2131361805
 * once each; string7 holds the lowest value and string4 the highest.
 */
package unnamed;

public final class StringRes
{

	/**
	 * Values are inlined at compile time into the code that reads them.
	 */
	public static final int string0 = 2131361798;
	public static final int string1 = 2131361799;
	public static final int string2 = 2131361802;
	public static final int string3 = 2131361804;
	public static final int string4 = 2131361805;
	public static final int string5 = 2131361801;
	public static final int string6 = 2131361803;
	public static final int string7 = 2131361792;
	public static final int string8 = 2131361795;
	public static final int string9 = 2131361794;
	public static final int string10 = 2131361793;
	public static final int string11 = 2131361797;
	public static final int string12 = 2131361796;
	public static final int string13 = 2131361800;
}
