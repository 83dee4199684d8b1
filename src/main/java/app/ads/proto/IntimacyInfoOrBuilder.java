/*
 * Read-only view of an intimacy record: a long intimacy value plus optional user info.
 */
package app.ads.proto;

import com.google.protobuf.MessageLite;

public interface IntimacyInfoOrBuilder {
    MessageLite getDefaultInstanceForType();

    long getIntimacy();

    BaseInfo getUserInfo();

    boolean hasUserInfo();

    boolean isInitialized();
}
