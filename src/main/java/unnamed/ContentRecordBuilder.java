/*
 * RequestBuilder subtype that can only be constructed within this package, as
 * ContentRecord.newBuilder does.
 */
package unnamed;

/**
 * The HZRequest builder under the name AdlyActivity uses.
 */
public final class ContentRecordBuilder extends RequestBuilder {
    ContentRecordBuilder() {
    }
}
