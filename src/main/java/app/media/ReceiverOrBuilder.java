package app.media;

import h.f0.d.MessageLite;

/**
 * Implemented by both Receiver and Receiver.Builder, so readers can accept either.
 */
public interface ReceiverOrBuilder {
    long getAppId();

    MessageLite getDefaultInstanceForType();

    long getUid();

    boolean isInitialized();
}
