/*
 * Holds twenty-one int layout identifiers as compile-time constants. Java copies such constants
 * into each class that reads them, so a changed value takes effect there only after those classes
 * are recompiled.
 */
package unnamed;

public final class ResourceIds5 {

	/**
	 * Values do not follow letter order: layoutA is larger than layoutB, so never derive one id
	 * from another by its letter.
	 */
	public static final int layoutA=2131230724;
	public static final int layoutB=2131230720;
	public static final int layoutC=2131230726;
	public static final int layoutD=2131230722;
	public static final int layoutE=2131230725;
	public static final int layoutF=2131230727;
	public static final int layoutG=2131230721;
	public static final int layoutH=2131230731;
	public static final int layoutI=2131230733;
	public static final int layoutJ=2131230730;
	public static final int layoutK=2131230729;
	public static final int layoutL=2131230732;
	public static final int layoutM=2131230728;
	public static final int layoutN=2131230740;
	public static final int layoutO=2131230723;
	public static final int layoutP=2131230738;
	public static final int layoutQ=2131230739;
	public static final int layoutR=2131230736;
	public static final int layoutS=2131230734;
	public static final int layoutT=2131230735;
	public static final int layoutU=2131230737;
}
