/*
 * Holds a registry and a fixed set of proto extension handles that subclasses supply through the
 * single constructor. All fields are public and final, so they cannot change once construction
 * ends and are read directly from a subclass instance.
 */
package app.descriptor;

import proto.Extension;
import proto.ExtensionRegistry;

public abstract class MessageDescriptorBase {

  public final ExtensionRegistry metadata;
  public final Extension descriptorExtendingType;
  public final Extension defaultDescriptor;
  public final Extension descriptor;
  public final Extension valueDescriptor;
  public final Extension extensionDescriptor;
  public final Extension repeatedDescriptor;
  public final Extension enumDescriptor;
  public final Extension enumDescriptorNR;
  public final Extension booleanDescriptor;
  public final Extension EnumPackedBycolDescriptor;
  public final Extension EnumPackedBycolDescriptor2;
  public final Extension EnumPackedBycolDescriptor3;
  public final Extension packedDescriptor;
  public final Extension unpackedDescriptor;
  public final Extension fieldDescriptorN;

  /**
   * Arguments are stored in same-named fields; reserved is not stored. Most parameters share the
   * type Extension, so callers must keep this exact order, because a swapped pair still compiles.
   */
  public MessageDescriptorBase(
      final ExtensionRegistry metadata,
      final Extension reserved,
      final Extension descriptorExtendingType,
      final Extension defaultDescriptor,
      final Extension descriptor,
      final Extension extensionDescriptor,
      final Extension repeatedDescriptor,
      final Extension enumDescriptor,
      final Extension EnumPackedBycolDescriptor2,
      final Extension EnumPackedBycolDescriptor3,
      final Extension packedDescriptor,
      final Extension unpackedDescriptor,
      final Extension fieldDescriptorN) {
    this.metadata = metadata;
    this.descriptorExtendingType = descriptorExtendingType;
    this.defaultDescriptor = defaultDescriptor;
    this.descriptor = descriptor;
    // valueDescriptor, enumDescriptorNR, booleanDescriptor and EnumPackedBycolDescriptor are set
    // to null here and, being final, stay null on every instance, so any reader of these four must
    // handle null.
    this.valueDescriptor = null;
    this.extensionDescriptor = extensionDescriptor;
    this.repeatedDescriptor = repeatedDescriptor;
    this.enumDescriptor = enumDescriptor;
    this.enumDescriptorNR = null;
    this.booleanDescriptor = null;
    this.EnumPackedBycolDescriptor = null;
    this.EnumPackedBycolDescriptor2 = EnumPackedBycolDescriptor2;
    this.EnumPackedBycolDescriptor3 = EnumPackedBycolDescriptor3;
    this.packedDescriptor = packedDescriptor;
    this.unpackedDescriptor = unpackedDescriptor;
    this.fieldDescriptorN = fieldDescriptorN;
  }
}
