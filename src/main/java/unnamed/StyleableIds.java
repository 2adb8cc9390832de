/*
 * Groups int arrays of ids together with int index constants. The index values run from 0 to 8,
 * which fits the nine-element styleableGroupG; the two-element arrays only admit 0 and 1.
 */
package unnamed;

public final class StyleableIds {
    /**
     * Two elements, so valid positions are 0 and 1, the values held by styleableGroupA1 and
     * styleableGroupA2.
     */
    public static final int[] styleableGroupA = {2130771978, 2130771979};
    public static final int[] styleableGroupD = {16842828, 2130771968};
    /**
     * Nine elements, so positions 0 through 8 are valid. The attr constants together cover exactly
     * that range with no gaps or repeats.
     */
    public static final int[] styleableGroupG = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int attrZeroAlt = 0;
    public static final int styleableGroupQ1 = 0;
    public static final int attrThree = 3;
    public static final int styleableGroupD3 = 1;
    public static final int attrFive = 5;
    public static final int attrEight = 8;
    public static final int attrFour = 4;
    public static final int attrSeven = 7;
    public static final int attrSix = 6;
    public static final int attrOneAlt = 1;
    public static final int attrTwo = 2;
    public static final int styleableGroupD2 = 0;
    /**
     * Two elements; styleableGroupQ1 and styleableGroupQ2 hold its two valid positions, 0 and 1.
     */
    public static final int[] styleableGroupQ = {2130771980, 2130771981};
    public static final int styleableGroupQ2 = 1;
    public static final int styleableGroupA2 = 1;
    public static final int styleableGroupA1 = 0;
}
