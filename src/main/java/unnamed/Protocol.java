/*
 * Builds a protobuf file descriptor once, when the class is first initialized, and exposes it
 * through getDescriptor. The static block passes the serialized pieces to the library together
 * with a DescriptorAssigner. That assigner fills the package-private static fields declared here.
 */
package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class Protocol
{

	private Protocol()
	{
	}

	/**
	 * Leaves the given registry unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry extensionregistry)
	{
	}

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return descriptor;
	}

	/**
	 * These stay null until the static block below has run the assigner, and no code here writes
	 * them otherwise.
	 */
	static Descriptors.FileDescriptor descriptor;
	static Descriptors.Descriptor messageDescriptor;
	static GeneratedMessage.FieldAccessorTable messageFieldAccessorTable;
	static Descriptors.Descriptor messagesDescriptor;
	static GeneratedMessage.FieldAccessorTable messagesFieldAccessorTable;
	static Descriptors.Descriptor requestDescriptor;
	static GeneratedMessage.FieldAccessorTable requestFieldAccessorTable;
	static Descriptors.Descriptor responseDescriptor;
	static GeneratedMessage.FieldAccessorTable responseFieldAccessorTable;

	static 
	{
		// The library joins these pieces in order and parses the result, so they must stay in
		// order and byte-for-byte unchanged.
		String as[] = { "\n\016Protocol.proto\022\021com.sxhz.protocol\"x\n\tHZMessage\022\f\n\004time\030\001 \002(\t\022\016\n\006userid\030\002 \002(\005\022\017\n\007msgtype\030\003 \002(\005\022\016\n\006msgurl\030\004 \001(\t\022\017\n\007msgtext\030\005 \001(\t\022\017\n\007content\030\006 \001(\f\022\n\n\002id\030\007 \002(\005\";\n\nHZMessages\022-\n\007message\030\001 \003(\0132\034.com.sxhz.protocol.HZMessage\"g\n\tHZRequest\022-\n\007content\030\001 \002(\0132\034.com.sxhz.protocol.HZMessage\022\013\n\003uri\030\002 \002(\t\022\020\n\btimeline\030\003 \002(\t\022\f\n\004uuid\030\004 \002(\005\"y\n\nHZResponse\022.\n\007content\030\001 \001(\0132\035.com.sxhz.protocol.HZMessages\022\013\n\003url\030\002 \001(\t\022\016",
			"\n\006status\030\003 \002(\005\022\020\n\btimeline\030\004 \002(\t\022\f\n\004uuid\030\005 \002(\005" };
		DescriptorAssigner assigner = new DescriptorAssigner();
		// No dependency descriptors are passed, and if parsing fails the exception surfaces as a
		// failure to initialize this class.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(as, new Descriptors.FileDescriptor[0], assigner);
	}

}
