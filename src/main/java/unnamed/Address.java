package unnamed;

/**
 * Holder for six string fields, all starting as null. The setters accept any value, including null
 * or empty strings, and store it unchanged.
 */
public class Address {
	private String fieldA;
	private String fieldB;
	private String fieldC;
	private String fieldD;
	private String fieldE;
	private String fieldF;
	
	public String getFieldA() {
		return this.fieldA;
	}

	public void setFieldA(String fieldA) {
		this.fieldA = fieldA;
	}
	
	
	public String getFieldB() {
		return this.fieldB;
	}

	public void setFieldB(String fieldB) {
		this.fieldB = fieldB;
	}


	public String getFieldC() {
		return this.fieldC;
	}

	public void setFieldC(String fieldC) {
		this.fieldC = fieldC;
	}
	

	public String getFieldD() {
		return this.fieldD;
	}

	public void setFieldD(String fieldD) {
		this.fieldD = fieldD;
	}
	
	public String getFieldE() {
		return this.fieldE;
	}

	public void setFieldE(String fieldE) {
		this.fieldE = fieldE;
	}
	
	public String getFieldF() {
		return this.fieldF;
	}

	public void setFieldF(String fieldF) {
		this.fieldF = fieldF;
	}
	

}
