/*
 * Lazily builds and caches the gRPC method descriptors for five unary calls on the service
 * "center.chat.service.Front". Each getter reads its volatile field. Only when that field is null
 * does it take the lock on ChatGrpc.class, check again and build the descriptor, so every later
 * call returns the same object without locking. Requests and responses are encoded with
 * protobuf-lite marshallers made from each message type's default instance. The getters share one
 * lock but no other state, so they can be called in any order.
 */
package app.chat;

import chat.service.FrontOuterClass$ChatListGetOnlineUsersReq;
import chat.service.FrontOuterClass$SendChatMessageReq;
import chat.service.FrontOuterClass$SyncChatListReq;

import app.common.proto.BackPackGetsRequest;

import io.grpc.MethodDescriptor;

import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class ChatGrpc {
    /**
     * Cached descriptors stay null until the matching getter first runs. They are volatile, so a
     * thread that sees a non-null value also sees the fully built descriptor. Because the fields
     * are public, a value assigned here from outside is returned unchanged by its getter.
     */
    public static volatile MethodDescriptor<FrontOuterClass$SendChatMessageReq, TraceInfo> sendChatMessageMethod;
    public static volatile MethodDescriptor<PeerIdentity, BackPackGetsRequest> removeChatMethod;
    public static volatile MethodDescriptor<BackPackGetsRequest, QuickReplyList> quickRepliesMethod;
    public static volatile MethodDescriptor<FrontOuterClass$SyncChatListReq, Empty> syncChatListMethod;
    public static volatile MethodDescriptor<FrontOuterClass$ChatListGetOnlineUsersReq, ChatListResponse> chatListGetOnlineUsersMethod;

    public static MethodDescriptor<FrontOuterClass$ChatListGetOnlineUsersReq, ChatListResponse> getChatListGetOnlineUsersMethod() {
        // Fast path: a single volatile read, and once the field is set no lock is taken.
        MethodDescriptor<FrontOuterClass$ChatListGetOnlineUsersReq, ChatListResponse> descriptor = ChatGrpc.chatListGetOnlineUsersMethod;
        if(descriptor == null) {
            Class lock = ChatGrpc.class;
            // All five getters synchronize on the same class monitor, so first-time builds of
            // different descriptors run one at a time.
            synchronized(lock) {
                // Read again under the lock, because another thread may have built the descriptor
                // after the first check. Skipping this would build and store a second one.
                descriptor = ChatGrpc.chatListGetOnlineUsersMethod;
                if(descriptor == null) {
                    // generateFullMethodName joins service and method with a slash, giving
                    // "center.chat.service.Front/ChatListGetOnlineUsers". The default instances
                    // serve only as type templates for the marshallers, and
                    // setSampledToLocalTracing(true) marks the call for local trace sampling.
                    descriptor = MethodDescriptor.<FrontOuterClass$ChatListGetOnlineUsersReq, ChatListResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("center.chat.service.Front", "ChatListGetOnlineUsers")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(FrontOuterClass$ChatListGetOnlineUsersReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ChatListResponse.getDefaultInstance())).build();
                    // Stored only after build() returns, so readers never see a partly configured
                    // descriptor.
                    ChatGrpc.chatListGetOnlineUsersMethod = descriptor;
                }
            }
        }

        // Returns the local copy, avoiding a second volatile read of the field.
        return descriptor;
    }

    /**
     * Same double-checked pattern for the path "center.chat.service.Front/QuickReplies", with
     * BackPackGetsRequest in and QuickReplyList out.
     */
    public static MethodDescriptor<BackPackGetsRequest, QuickReplyList> getQuickRepliesMethod() {
        MethodDescriptor<BackPackGetsRequest, QuickReplyList> descriptor = ChatGrpc.quickRepliesMethod;
        if(descriptor == null) {
            Class lock = ChatGrpc.class;
            synchronized(lock) {
                descriptor = ChatGrpc.quickRepliesMethod;
                if(descriptor == null) {
                    descriptor = MethodDescriptor.<BackPackGetsRequest, QuickReplyList>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("center.chat.service.Front", "QuickReplies")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(QuickReplyList.getDefaultInstance())).build();
                    ChatGrpc.quickRepliesMethod = descriptor;
                }
            }
        }

        return descriptor;
    }

    /**
     * Same pattern for "RemoveChat", with a PeerIdentity request and a BackPackGetsRequest
     * response.
     */
    public static MethodDescriptor<PeerIdentity, BackPackGetsRequest> getRemoveChatMethod() {
        MethodDescriptor<PeerIdentity, BackPackGetsRequest> descriptor = ChatGrpc.removeChatMethod;
        if(descriptor == null) {
            Class lock = ChatGrpc.class;
            synchronized(lock) {
                descriptor = ChatGrpc.removeChatMethod;
                if(descriptor == null) {
                    descriptor = MethodDescriptor.<PeerIdentity, BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("center.chat.service.Front", "RemoveChat")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PeerIdentity.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance())).build();
                    ChatGrpc.removeChatMethod = descriptor;
                }
            }
        }

        return descriptor;
    }

    /**
     * Same pattern for "SendChatMessage", whose response is decoded as TraceInfo.
     */
    public static MethodDescriptor<FrontOuterClass$SendChatMessageReq, TraceInfo> getSendChatMessageMethod() {
        MethodDescriptor<FrontOuterClass$SendChatMessageReq, TraceInfo> descriptor = ChatGrpc.sendChatMessageMethod;
        if(descriptor == null) {
            Class lock = ChatGrpc.class;
            synchronized(lock) {
                descriptor = ChatGrpc.sendChatMessageMethod;
                if(descriptor == null) {
                    descriptor = MethodDescriptor.<FrontOuterClass$SendChatMessageReq, TraceInfo>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("center.chat.service.Front", "SendChatMessage")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(FrontOuterClass$SendChatMessageReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TraceInfo.getDefaultInstance())).build();
                    ChatGrpc.sendChatMessageMethod = descriptor;
                }
            }
        }

        return descriptor;
    }

    /**
     * Same pattern for "SyncChatList", which answers with an Empty message.
     */
    public static MethodDescriptor<FrontOuterClass$SyncChatListReq, Empty> getSyncChatListMethod() {
        MethodDescriptor<FrontOuterClass$SyncChatListReq, Empty> descriptor = ChatGrpc.syncChatListMethod;
        if(descriptor == null) {
            Class lock = ChatGrpc.class;
            synchronized(lock) {
                descriptor = ChatGrpc.syncChatListMethod;
                if(descriptor == null) {
                    descriptor = MethodDescriptor.<FrontOuterClass$SyncChatListReq, Empty>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("center.chat.service.Front", "SyncChatList")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(FrontOuterClass$SyncChatListReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Empty.getDefaultInstance())).build();
                    ChatGrpc.syncChatListMethod = descriptor;
                }
            }
        }

        return descriptor;
    }
}
