/*
 * Fills a DynamicMessage builder for Protocol.messageDescriptor one field at a time. Each setter
 * looks the field up by name and returns this, so calls can be chained, and a later call for the
 * same field replaces the earlier value. Several setters write the same field. build wraps the
 * finished message in an Attachment.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;

/**
 * Builds an HZMessage. time, userid, msgtype and id are required by the schema.
 */
public final class AttachmentBuilder {
    private final DynamicMessage.Builder builder = DynamicMessage.newBuilder(Protocol.messageDescriptor);

    AttachmentBuilder() {
    }

    /**
     * value must be the Java type the field holds; the setters pass a String, an Integer or a
     * ByteString.
     */
    private AttachmentBuilder set(String field, Object value) {
        builder.setField(Protocol.messageDescriptor.findFieldByName(field), value);
        return this;
    }

    public AttachmentBuilder setTimestamp(String time) {
        return set("time", time);
    }

    /**
     * setFlag and setFlags both write userid.
     */
    public AttachmentBuilder setFlag(int userid) {
        return set("userid", userid);
    }

    public AttachmentBuilder setFlags(int userid) {
        return set("userid", userid);
    }

    /**
     * setKind and setType both write msgtype.
     */
    public AttachmentBuilder setKind(int msgtype) {
        return set("msgtype", msgtype);
    }

    public AttachmentBuilder setType(int msgtype) {
        return set("msgtype", msgtype);
    }

    public AttachmentBuilder setFileName(String msgurl) {
        return set("msgurl", msgurl);
    }

    /**
     * setContent and setData both write content.
     */
    public AttachmentBuilder setContent(ByteString content) {
        return set("content", content);
    }

    public AttachmentBuilder setData(ByteString content) {
        return set("content", content);
    }

    /**
     * setStatus, setIndex and setFormat all write id; whichever runs last wins.
     */
    public AttachmentBuilder setStatus(int id) {
        return set("id", id);
    }

    public AttachmentBuilder setIndex(int id) {
        return set("id", id);
    }

    public AttachmentBuilder setFormat(int id) {
        return set("id", id);
    }

    /**
     * Protobuf's build throws if a required field was never set.
     */
    public Attachment build() {
        return new Attachment(builder.build());
    }
}
