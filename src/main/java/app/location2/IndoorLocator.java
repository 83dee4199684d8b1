/*
 * Sends a location request built from cell, Wi-Fi and IP data to a location server and turns the
 * JSON reply into a QHLocation. requestLocation builds the parameter string with
 * LocationRequest.appendParams, adds at most one entry from extraParams, resolves the server
 * address, signs it and posts the parameters, retrying once. It then hands the reply to
 * parseResponse, which fills a fresh QHLocation and returns a status code. The outcome is kept in
 * the static errorCode, and indoor failures go to QHLocation.errorIndoor, so these values are
 * shared by every instance.
 */
package app.location2;

import android.location.LocationManager;
import android.net.Uri;

import com.qihu.mobile.lbs.location.QHLocation;

import app.location2.indoor.IndoorLocInfo;
import app.location2.indoor.IndoorPoi;
import app.location2.indoor.IndoorScene;
import device.cellinfo.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 室内定位器类
 */
public final class IndoorLocator {

	public Uri.Builder uriBuilder = new Uri.Builder();

	/**
	 * The constructor always overwrites this default with its argument, which is passed to each
	 * HTTP attempt.
	 */
	public int timeoutMs = 10000;


	/**
	 * requestLocation rewrites these three on each call from the parsed server address.
	 */
	public static String scheme = "https";
	public static String host = "api.map.so.com";
	public static String path = "local";
	/**
	 * requestLocation resets this to 20000 and then sets it to 20002 on no reply, or to the parse
	 * result; 30004 means appendParams failed.
	 */
	public static int errorCode = 20000;

	public static Map<String, String> extraParams;

	/** The setting naming the location server's URL; the README's start command and the tests set it. */
	public static final String SERVER_URL_PROPERTY = "app.location.url";

	/** The location server on this machine unless the setting names another address. */
	public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8903/local";

	public IndoorLocator(int timeoutMs){
		this.timeoutMs = timeoutMs;
	}

    /**
     * Returns 0 on success and otherwise an error code: the server's own code when it is not
     * 10000, 30008 plus the status when it is not 1 (status 2 gives 30010), 30001 when "result" is
     * missing, and 30002 when parsing throws.
     */
    public static int parseResponse(String result, QHLocation locationInfo) {
    	try{
    		JSONTokener tokener = new JSONTokener(result);
    		JSONObject map = (JSONObject) tokener.nextValue();
			// 如果服务器返回有错误则处理错误
			if (map.has("code")) {
				int code = map.optInt("code");
				if (code != 10000) {
					return code;
				}
			}

    		// 如果服务器返回有错误则处理错误
    		if (map.has("status")) {
    			int code = map.optInt("status");
    			if (1 != code) {
    				return 30008 + code;
    			}
    		}

    		try {
    			if (map.has("indoor_err")) {
    				// The indoor error is offset by 1000, so an indoor_err of 5 is stored as 1005.
    				QHLocation.errorIndoor = map.optInt("indoor_err") + 1000;
    				if (DebugLog.isEnabled()) {
						DebugLog.debug("location errorIndoor = " + QHLocation.errorIndoor);
					}
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		}

			JSONObject resultJson = map.optJSONObject("result");
			if (resultJson != null) {
    			int type = resultJson.optInt("type");
    			// 将服务器返回的类型映射为定位类型
    			int locationType = 0;
    			// Server types 0–4 map to 3, 4, 2, 5 and 8; any other type leaves 0.
    			switch (type) {
    			case 0:
    				locationType = 3;
    				break;
    			case 1:
    				locationType = 4;
    				break;
    			case 2:
    				locationType = 2;
    				break;
    			case 3:
					locationType = 5;
    				break;
    			case 4:
    				locationType = 8;
    				break;
    			}

    			locationInfo.setType(locationType);

    			// 解析结果
    			if (resultJson.has("location")) {
    				JSONArray loc = resultJson
    						.getJSONArray("location");
    				double lng, lat;
    				// The array is ordered latitude first, so [39.9, 116.4] gives latitude 39.9
    				// and longitude 116.4.
    				lng = loc.getDouble(1);
    				lat = loc.getDouble(0);
    				locationInfo.setLongitude(lng);
    				locationInfo.setLatitude(lat);
    			}

    			if (resultJson.has("radius")) {
    				float accuracy = (float) resultJson.getDouble("radius");
    				locationInfo.setAccuracy(accuracy);
    			}

				// An address is built only if the reply has a country or a city.
				if (resultJson.has("country") || resultJson.has("city")) {
					LocAddress address = LocAddress.fromJson(resultJson);
					locationInfo.setAddress(address);
				}

    			// "GCJ02" is used when the server names no coordinate type.
    			locationInfo
    					.setCoorType(resultJson.optString("coor_type", "GCJ02"));
				/* 解析室内定位结果 */
				try {
					// The indoor location, POI and scene blocks each catch their own exceptions,
					// so a malformed indoor part is logged and parsing still returns 0 with the
					// outdoor fields set.
					if (map.has("indoor_loc")) {
						JSONObject indoorLocObject = map.optJSONObject("indoor_loc");
						if (DebugLog.isEnabled()) {
							DebugLog.debug("ibeacon ----  indoorLocInfo ==== " + indoorLocObject.toString());
						}
						if (indoorLocObject != null) {
							IndoorLocInfo indoorLocInfo = IndoorLocInfo.fromJson(indoorLocObject);
							if (indoorLocInfo != null)
								locationInfo.setIndoorLocInfo(indoorLocInfo);
						}

					} else {
						// A missing indoor_loc is recorded as indoor error 1001.
						QHLocation.errorIndoor = 1001;
						if (DebugLog.isEnabled()) {
							DebugLog.debug("location errorIndoor = " + QHLocation.errorIndoor);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				/* 解析 beacon poi结果 */
				try {
					if (map.has("indoor_poi")) {
						List<IndoorPoi> indoorPois = new ArrayList<>();
						JSONArray indoorPoiArray = map.getJSONArray("indoor_poi");
						if (DebugLog.isEnabled()) {
							DebugLog.debug("ibeacon indoorPoiArray ======" + indoorPoiArray.toString());
						}
						// Null entries and entries whose fromJson returns null are skipped; the
						// list is still set, possibly empty, whenever the key is present.
						for (int i = 0; i < indoorPoiArray.length(); i++) {
							JSONObject poiObject = indoorPoiArray.getJSONObject(i);
							if (poiObject != null) {
								IndoorPoi indoorPoi = IndoorPoi.fromJson(poiObject);
								if (indoorPoi != null)
									indoorPois.add(indoorPoi);
							}
						}

						locationInfo.setIndoorPoiInfoList(indoorPois);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
                /* 解析 indoor scene 结果 */
                try{
                    if(map.has("indoor_scene")){
                        JSONObject indoor_scene_obj = map.getJSONObject("indoor_scene");
                        if(indoor_scene_obj != null){
                            if (DebugLog.isEnabled()) {
                                DebugLog.debug("indoor scene: " + indoor_scene_obj.toString());
                            }
                            IndoorScene scene = IndoorScene.fromJson(indoor_scene_obj);
                            if(scene != null)
                                locationInfo.setIndoorScene(scene);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
			} else {
				return 30001;
			}
    		
    	}catch(Exception e){
    		// Only the first 100 characters of the reply are logged.
    		DebugLog.error("parse error:" + ((result.length()>100)?result.substring(0,100):result));
    		return 30002;
    	}
    	
    	return 0;
    }
    
    public final QHLocation requestLocation(LocationRequest request, boolean needCell, boolean needWifi, boolean needCid, boolean needIP) {
    	StringBuilder sb = new StringBuilder();
    	if(request.appendParams(sb, needCell, needWifi, "%2b", needCid, true, needIP)){
			String extraParamKey = null;
			// Only the first entry is used per call, because of the break; its value is appended
			// as-is and its key is remembered so the entry can be removed after a successful
			// request.
			if(extraParams != null)
			for (Map.Entry<String, String> envelope : extraParams.entrySet()) {
				extraParamKey = envelope.getKey();
				sb.append("&");
				sb.append(envelope.getValue());
				break;
			}
    		String params = sb.toString();
    		errorCode= 20000;
    		Uri uri = null;
			// The builder is an instance field reused across calls, so earlier query parameters
			// must be cleared; the parameters travel in the request body.
			uriBuilder.clearQuery();
			// The server's address comes from the app.location.url setting.
			Uri server = Uri.parse(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
			scheme = server.getScheme();
			host = server.getEncodedAuthority();
			path = server.getPath();
    		uriBuilder.scheme(scheme);
    		uriBuilder.encodedAuthority(host);
			uriBuilder.path(path);
    		uri = uriBuilder.build();
    		String addr = uri.toString();
            
			// 发请求
    		byte[] output = params.getBytes();
    		// The signed address returned by the config replaces the plain one for both attempts.
    		addr = QHLocationManager.config.signUrl(addr);
			if(DebugLog.isEnabled()) {
				DebugLog.debug(" === request param ===  " + params);
				DebugLog.debug(" === request url ===  " + addr);
			}
    		String result = LocationRequest.httpRequest(addr, output, null , true, timeoutMs);

			// A null reply is retried exactly once with the same address and body.
			if(result == null){
            	result = LocationRequest.httpRequest(addr, output, null , true, timeoutMs);
    		}
    		
    		if(result == null){
    			errorCode = 20002;
    		} else {
				if(DebugLog.isEnabled()) {
					DebugLog.debug(" === request  result === " + result);
				}
                errorCode = 0;
            }
    		
    		// An empty reply leaves errorCode at 0 but still yields null.
    		if(result == null || result.length() == 0){
				return null;
    		}
    		
    		QHLocation locationInfo = new QHLocation(LocationManager.NETWORK_PROVIDER);

    		errorCode = parseResponse(result, locationInfo);
			if(DebugLog.isEnabled()) {
				DebugLog.debug("location errorCode = " + errorCode);
			}
    		if(errorCode != 0){
    			return null;
    		}else{

    			locationInfo.a();

				// The extra parameter is removed only on success, so a failed request sends it
				// again on the next call.
				if(extraParamKey != null && extraParams != null){
					extraParams.remove(extraParamKey);
				}

    			return locationInfo;
    		}
		}else{
			// 获取请求参数出错
			errorCode = 30004;
		}
    	return null;
	}
	

}
