/*
 * Read accessors shared by GiftResource and its Builder, so either can be read through one type.
 */
package app.gift;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface GiftResourceOrBuilder {
    MessageLite getDefaultInstanceForType();

    long getGiftId();

    GiftWebm getGiftWebm();

    String getIcon();

    ByteString getIconBytes();

    boolean hasGiftWebm();

    boolean isInitialized();
}
