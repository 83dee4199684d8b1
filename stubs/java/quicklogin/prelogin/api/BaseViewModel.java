// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no login result ever holds a token here; this is the result the app's listener gets.
package quicklogin.prelogin.api;

/** A one-key login result: code and message, and on success the carrier's token and number. */
public class BaseViewModel {
    private int code;
    private String msg;
    private String operatorType;
    private String mobile;
    private int expiredTime;
    private long timestamp;
    private String accessInfo;
    private String authCode;
    private String token;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getOperatorType() { return operatorType; }
    public void setOperatorType(String operatorType) { this.operatorType = operatorType; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public int getExpiredTime() { return expiredTime; }
    public void setExpiredTime(int expiredTime) { this.expiredTime = expiredTime; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setAccessInfo(String accessInfo) { this.accessInfo = accessInfo; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
