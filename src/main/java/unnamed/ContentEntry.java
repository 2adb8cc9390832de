/*
 * Cannot be instantiated; its newBuilder returns a fresh Response on each call.
 */
package unnamed;

/**
 * An HZResponse of Protocol, the socket's answer to an upload.
 */
public final class ContentEntry {
    private ContentEntry() {
    }

    public static Response newBuilder() {
        return new Response();
    }
}
