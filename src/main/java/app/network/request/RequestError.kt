package app.network.request

import grpc.client.GrpcException

/** The name part of the app gives the failure of a gRPC call, [GrpcException]. */
typealias RequestError = GrpcException
