/*
 * Read-only accessors for an option id and content, shared by QuizOption and ChoiceBuilder.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public interface QuizOptionOrBuilder {
    String getContent();

    ByteString getContentBytes();

    MessageLite getDefaultInstanceForType();

    int getOptionId();

    boolean isInitialized();
}
