/*
 * Eleven int constants, view0 through view10, built like the other id tables from the high half
 * 0x7f0b plus the name's number, so view10 is 0x7f0b000a with low half 10.
 */
package unnamed;

public final class ViewIds {

	public final static int view0 = 0x7f0b0000;

	public final static int view1 = 0x7f0b0001;

	public final static int view8 = 0x7f0b0008;

	public final static int view6 = 0x7f0b0006;

	public final static int view7 = 0x7f0b0007;

	public final static int view5 = 0x7f0b0005;

	public final static int view4 = 0x7f0b0004;

	public final static int view9 = 0x7f0b0009;

	public final static int view10 = 0x7f0b000a;

	public final static int view3 = 0x7f0b0003;

	public final static int view2 = 0x7f0b0002;
}
