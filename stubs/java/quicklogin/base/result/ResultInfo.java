// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so its results are failures; a result is a code with a message, thrown where the SDK throws it.
package quicklogin.base.result;

public class ResultInfo extends RuntimeException {
    private final int code;
    private final String msg;

    public ResultInfo(int code, String msg) {
        super(code + " " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The same code with another message. */
    public ResultInfo withMsg(String msg) {
        return new ResultInfo(code, msg);
    }

    @Override
    public String toString() {
        return "ResultInfo{code=" + code + ", msg=" + msg + "}";
    }
}
