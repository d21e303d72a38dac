/*
 * Writes an extendable message's extension entries into a CodedOutput in slices. The first
 * constructor loads the first entry into pending, and each writeUntil call writes entries while
 * their field number is below the bound, leaving the first one at or past it pending. Successive
 * calls with rising bounds therefore write each entry once. The second constructor fills the same
 * fields with different objects built around a DataSource.
 */
package app.serial;

import androidx.datastore.preferences.protobuf.K_2;
import androidx.datastore.preferences.protobuf.t0_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.controls.DataSource;

import proto.CodedOutput;
import proto.ExtendableMessage;
import proto.ExtensionDescriptor;
import proto.ExtensionSet;
import proto.FieldType;
import proto.JavaType;
import proto.Message;

/**
 * Writes a message's extension entries in field-number order, up to a given field number.
 */
public final class ExtensionWriter {

  public final Object source;
  public final boolean messageSetWire;
  public final Object iterator;
  public Object pending;

  public ExtensionWriter(ExtendableMessage message) {
    this.source = message;
    this.messageSetWire = false;

    ExtensionSet extensions = message.extensions;
    java.util.Iterator<java.util.Map.Entry> base = ((t0_2) extensions.fields.entries()).iterator();
    this.iterator =
        extensions.lazy ? new K_2(base, 2) : base;

    if (((Iterator) this.iterator).hasNext()) {
      pending = (java.util.Map.Entry) ((Iterator) this.iterator).next();
    }
  }

  public final void writeUntil(int end, CodedOutput output) {
    while (true) {
      Map.Entry current = (Map.Entry) pending;
      // Stops at the first entry whose number reaches end, or when entries run out and pending is
      // null. For example, with extensions 5, 9 and 12 and end 10, entries 5 and 9 are written and
      // 12 stays pending.
      if (current != null && ((ExtensionDescriptor) current.getKey()).number < end) {
        ExtensionDescriptor descriptor = (ExtensionDescriptor) ((Map.Entry) pending).getKey();

        // Requires messageSetWire, which the message constructor sets to false; the type id
        // written is the extension's own field number.
        if (messageSetWire
            && descriptor.type.javaType == JavaType.MESSAGE
            && !descriptor.repeated) {
          // start group, type id, message, end group
          output.writeTag(1, 3);
          output.writeTag(2, 0);
          output.writeUInt32(descriptor.number);
          output.writeMessage(3, (Message) ((Map.Entry) pending).getValue());
          output.writeTag(1, 4);
        } else {
          Object value = ((Map.Entry) pending).getValue();
          ExtensionSet fd = ExtensionSet.DEFAULT;
          FieldType type = descriptor.type;
          boolean repeated = descriptor.repeated;
          int number = descriptor.number;
          if (repeated) {
            List values = (List) value;
            // Packed form is one length-delimited tag, then the summed element sizes, then
            // untagged elements. For example, three one-byte values give the tag, length 3 and
            // three bytes, so the size pass must run before anything is written.
            if (descriptor.packed) {
              output.writeTag(number, 2);
              int len = 0;
              for (Object v : values) {
                len += fd.computeElementSize(type, v);
              }
              output.writeUInt32(len);
              for (Object v : values) {
                fd.writeElementNoTag(output, type, v);
              }
            } else {
              // Each unpacked element carries its own tag, so the field number repeats once per
              // value.
              for (Object v : values) {
                fd.writeElement(output, type, number, v);
              }
            }
          } else {
            fd.writeElement(output, type, number, value);
          }
        }
        Iterator it = (Iterator) iterator;
        pending = it.hasNext() ? (Map.Entry) it.next() : null;
      } else {
        return;
      }
    }
  }

  /**
   * Here source holds the DataSource, pending an empty AtomicReference, and iterator an unmarked
   * AtomicMarkableReference to a BoundedStore.
   */
  public ExtensionWriter(DataSource source, boolean messageSetWire) {
    this.source = source;
    pending = new AtomicReference<>(null);
    this.messageSetWire = messageSetWire;
    // the flag selects the larger store capacity
    BoundedStore store = new BoundedStore(messageSetWire ? 8192 : 1024);
    iterator = new AtomicMarkableReference<>(store, false);
  }
}
