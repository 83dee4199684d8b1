/*
 * Lazily builds and caches the gRPC descriptors for three unary calls on one gift service. Each
 * getter reads its volatile static field and, if it is null, locks on the class, checks again,
 * builds the descriptor with protobuf-lite marshallers made from each message's default instance,
 * and stores it. All three getters share the class lock, so first-time builds run one at a time,
 * while later calls skip the lock.
 */
package app.gift;

import app.common.proto.BackPackGetsRequest;

import io.grpc.MethodDescriptor;

public final class GiftMethods {

    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built descriptor,
     * which the double-checked locking in the getter depends on.
     */
    public static volatile MethodDescriptor<GiftListRequest,
        GiftGroupsReply> getGiftListDescriptor;
    public static volatile MethodDescriptor<BackPackGetsRequest,
        GiftResourceList> resourcePreCheckDescriptor;
    public static volatile MethodDescriptor<
        SendGiftRequest, BackPackGetsRequest>  sendGiftDescriptor;

    public static MethodDescriptor<GiftListRequest,
        GiftGroupsReply> getGetGiftListMethod() {

        // The local copy means the volatile field is read once per check and the method returns
        // exactly the value it tested.
        MethodDescriptor<GiftListRequest, GiftGroupsReply> getGiftListDescrptor;

        if ((getGiftListDescrptor = getGiftListDescriptor) == null) {
            synchronized (GiftMethods.class) {
                // Rechecking under the lock lets a thread that waited while another built the
                // descriptor reuse it, so only one descriptor is ever stored.
                if ((getGiftListDescrptor = getGiftListDescriptor) == null) {
                    // The full name joins service and method with a slash, giving
                    // "com.velneria.gift.Gift/GetGiftList". It must match the server's route exactly.
                    getGiftListDescrptor = getGiftListDescriptor = MethodDescriptor.<GiftListRequest, GiftGroupsReply>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(
                            MethodDescriptor.generateFullMethodName("com.velneria.gift.Gift", "GetGiftList")).setSampledToLocalTracing(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GiftListRequest.getDefaultInstance())).setResponseMarshaller(
                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                GiftGroupsReply.getDefaultInstance())).build();
                }
            }
        }

        return getGiftListDescrptor;
    }

    public static MethodDescriptor<BackPackGetsRequest, GiftResourceList> getResourcePreCheckMethod() {

        // This local has the same name as the static field, so the field is reached through the
        // class name in the checks and the assignment.
        MethodDescriptor<BackPackGetsRequest, GiftResourceList> resourcePreCheckDescriptor;

        if ((resourcePreCheckDescriptor = GiftMethods.resourcePreCheckDescriptor) == null) {
            synchronized (GiftMethods.class) {
                if ((resourcePreCheckDescriptor = GiftMethods.resourcePreCheckDescriptor) == null) {
                    // Requests are marshalled as BackPackGetsRequest and replies are parsed into
                    // GiftResourceList, each through that message's default instance.
                    resourcePreCheckDescriptor = GiftMethods.resourcePreCheckDescriptor = MethodDescriptor.<BackPackGetsRequest, GiftResourceList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(
                            MethodDescriptor.generateFullMethodName("com.velneria.gift.Gift", "ResourcePreCheck")).setSampledToLocalTracing(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            BackPackGetsRequest.getDefaultInstance())).setResponseMarshaller(
                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                GiftResourceList.getDefaultInstance())).build();
                }
            }
        }

        return resourcePreCheckDescriptor;
    }

    public static MethodDescriptor<SendGiftRequest, BackPackGetsRequest> getSendGiftMethod() {

        MethodDescriptor<SendGiftRequest, BackPackGetsRequest> sendGiftDescriptor;

        if ((sendGiftDescriptor = GiftMethods.sendGiftDescriptor) == null) {
            synchronized (GiftMethods.class) {
                if ((sendGiftDescriptor = GiftMethods.sendGiftDescriptor) == null) {
                    MethodDescriptor.MethodType unary = MethodDescriptor.MethodType.UNARY;
                    String fullMethodName = MethodDescriptor.generateFullMethodName("com.velneria.gift.Gift", "SendGift");
                    MethodDescriptor.Marshaller<SendGiftRequest> messageMarshaller = io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SendGiftRequest.getDefaultInstance());
                    // Replies to this call are parsed as BackPackGetsRequest, the same type that
                    // serves as the request of the pre-check call.
                    sendGiftDescriptor = GiftMethods.sendGiftDescriptor = MethodDescriptor.<SendGiftRequest, BackPackGetsRequest>newBuilder()
                        .setType(unary).setFullMethodName(fullMethodName).setSampledToLocalTracing(true).setRequestMarshaller(messageMarshaller).
                            setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance())).build();
                }
            }
        }
        // This is either the value read on the lock-free path or the descriptor just built and
        // stored.
        return sendGiftDescriptor;
    }

}
