/*
 * Lazily builds and caches the gRPC descriptor for one unary call that sends a MarginalPairRequest
 * and returns a UserInfoList, with both encoded by protobuf-lite marshallers made from their
 * default instances.
 */
package app.ads.proto;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class SubBannerGrpc {
	public static volatile MethodDescriptor<MarginalPairRequest, UserInfoList> marginalPairMethod;

	public static MethodDescriptor<MarginalPairRequest, UserInfoList> getMarginalPairMethod() {
		MethodDescriptor<MarginalPairRequest, UserInfoList> getMarginalPairMethod = marginalPairMethod;
		if (getMarginalPairMethod == null) {
			synchronized(SubBannerGrpc.class) {
				getMarginalPairMethod = marginalPairMethod;
				// Rechecking under the lock keeps two threads that both saw null from each
				// building a descriptor, and the volatile field makes the stored descriptor
				// visible to readers that skip the lock.
				if (getMarginalPairMethod == null) {
					marginalPairMethod = getMarginalPairMethod = MethodDescriptor.<MarginalPairRequest, UserInfoList>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.SubBanner", "GetMarginalPair")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(MarginalPairRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(UserInfoList.getDefaultInstance())).build();
				}
			}
		}

		return getMarginalPairMethod;
	}
}
