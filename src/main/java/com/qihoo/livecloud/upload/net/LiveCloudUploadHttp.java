/*
 * Sends all request parameters as one URL-encoded client_log query value instead of as separate
 * query fields. The constructors only forward to the base class. The single override is where the
 * final URL is built.
 */
package com.qihoo.livecloud.upload.net;

import com.qihoo.livecloud.network.HttpByteCallBack;
import com.qihoo.livecloud.network.HttpCallBack;
import com.qihoo.livecloud.network.LiveCloudHttp;
import com.qihoo.livecloud.network.LiveCloudHttpParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class LiveCloudUploadHttp extends LiveCloudHttp {
	private static final String CLIENT_LOG_FOR_360YUNPAN="client_log=";
	
	public LiveCloudUploadHttp(String url) {
		super(url);
	}
	public LiveCloudUploadHttp(String url,LiveCloudHttpParam param,HttpCallBack callback) {
		super(url,param,callback);
	}
	

	public LiveCloudUploadHttp(String url, LiveCloudHttpParam param) {
		super(url, param);
	}
	
	public LiveCloudUploadHttp(String url, LiveCloudHttpParam param,
			HttpCallBack callback,HttpByteCallBack byteCallback) {
		super(url, param,callback,byteCallback);
	}
	
	@Override
	public String addParameterForUrl(String strUrl) {
		// mParam belongs to the base class. When it holds no parameters, the URL is returned
		// unchanged.
		HashMap<String, Object> data = mParam.getParameter();
		if (data != null && data.size() > 0) {
			StringBuilder sbAdd = new StringBuilder();
			Iterator<Entry<String, Object>> iter = data.entrySet().iterator();
			while (iter.hasNext()) {
				@SuppressWarnings("rawtypes")
				Map.Entry entry = (Map.Entry) iter.next();
				sbAdd.append(entry.getKey());
				sbAdd.append("=");
				sbAdd.append(entry.getValue());
				sbAdd.append("&");
			}
			// Drops the trailing ampersand left by the loop, so a=1&b=2& becomes a=1&b=2.
			sbAdd.delete(sbAdd.length() - 1, sbAdd.length());
			String encodedStatParam=sbAdd.toString();
			try {
				// The whole joined string is encoded as one value, so its own = and & cannot split
				// the outer query. If encoding throws, the unencoded string from the line above is
				// sent instead.
				encodedStatParam=URLEncoder.encode(sbAdd.toString(), "utf-8");//对整个client_log参数做URL编码
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The separator is chosen by looking for an ampersand past the first character, not by
			// looking for a question mark.
			if (strUrl.indexOf("&") > 0) {
				strUrl += ("&"+CLIENT_LOG_FOR_360YUNPAN+encodedStatParam);
			} else {
				strUrl += ("?"+CLIENT_LOG_FOR_360YUNPAN+encodedStatParam);
			}
		}
		return strUrl;
	}
}
