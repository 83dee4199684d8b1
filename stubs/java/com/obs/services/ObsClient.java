// Stand-in for the object-storage (OBS) client SDK. The storage service can't be had; this client
// keeps each object as a file: the endpoint the backend names is a folder (a file: URL or a path),
// and an object is stored under <endpoint>/<bucket>/<key>, where its URL (which the backend
// gives out) reads it back.
package com.obs.services;

import com.obs.services.exception.ObsException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ObsClient implements Closeable {
    private final File root;

    public ObsClient(String accessKey, String secretKey, String securityToken, ObsConfiguration config) {
        if (accessKey == null || accessKey.isEmpty() || secretKey == null || secretKey.isEmpty()) {
            throw new IllegalArgumentException("access key and secret key are required");
        }
        String endpoint = config.getEndPoint();
        if (endpoint == null || endpoint.isEmpty()) {
            throw new IllegalArgumentException("endpoint is required");
        }
        root = endpoint.startsWith("file:") ? new File(URI.create(endpoint)) : new File(endpoint);
    }

    private File objectFile(String bucketName, String objectKey) {
        if (bucketName == null || bucketName.isEmpty() || objectKey == null || objectKey.isEmpty()) {
            throw new IllegalArgumentException("bucket and object key are required");
        }
        return new File(new File(root, bucketName), objectKey);
    }

    /** Stores the file's bytes as the object; an object of the same key is replaced. */
    public void putObject(String bucketName, String objectKey, File file) {
        // Returns nothing here, whereas the SDK's putObject returns a result describing the stored
        // object (such as its ETag), and it sends the bytes over the network instead of copying a
        // local file.
        File target = objectFile(bucketName, objectKey);
        try {
            Files.createDirectories(target.getParentFile().toPath());
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ObsException("put failed: " + e.getMessage(), e);
        }
    }

    /**
     * Releases nothing here; the SDK's close shuts down the client's HTTP connections.
     */
    @Override
    public void close() throws IOException {
    }
}
