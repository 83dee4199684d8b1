/*
 * Read access to appId and uid, implemented by Receiver and its Builder.
 */
package app.media;

import com.google.protobuf.MessageLite;

public interface ReceiverOrBuilder {
    long getAppId();

    MessageLite getDefaultInstanceForType();

    long getUid();

    boolean isInitialized();
}
