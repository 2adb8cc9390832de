/*
 * Holds a single int constant, inlined wherever it is read.
 */
package unnamed;

public final class Layout
{

	public static final int layout0 = 2131492864;
}
