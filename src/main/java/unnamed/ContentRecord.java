/*
 * Wraps a protobuf DynamicMessage that cannot be changed after construction. The constructor is
 * package-private, so instances come from the builder. Size and byte output delegate straight to
 * the wrapped message.
 */
package unnamed;

import com.google.protobuf.DynamicMessage;

/**
 * An HZRequest of Protocol, as the upload threads write it to the socket.
 */
public final class ContentRecord {
    private final DynamicMessage message;

    ContentRecord(DynamicMessage message) {
        this.message = message;
    }

    public static ContentRecordBuilder newBuilder() {
        return new ContentRecordBuilder();
    }

    public int getSerializedSize() {
        return message.getSerializedSize();
    }

    public byte[] toByteArray() {
        return message.toByteArray();
    }
}
