package unnamed;

/**
 * Holder for four string fields. fieldD is declared first but is otherwise accessed like the rest.
 */
public class Session {
	private String fieldD;
	private String fieldA;
	private String fieldB;
	private String fieldC;
	
	public String getFieldD() {
		return this.fieldD;
	}

	public void setFieldD(String fieldD) {
		this.fieldD = fieldD;
	}
	
	public String getFieldA() {
		return fieldA;
	}

	public void setFieldA(String fieldA) {
		this.fieldA = fieldA;
	}
	
	public String getFieldB() {
		return fieldB;
	}

	public void setFieldB(String fieldB) {
		this.fieldB = fieldB;
	}

	public String getFieldC() {
		return fieldC;
	}

	public void setFieldC(String fieldC) {
		this.fieldC = fieldC;
	}
	
}
