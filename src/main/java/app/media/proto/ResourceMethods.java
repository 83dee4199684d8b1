/*
 * Builds gRPC method descriptors for eight unary calls of one remote resource service, covering
 * adding audio, photos and text, listing them, and operating on photos or on text and audio. Each
 * public getter uses the same lazy double-checked pattern. It reads its volatile field, and only
 * when that is null it locks on the class, reads again, builds the descriptor with protobuf-lite
 * marshallers and stores it. The static fields are the only shared state, and once a descriptor is
 * stored its getter takes no lock again. No call order is required, since any getter may run
 * first.
 */
package app.media.proto;

import com.velneria.passport.resource.ResourceOuterClass$AddPhotoReq;
import com.velneria.passport.resource.ResourceOuterClass$OpePhotoReq;
import com.velneria.passport.resource.ResourceOuterClass$OpeTextOrAudioReq;

import app.common.proto.BackPackGetsRequest;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds lazily built gRPC method descriptors for the "com.velneria.passport.resource.Resource" service.
 * Each getter builds its descriptor at most once and returns that same instance afterwards.
 */
public final class ResourceMethods
{
    /**
     * Builds the AddAudio descriptor and caches it in addAudioMethod. Each getter reads
     * and writes only its own field.
     */
    public static MethodDescriptor<AddAudioRequest, AddAudioReply> getAddAudioMethod()
    {
        // Copying the volatile field into a local means the common path does a single volatile
        // read and returns exactly the reference it saw.
        MethodDescriptor<AddAudioRequest, AddAudioReply> methodDescriptor = addAudioMethod;
        // Null means no thread has finished building this descriptor yet; this class never resets
        // the field, so later calls skip the lock entirely.
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            // All eight getters lock the same class monitor, so first-time builds of different
            // descriptors wait on each other; this only matters until each field is filled.
            synchronized (cls)
            {
                // The second read is needed because another thread may have built and stored the
                // descriptor while this one waited for the lock; without it, two distinct
                // descriptor objects could be created and handed out.
                methodDescriptor = addAudioMethod;
                if (methodDescriptor == null)
                {
                    // The builder starts with no type, name or marshallers, and build() rejects a
                    // missing one with a NullPointerException; because the field is written only
                    // after build() returns, a failed build leaves it null and the next call tries
                    // again.
                    MethodDescriptor.Builder builder = MethodDescriptor.<AddAudioRequest, AddAudioReply>newBuilder();
                    // UNARY means exactly one request message is sent and exactly one reply is
                    // expected; every getter here uses this type.
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins the parts with a slash, giving
                    // "com.velneria.passport.resource.Resource/AddAudio". It must match the server's
                    // name exactly, or the call is rejected as unimplemented.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "AddAudio"));
                    // Marks this method for sampling by gRPC's local tracing support, so its calls
                    // can appear in locally collected traces.
                    builder.setSampledToLocalTracing(true);
                    // The marshaller serializes outgoing AddAudioRequest messages and parses
                    // incoming bytes with the default instance's parser; per that message's field
                    // constants, field 1 is the url string and field 2 the int64 duration.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(AddAudioRequest.getDefaultInstance()));
                    // Replies are decoded as AddAudioReply, whose only field is the int64 resource
                    // id numbered 1; a reply that omits it reads as 0 through getResourceId.
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(AddAudioReply.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    // Written only after build() succeeds, so a thread on the unlocked path sees
                    // either null or a complete descriptor, never one still being configured.
                    addAudioMethod = methodDescriptor;
                }
            }
        }
        // Returns the local rather than re-reading the field, so the caller gets the descriptor
        // this call found or built.
        return methodDescriptor;
    }

    /**
     * Builds the AddPhoto descriptor and caches it in addPhotoMethod.
     */
    public static MethodDescriptor<com.velneria.passport.resource.ResourceOuterClass$AddPhotoReq, AddAudioReply> getAddPhotoMethod()
    {
        // The cache check and locking match getAddAudioMethod; only the field, the method name and
        // the request type differ.
        MethodDescriptor<com.velneria.passport.resource.ResourceOuterClass$AddPhotoReq, AddAudioReply> methodDescriptor = addPhotoMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = addPhotoMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<com.velneria.passport.resource.ResourceOuterClass$AddPhotoReq, AddAudioReply>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The service name, a slash and "AddPhoto" must match the server's method name
                    // exactly, just as for AddAudio.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "AddPhoto"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.velneria.passport.resource.ResourceOuterClass$AddPhotoReq.getDefaultInstance()));
                    // AddPhoto reuses the AddAudioReply marshaller, so its reply is read through
                    // the same single resource id field.
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(AddAudioReply.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    addPhotoMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the AddText descriptor and caches it in addTextMethod.
     */
    public static MethodDescriptor<app.media.TextMessage, AddAudioReply> getAddTextMethod()
    {
        MethodDescriptor<app.media.TextMessage, AddAudioReply> methodDescriptor = addTextMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = addTextMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<app.media.TextMessage, AddAudioReply>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "AddText"));
                    builder.setSampledToLocalTracing(true);
                    // The default instance of app.media.TextMessage supplies the parser used for
                    // incoming request bytes.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(app.media.TextMessage.getDefaultInstance()));
                    // AddAudio, AddPhoto and AddText all decode their replies as the same resource
                    // id message.
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(AddAudioReply.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    addTextMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the GetPhotoList descriptor and caches it in getPhotoListMethod. The request carries no
     * fields.
     */
    public static MethodDescriptor<EmptyMessage, PhotoVideoSet> getGetPhotoListMethod()
    {
        MethodDescriptor<EmptyMessage, PhotoVideoSet> methodDescriptor = getPhotoListMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = getPhotoListMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<EmptyMessage, PhotoVideoSet>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The full name becomes the service name, a slash and "GetPhotoList"; changing
                    // either part here without matching it on the server breaks the call.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "GetPhotoList"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(EmptyMessage.getDefaultInstance()));
                    // PhotoVideoSet replies are decoded from the wire bytes with its default
                    // instance's parser.
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(PhotoVideoSet.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    getPhotoListMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the GetTextAndAudioList descriptor with request type BackPackGetsRequest and caches it in
     * getTextAndAudioListMethod.
     */
    public static MethodDescriptor<BackPackGetsRequest, TextAudioSet> getGetTextAndAudioListMethod()
    {
        MethodDescriptor<BackPackGetsRequest, TextAudioSet> methodDescriptor = getTextAndAudioListMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = getTextAndAudioListMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<BackPackGetsRequest, TextAudioSet>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "GetTextAndAudioList"));
                    builder.setSampledToLocalTracing(true);
                    // Each descriptor calls ProtoLiteUtils.marshaller itself, so
                    // GetTextAndAudioList and GetTextList hold separate marshaller objects for the
                    // same BackPackGetsRequest type.
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(TextAudioSet.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    getTextAndAudioListMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the GetTextList descriptor and caches it in getTextListMethod. It shares the
     * BackPackGetsRequest request type with GetTextAndAudioList but replies with TextItemList.
     */
    public static MethodDescriptor<BackPackGetsRequest, TextItemList> getGetTextListMethod()
    {
        MethodDescriptor<BackPackGetsRequest, TextItemList> methodDescriptor = getTextListMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = getTextListMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<BackPackGetsRequest, TextItemList>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // This getter differs from GetTextAndAudioList only in method name and reply
                    // type; swapping the two names would parse each server reply with the other
                    // method's reply type.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "GetTextList"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(TextItemList.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    getTextListMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the OpePhoto descriptor and caches it in opePhotoMethod. The reply type is BackPackGetsRequest.
     */
    public static MethodDescriptor<com.velneria.passport.resource.ResourceOuterClass$OpePhotoReq, BackPackGetsRequest> getOpePhotoMethod()
    {
        MethodDescriptor<com.velneria.passport.resource.ResourceOuterClass$OpePhotoReq, BackPackGetsRequest> methodDescriptor = opePhotoMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = opePhotoMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<com.velneria.passport.resource.ResourceOuterClass$OpePhotoReq, BackPackGetsRequest>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "OpePhoto"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.velneria.passport.resource.ResourceOuterClass$OpePhotoReq.getDefaultInstance()));
                    // OpePhoto and OpeTextOrAudio both decode replies with the BackPackGetsRequest
                    // parser, the same type the two text list calls send as their request.
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    opePhotoMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Builds the OpeTextOrAudio descriptor and caches it in opeTextOrAudioMethod. The reply type is BackPackGetsRequest.
     */
    public static MethodDescriptor<com.velneria.passport.resource.ResourceOuterClass$OpeTextOrAudioReq, BackPackGetsRequest> getOpeTextOrAudioMethod()
    {
        MethodDescriptor<com.velneria.passport.resource.ResourceOuterClass$OpeTextOrAudioReq, BackPackGetsRequest> methodDescriptor = opeTextOrAudioMethod;
        if (methodDescriptor == null)
        {
            Class cls = ResourceMethods.class;
            synchronized (cls)
            {
                methodDescriptor = opeTextOrAudioMethod;
                if (methodDescriptor == null)
                {
                    MethodDescriptor.Builder builder = MethodDescriptor.<com.velneria.passport.resource.ResourceOuterClass$OpeTextOrAudioReq, BackPackGetsRequest>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The server must expose a method spelled exactly "OpeTextOrAudio" under the
                    // same service name.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.resource.Resource", "OpeTextOrAudio"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(com.velneria.passport.resource.ResourceOuterClass$OpeTextOrAudioReq.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    opeTextOrAudioMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Each field caches one descriptor and stays null until its getter first runs; volatile lets
     * the getters read it without the lock and still see a fully built object.
     */
    public static volatile MethodDescriptor<EmptyMessage, PhotoVideoSet> getPhotoListMethod = null;
    public static volatile MethodDescriptor<app.media.TextMessage, AddAudioReply> addTextMethod = null;
    public static volatile MethodDescriptor<ResourceOuterClass$AddPhotoReq, AddAudioReply> addPhotoMethod = null;
    public static volatile MethodDescriptor<AddAudioRequest, AddAudioReply> addAudioMethod = null;
    public static volatile MethodDescriptor<BackPackGetsRequest, TextItemList> getTextListMethod = null;
    public static volatile MethodDescriptor<BackPackGetsRequest, TextAudioSet> getTextAndAudioListMethod = null;
    public static volatile MethodDescriptor<ResourceOuterClass$OpeTextOrAudioReq, BackPackGetsRequest> opeTextOrAudioMethod = null;
    /**
     * The fields are public, so code can read them directly, but a direct read may give null until
     * the matching getter has run; the getters themselves never return null.
     */
    public static volatile MethodDescriptor<ResourceOuterClass$OpePhotoReq, BackPackGetsRequest> opePhotoMethod = null;
}
