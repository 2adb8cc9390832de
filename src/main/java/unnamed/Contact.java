package unnamed;

/**
 * Holder for three string fields. Each starts as null and is stored as given.
 */
public class Contact {
	private String fieldA;
	private String fieldB;
	private String fieldC;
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
