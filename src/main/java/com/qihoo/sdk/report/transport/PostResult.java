/*
 * A fresh instance means failure with no message until its fields are set.
 */
package com.qihoo.sdk.report.transport;

/**
 * The outcome of one post: success for a 2xx status, and the status code or the error text.
 */
public class PostResult {
    public boolean success;
    public String message;
}
