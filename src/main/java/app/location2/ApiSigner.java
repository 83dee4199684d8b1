/*
 * Signs request URLs for a location service with an API key and an app secret. One of the init
 * methods must run first. initWithKeys takes apiKey from its argument or the app's meta-data. It
 * builds appSecret from the caller's value, or else from the signing certificate's SHA-1 plus the
 * package name. initWithDefaults first fills missing values from a bundled dev.cer resource or the
 * running app, then delegates to initWithKeys. signUrl then adds pkg, apikey, active_time and an
 * MD5 signature sn, computed over path, query, key, time and secret.
 */
package app.location2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import device.cellinfo.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public class ApiSigner {
	private static final String SIGN_TAG = "sn";
	private static final String API_KEY_TAG = "apikey";
	private static final String ACTIVE_TIME_TAG = "active_time";
	/**
	 * Static, so every instance shares it, while apiKey and appSecret belong to each instance;
	 * initWithKeys reruns whenever this instance's key or secret is still empty, even if another
	 * instance already set this flag.
	 */
	public static boolean initialized;
	public String appSecret;
	public String apiKey;
	public String packageName;
	/**
	 * One digest shared by all md5 calls; if getInstance fails it stays null and md5 then returns
	 * an empty string through its catch.
	 */
	public static MessageDigest md5Digest;
	/**
	 * Only stored and returned by the accessors below; signUrl does not consult it.
	 */
	public boolean enabled;
	
	static {
		try {
			md5Digest = java.security.MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ApiSigner() {
		enabled = false;
	}
	
	// Reads the bundled "dev.cer" resource and returns its Base64-decoded text
	public static String loadDevCert() {
		InputStream openRawResource = null;
		try {
			openRawResource = ApiSigner.class.getResourceAsStream("dev.cer");
			// getResourceAsStream resolves "dev.cer" relative to this class's package; a missing
			// resource yields null rather than an exception.
			if (openRawResource == null) {
				return null;
			}
			ByteArrayOutputStream crtBos = new ByteArrayOutputStream();
			byte[] readByteTemp = new byte[4096];
			while (true) {
				int readLen = openRawResource.read(readByteTemp, 0, 4096);
				if (readLen == -1) {
					break;
				}
				crtBos.write(readByteTemp, 0, readLen);
			}
			openRawResource.close();
			// The resource holds URL-safe Base64 text; any decode or read failure falls to the
			// catch and returns null.
			byte[] decoded = Base64.decode(crtBos.toString(), Base64.URL_SAFE | Base64.NO_WRAP);
			crtBos.close();
			return new String(decoded);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (openRawResource != null) {
				try {
					openRawResource.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Formats bytes as uppercase hex pairs joined by colons, e.g. {0x0A, -1} gives "0A:FF".
	 * toHexString sign-extends negative bytes (-1 becomes "ffffffff"), so only the last two
	 * characters are kept; single digits get a leading zero.
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder builder = new StringBuilder(bytes.length << 1);
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i]);
			int len = hex.length();
			if (len == 1) {
				hex = "0" + hex;
			}
			if (len > 2) {
				hex = hex.substring(len - 2, len);
			}
			builder.append(hex.toUpperCase(Locale.US));
			if (i >= bytes.length - 1) {
				continue;
			}
			builder.append(':');
		}
		return builder.toString();
	}
	
	public static String getCertSha1(Context context) {
		String sha1 = null;
		PackageManager packageManager = context.getPackageManager();
		String pkgName = context.getPackageName();
		PackageInfo packageInfo = null;
		try {
			// Flag 64 is PackageManager.GET_SIGNATURES, needed so that packageInfo.signatures is
			// populated; only the first signature is used below.
			packageInfo = packageManager.getPackageInfo(pkgName, 64);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] certBuffer = packageInfo.signatures[0].toByteArray();
		ByteArrayInputStream bis = new ByteArrayInputStream(certBuffer);
		CertificateFactory certificateFactory = null;
		try {
			certificateFactory = CertificateFactory.getInstance("X509");
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		X509Certificate x509Cert = null;
		try {
			x509Cert = (X509Certificate) certificateFactory.generateCertificate(bis);
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Hashes the certificate's DER encoding, not the raw signature bytes, and formats it
			// with bytesToHex; if this step throws, sha1 stays null.
			sha1 = bytesToHex(java.security.MessageDigest.getInstance("SHA1").digest(x509Cert.getEncoded()));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sha1;
	}
	
	/**
	 * Returns 32 lowercase hex digits, or fewer if hashing fails. A byte whose high nibble is zero
	 * gets a "0" prefix, so 0x05 is written "05" and 0xA5 is written "a5". in.getBytes() uses the
	 * platform default charset.
	 */
	public static String md5(String in) {
		byte[] bArray;
		int i;
		String str = null;
		StringBuilder builder = new StringBuilder(40);
		bArray = null;
		try {
			bArray = md5Digest.digest(in.getBytes());
			for (i = 0; i < bArray.length; i++) {
				str = Integer.toHexString(0xFF & bArray[i]);
				if (((0xFF & bArray[i]) >> 4) != 0) {
					builder.append(str);
					continue;
				}
				builder.append("0");
				builder.append(str);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("md5 degest error:" + in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.toString();
	}
	
	public final void init(Context context) {
		initWithKeys(context, null, null);
	}
	
	public final void initWithKeys(Context context, String paramApiKey, String paramEncodeSha1) {
		// Skips all work when already initialized and this instance has a non-empty key and
		// secret, so repeat calls only log the current values.
		if ((!initialized) || (apiKey == null) || (apiKey.length() <= 0) || (appSecret == null) || (appSecret.length()
																									 <= 0)) {
			try {
				// With no key supplied, falls back to the application's meta-data entry; if that
				// is also missing, it returns with nothing changed and initialized left as it was.
				if ((paramApiKey == null) || (paramApiKey.length() == 0)) {
					Bundle bData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
																				  PackageManager.GET_META_DATA).metaData;
					if (bData != null) {
						paramApiKey = bData.getString("com.qihoo.lbs.KEY");
					}
					if ((paramApiKey == null) || (paramApiKey.length() == 0)) {
						if (DebugLog.isEnabled()) {
							DebugLog.debug("signature *fail*: apiKey null");
						}
						return;
					}
				}
				apiKey = paramApiKey;
			} catch (Throwable t) {
				t.printStackTrace();
				return;
			}
			// A caller-supplied secret is used verbatim; initWithDefaults always passes one of the
			// form "sha1;packageName".
			if ((paramEncodeSha1 != null) && (paramEncodeSha1.length() > 0)) {
				appSecret = paramEncodeSha1;
				if (DebugLog.isEnabled()) {
					DebugLog.debug("signature: appSecret:" + appSecret);
				}
			} else {
				String certSha1 = getCertSha1(context);
				String pkgName = context.getPackageName();
				// The derived secret looks like "AB:CD:...;app.package", matching the format
				// initWithDefaults builds.
				appSecret = (certSha1 + ";" + pkgName);
				if (DebugLog.isEnabled()) {
					DebugLog.debug(
							"signature: packageName:" + pkgName + ",SHA1:" + certSha1 + "-->" + "appSecret" + ":" + appSecret);
				}
			}
			// Set only after both apiKey and appSecret are assigned; every early return above
			// leaves it untouched.
			initialized = true;
			packageName = context.getPackageName();
		} else {
			if (DebugLog.isEnabled()) {
				DebugLog.debug("signature *reinit*: appSecret:" + appSecret + ",key:" + apiKey);
			}
		}
	}
	
	/**
	 * Returns true once initWithKeys has been called, which does not mean it produced a key;
	 * returns false if no certificate hash or package name can be found or anything throws.
	 */
	public final boolean initWithDefaults(Context context, String paramApiKey, String paramCertSha1,
									 String paramPakgName) {
		boolean bRet = false;
		try {
			String apiKey = paramApiKey;
			String certSha1 = paramCertSha1;
			String pkgName = paramPakgName;
			// The single-pass loop lets the checks below break straight to the return with bRet
			// still false.
			do {
				// The dev.cer values are used only when the caller passes none of the three; a
				// partial set is completed from the running app instead.
				if ((apiKey == null || apiKey.length() == 0) && (certSha1 == null || certSha1.length() == 0)
						&& (pkgName == null || pkgName.length() == 0)) {
					// dev.cer holds "sha1;packageName;apiKey"
					String key = loadDevCert();
					if ((key != null) && (key.length() > 0)) {
						String[] cert = key.split(";");
						// Accepted only when the decoded text splits into exactly three fields;
						// otherwise all three stay empty and the fallbacks below apply.
						if ((cert != null) && (cert.length == 3)) {
							certSha1 = cert[0];
							pkgName = cert[1];
							apiKey = cert[2];
							if (DebugLog.isEnabled()) {
								DebugLog.debug("location init: [*dev*]\tpackageName-->" + pkgName + ",SHA1-->" + certSha1 +
											   ",apikey-->" + apiKey);
							}
						}
					}
				}
				if ((certSha1 == null) || (certSha1.length() == 0)) {
					certSha1 = getCertSha1(context);
					if ((certSha1 == null) || (certSha1.length() == 0)) {
						break;
					}
				}
				if ((pkgName == null) || (pkgName.length() == 0)) {
					pkgName = context.getPackageName();
					if ((pkgName == null) || (pkgName.length() == 0)) {
						break;
					}
				}
				// apiKey may still be null here, in which case initWithKeys reads it from the
				// meta-data.
				initWithKeys(context, apiKey, certSha1 + ";" + pkgName);
				bRet = true;
			} while (false);
		} catch (Throwable e) {
			bRet = false;
			e.printStackTrace();
		}
		return bRet;
	}
	
	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}
	
	public final String getApiKey() {
		return apiKey;
	}
	
	public final String getAppSecret() {
		return appSecret;
	}
	
	/**
	 * When non-empty, replaces the stored packageName in the pkg parameter; it does not change the
	 * secret used for signing.
	 */
	public String overridePackage = "";
	
	/**
	 * Trace: for a URL with path "/p" and query "a=1", package P, key K, time T and secret S, the
	 * query becomes "pkg=P&a=1". The signed text is "/p?pkg=P&a=1#K#T#S", and the result ends
	 * "?pkg=P&a=1&apikey=K&active_time=T&sn=" followed by its MD5.
	 */
	public final String signUrl(String url) {
		String host = "";
		String path = "/";
		String query = "";
		
		String hashText = "";
		String ak = apiKey;
		String sk = appSecret;
		String baseUrl = "";
		// Seconds since the epoch; the same value is signed and sent, so both must stay in step.
		long activeTime = System.currentTimeMillis() / 1000L;
		String packageName = this.packageName;
		
		if ((overridePackage != null) && (overridePackage.length() > 0)) {
			packageName = overridePackage;
		}
		
		String originalPath;
		// pkg is always inserted as the first query parameter, ahead of the caller's own, so it is
		// covered by the signature.
		if (url.contains("?")) {
			int qMarkIndex = url.indexOf('?');
			originalPath = url.substring(0, qMarkIndex);
			originalPath = originalPath + "?pkg=" + packageName
						   + "&" + url.substring(qMarkIndex + 1);
		} else {
			originalPath = url + "?pkg=" + packageName;
		}
		url = originalPath;
		
		// Everything up to and including "//" is kept as baseUrl; the host then runs to the next
		// '/', and path keeps that slash.
		int index = url.indexOf("//");
		if (index != -1) {
			baseUrl += url.substring(0, index + 2);
			url = url.substring(index + 2);
		}
		index = url.indexOf('/');
		if (index != -1) {
			path = url.substring(index);
			url = url.substring(0, index);
		}
		host += url;
		index = path.indexOf('?');
		if (index != -1) {
			// A '?' at the very end leaves query empty, but the "?" is still written back in both
			// the signed text and the new URL.
			if (index != path.length() - 1) {
				query = path.substring(index + 1);
			}
			path = path.substring(0, index);
		}
		
		// signed text: path?query#apiKey#activeTime#appSecret
		hashText = ak;
		hashText = hashText + "#" + activeTime;
		String hashParams = path + "?" + query;
		hashText = hashParams + "#" + hashText + '#' + sk;
		hashText = md5(hashText);
		
		// The URL is rebuilt from the same path and query that were hashed, so the server can
		// recompute the same text.
		String newUrl = baseUrl + host + path + "?" + query;
		newUrl = newUrl + "&" + API_KEY_TAG + "=" + ak + "&" + ACTIVE_TIME_TAG + "=" + activeTime + "&" + SIGN_TAG
				 + "=" + hashText;
		if (DebugLog.isEnabled()) {
			DebugLog.debug("signature: uri  ====  " + newUrl);
		}
		return newUrl;
	}
}
