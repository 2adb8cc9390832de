/*
 * Holds two consecutive int constants, inlined wherever they are read.
 */
package unnamed;

public final class Drawable2
{

	public static final int drawable0 = 2131034112;
	public static final int drawable1 = 2131034113;
}
