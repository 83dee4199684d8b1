/*
 * Declares read-only accessors for a question id and an option id.
 */
package app.ads.proto;

import com.google.protobuf.MessageLite;

public interface UploadQuestionOrBuilder {
    MessageLite getDefaultInstanceForType();

    int getOptionId();

    int getQuestionId();

    boolean isInitialized();
}
