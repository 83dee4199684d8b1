// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the IM service is a server that can't be had here.
// It keeps every 1-to-1 message in memory, within the process: a message one signed-in user sends is stored
// for both users and handed to the receiver's listeners (at once when the receiver is the signed-in user, else
// at the receiver's next login); the history, find and delete calls read that store.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    /** Signs a user in; the messages sent from now on come from them and history is theirs. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            callback.onError(6017, "invalid userID");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        callback.onSuccess();
        MESSAGE_MANAGER.deliverOffline(userID);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }
}
