/*
 * Getters for a link session's status, duration, Customer user and Any detail; hasUser and
 * hasDetail report whether those two message fields are set.
 */
package center.link.entity.msg;

import center.link.entity.base.LinkStatusOuterClass$LinkStatus;

import com.google.protobuf.MessageLite;

public interface LinkSessionInfo {
    MessageLite getDefaultInstanceForType();

    com.google.protobuf.Any getDetail();

    int getDuration();

    LinkStatusOuterClass$LinkStatus.STATUS getStatus();

    int getStatusValue();

    Customer getUser();

    boolean hasDetail();

    boolean hasUser();

    boolean isInitialized();
}
