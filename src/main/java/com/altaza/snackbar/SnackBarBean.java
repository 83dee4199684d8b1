/*
 * A plain holder: the constructor stores the list reference as given, null included.
 */
package com.altaza.snackbar;

import com.altaza.push.bean.BasePushMessage;

import java.util.List;

/** A push posted on the event bus for the top base activity to show as a snackbar. */
public class SnackBarBean {
    public List<BasePushMessage> snackbar;

    public SnackBarBean(List<BasePushMessage> snackbar) {
        this.snackbar = snackbar;
    }
}
