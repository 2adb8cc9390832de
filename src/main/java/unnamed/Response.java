/*
 * Merges raw protobuf bytes into a builder for the response descriptor and reads back its url
 * field, which all three public getters return.
 */
package unnamed;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reads an HZResponse; each getter gives its url, where the server keeps the uploaded file.
 */
public final class Response {
    private final DynamicMessage.Builder builder = DynamicMessage.newBuilder(Protocol.responseDescriptor);

    Response() {
    }

    public Response mergeFrom(byte[] data) throws InvalidProtocolBufferException {
        // Merges rather than replaces, so a url present in later data overwrites the earlier one.
        builder.mergeFrom(data);
        return this;
    }

    private String getUrl() {
        return (String) builder.getField(Protocol.responseDescriptor.findFieldByName("url"));
    }

    public String getMessageId() {
        return getUrl();
    }

    public String getPhoto() {
        return getUrl();
    }

    public String getResult() {
        return getUrl();
    }
}
