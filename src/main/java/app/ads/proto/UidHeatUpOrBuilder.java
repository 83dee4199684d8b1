/*
 * Read-only accessors implemented by both UidHeatUp and its Builder, so callers can read either.
 */
package app.ads.proto;

import com.google.protobuf.MessageLite;

public interface UidHeatUpOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean getHeatUpToday();

    long getUid();

    boolean isInitialized();
}
