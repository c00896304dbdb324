/*
 * Value object pairing a name with a class-keyed property map; two descriptors are equal when both
 * the name and the map are equal, and the hash combines the same two parts.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a named field and its properties.
 */
public final class FieldDescriptor {

	/** The name of the field. */
	public final String name;

	/** The properties associated with this field, keyed by class. */
	public final Map<Class<?>, Object> properties;

	/**
	 * The builder argument is not stored, so this constructor builds the same object as the
	 * two-argument one.
	 */
	public FieldDescriptor(String str, Map<Class<?>, Object> map, DescriptorBuilder descriptorBuilder) {
		this.name = str;
		this.properties = map;
	}

	public FieldDescriptor(String str, Map<Class<?>, Object> map) {
		this.name = str;
		this.properties = map;
	}

	public static FieldDescriptor ofName(String str) {
		return new FieldDescriptor(str, Collections.emptyMap());
	}

	@Override
	public final int hashCode() {
		// Equal descriptors give equal hashes, since both parts feed it: the name hash times 31
		// plus the map hash.
		return this.properties.hashCode() + (this.name.hashCode() * 31);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FieldDescriptor)) {
			return false;
		}
		FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
		return this.name.equals(fieldDescriptor.name)
				&& this.properties.equals(fieldDescriptor.properties);
	}

	@Override
	public final String toString() {
		return "FieldDescriptor{name="
				+ this.name
				+ ", properties="
				+ this.properties.values()
				+ "}";
	}
}
