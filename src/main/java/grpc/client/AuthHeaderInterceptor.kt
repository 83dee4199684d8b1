/*
 * Adds identity, app, location and device headers to each call made through a channel this
 * interceptor is installed on, and logs the headers each response brings back. interceptCall wraps
 * the call that the next channel creates. Its start override reads current values from
 * UserSession, AppEnv, LocationPrefs, DeviceIdStore and device info, adds them to the request
 * Metadata, then starts the real call with a wrapping listener. Values are read when each call
 * starts, not when the interceptor is built, so a new login token reaches the next call.
 * GrpcChannelUtils.createChannel installs a fresh instance on each channel it builds.
 */
package grpc.client

import android.os.Build
import app.DeviceIdStore
import app.env.AppEnv
import app.info.ExtraInfoHelper
import app.location.LocationPrefs
import app.media.save.DeviceInfo
import app.media.save.DeviceUtils
import app.media.save.LogStub
import app.user.UserSession
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import java.net.URLEncoder

class AuthHeaderInterceptor : ClientInterceptor {

    /**
     * Every key uses the ASCII string marshaller, which is meant for printable ASCII; this is why
     * the free-text fields below are URL-encoded.
     */
    val platformKey =
        Metadata.Key.of("platform", Metadata.ASCII_STRING_MARSHALLER)
    val versionKey =
        Metadata.Key.of("version", Metadata.ASCII_STRING_MARSHALLER)
    val latKey =
        Metadata.Key.of("lat", Metadata.ASCII_STRING_MARSHALLER)
    val lngKey =
        Metadata.Key.of("lng", Metadata.ASCII_STRING_MARSHALLER)
    val provinceKey =
        Metadata.Key.of("province", Metadata.ASCII_STRING_MARSHALLER)
    val cityKey =
        Metadata.Key.of("city", Metadata.ASCII_STRING_MARSHALLER)
    val channelKey =
        Metadata.Key.of("channel", Metadata.ASCII_STRING_MARSHALLER)
    val deviceIdKey =
        Metadata.Key.of("deviceId", Metadata.ASCII_STRING_MARSHALLER)
    var tokenKey =
        Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER)
        private set
    var uidKey =
        Metadata.Key.of("uid", Metadata.ASCII_STRING_MARSHALLER)
        private set
    var appIdKey =
        Metadata.Key.of("app_id", Metadata.ASCII_STRING_MARSHALLER)
        private set
    val modelKey =
        Metadata.Key.of("model", Metadata.ASCII_STRING_MARSHALLER)
    val deviceBrandKey =
        Metadata.Key.of("deviceBrand", Metadata.ASCII_STRING_MARSHALLER)
    val oaidKey =
        Metadata.Key.of("oaid", Metadata.ASCII_STRING_MARSHALLER)
    val m2Key =
        Metadata.Key.of("m2", Metadata.ASCII_STRING_MARSHALLER)
    val imeiKey =
        Metadata.Key.of("imei", Metadata.ASCII_STRING_MARSHALLER)
    val subChannelKey =
        Metadata.Key.of("subChannel", Metadata.ASCII_STRING_MARSHALLER)
    val aidKey =
        Metadata.Key.of("aid", Metadata.ASCII_STRING_MARSHALLER)
    val genderKey =
        Metadata.Key.of("gender", Metadata.ASCII_STRING_MARSHALLER)
    val packageNameKey =
        Metadata.Key.of("packageName", Metadata.ASCII_STRING_MARSHALLER)
    val uaKey =
        Metadata.Key.of("ua", Metadata.ASCII_STRING_MARSHALLER)

    /**
     * Only wraps the call from next.newCall; no header work happens until the wrapper's start
     * runs.
     */
    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>?,
        callOptions: CallOptions?,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            /**
             * Runs once per call before any message goes out; the headers must be filled before
             * super.start, because the call sends them when it starts.
             */
            override fun start(responseListener: ClientCall.Listener<RespT>?, headers: Metadata) {
                // appInfo.versionName is sent as the version header.
                val appInfo = ExtraInfoHelper.getExtraInfo()

                // Metadata.put appends rather than replaces, so a token the caller already put in
                // these headers would be sent alongside this one.
                headers.put(tokenKey, UserSession.getToken())
                headers.put(uidKey, UserSession.getUid())

                // A fixed value on every call, unlike the other headers, which are read fresh for
                // each call.
                headers.put(appIdKey, "2")
                headers.put(genderKey,
                    UserSession.getGender().toString())
                headers.put(packageNameKey, AppEnv.getPackageName())


                headers.put(platformKey, "android")
                headers.put(versionKey, appInfo.versionName)

                headers.put(latKey, LocationPrefs.getLatitude().toString())
                headers.put(lngKey, LocationPrefs.getLongitude().toString())
                // Province, city, model and brand can hold non-ASCII text. URLEncoder with UTF-8
                // turns each such byte into %XX and a space into +, which keeps the value inside
                // the ASCII marshaller's range.
                headers.put(provinceKey,
                    URLEncoder.encode(LocationPrefs.getProvince(), "utf-8"))
                headers.put(cityKey, URLEncoder.encode(LocationPrefs.getCity(), "utf-8"))
                headers.put(channelKey, AppEnv.getChannel())
                headers.put(deviceIdKey, DeviceUtils.getDeviceIdHash())
                headers.put(modelKey, URLEncoder.encode(DeviceInfo.model, "utf-8"))
                headers.put(deviceBrandKey, URLEncoder.encode(Build.BRAND, "utf-8"))
                headers.put(oaidKey, DeviceIdStore.getOaid())
                headers.put(m2Key, DeviceIdStore.getM2())
                headers.put(imeiKey, DeviceIdStore.getImei())
                headers.put(aidKey, DeviceIdStore.getAid())
                headers.put(subChannelKey, DeviceIdStore.getSubChannel())
                headers.put(uaKey, AppEnv.getUserAgent())
                // Wraps the caller's listener so that response headers can be logged before they
                // are passed on.
                val headerListener = object : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {
                    override fun onHeaders(headers: Metadata) {
                        // Logging is skipped until AppEnv reports that it is initialized.
                        if (AppEnv.initialized) {
                            LogStub.logWarning("UserAuthClientInterceptor", "header received from server:$headers")
                        }
                        // Forwarding happens whether or not logging ran, so the caller always
                        // receives the headers.
                        super.onHeaders(headers)
                    }
                }
                // Starts the real call with the filled headers, and with the wrapping listener in
                // place of the caller's.
                super.start(headerListener, headers)
            }
        }
    }

    companion object

}
