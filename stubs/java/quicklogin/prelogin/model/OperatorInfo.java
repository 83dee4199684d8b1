// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no carrier gives access parameters: all three stay null.
package quicklogin.prelogin.model;

/** Each carrier's access-lookup parameters, and the code and message of its lookup. */
public class OperatorInfo {
    private String cmParams;
    private String cuParams;
    private String ctParams;
    private int cmCode;
    private int cuCode;
    private int ctCode;
    private String cmMsg;
    private String cuMsg;
    private String ctMsg;

    public String getCmParams() { return cmParams; }
    public String getCuParams() { return cuParams; }
    public String getCtParams() { return ctParams; }
    public void setCmCode(int code) { cmCode = code; }
    public void setCuCode(int code) { cuCode = code; }
    public void setCtCode(int code) { ctCode = code; }
    public void setCmMsg(String msg) { cmMsg = msg; }
    public void setCuMsg(String msg) { cuMsg = msg; }
    public void setCtMsg(String msg) { ctMsg = msg; }

    @Override
    public String toString() {
        return "OperatorInfo{cm=" + cmCode + " " + cmMsg + ", cu=" + cuCode + " " + cuMsg + ", ct=" + ctCode + " " + ctMsg + "}";
    }
}
