/*
 * Lists 236 drawable resource ids as int constants; the class has no methods or state, and code
 * reads the fields directly. Every value has the upper half 0x7f02 and a lower half from 0x0000 to
 * 0x00eb, with no gaps and no repeats. The number in each field name equals that lower half, so
 * drawable26 is 0x7f020000 plus 26, or 0x7f02001a. Each field is a static final int set from a
 * constant, so it can serve as a switch case label, and javac copies its value into every class
 * that reads it, so a change here reaches only classes compiled again.
 */
package unnamed;

/** *//**
 * Drawable resource ids of the app.
 */
public final class DrawableIds {
	/**
	 * Declaration order is not numeric order: the fields run in blocks of up to 26 entries,
	 * starting here with drawable26 to drawable51 at lower halves 0x1a to 0x33, so no code should
	 * assume a field's place in the source matches its value.
	 */
	public static final int drawable26=0x7f02001a;
	public static final int drawable27=0x7f02001b;
	public static final int drawable28=0x7f02001c;
	public static final int drawable29=0x7f02001d;
	public static final int drawable30=0x7f02001e;
	public static final int drawable31=0x7f02001f;
	public static final int drawable32=0x7f020020;
	public static final int drawable33=0x7f020021;
	public static final int drawable34=0x7f020022;
	public static final int drawable35=0x7f020023;
	public static final int drawable36=0x7f020024;
	public static final int drawable37=0x7f020025;
	public static final int drawable38=0x7f020026;
	public static final int drawable39=0x7f020027;
	/**
	 * drawable40 is 0x7f020028; 0x28 is 2 times 16 plus 8, which is 40, the same rule that ties
	 * every name in the class to its value.
	 */
	public static final int drawable40=0x7f020028;
	public static final int drawable41=0x7f020029;
	public static final int drawable42=0x7f02002a;
	public static final int drawable43=0x7f02002b;
	public static final int drawable44=0x7f02002c;
	public static final int drawable45=0x7f02002d;
	public static final int drawable46=0x7f02002e;
	public static final int drawable47=0x7f02002f;
	public static final int drawable48=0x7f020030;
	public static final int drawable49=0x7f020031;
	public static final int drawable50=0x7f020032;
	public static final int drawable51=0x7f020033;
	/**
	 * drawable0 holds the lowest value, 0x7f020000, the base to which each other id here adds the
	 * number in its name.
	 */
	public static final int drawable0=0x7f020000;
	/**
	 * drawable78 to drawable103 run from 0x4e to 0x67 in steps of one, and are declared before the
	 * lower block 52 to 77 that follows.
	 */
	public static final int drawable78=0x7f02004e;
	public static final int drawable79=0x7f02004f;
	public static final int drawable80=0x7f020050;
	public static final int drawable81=0x7f020051;
	public static final int drawable82=0x7f020052;
	public static final int drawable83=0x7f020053;
	public static final int drawable84=0x7f020054;
	public static final int drawable85=0x7f020055;
	public static final int drawable86=0x7f020056;
	public static final int drawable87=0x7f020057;
	public static final int drawable88=0x7f020058;
	public static final int drawable89=0x7f020059;
	public static final int drawable90=0x7f02005a;
	public static final int drawable91=0x7f02005b;
	public static final int drawable92=0x7f02005c;
	public static final int drawable93=0x7f02005d;
	public static final int drawable94=0x7f02005e;
	public static final int drawable95=0x7f02005f;
	public static final int drawable96=0x7f020060;
	public static final int drawable97=0x7f020061;
	public static final int drawable98=0x7f020062;
	public static final int drawable99=0x7f020063;
	public static final int drawable100=0x7f020064;
	public static final int drawable101=0x7f020065;
	public static final int drawable102=0x7f020066;
	public static final int drawable103=0x7f020067;
	/**
	 * drawable52 to drawable77, lower halves 0x34 to 0x4d, fill the gap between the first block
	 * ending at 0x33 and the block above starting at 0x4e.
	 */
	public static final int drawable52=0x7f020034;
	public static final int drawable53=0x7f020035;
	public static final int drawable54=0x7f020036;
	public static final int drawable55=0x7f020037;
	public static final int drawable56=0x7f020038;
	public static final int drawable57=0x7f020039;
	public static final int drawable58=0x7f02003a;
	public static final int drawable59=0x7f02003b;
	public static final int drawable60=0x7f02003c;
	public static final int drawable61=0x7f02003d;
	public static final int drawable62=0x7f02003e;
	public static final int drawable63=0x7f02003f;
	public static final int drawable64=0x7f020040;
	public static final int drawable65=0x7f020041;
	public static final int drawable66=0x7f020042;
	public static final int drawable67=0x7f020043;
	public static final int drawable68=0x7f020044;
	public static final int drawable69=0x7f020045;
	public static final int drawable70=0x7f020046;
	public static final int drawable71=0x7f020047;
	public static final int drawable72=0x7f020048;
	public static final int drawable73=0x7f020049;
	public static final int drawable74=0x7f02004a;
	public static final int drawable75=0x7f02004b;
	public static final int drawable76=0x7f02004c;
	public static final int drawable77=0x7f02004d;
	/**
	 * drawable1 is 0x7f020001, one above drawable0; each of the ids 0 to 3 is declared alone
	 * between larger blocks.
	 */
	public static final int drawable1=0x7f020001;
	/**
	 * drawable130 to drawable155 cover 0x82 to 0x9b; for example 0x82 is 8 times 16 plus 2, which
	 * is 130.
	 */
	public static final int drawable130=0x7f020082;
	public static final int drawable131=0x7f020083;
	public static final int drawable132=0x7f020084;
	public static final int drawable133=0x7f020085;
	public static final int drawable134=0x7f020086;
	public static final int drawable135=0x7f020087;
	public static final int drawable136=0x7f020088;
	public static final int drawable137=0x7f020089;
	public static final int drawable138=0x7f02008a;
	public static final int drawable139=0x7f02008b;
	public static final int drawable140=0x7f02008c;
	public static final int drawable141=0x7f02008d;
	public static final int drawable142=0x7f02008e;
	public static final int drawable143=0x7f02008f;
	public static final int drawable144=0x7f020090;
	public static final int drawable145=0x7f020091;
	public static final int drawable146=0x7f020092;
	public static final int drawable147=0x7f020093;
	public static final int drawable148=0x7f020094;
	public static final int drawable149=0x7f020095;
	public static final int drawable150=0x7f020096;
	public static final int drawable151=0x7f020097;
	public static final int drawable152=0x7f020098;
	public static final int drawable153=0x7f020099;
	public static final int drawable154=0x7f02009a;
	public static final int drawable155=0x7f02009b;
	/**
	 * drawable104 to drawable129, 0x68 to 0x81, close the range between drawable103 at 0x67 and
	 * drawable130 at 0x82.
	 */
	public static final int drawable104=0x7f020068;
	public static final int drawable105=0x7f020069;
	public static final int drawable106=0x7f02006a;
	public static final int drawable107=0x7f02006b;
	public static final int drawable108=0x7f02006c;
	public static final int drawable109=0x7f02006d;
	public static final int drawable110=0x7f02006e;
	public static final int drawable111=0x7f02006f;
	public static final int drawable112=0x7f020070;
	public static final int drawable113=0x7f020071;
	public static final int drawable114=0x7f020072;
	public static final int drawable115=0x7f020073;
	public static final int drawable116=0x7f020074;
	public static final int drawable117=0x7f020075;
	public static final int drawable118=0x7f020076;
	public static final int drawable119=0x7f020077;
	public static final int drawable120=0x7f020078;
	public static final int drawable121=0x7f020079;
	public static final int drawable122=0x7f02007a;
	public static final int drawable123=0x7f02007b;
	public static final int drawable124=0x7f02007c;
	public static final int drawable125=0x7f02007d;
	public static final int drawable126=0x7f02007e;
	public static final int drawable127=0x7f02007f;
	public static final int drawable128=0x7f020080;
	public static final int drawable129=0x7f020081;
	/**
	 * drawable2, 0x7f020002, again stands alone ahead of a block of higher ids.
	 */
	public static final int drawable2=0x7f020002;
	/**
	 * drawable182 to drawable207 cover 0xb6 to 0xcf; 0xb6 is 11 times 16 plus 6, which is 182.
	 */
	public static final int drawable182=0x7f0200b6;
	public static final int drawable183=0x7f0200b7;
	public static final int drawable184=0x7f0200b8;
	public static final int drawable185=0x7f0200b9;
	public static final int drawable186=0x7f0200ba;
	public static final int drawable187=0x7f0200bb;
	public static final int drawable188=0x7f0200bc;
	public static final int drawable189=0x7f0200bd;
	public static final int drawable190=0x7f0200be;
	public static final int drawable191=0x7f0200bf;
	public static final int drawable192=0x7f0200c0;
	public static final int drawable193=0x7f0200c1;
	public static final int drawable194=0x7f0200c2;
	public static final int drawable195=0x7f0200c3;
	public static final int drawable196=0x7f0200c4;
	public static final int drawable197=0x7f0200c5;
	public static final int drawable198=0x7f0200c6;
	public static final int drawable199=0x7f0200c7;
	public static final int drawable200=0x7f0200c8;
	public static final int drawable201=0x7f0200c9;
	public static final int drawable202=0x7f0200ca;
	public static final int drawable203=0x7f0200cb;
	public static final int drawable204=0x7f0200cc;
	public static final int drawable205=0x7f0200cd;
	public static final int drawable206=0x7f0200ce;
	public static final int drawable207=0x7f0200cf;
	/**
	 * drawable156 to drawable181, 0x9c to 0xb5, fill the space between drawable155 at 0x9b and
	 * drawable182 at 0xb6.
	 */
	public static final int drawable156=0x7f02009c;
	public static final int drawable157=0x7f02009d;
	public static final int drawable158=0x7f02009e;
	public static final int drawable159=0x7f02009f;
	public static final int drawable160=0x7f0200a0;
	public static final int drawable161=0x7f0200a1;
	public static final int drawable162=0x7f0200a2;
	public static final int drawable163=0x7f0200a3;
	public static final int drawable164=0x7f0200a4;
	public static final int drawable165=0x7f0200a5;
	public static final int drawable166=0x7f0200a6;
	public static final int drawable167=0x7f0200a7;
	public static final int drawable168=0x7f0200a8;
	public static final int drawable169=0x7f0200a9;
	public static final int drawable170=0x7f0200aa;
	public static final int drawable171=0x7f0200ab;
	public static final int drawable172=0x7f0200ac;
	public static final int drawable173=0x7f0200ad;
	public static final int drawable174=0x7f0200ae;
	public static final int drawable175=0x7f0200af;
	public static final int drawable176=0x7f0200b0;
	public static final int drawable177=0x7f0200b1;
	public static final int drawable178=0x7f0200b2;
	public static final int drawable179=0x7f0200b3;
	public static final int drawable180=0x7f0200b4;
	public static final int drawable181=0x7f0200b5;
	/**
	 * drawable3, 0x7f020003, is the last lone id; drawable4 onward are declared only at the end of
	 * the class.
	 */
	public static final int drawable3=0x7f020003;
	/**
	 * drawable234 and drawable235, 0xea and 0xeb, are the two highest ids, and drawable235 at
	 * 0x7f0200eb is the largest value in the class.
	 */
	public static final int drawable234=0x7f0200ea;
	public static final int drawable235=0x7f0200eb;
	/**
	 * drawable208 to drawable233 take 0xd0 to 0xe9, the last entries below drawable234.
	 */
	public static final int drawable208=0x7f0200d0;
	public static final int drawable209=0x7f0200d1;
	public static final int drawable210=0x7f0200d2;
	public static final int drawable211=0x7f0200d3;
	public static final int drawable212=0x7f0200d4;
	public static final int drawable213=0x7f0200d5;
	public static final int drawable214=0x7f0200d6;
	public static final int drawable215=0x7f0200d7;
	public static final int drawable216=0x7f0200d8;
	public static final int drawable217=0x7f0200d9;
	public static final int drawable218=0x7f0200da;
	public static final int drawable219=0x7f0200db;
	public static final int drawable220=0x7f0200dc;
	public static final int drawable221=0x7f0200dd;
	public static final int drawable222=0x7f0200de;
	public static final int drawable223=0x7f0200df;
	public static final int drawable224=0x7f0200e0;
	public static final int drawable225=0x7f0200e1;
	public static final int drawable226=0x7f0200e2;
	public static final int drawable227=0x7f0200e3;
	public static final int drawable228=0x7f0200e4;
	public static final int drawable229=0x7f0200e5;
	public static final int drawable230=0x7f0200e6;
	public static final int drawable231=0x7f0200e7;
	public static final int drawable232=0x7f0200e8;
	public static final int drawable233=0x7f0200e9;
	/**
	 * drawable4 to drawable25 take 0x04 to 0x19, completing the run from 0x00 so that every lower
	 * half from 0 to 235 is used exactly once.
	 */
	public static final int drawable4=0x7f020004;
	public static final int drawable5=0x7f020005;
	public static final int drawable6=0x7f020006;
	public static final int drawable7=0x7f020007;
	public static final int drawable8=0x7f020008;
	public static final int drawable9=0x7f020009;
	public static final int drawable10=0x7f02000a;
	public static final int drawable11=0x7f02000b;
	public static final int drawable12=0x7f02000c;
	public static final int drawable13=0x7f02000d;
	public static final int drawable14=0x7f02000e;
	public static final int drawable15=0x7f02000f;
	public static final int drawable16=0x7f020010;
	public static final int drawable17=0x7f020011;
	public static final int drawable18=0x7f020012;
	public static final int drawable19=0x7f020013;
	public static final int drawable20=0x7f020014;
	public static final int drawable21=0x7f020015;
	public static final int drawable22=0x7f020016;
	public static final int drawable23=0x7f020017;
	public static final int drawable24=0x7f020018;
	/**
	 * drawable25 at 0x7f020019 sits directly below drawable26 at 0x7f02001a, the first field
	 * declared, so the last and first fields are numeric neighbours.
	 */
	public static final int drawable25=0x7f020019;
}
