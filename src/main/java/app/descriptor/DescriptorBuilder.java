package app.descriptor;

/**
 * Builds FieldDescriptor instances; FieldDescriptor keeps nothing of it.
 */
public final class DescriptorBuilder {
}
