// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so a carrier token result is only made by the SDK's own report path.
package quicklogin.prelogin.listener;

public class TokenResult {
    private int code;
    private String msg;
    private int operatorType;
    private int state;
    private String token;
    private String accessInfo;
    private String mobile;
    private String authCode;
    private int expiredTime;
    private long timestamp;
    private String operatorAppId;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getOperatorType() { return operatorType; }
    public void setOperatorType(int operatorType) { this.operatorType = operatorType; }
    public void setState(int state) { this.state = state; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getAccessInfo() { return accessInfo; }
    public void setAccessInfo(String accessInfo) { this.accessInfo = accessInfo; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAuthCode() { return authCode; }
    public void setAuthCode(String authCode) { this.authCode = authCode; }
    public int getExpiredTime() { return expiredTime; }
    public void setExpiredTime(int expiredTime) { this.expiredTime = expiredTime; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getOperatorAppId() { return operatorAppId; }
    public void setOperatorAppId(String operatorAppId) { this.operatorAppId = operatorAppId; }
}
