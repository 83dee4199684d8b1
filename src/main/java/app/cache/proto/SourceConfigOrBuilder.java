package app.cache.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * Read-only view shared by SourceConfig and its Builder. getUri never returns null: when hasUri is
 * false it returns the Uri2 default instance, so check hasUri to tell unset from empty.
 */
public interface SourceConfigOrBuilder {

    MessageLite getDefaultInstanceForType();

    /**
     * <code>string name = 1;</code>
     */
    String getName();
    /**
     * <code>string name = 1;</code>
     */
    ByteString
    getNameBytes();

    /**
     * <code>Uri2 uri = 2;</code>
     */
    boolean hasUri();
    /**
     * <code>Uri2 uri = 2;</code>
     */
    Uri2 getUri();

    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    List<Uri2>
    getStrategyUrisList();
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    Uri2 getStrategyUris(int index);
    /**
     * <code>repeated Uri2 strategy_uris = 3;</code>
     */
    int getStrategyUrisCount();

    /**
     * Message and Builder always report true here, since no field is required.
     */
    boolean isInitialized();
}
