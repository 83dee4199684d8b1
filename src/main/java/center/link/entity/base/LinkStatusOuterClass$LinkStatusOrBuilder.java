/*
 * Read-only accessors shared by the message and its builder. getStatusValue gives the raw number,
 * which can be one STATUS lacks, while getStatus gives the enum.
 */
package center.link.entity.base;

import center.link.entity.msg.Customer;
import com.google.protobuf.Any;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * What a user's link status and its builder both read: the user, the status, its duration and
 * the detail.
 */
public interface LinkStatusOuterClass$LinkStatusOrBuilder extends MessageLiteOrBuilder {
    boolean hasUser();

    Customer getUser();

    int getStatusValue();

    LinkStatusOuterClass$LinkStatus.STATUS getStatus();

    int getDuration();

    boolean hasDetail();

    Any getDetail();
}
