/*
 * Wraps one object behind typed getters that check its runtime type first and throw Error on a
 * mismatch.
 */
package nl.selnetia.jacontrol.table;

public class Value {
	private Object value;
	
	Value(Object value) {
		this.value = value;
	}
	
	private Boolean isString() {
		return value instanceof String;
	}
	
	private Boolean isNumber() {
		return value instanceof Number;
	}
	
	public Boolean isBoolean() {
		return value instanceof Boolean;
	}
	
	public Boolean getBoolean() {
		if(!isBoolean()) throw new Error("Value is not a Boolean");
		return (Boolean)value;
	}
	
	/**
	 * Any Number subtype passes and is narrowed to float, so a Long 3 gives 3.0f; a null value
	 * fails the instanceof check and throws.
	 */
	public Float getNumber() {
		if(!isNumber()) throw new Error("Value is not a Number");
		return ((Number)value).floatValue();
	}
	
	public String getString() {
		if(!isString()) throw new Error("Value is not a String");
		return (String)value;
	}

}
