/*
 * Builds the gRPC method descriptors of the passport Auth service lazily, once each, and hands out
 * async stubs that issue unary calls with them. Each stub method asks the matching static getter
 * for its descriptor, opens a call on the stub's channel with the stub's call options, and passes
 * the request and observer to ClientCalls. The descriptors live in static fields shared by every
 * stub and thread, so building them a second time is never needed.
 */
package app.ads.proto;

import app.common.proto.BackPackGetsRequest;
import base.api.passport.LogoutRequest;
import com.velneria.passport.AuthOuterClass$GetCodeRequest;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holds the method descriptors of the "com.velneria.passport.Auth" service (code, login, carrier
 * one-key login, logout) and hands out client stubs for it.
 */
public final class AuthGrpc {

    /**
     * Prefix of every full method name; generateFullMethodName joins it with the method by "/",
     * e.g. "com.velneria.passport.Auth/Login".
     */
    public static final String SERVICE_NAME = "com.velneria.passport.Auth";

    /**
     * Each field stays null until its getter first runs; after that, every caller gets the same
     * descriptor.
     */
    private static volatile MethodDescriptor<AuthOuterClass$GetCodeRequest, GetCodeResponse> getCodeMethod;
    private static volatile MethodDescriptor<LoginRequest, JgLoginResponse> loginMethod;
    private static volatile MethodDescriptor<LoginToken, JgLoginResponse> jgLoginMethod;
    private static volatile MethodDescriptor<LogoutRequest, BackPackGetsRequest> logoutMethod;

    private AuthGrpc() {
    }

    /**
     * Shared builder for the four descriptors. The default instances passed in only serve as
     * prototypes, giving the protobuf-lite marshallers their parsers for serialising requests and
     * parsing responses.
     */
    private static <ReqT extends com.google.protobuf.MessageLite, RespT extends com.google.protobuf.MessageLite>
            MethodDescriptor<ReqT, RespT> unary(String name, ReqT request, RespT response) {
        return MethodDescriptor.<ReqT, RespT>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(response))
                .build();
    }

    /**
     * The whole getter is synchronized, so even after the first build each call takes the class
     * lock; the first call builds the descriptor.
     */
    public static synchronized MethodDescriptor<AuthOuterClass$GetCodeRequest, GetCodeResponse> getGetCodeMethod() {
        if (getCodeMethod == null) {
            getCodeMethod = unary("GetCode", AuthOuterClass$GetCodeRequest.getDefaultInstance(), GetCodeResponse.getDefaultInstance());
        }
        return getCodeMethod;
    }

    /**
     * Login and JgLogin share the JgLoginResponse answer type, so one response marshaller kind
     * serves both.
     */
    public static synchronized MethodDescriptor<LoginRequest, JgLoginResponse> getLoginMethod() {
        if (loginMethod == null) {
            loginMethod = unary("Login", LoginRequest.getDefaultInstance(), JgLoginResponse.getDefaultInstance());
        }
        return loginMethod;
    }

    public static synchronized MethodDescriptor<LoginToken, JgLoginResponse> getJgLoginMethod() {
        if (jgLoginMethod == null) {
            jgLoginMethod = unary("JgLogin", LoginToken.getDefaultInstance(), JgLoginResponse.getDefaultInstance());
        }
        return jgLoginMethod;
    }

    /**
     * Logout answers with a BackPackGetsRequest message, and the response marshaller is built from
     * that type's default instance.
     */
    public static synchronized MethodDescriptor<LogoutRequest, BackPackGetsRequest> getLogoutMethod() {
        if (logoutMethod == null) {
            logoutMethod = unary("Logout", LogoutRequest.getDefaultInstance(), BackPackGetsRequest.getDefaultInstance());
        }
        return logoutMethod;
    }

    /**
     * The factory lets the stub framework rebuild a stub when call options change, for example
     * after withDeadline.
     */
    public static AuthStub newStub(Channel channel) {
        return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<AuthStub>() {
            @Override
            public AuthStub newStub(Channel channel, CallOptions callOptions) {
                return new AuthStub(channel, callOptions);
            }
        }, channel);
    }

    /** Async client: each call delivers its answer, or its failure, to the observer. */
    public static final class AuthStub extends AbstractAsyncStub<AuthStub> {
        /**
         * Private, so stubs come only from newStub or from build.
         */
        private AuthStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when a with... method derives a copy with other call options;
         * the channel stays the same.
         */
        @Override
        protected AuthStub build(Channel channel, CallOptions callOptions) {
            return new AuthStub(channel, callOptions);
        }

        /**
         * Returns at once; the response or the error reaches responseObserver later.
         */
        public void getCode(AuthOuterClass$GetCodeRequest request, StreamObserver<GetCodeResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getGetCodeMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Same pattern as getCode, with the Login descriptor.
         */
        public void login(LoginRequest request, StreamObserver<JgLoginResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
        }

        public void jgLogin(LoginToken request, StreamObserver<JgLoginResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getJgLoginMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Same asynchronous pattern; the answer arrives as a BackPackGetsRequest message.
         */
        public void logout(LogoutRequest request, StreamObserver<BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
        }
    }
}
