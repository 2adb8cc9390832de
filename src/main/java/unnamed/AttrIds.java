/*
 * Thirty int constants, attr0 through attr29, that callers look up by name; each value keeps the
 * shared high half 0x7f01 and puts the name's number in the low 16 bits, so no two values in the
 * class collide.
 */
package unnamed;

/**
 * These are static final ints set from constant expressions, so javac copies their values into
 * every class that reads them; after changing a value, recompile those callers too.
 */
public final class AttrIds {

	/**
	 * The low half 0x001c is 28, matching the name, and declaration order plays no part; keeping
	 * the pattern, a next entry attr30 would get 0x7f01001e.
	 */
	public final static int attr28 = 0x7f01001c;

	public final static int attr14 = 0x7f01000e;

	public final static int attr0 = 0x7f010000;

	public final static int attr18 = 0x7f010012;

	public final static int attr29 = 0x7f01001d;

	public final static int attr8 = 0x7f010008;

	public final static int attr9 = 0x7f010009;

	public final static int attr1 = 0x7f010001;

	public final static int attr11 = 0x7f01000b;

	public final static int attr10 = 0x7f01000a;

	public final static int attr3 = 0x7f010003;

	public final static int attr4 = 0x7f010004;

	public final static int attr6 = 0x7f010006;

	public final static int attr5 = 0x7f010005;

	public final static int attr7 = 0x7f010007;

	public final static int attr15 = 0x7f01000f;

	public final static int attr19 = 0x7f010013;

	public final static int attr26 = 0x7f01001a;

	public final static int attr20 = 0x7f010014;

	public final static int attr25 = 0x7f010019;

	public final static int attr21 = 0x7f010015;

	public final static int attr2 = 0x7f010002;

	public final static int attr17 = 0x7f010011;

	public final static int attr16 = 0x7f010010;

	public final static int attr13 = 0x7f01000d;

	public final static int attr12 = 0x7f01000c;

	public final static int attr24 = 0x7f010018;

	public final static int attr23 = 0x7f010017;

	public final static int attr22 = 0x7f010016;

	public final static int attr27 = 0x7f01001b;
}
