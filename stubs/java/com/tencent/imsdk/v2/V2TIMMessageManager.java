// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is not served: see V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The in-memory message store of the stand-in: every message sent in this process, oldest first. */
public class V2TIMMessageManager {
    private final List<Stored> messages = new ArrayList<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** Messages whose receiver was not signed in when they were sent: handed over at the receiver's login. */
    private final List<Stored> offline = new ArrayList<>();
    private long nextId = 1;
    /** A test's own switch: while it is set, the service refuses every send. */
    public volatile boolean refusing;

    private static final class Stored {
        final String from;
        final String to;
        final byte[] data;
        final String msgID;
        final long timestamp;
        final List<String> deletedBy = new ArrayList<>();

        Stored(String from, String to, byte[] data, String msgID, long timestamp) {
            this.from = from;
            this.to = to;
            this.data = data;
            this.msgID = msgID;
            this.timestamp = timestamp;
        }

        /** The message as [owner] sees it. */
        V2TIMMessage view(String owner) {
            V2TIMMessage m = new V2TIMMessage(data);
            m.msgID = msgID;
            m.sender = from;
            m.userID = owner.equals(from) ? to : from;
            m.timestamp = timestamp;
            return m;
        }
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Sends [message] from the signed-in user to [receiver], keeps it and delivers it; answers the stored message. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              Object offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        // groupID, priority, onlineUserOnly and offlinePushInfo are ignored, so every send is a
        // stored 1-to-1 message. The IM SDK sends to a group when groupID is given, and keeps no
        // history of an onlineUserOnly message.
        String from = V2TIMManager.getInstance().getLoginUser();
        if (from == null) {
            callback.onError(6014, "not logged in");
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            callback.onError(6017, "invalid receiver");
            return null;
        }
        if (refusing) {
            callback.onError(-1, "send refused");
            return null;
        }
        Stored stored = store(from, receiver, message.getCustomElem().getData());
        callback.onSuccess(stored.view(from));
        handOver(stored);
        return stored.msgID;
    }

    /**
     * The IM server's own send (its admin interface, as the app's backend uses for the official assistant's
     * messages): [data] from the account [from] to [receiver], kept and delivered as a user's message is.
     */
    public String sendFromServer(String from, String receiver, byte[] data) {
        Stored stored = store(from, receiver, data);
        handOver(stored);
        return stored.msgID;
    }

    private synchronized Stored store(String from, String receiver, byte[] data) {
        Stored stored = new Stored(from, receiver, data, from + "-" + (nextId++), System.currentTimeMillis() / 1000);
        messages.add(stored);
        return stored;
    }

    private void handOver(Stored stored) {
        if (stored.to.equals(V2TIMManager.getInstance().getLoginUser())) {
            deliver(stored, stored.to);
        } else {
            synchronized (this) {
                offline.add(stored);
            }
        }
    }

    /**
     * The signed-in user's messages with [userID], newest first: up to [count] of those older than [lastMsg]
     * (all when it is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = messages.size();
            if (lastMsg != null) {
                end = indexOf(lastMsg.getMsgID());
                if (end < 0) end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                Stored s = messages.get(i);
                boolean between = (s.from.equals(owner) && s.to.equals(userID)) || (s.from.equals(userID) && s.to.equals(owner));
                if (between && !s.deletedBy.contains(owner)) {
                    result.add(s.view(owner));
                }
            }
        }
        callback.onSuccess(result);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            for (String id : messageIDList) {
                int i = indexOf(id);
                if (i >= 0) {
                    Stored s = messages.get(i);
                    if ((s.from.equals(owner) || s.to.equals(owner)) && !s.deletedBy.contains(owner)) {
                        result.add(s.view(owner));
                    }
                }
            }
        }
        callback.onSuccess(result);
    }

    /** Deletes the messages from the signed-in user's history; the peer keeps them. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        if (messages == null || messages.isEmpty()) {
            callback.onError(6017, "no messages");
            return;
        }
        synchronized (this) {
            for (V2TIMMessage m : messages) {
                int i = indexOf(m.getMsgID());
                if (i >= 0) this.messages.get(i).deletedBy.add(owner);
            }
        }
        callback.onSuccess();
    }

    private void deliver(Stored stored, String receiver) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(stored.view(receiver));
        }
    }

    /** Hands [user] the messages sent to them while they were not signed in, oldest first. */
    void deliverOffline(String user) {
        List<Stored> waiting = new ArrayList<>();
        synchronized (this) {
            for (java.util.Iterator<Stored> it = offline.iterator(); it.hasNext(); ) {
                Stored s = it.next();
                if (s.to.equals(user)) {
                    waiting.add(s);
                    it.remove();
                }
            }
        }
        for (Stored s : waiting) deliver(s, user);
    }

    private int indexOf(String msgID) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).msgID.equals(msgID)) return i;
        }
        return -1;
    }
}
