/*
 * Holds two public compile-time integer constants that differ by one.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int RES_7F070000 = 2131165184;
    public static final int RES_7F070001 = 2131165185;
}
