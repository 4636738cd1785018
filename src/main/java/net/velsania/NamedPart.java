/*
 * Immutable name and value pair whose text form is "name = value".
 */
package net.velsania;

public class NamedPart {
	public final String name;
	public final Object value;

	public NamedPart(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return name + " = " + value;
	}
}
