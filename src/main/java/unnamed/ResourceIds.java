/*
 * Six public int constants with consecutive values, each one greater than the one before; this
 * class neither computes nor changes them.
 */
package unnamed;

public final class ResourceIds {
    public static final int resourceIdA = 2130968576;
    public static final int resourceIdB = 2130968577;
    public static final int resourceIdC = 2130968578;
    public static final int resourceIdD = 2130968579;
    public static final int resourceIdE = 2130968580;
    public static final int resourceIdF = 2130968581;
}
