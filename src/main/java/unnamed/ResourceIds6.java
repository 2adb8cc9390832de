/*
 * Groups six int constants; as static final primitives they are inlined into callers at compile
 * time, so changed values need callers recompiled.
 */
package unnamed;

public final class ResourceIds6 {
    public static final int resourceIdOne = 0x7F090000;
    public static final int resourceIdTwo = 0x7F090001;
    public static final int resourceIdThree = 0x7F090004;
    public static final int resourceIdFour = 0x7F090003;
    public static final int resourceIdFive = 0x7F090005;
    public static final int resourceIdSix = 0x7F090002;
}
