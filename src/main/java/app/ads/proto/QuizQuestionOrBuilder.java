/*
 * Declares read-only accessors for a quiz question: a numeric id, a topic as text or bytes, and an
 * indexed, counted list of options.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.List;

public interface QuizQuestionOrBuilder {
    MessageLite getDefaultInstanceForType();

    QuizOption getOptions(int i);

    int getOptionsCount();

    List<QuizOption> getOptionsList();

    int getQuestionId();

    String getTopic();

    ByteString getTopicBytes();

    boolean isInitialized();
}
