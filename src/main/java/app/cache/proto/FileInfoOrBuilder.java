package app.cache.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Read-only view shared by FileInfo and its Builder; getters never return null, and an unset
 * string field reads as the empty string rather than failing.
 */
public interface FileInfoOrBuilder {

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
     * <code>string ext = 2;</code>
     */
    String getExt();
    /**
     * <code>string ext = 2;</code>
     */
    ByteString
    getExtBytes();

    /**
     * <code>string md5 = 3;</code>
     */
    String getMd5();
    /**
     * <code>string md5 = 3;</code>
     */
    ByteString
    getMd5Bytes();

    boolean isInitialized();
}
