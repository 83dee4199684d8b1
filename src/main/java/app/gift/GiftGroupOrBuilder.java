/*
 * Read-only accessors implemented by both GiftGroup and its Builder, so callers can read the name,
 * group, gifts and total from either.
 */
package app.gift;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.gift.GiftOuterClass$EnumGiftGroup;
import com.velneria.gift.GiftOuterClass$GiftInfo;

import java.util.List;

public interface GiftGroupOrBuilder {
    MessageLite getDefaultInstanceForType();

    GiftOuterClass$GiftInfo getGiftInfo(int i);

    int getGiftInfoCount();

    List<GiftOuterClass$GiftInfo> getGiftInfoList();

    GiftOuterClass$EnumGiftGroup getGroup();

    String getGroupName();

    ByteString getGroupNameBytes();

    /**
     * Raw group number, kept even when getGroup returns UNRECOGNIZED for a number the enum lacks.
     */
    int getGroupValue();

    long getTotal();

    boolean isInitialized();
}
