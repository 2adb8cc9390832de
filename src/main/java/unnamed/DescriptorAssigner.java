/*
 * Receives the file descriptor that protobuf builds from Protocol's serialized definition. It
 * stores that descriptor in Protocol's static fields, along with one descriptor and one reflection
 * accessor table for each message type. Protocol's static initializer hands this assigner to the
 * library, which calls assignDescriptors once the descriptor is built. The file descriptor must be
 * stored first, because every later step reads it back through Protocol.getDescriptor().
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{

	DescriptorAssigner()
	{
	}

	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor filedescriptor)
	{
		Descriptors.FileDescriptor filedescriptor1 = filedescriptor;
		Protocol.descriptor = filedescriptor1;
		// Message types are fetched by declaration index, 0 through 3, so each table is tied to
		// the type at that position in the definition.
		Descriptors.Descriptor descriptor = Protocol.getDescriptor().getMessageTypes().get(0);
		Protocol.messageDescriptor = descriptor;
		// The accessor table pairs the i-th name with the i-th field, so these names must follow
		// the message's field order.
		GeneratedMessage.FieldAccessorTable fieldaccessortable = new GeneratedMessage.FieldAccessorTable(Protocol.messageDescriptor, new String[] {
			"Time", "Userid", "Msgtype", "Msgurl", "Msgtext", "Content", "Id"
		});
		Protocol.messageFieldAccessorTable = fieldaccessortable;
		Descriptors.Descriptor descriptor2 = Protocol.getDescriptor().getMessageTypes().get(1);
		Protocol.messagesDescriptor = descriptor2;
		GeneratedMessage.FieldAccessorTable fieldaccessortable2 = new GeneratedMessage.FieldAccessorTable(Protocol.messagesDescriptor, new String[] {
			"Message"
		});
		Protocol.messagesFieldAccessorTable = fieldaccessortable2;
		Descriptors.Descriptor descriptor3 = Protocol.getDescriptor().getMessageTypes().get(2);
		Protocol.requestDescriptor = descriptor3;
		GeneratedMessage.FieldAccessorTable fieldaccessortable3 = new GeneratedMessage.FieldAccessorTable(Protocol.requestDescriptor, new String[] {
			"Content", "Uri", "Timeline", "Uuid"
		});
		Protocol.requestFieldAccessorTable = fieldaccessortable3;
		Descriptors.Descriptor descriptor4 = Protocol.getDescriptor().getMessageTypes().get(3);
		Protocol.responseDescriptor = descriptor4;
		GeneratedMessage.FieldAccessorTable fieldaccessortable4 = new GeneratedMessage.FieldAccessorTable(Protocol.responseDescriptor, new String[] {
			"Content", "Url", "Status", "Timeline", "Uuid"
		});
		Protocol.responseFieldAccessorTable = fieldaccessortable4;
		// Returning null tells the library there are no extensions to register.
		ExtensionRegistry extensionregistry = null;
		return extensionregistry;
	}
}
