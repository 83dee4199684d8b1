package app.gift;

import h.f0.d.q;

import io.grpc.MethodDescriptor;

public final class GiftMethods {

    /**
     * Built lazily on first use. Volatile so that a descriptor written inside the lock is seen
     * fully built by threads that read it without the lock.
     */
    public static volatile MethodDescriptor<GiftListRequest,
        GiftGroupsReply> getGiftListDescriptor;
    public static volatile MethodDescriptor<q,
        GiftResourceList> resourcePreCheckDescriptor;
    public static volatile MethodDescriptor<
        SendGiftRequest, q>  sendGiftDescriptor;

    public static MethodDescriptor<GiftListRequest,
        GiftGroupsReply> getGiftListMethod() {

        MethodDescriptor<GiftListRequest, GiftGroupsReply> getGiftListDescrptor;

        // Double-checked locking: the volatile field is read once into a local, so calls after the
        // first build take no lock.
        if ((getGiftListDescrptor = getGiftListDescriptor) == null) {
            synchronized (GiftMethods.class) {
                // Re-read under the lock so that when two threads pass the first check together,
                // only one of them builds and publishes the descriptor.
                if ((getGiftListDescrptor = getGiftListDescriptor) == null) {
                    // The full name joins service and method with a slash, giving
                    // "com.velneria.gift.Gift/GetGiftList". It must match the server's route exactly.
                    getGiftListDescrptor = getGiftListDescriptor = MethodDescriptor.<GiftListRequest, GiftGroupsReply>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(
                            MethodDescriptor.generateFullMethodName("com.velneria.gift.Gift", "GetGiftList")).e(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GiftListRequest.getDefaultInstance())).setResponseMarshaller(
                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                GiftGroupsReply.getDefaultInstance())).build();
                }
            }
        }

        return getGiftListDescrptor;
    }

    public static MethodDescriptor<q, GiftResourceList> getResourcePreCheckMethod() {

        MethodDescriptor<q, GiftResourceList> resourcePreCheckDescriptor;

        if ((resourcePreCheckDescriptor = GiftMethods.resourcePreCheckDescriptor) == null) {
            synchronized (GiftMethods.class) {
                if ((resourcePreCheckDescriptor = GiftMethods.resourcePreCheckDescriptor) == null) {
                    resourcePreCheckDescriptor = GiftMethods.resourcePreCheckDescriptor = MethodDescriptor.<q, GiftResourceList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(
                            MethodDescriptor.generateFullMethodName("com.velneria.gift.Gift", "ResourcePreCheck")).e(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            q.getDefaultInstance())).setResponseMarshaller(
                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                GiftResourceList.getDefaultInstance())).build();
                }
            }
        }

        return resourcePreCheckDescriptor;
    }

    public static MethodDescriptor<SendGiftRequest, q> getSendGiftMethod() {

        MethodDescriptor<SendGiftRequest, q> sendGiftDescriptor;

        if ((sendGiftDescriptor = GiftMethods.sendGiftDescriptor) == null) {
            synchronized (GiftMethods.class) {
                if ((sendGiftDescriptor = GiftMethods.sendGiftDescriptor) == null) {
                    MethodDescriptor.MethodType unary = MethodDescriptor.MethodType.UNARY;
                    String descriptor = MethodDescriptor.generateFullMethodName("com.velneria.gift.Gift", "SendGift");
                    // The marshallers encode and decode with the protobuf lite default instances
                    // of the request and response types.
                    MethodDescriptor.Marshaller<SendGiftRequest> messageMarshaller = io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SendGiftRequest.getDefaultInstance());
                    sendGiftDescriptor = GiftMethods.sendGiftDescriptor = MethodDescriptor.<SendGiftRequest, q>newBuilder()
                        .setType(unary).setFullMethodName(descriptor).e(true).setRequestMarshaller(messageMarshaller).
                            setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(q.getDefaultInstance())).build();
                }
            }
        }
        return sendGiftDescriptor;
    }

}
