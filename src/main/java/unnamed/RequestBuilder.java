/*
 * Fills a protobuf DynamicMessage for Protocol.requestDescriptor field by field, then wraps the
 * built message in a ContentRecord. Each setter looks its field up by name and returns this so
 * calls can chain. Pairs of public names write the same field, and the last call for a field wins.
 */
package unnamed;

import com.google.protobuf.DynamicMessage;

/**
 * Builds an HZRequest. content, uri, timeline and uuid are required by the schema.
 */
public class RequestBuilder {
    /**
     * One builder per instance; later setter calls overwrite the same message's fields.
     */
    private final DynamicMessage.Builder builder = DynamicMessage.newBuilder(Protocol.requestDescriptor);

    RequestBuilder() {
    }

    private RequestBuilder set(String field, Object value) {
        // The value must fit the field's declared type: uri and timeline take strings, uuid an
        // int.
        builder.setField(Protocol.requestDescriptor.findFieldByName(field), value);
        return this;
    }

    public RequestBuilder setAction(String uri) {
        return set("uri", uri);
    }

    /**
     * Writes uri, exactly as setAction does.
     */
    public RequestBuilder setType(String uri) {
        return set("uri", uri);
    }

    public RequestBuilder setRequestId(String timeline) {
        return set("timeline", timeline);
    }

    /**
     * Writes timeline, exactly as setRequestId does.
     */
    public RequestBuilder setTimestamp(String timeline) {
        return set("timeline", timeline);
    }

    public RequestBuilder setVersion(int uuid) {
        return set("uuid", uuid);
    }

    /**
     * Writes uuid, exactly as setVersion does.
     */
    public RequestBuilder setStatus(int uuid) {
        return set("uuid", uuid);
    }

    public RequestBuilder addAttachment(Attachment content) {
        return set("content", content.message);
    }

    /**
     * addAttachment and setAttachment both pass the attachment's message to the same set call, so
     * they behave identically.
     */
    public RequestBuilder setAttachment(Attachment content) {
        return set("content", content.message);
    }

    /**
     * build throws if any required field was never set, so all four must be written first, in any
     * order.
     */
    public ContentRecord build() {
        return new ContentRecord(builder.build());
    }
}
