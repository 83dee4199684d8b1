/*
 * Builds and caches the gRPC descriptor for one unary call, GetInfo, which sends a GetInfoRequest
 * and receives a ReplyInfoList, both encoded with protobuf-lite marshallers.
 */
package app.ads.proto;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class MsgReplyInfoGrpc {
   /**
    * Volatile so the unlocked first read sees either null or a fully built descriptor.
    */
   public static volatile MethodDescriptor<GetInfoRequest, ReplyInfoList> getInfoMethod;

   public static MethodDescriptor<GetInfoRequest, ReplyInfoList> getGetInfoMethod() {
      // Lazily created once, double-checked under the class lock.
      MethodDescriptor<GetInfoRequest, ReplyInfoList> method = getInfoMethod;
      if (method == null) {
         synchronized(MsgReplyInfoGrpc.class) {
            // Re-read under the lock so a thread that waited reuses the descriptor another thread
            // just built.
            method = getInfoMethod;
            if (method == null) {
               method = MethodDescriptor.<GetInfoRequest, ReplyInfoList>newBuilder()
                     .setType(MethodDescriptor.MethodType.UNARY)
                     .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.MsgReplyInfo", "GetInfo"))
                     .setSampledToLocalTracing(true)
                     .setRequestMarshaller(ProtoLiteUtils.marshaller(GetInfoRequest.getDefaultInstance()))
                     .setResponseMarshaller(ProtoLiteUtils.marshaller(ReplyInfoList.getDefaultInstance()))
                     .build();
               // Published only after build() finishes.
               getInfoMethod = method;
            }
         }
      }

      return method;
   }
}
