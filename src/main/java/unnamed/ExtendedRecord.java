package unnamed;

/**
 * Holder for fifty-six string fields, twenty-six upper-letter ones and thirty lower-letter ones
 * including the Aa, Ab and Ac extras. The accessors are grouped in an order unrelated to the field
 * order, so look a member up by its name, not by its position.
 */
public class ExtendedRecord {
	/**
	 * All fields start as null. Nothing here ties one field to another, and every setter stores
	 * its argument without checks.
	 */
	private String valueUpperA;
	private String valueUpperB;
	private String valueUpperC;
	private String valueUpperD;
	private String valueUpperE;
	private String valueUpperF;
	private String valueUpperG;
	private String valueUpperH;
	private String valueUpperI;
	private String valueUpperJ;
	private String valueUpperK;
	private String valueUpperL;
	private String valueUpperM;
	private String valueUpperN;
	private String valueUpperO;
	private String valueUpperP;
	private String valueUpperQ;
	private String valueUpperR;
	private String valueUpperS;
	private String valueUpperT;
	private String valueUpperU;
	private String valueUpperV;
	private String valueUpperW;
	private String valueUpperX;
	private String valueUpperY;
	private String valueUpperZ;
	private String valueA;
	private String valueAa;
	private String valueAb;
	private String valueAc;
	private String valueB;
	private String valueC;
	private String valueD;
	private String valueE;
	private String valueF;
	private String valueG;
	private String valueH;
	private String valueI;
	private String valueJ;
	private String valueK;
	private String valueL;
	private String valueM;
	private String valueN;
	private String valueO;
	private String valueP;
	private String valueQ;
	private String valueR;
	private String valueS;
	private String valueT;
	private String valueU;
	private String valueV;
	private String valueW;
	private String valueX;
	private String valueY;
	private String valueZ;
	
	public String getValueL() {
		return valueL;
	}
	public void setValueL(String valueL) {
		this.valueL = valueL;
	}
	public String getValueM() {
		return valueM;
	}
	public void setValueM(String valueM) {
		this.valueM = valueM;
	}
	public String getValueN() {
		return valueN;
	}
	public void setValueN(String valueN) {
		this.valueN = valueN;
	}
	public String getValueO() {
		return valueO;
	}
	public void setValueO(String valueO) {
		this.valueO = valueO;
	}
	public String getValueP() {
		return valueP;
	}
	public void setValueP(String valueP) {
		this.valueP = valueP;
	}
	public String getValueQ() {
		return valueQ;
	}
	public void setValueQ(String valueQ) {
		this.valueQ = valueQ;
	}
	public String getValueR() {
		return valueR;
	}
	public void setValueR(String valueR) {
		this.valueR = valueR;
	}
	public String getValueS() {
		return valueS;
	}
	public void setValueS(String valueS) {
		this.valueS = valueS;
	}
	public String getValueT() {
		return valueT;
	}
	public void setValueT(String valueT) {
		this.valueT = valueT;
	}
	public String getValueU() {
		return valueU;
	}
	public void setValueU(String valueU) {
		this.valueU = valueU;
	}
	public String getValueV() {
		return valueV;
	}
	public void setValueV(String valueV) {
		this.valueV = valueV;
	}
	public String getValueW() {
		return valueW;
	}
	public void setValueW(String valueW) {
		this.valueW = valueW;
	}
	public String getValueX() {
		return valueX;
	}
	public void setValueX(String valueX) {
		this.valueX = valueX;
	}
	public String getValueY() {
		return valueY;
	}
	public void setValueY(String valueY) {
		this.valueY = valueY;
	}
	public String getValueZ() {
		return valueZ;
	}
	public void setValueZ(String valueZ) {
		this.valueZ = valueZ;
	}
	public String getValueUpperA() {
		return valueUpperA;
	}
	public void setValueUpperA(String valueUpperA) {
		this.valueUpperA = valueUpperA;
	}
	public String getValueUpperB() {
		return valueUpperB;
	}
	public void setValueUpperB(String valueUpperB) {
		this.valueUpperB = valueUpperB;
	}
	public String getValueUpperC() {
		return valueUpperC;
	}
	public void setValueUpperC(String valueUpperC) {
		this.valueUpperC = valueUpperC;
	}
	public String getValueUpperD() {
		return valueUpperD;
	}
	public void setValueUpperD(String valueUpperD) {
		this.valueUpperD = valueUpperD;
	}
	public String getValueUpperE() {
		return valueUpperE;
	}
	public void setValueUpperE(String valueUpperE) {
		this.valueUpperE = valueUpperE;
	}
	public String getValueUpperF() {
		return valueUpperF;
	}
	public void setValueUpperF(String valueUpperF) {
		this.valueUpperF = valueUpperF;
	}
	public String getValueUpperG() {
		return valueUpperG;
	}
	public void setValueUpperG(String valueUpperG) {
		this.valueUpperG = valueUpperG;
	}
	public String getValueUpperH() {
		return valueUpperH;
	}
	public void setValueUpperH(String valueUpperH) {
		this.valueUpperH = valueUpperH;
	}
	public String getValueUpperI() {
		return valueUpperI;
	}
	public void setValueUpperI(String valueUpperI) {
		this.valueUpperI = valueUpperI;
	}
	public String getValueUpperJ() {
		return valueUpperJ;
	}
	public void setValueUpperJ(String valueUpperJ) {
		this.valueUpperJ = valueUpperJ;
	}
	public String getValueUpperK() {
		return valueUpperK;
	}
	public void setValueUpperK(String valueUpperK) {
		this.valueUpperK = valueUpperK;
	}
	public String getValueUpperL() {
		return valueUpperL;
	}
	public void setValueUpperL(String valueUpperL) {
		this.valueUpperL = valueUpperL;
	}
	/**
	 * Aa, Ab and Ac follow valueA here, matching their place in the field list. Keep their names
	 * distinct from the single-letter members when adding more.
	 */
	public String getValueA() {
		return valueA;
	}
	public void setValueA(String valueA) {
		this.valueA = valueA;
	}
	public String getValueAa() {
		return valueAa;
	}
	public void setValueAa(String valueAa) {
		this.valueAa = valueAa;
	}
	public String getValueAb() {
		return valueAb;
	}
	public void setValueAb(String valueAb) {
		this.valueAb = valueAb;
	}
	public String getValueAc() {
		return valueAc;
	}
	public void setValueAc(String valueAc) {
		this.valueAc = valueAc;
	}
	public String getValueUpperY() {
		return valueUpperY;
	}
	public void setValueUpperY(String valueUpperY) {
		this.valueUpperY = valueUpperY;
	}
	public String getValueUpperZ() {
		return valueUpperZ;
	}
	public void setValueUpperZ(String valueUpperZ) {
		this.valueUpperZ = valueUpperZ;
	}
	public String getValueUpperT() {
		return valueUpperT;
	}
	public void setValueUpperT(String valueUpperT) {
		this.valueUpperT = valueUpperT;
	}
	public String getValueUpperU() {
		return valueUpperU;
	}
	public void setValueUpperU(String valueUpperU) {
		this.valueUpperU = valueUpperU;
	}
	public String getValueUpperV() {
		return valueUpperV;
	}
	public void setValueUpperV(String valueUpperV) {
		this.valueUpperV = valueUpperV;
	}
	public String getValueUpperW() {
		return valueUpperW;
	}
	public void setValueUpperW(String valueUpperW) {
		this.valueUpperW = valueUpperW;
	}
	public String getValueUpperX() {
		return valueUpperX;
	}
	public void setValueUpperX(String valueUpperX) {
		this.valueUpperX = valueUpperX;
	}
	public String getValueUpperR() {
		return valueUpperR;
	}
	public void setValueUpperR(String valueUpperR) {
		this.valueUpperR = valueUpperR;
	}
	public String getValueUpperS() {
		return valueUpperS;
	}
	public void setValueUpperS(String valueUpperS) {
		this.valueUpperS = valueUpperS;
	}
	public String getValueUpperP() {
		return valueUpperP;
	}
	public void setValueUpperP(String valueUpperP) {
		this.valueUpperP = valueUpperP;
	}
	public String getValueUpperQ() {
		return valueUpperQ;
	}
	public void setValueUpperQ(String valueUpperQ) {
		this.valueUpperQ = valueUpperQ;
	}
	public String getValueUpperO() {
		return valueUpperO;
	}
	public void setValueUpperO(String valueUpperO) {
		this.valueUpperO = valueUpperO;
	}
	public String getValueUpperN() {
		return valueUpperN;
	}
	public void setValueUpperN(String valueUpperN) {
		this.valueUpperN = valueUpperN;
	}
	public String getValueUpperM() {
		return valueUpperM;
	}
	public void setValueUpperM(String valueUpperM) {
		this.valueUpperM = valueUpperM;
	}
	public String getValueB() {
		return valueB;
	}
	public void setValueB(String valueB) {
		this.valueB = valueB;
	}
	public String getValueC() {
		return valueC;
	}
	public void setValueC(String valueC) {
		this.valueC = valueC;
	}
	public String getValueD() {
		return valueD;
	}
	public void setValueD(String valueD) {
		this.valueD = valueD;
	}
	public String getValueE() {
		return valueE;
	}
	public void setValueE(String valueE) {
		this.valueE = valueE;
	}
	public String getValueF() {
		return valueF;
	}
	public void setValueF(String valueF) {
		this.valueF = valueF;
	}
	public String getValueG() {
		return valueG;
	}
	public void setValueG(String valueG) {
		this.valueG = valueG;
	}
	public String getValueH() {
		return valueH;
	}
	public void setValueH(String valueH) {
		this.valueH = valueH;
	}
	public String getValueI() {
		return valueI;
	}
	public void setValueI(String valueI) {
		this.valueI = valueI;
	}
	public String getValueJ() {
		return valueJ;
	}
	public void setValueJ(String valueJ) {
		this.valueJ = valueJ;
	}
	public String getValueK() {
		return valueK;
	}
	public void setValueK(String valueK) {
		this.valueK = valueK;
	}
	
}
