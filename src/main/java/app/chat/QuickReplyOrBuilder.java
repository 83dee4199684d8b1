/*
 * Read-only accessors implemented by both QuickReply and its Builder, so callers read id and
 * content from either.
 */
package app.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface QuickReplyOrBuilder {
    String getContent();

    ByteString getContentBytes();

    MessageLite getDefaultInstanceForType();

    long getId();

    boolean isInitialized();
}
