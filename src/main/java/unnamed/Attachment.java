/*
 * Wraps a built HZMessage. Only code in this package can create one, normally through
 * AttachmentBuilder.build, or read the wrapped message.
 */
package unnamed;

import com.google.protobuf.DynamicMessage;

/**
 * An HZMessage of Protocol: the file that a ContentRecord carries.
 */
public final class Attachment {
    final DynamicMessage message;

    Attachment(DynamicMessage message) {
        this.message = message;
    }

    public static AttachmentBuilder newBuilder() {
        return new AttachmentBuilder();
    }
}
