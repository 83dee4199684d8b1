// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so these are the result codes its code names.
package quicklogin.base.result;

public final class ResultCodes {
    public static final ResultInfo SUCCESS = new ResultInfo(0, "成功");
    public static final ResultInfo GENERAL_ERROR = new ResultInfo(1, "一键登录失败");
    public static final ResultInfo APP_KEY_EMPTY = new ResultInfo(2, "key未设置");
    public static final ResultInfo NETWORK_UNAVAILABLE = new ResultInfo(3, "网络不可用");
    public static final ResultInfo SIM_NOT_READY = new ResultInfo(4, "未检测到SIM卡");
    public static final ResultInfo PREFETCH_NOT_ALLOWED = new ResultInfo(5, "暂不允许预取号");
    public static final ResultInfo TIMEOUT = new ResultInfo(6, "预取号超时");
    public static final ResultInfo USER_CANCEL = new ResultInfo(7, "用户取消");
    public static final ResultInfo AUTH_PAGE_ERROR = new ResultInfo(8, "授权页异常");
    public static final ResultInfo NEED_RETRY = new ResultInfo(9, "需要重试");
    public static final ResultInfo RELEASE_REQUIRED = new ResultInfo(10, "需要释放");

    private ResultCodes() {
    }
}
