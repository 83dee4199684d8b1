/*
 * Holds one chat message (ids, type and status codes, text, URLs, gift, share and sender data) and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * read and write one fixed sequence of fields, so the two must always change together. Some
 * getters normalize values: getContent, getUrl1 and getUrl2 turn null or empty into "", and
 * getTextjson picks url2 over textjson for gift and red-bag types. A static cut-off time, shared
 * by every instance and set through setCurMinGroupMsgTime, decides isHistoryMsg. clone builds a
 * new instance and copies the fields one by one.
 */
package com.altaza.imchat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 消息实体类
 */
public class MessageBean implements Parcelable {
    /**
     * 未知类型
     */
    public static final int TYPE_UNKNOWN = 0;
    /**
     * 文字消息
     */
    public static final int TYPE_TEXT = 1;
    /**
     * 语音消息
     */
    public static final int TYPE_AUDIO = 2;
    /**
     * 照片消息
     */
    public static final int TYPE_IMAGE = 3;
    /**
     * 视频消息
     */
    public static final int TYPE_VEDIO = 4;
    /**
     * 红包消息
     */
    public static final int TYPE_REDBAG = 5;
    /**
     * treasure礼物消息
     */
    public static final int TYPE_GIFT = 6;
    /**
     * 激活密聊消息
     */
    public static final int TYPE_SECRET_PASSWORD = 7;
    /**
     * 大表情消息
     */
    public static final int TYPE_BIG_EMOJI = 8;
    /**
     * 视频礼物消息
     */
    public static final int TYPE_VIDEOGIFT = 9;
    /**
     * 碰碰消息
     */
    public static final int TYPE_PENGPENG = 10;
    /**
     * 分享消息
     */
    public static final int TYPE_SHARE = 11;
    /**
     * 跨应用链接消息
     */
    public static final int TYPE_LINK = 12;
    /**
     * 亲密度（助力）
     */
    public static final int TYPE_INTIMACY = 13;
    /**
     * 不答应密聊退款消息
     */
    public static final int TYPE_NOT_ANSWER_REFUND_TIPS = 14;
    /**
     * 贝壳红包
     */
    public static final int TYPE_BEIKE_REDBAG = 17;
    /**
     * 正常消息
     */
    public static final int STATUS_SUCCESS = 1;
    /**
     * 发送中 的消息
     */
    public static final int STATUS_SENDING = 0;
    /**
     * 失败消息
     */
    public static final int STATUS_FAIL = 2;
    /**
     * 撤回消息
     */
    public static final int STATUS_RECALL = 3;
    /**
     * 草稿箱消息
     */
    public static final int STATUS_DRAFT = 4;
    /**
     * 被回复
     */
    public static final int STATUS_REPLIED = 5;
    /**
     * 不存sql
     */
    public static final int STATUS_NO_SQL = 6;
    /**
     * 被加入黑名单或者被屏蔽
     */
    public static final int STATUS_FAIL_BLACK = 202;
    /**
     * 被加入黑名单
     */
    public static final int STATUS_FAIL_BLACKED = 201;
    /**
     * Another send-failure status in the 2xx range, next to 201, 202, 204 and 205. These codes are
     * kept apart from the 0 to 6 codes for normal states.
     */
    public static final int STATUS_FAIL_RUBBISH = 203;
    /**
     * 非好友
     */
    public static final int STATUS_FAIL_NOT_FRIEND = 204;
    /**
     * 不支持该消息类型(不支持消息类型)
     */
    public static final int STATUS_FAIL_NOT_SUPPORT = 205;
    /**
     * Error codes live in errorcode, separate from status. 0 is also the value an unset int field
     * has, so a message with no error set reads as ERR_DEFAULT.
     */
    public static final int ERR_DEFAULT = 0;
    /**
     * 被加入黑名单
     */
    public static final int ERR_BLACKED = 1615;
    /**
     * 拒绝，被屏蔽
     */
    public static final int ERR_REFUSED = 1628;
    /**
     * 防骚扰
     */
    public static final int TYPE_FANGSAORAO = 101;
    /**
     * 领取红包
     */
    public static final int TYPE_OPEN_REDBAG = 501;
    /**
     * 退款红包
     */
    public static final int TYPE_BACK_REDBAG = 502;
    /**
     * Together with 501 and 502 this forms the 50x red-bag event codes. getTextjson treats all
     * three like the red-bag types and returns url2 for them.
     */
    public static final int TYPE_FINISH_REDBAG = 503;
    /**
     * 领取贝壳红包
     */
    public static final int TYPE_BEIKE_OPEN_REDBAG = 1701;
    /**
     * 退款贝壳红包
     */
    public static final int TYPE_BEIKE_BACK_REDBAG = 1702;
    /**
     * 敏感词
     */
    public static final int ERR_SHIELD = 1639;
    /**
     * Static, so one value serves every MessageBean at once. It starts at 0, so until it is set
     * isHistoryMsg is true only for negative dates.
     */
    private static long sCurMinGroupMsgTime;
    /**
     * mqtt消息id
     */
    public long msgId;
    /**
     * 最后一条消息的msgid
     */
    public long msgLastId;
    /**
     * mqtt消息 type
     */
    public String msgType;
    /**
     * 扩展字段
     */
    public String ext;
    /**
     * Public like msgId, but unlike msgId it also has a getter and a setter, and it travels in the
     * parcel right after targetAppTag.
     */
    public String targetAppName;
    private int id;
    /**
     * 是否发出
     */
    private boolean outgoing;
    private long amount;
    /**
     * 和服务器交互使用
     */
    private long linkid;
    /**
     * 和服务器交互使用
     */
    private long duration;
    /**
     * 折起样式
     */
    private int linktype;
    /**
     * May be null. getContent hides that by returning "" for both null and empty.
     */
    private String content;
    /**
     * 发送时间
     */
    private long date;
    private String uid;
    /**
     * 消息类型,精确用途
     */
    private int targetAppTag;
    /**
     * 消息类型
     */
    private int type = TYPE_TEXT;
    /**
     * 冗余1 一般是消息类型不同，专门的url
     */
    private String url1;
    /**
     * 冗余2 一般是消息类型不同，专门的url
     */
    private String url2;

    /**
     * 消息展示模式
     * 1 large mode
     * 0 mini mode
     */
    private int mode;
    /**
     * Holds one of the STATUS_ codes. Its default 0 equals STATUS_SENDING, so a new message counts
     * as sending until setStatus is called.
     */
    private int status;
    /**
     * Defaults to false, so a new message counts as unread until setRead(true).
     */
    private boolean read;
    private String owner;

    /**
     * 描述
     */
    private String desc;
    /**
     * trackid 唯一id,用于区分消息，主要用于群聊中已读回执的统计
     */
    private String traceid;
    /**
     * 防止重发记录
     */
    private String messageid;
    /**
     * 是否是热门表情消息
     */
    private boolean isHotEmoji = false;
    /**
     * 群组消息对应的群id
     */
    private String groupid;
    /**
     * 群昵称或者昵称
     */
    private String username;
    /**
     * 头像，这里留着，需要保存当时的头像
     */
    private String avatar;
    /**
     * 是否大v，这里留着，需要保存当时的大v
     */
    private String verifiedtype;



    /**
     * Holds ERR_ codes such as ERR_BLACKED or ERR_SHIELD. Its default 0 equals ERR_DEFAULT.
     */
    private int errorcode;


    /***
     * 如果是语音消息存储的路径
     */
    private String contentBin;
    /**
     * 用户来源
     */
    private int from;
    /**
     * 撤回多久有效
     */
    private long recallExpire;
    /**
     * 消息尾随，例如分隔线或者时间
     */
    private String tail;
    /**
     * 1表示选择分享到IM的tab
     */
    private String imRecevierID;
    /**
     * 1表示选择分享到IM的tab
     */
    private String qhRecevierID;
    /**
     * 1表示选择分享到IM的tab
     */
    private int imNum;
    /**
     * 1表示选择分享到IM的tab
     */
    private int qhNum;

    private String subtype;
    private String iconPath;
    private boolean isImgShare;
    /**
     * An int flag, not a boolean. It is read through getIsShowGift and sent in the parcel as an
     * int.
     */
    private int isshowgift;
    private String giftName;
    private String giftLeftDescription;
    private String giftRightDescription;
    private String giftUrl;
    private String giftResource;
    private int giftType;

    private String other;
    private String seqid;
    /**
     * getTextjson returns this field only for types outside the gift and red-bag set. For those
     * types url2 is returned instead.
     */
    private String textjson;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so one reordered or skipped read shifts every later value. A new field must take the same
     * position in both methods.
     */
    public MessageBean(Parcel in) {
        id = in.readInt();
        // Booleans travel as a single byte. Any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        outgoing = in.readByte() != 0;
        amount = in.readLong();
        linkid = in.readLong();
        duration = in.readLong();
        linktype = in.readInt();
        content = in.readString();
        date = in.readLong();
        uid = in.readString();
        targetAppTag = in.readInt();
        targetAppName = in.readString();
        ext = in.readString();
        type = in.readInt();
        url1 = in.readString();
        url2 = in.readString();
        mode = in.readInt();
        status = in.readInt();
        read = in.readByte() != 0;
        owner = in.readString();
        desc = in.readString();
        traceid = in.readString();
        messageid = in.readString();
        isHotEmoji = in.readByte() != 0;
        other = in.readString();
        seqid = in.readString();
        textjson = in.readString();
        errorcode = in.readInt();
        groupid = in.readString();
        username = in.readString();
        avatar = in.readString();
        verifiedtype = in.readString();
        imRecevierID = in.readString();
        qhRecevierID = in.readString();
        imNum = in.readInt();
        qhNum = in.readInt();
        iconPath = in.readString();
        isImgShare = in.readByte() != 0;
        contentBin = in.readString();
        recallExpire = in.readLong();
        tail = in.readString();
        isshowgift = in.readInt();
        giftName = in.readString();
        giftLeftDescription = in.readString();
        giftRightDescription = in.readString();
        giftUrl = in.readString();
        giftResource = in.readString();
        giftType = in.readInt();
    }

    /**
     * Leaves every field at its Java default except type, which starts as TYPE_TEXT. A new message
     * is therefore a text message with status 0 (sending), not read and not outgoing.
     */
    public MessageBean() {
    }

    /**
     * The Parcelable contract needs this public static field. Android uses it to rebuild
     * instances, and createFromParcel hands the parcel to the Parcel constructor.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, for the framework to
            // fill.
            return new MessageBean[size];
        }
    };

    /**
     * Changes the cut-off for every instance at once. Messages dated before it then count as
     * history in isHistoryMsg.
     */
    public static void setCurMinGroupMsgTime(long curMinGroupMsgTime) {
        sCurMinGroupMsgTime = curMinGroupMsgTime;
    }

    public long getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Never returns null. Null or empty content yields "", so callers can use string methods on
     * the result without a null check.
     */
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public String getContentBin() {
        return contentBin;
    }

    public long getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public long getDuration() {
        return duration;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public String getExt() {
        return ext;
    }

    public int getFrom() {
        return from;
    }


    public String getGiftLeftDescription() {
        return giftLeftDescription;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftResource() {
        return giftResource;
    }

    public String getGiftRightDescription() {
        return giftRightDescription;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same static CREATOR object that the framework uses.
     */
    public static Creator<MessageBean> getCREATOR() {
        return CREATOR;
    }

    public int getImNum() {
        return imNum;
    }

    public String getImRecevierID() {
        return imRecevierID;
    }

    public boolean getIsImgShare() {
        return isImgShare;
    }

    /**
     * Returns the raw int flag, with no conversion to boolean.
     */
    public int getIsShowGift() {
        return isshowgift;
    }

    public long getLinkId() {
        return linkid;
    }

    public int getLinkType() {
        return linktype;
    }

    public String getMessageid() {
        return messageid;
    }

    public int getMode() {
        return mode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOther() {
        return other;
    }

    public String getOwner() {
        return owner;
    }

    public int getQhNum() {
        return qhNum;
    }

    public String getQhRecevierID() {
        return qhRecevierID;
    }

    public long getRecallExpire() {
        return recallExpire;
    }

    public String getSeqid() {
        return seqid;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTail() {
        return tail;
    }

    public String getTargetAppName() {
        return targetAppName;
    }

    public int getTargetAppTag() {
        return targetAppTag;
    }

    /**
     * For gift, video gift and every red-bag type (5, 17, 501, 502, 503, 1701, 1702), the JSON
     * comes from url2, not textjson. For example, type 501 with url2 set and textjson null returns
     * url2. This reads the url2 field directly, not getUrl2, so the result may be null.
     */
    public String getTextjson() {
        if (type == MessageBean.TYPE_GIFT ||
                type == MessageBean.TYPE_REDBAG ||
                type == MessageBean.TYPE_BEIKE_REDBAG ||
                type == MessageBean.TYPE_OPEN_REDBAG ||
                type == MessageBean.TYPE_BEIKE_OPEN_REDBAG ||
                type == MessageBean.TYPE_BACK_REDBAG ||
                type == MessageBean.TYPE_BEIKE_BACK_REDBAG ||
                type == MessageBean.TYPE_FINISH_REDBAG ||
                type == MessageBean.TYPE_VIDEOGIFT) {
            return url2;
        }
        // Any other type code, including TYPE_TEXT or codes not in the TYPE_ list, returns the
        // stored textjson as is.
        return textjson;
    }

    public String getTraceid() {
        return traceid;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Only mode 1 counts as large. 0 and any other value mean not large.
     */
    public boolean isBigCardMode() {
        return mode == 1;
    }

    /**
     * 判断是否是历史消息
     */
    public boolean isHistoryMsg() {
        // The comparison is strict: with a cut-off of 1000, a date of 999 is history and a date of
        // 1000 is not. Both values are compared as plain longs, so they must use the same time
        // unit.
        return date < sCurMinGroupMsgTime;
    }

    /**
     * Never returns null. Null or empty url1 becomes "".
     */
    public String getUrl1() {
        if (TextUtils.isEmpty(url1)) {
            return "";
        }
        return url1;
    }

    /**
     * Never returns null. getTextjson bypasses this and reads the field directly.
     */
    public String getUrl2() {
        if (TextUtils.isEmpty(url2)) {
            return "";
        }
        return url2;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifiedtype() {
        return verifiedtype;
    }


    public boolean isHotEmoji() {
        return isHotEmoji;
    }

    public boolean isOutgoing() {
        return outgoing;
    }

    public boolean isRead() {
        return read;
    }


    /**
     * Parses url2 as a JSON object, takes its "property" object and returns true only when its
     * repeatGift value is 1. For example, {"property":{"repeatGift":1}} gives true, while
     * {"property":{}} gives false because optInt returns 0 when the key is missing.
     */
    public boolean isrepeatGift() {
        // getUrl2 turns null into "", so this single empty check covers both null and empty url2.
        if (!TextUtils.isEmpty(getUrl2())) {
            try {
                // Malformed JSON or a missing "property" key makes the org.json calls throw. The
                // catch below absorbs that and the method returns false.
                JSONObject jsonObject =
                        new JSONObject(getUrl2()).getJSONObject("property");
                if (jsonObject != null && jsonObject.optInt(
                        "repeatGift") == 1) {
                    return true;
                }

            } catch (Exception e) {
                // Prints the stack trace only. Control then falls through to the final return
                // false.
                e.printStackTrace();
            }
        }
        return false;

    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentBin(String contentBin) {
        this.contentBin = contentBin;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFrom(int from) {
        this.from = from;
    }


    public void setGiftLeftDescription(String giftLeftDescription) {
        this.giftLeftDescription = giftLeftDescription;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftResource(String giftResource) {
        this.giftResource = giftResource;
    }

    public void setGiftRightDescription(String giftRightDescription) {
        this.giftRightDescription = giftRightDescription;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImNum(int imNum) {
        this.imNum = imNum;
    }

    public void setImRecevierID(String imRecevierID) {
        this.imRecevierID = imRecevierID;
    }

    public void setIsHotEmoji(boolean isHotEmoji) {
        this.isHotEmoji = isHotEmoji;
    }

    public void setIsImgShare(boolean imgShare) {
        isImgShare = imgShare;
    }

    public void setIsShowGift(int isshowgift) {
        this.isshowgift = isshowgift;
    }

    public void setLinkId(long linkid) {
        this.linkid = linkid;
    }

    public void setLinkType(int linktype) {
        this.linktype = linktype;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setQhNum(int qhNum) {
        this.qhNum = qhNum;
    }

    public void setQhRecevierID(String qhRecevierID) {
        this.qhRecevierID = qhRecevierID;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRecallExpire(long recallExpire) {
        this.recallExpire = recallExpire;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public void setTargetAppName(String targetAppName) {
        this.targetAppName = targetAppName;
    }

    public void setTargetAppTag(int targetAppTag) {
        this.targetAppTag = targetAppTag;
    }

    public void setTextjson(String textjson) {
        this.textjson = textjson;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    /**
     * url2 also serves as the JSON source for getTextjson on gift and red-bag types and for
     * isrepeatGift.
     */
    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifiedtype(String verifiedtype) {
        this.verifiedtype = verifiedtype;
    }

    /**
     * Prints the raw field values. Content and URL fields therefore show null where the getters
     * would return "", and textjson is the stored field, not what getTextjson returns.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "msgId=" + msgId +
                ", msgLastId=" + msgLastId +
                ", msgType='" + msgType + '\'' +
                ", id=" + id +
                ", outgoing=" + outgoing +
                ", amount=" + amount +
                ", linkid=" + linkid +
                ", duration=" + duration +
                ", linktype=" + linktype +
                ", content='" + content + '\'' +
                ", date=" + date +
                ", uid='" + uid + '\'' +
                ", targetAppTag=" + targetAppTag +
                ", targetAppName='" + targetAppName + '\'' +
                ", ext='" + ext + '\'' +
                ", type=" + type +
                ", url1='" + url1 + '\'' +
                ", url2='" + url2 + '\'' +
                ", mode=" + mode +
                ", status=" + status +
                ", read=" + read +
                ", owner='" + owner + '\'' +
                ", desc='" + desc + '\'' +
                ", traceid='" + traceid + '\'' +
                ", messageid='" + messageid + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftLeftDescription='" + giftLeftDescription + '\'' +
                ", giftRightDescription='" + giftRightDescription + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", resource='" + giftResource + '\'' +
                ", giftType=" + giftType +
                ", isHotEmoji=" + isHotEmoji +
                ", other='" + other + '\'' +
                ", seqid='" + seqid + '\'' +
                ", textjson='" + textjson + '\'' +
                ", errorcode=" + errorcode +
                ", groupid='" + groupid + '\'' +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", verifiedtype='" + verifiedtype + '\'' +
                ", imRecevierID='" + imRecevierID + '\'' +
                ", qhRecevierID='" + qhRecevierID + '\'' +
                ", imNum=" + imNum +
                ", qhNum=" + qhNum +
                ", subtype='" + subtype + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", isImgShare=" + isImgShare +
                ", contentBin='" + contentBin + '\'' +
                ", from=" + from +
                ", recallExpire=" + recallExpire +
                ", tail='" + tail + '\'' +
                ", isshowgift=" + isshowgift +
                '}';
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Each boolean is written as byte 1 or 0, and the constructor reads it back with != 0.
        dest.writeByte((byte) (outgoing ? 1 : 0));
        dest.writeLong(amount);
        dest.writeLong(linkid);
        dest.writeLong(duration);
        dest.writeInt(linktype);
        dest.writeString(content);
        dest.writeLong(date);
        dest.writeString(uid);
        dest.writeInt(targetAppTag);
        dest.writeString(targetAppName);
        dest.writeString(ext);
        dest.writeInt(type);
        dest.writeString(url1);
        dest.writeString(url2);
        dest.writeInt(mode);
        dest.writeInt(status);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeString(owner);
        dest.writeString(desc);
        dest.writeString(traceid);
        dest.writeString(messageid);
        dest.writeByte((byte) (isHotEmoji ? 1 : 0));
        dest.writeString(other);
        dest.writeString(seqid);
        dest.writeString(textjson);
        dest.writeInt(errorcode);
        dest.writeString(groupid);
        dest.writeString(username);
        dest.writeString(avatar);
        dest.writeString(verifiedtype);
        dest.writeString(imRecevierID);
        dest.writeString(qhRecevierID);
        dest.writeInt(imNum);
        dest.writeInt(qhNum);
        dest.writeString(iconPath);
        dest.writeByte((byte) (isImgShare ? 1 : 0));
        dest.writeString(contentBin);
        dest.writeLong(recallExpire);
        dest.writeString(tail);
        dest.writeInt(isshowgift);
        dest.writeString(giftName);
        dest.writeString(giftLeftDescription);
        dest.writeString(giftRightDescription);
        dest.writeString(giftUrl);
        dest.writeString(giftResource);
        dest.writeInt(giftType);
    }

    /**
     * Builds a fresh MessageBean and copies the fields one by one, without calling Object.clone,
     * so no CloneNotSupportedException can arise. The copied fields are primitives or Strings, and
     * Strings cannot change, so changing a field on the copy leaves the source as it was.
     */
    @Override
    public MessageBean clone() {
        MessageBean clone = new MessageBean();
        clone.id = id;
        clone.outgoing = outgoing;
        clone.amount = amount;
        clone.linkid = linkid;
        clone.duration = duration;
        clone.linktype = linktype;
        clone.content = content;
        clone.date = date;
        clone.uid = uid;
        clone.targetAppTag = targetAppTag;
        clone.targetAppName = targetAppName;
        clone.ext = ext;
        clone.type = type;
        clone.url1 = url1;
        clone.url2 = url2;
        clone.mode = mode;
        clone.status = status;
        clone.read = read;
        clone.owner = owner;
        clone.desc = desc;
        clone.traceid = traceid;
        clone.messageid = messageid;
        clone.isHotEmoji = isHotEmoji;
        clone.other = other;
        clone.seqid = seqid;
        clone.textjson = textjson;
        clone.errorcode = errorcode;
        clone.username = username;
        clone.avatar = avatar;
        clone.verifiedtype = verifiedtype;
        clone.recallExpire = recallExpire;
        clone.tail = tail;
        clone.isshowgift = isshowgift;
        clone.imRecevierID = imRecevierID;
        clone.qhRecevierID = qhRecevierID;
        clone.contentBin = contentBin;
        clone.isImgShare = isImgShare;
        clone.iconPath = iconPath;
        clone.subtype = subtype;
        clone.qhNum = qhNum;
        clone.imNum = imNum;
        clone.from = from;
        clone.giftName = giftName;
        clone.giftLeftDescription = giftLeftDescription;
        clone.giftRightDescription = giftRightDescription;
        clone.giftUrl = giftUrl;
        clone.giftResource = giftResource;
        clone.giftType = giftType;
        // The copy keeps its own type value instead of the constructor default TYPE_TEXT, because
        // type is assigned above.
        return clone;
    }

}
