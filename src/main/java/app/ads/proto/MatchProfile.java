package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velneria.common.Base$DateAbleEnum;
import com.velneria.common.Base$HelpNeedPayEnum;
import com.velneria.common.Base$LiveTogherEnum;
import com.velneria.common.Base$MarryStatusEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchProfile extends
        GeneratedMessageLite<MatchProfile, MatchProfile.Builder> {
    private MatchProfile() {
        job_ = "";
        monthIncome_ = "";
        intro_ = "";
        location_ = "";
        education_ = "";
        height_ = "";
        weight_ = "";
        aim_ = "";
        astro_ = "";
        wx_ = "";
    }

    public static final int AGE_FIELD_NUMBER = 1;
    private int age_;

    public int getAge() {
        return age_;
    }

    private void setAge(int value) {
        age_ = value;
    }

    private void clearAge() {

        age_ = 0;
    }

    public static final int JOB_FIELD_NUMBER = 2;
    private String job_;

    public String getJob() {
        return job_;
    }

    public ByteString getJobBytes() {
        return ByteString.copyFromUtf8(job_);
    }

    private void setJob(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        job_ = value;
    }

    private void clearJob() {

        job_ = getDefaultInstance().getJob();
    }

    private void setJobBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        job_ = value.toStringUtf8();
    }

    public static final int MONTH_INCOME_FIELD_NUMBER = 3;
    private String monthIncome_;

    public String getMonthIncome() {
        return monthIncome_;
    }

    public ByteString getMonthIncomeBytes() {
        return ByteString.copyFromUtf8(monthIncome_);
    }

    private void setMonthIncome(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        monthIncome_ = value;
    }

    private void clearMonthIncome() {

        monthIncome_ = getDefaultInstance().getMonthIncome();
    }

    private void setMonthIncomeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        monthIncome_ = value.toStringUtf8();
    }

    public static final int INTRO_FIELD_NUMBER = 4;
    private String intro_;

    public String getIntro() {
        return intro_;
    }

    public ByteString getIntroBytes() {
        return ByteString.copyFromUtf8(intro_);
    }

    private void setIntro(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        intro_ = value;
    }

    private void clearIntro() {

        intro_ = getDefaultInstance().getIntro();
    }

    private void setIntroBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        intro_ = value.toStringUtf8();
    }

    public static final int LOCATION_FIELD_NUMBER = 5;
    private String location_;

    public String getLocation() {
        return location_;
    }

    public ByteString getLocationBytes() {
        return ByteString.copyFromUtf8(location_);
    }

    private void setLocation(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        location_ = value;
    }

    private void clearLocation() {

        location_ = getDefaultInstance().getLocation();
    }

    private void setLocationBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        location_ = value.toStringUtf8();
    }

    public static final int EDUCATION_FIELD_NUMBER = 8;
    private String education_;

    public String getEducation() {
        return education_;
    }

    public ByteString getEducationBytes() {
        return ByteString.copyFromUtf8(education_);
    }

    private void setEducation(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        education_ = value;
    }

    private void clearEducation() {

        education_ = getDefaultInstance().getEducation();
    }

    private void setEducationBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        education_ = value.toStringUtf8();
    }

    public static final int HEIGHT_FIELD_NUMBER = 9;
    private String height_;

    public String getHeight() {
        return height_;
    }

    public ByteString getHeightBytes() {
        return ByteString.copyFromUtf8(height_);
    }

    private void setHeight(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        height_ = value;
    }

    private void clearHeight() {

        height_ = getDefaultInstance().getHeight();
    }

    private void setHeightBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        height_ = value.toStringUtf8();
    }

    public static final int WEIGHT_FIELD_NUMBER = 10;
    private String weight_;

    public String getWeight() {
        return weight_;
    }

    public ByteString getWeightBytes() {
        return ByteString.copyFromUtf8(weight_);
    }

    private void setWeight(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        weight_ = value;
    }

    private void clearWeight() {

        weight_ = getDefaultInstance().getWeight();
    }

    private void setWeightBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        weight_ = value.toStringUtf8();
    }

    public static final int AIM_FIELD_NUMBER = 11;
    private String aim_;

    public String getAim() {
        return aim_;
    }

    public ByteString getAimBytes() {
        return ByteString.copyFromUtf8(aim_);
    }

    private void setAim(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        aim_ = value;
    }

    private void clearAim() {

        aim_ = getDefaultInstance().getAim();
    }

    private void setAimBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        aim_ = value.toStringUtf8();
    }

    public static final int DATE_ABLE_FIELD_NUMBER = 12;
    private int dateAble_;

    public int getDateAbleValue() {
        return dateAble_;
    }

    public Base$DateAbleEnum getDateAble() {
        Base$DateAbleEnum result = Base$DateAbleEnum.forNumber(dateAble_);
        return result == null ? Base$DateAbleEnum.UNRECOGNIZED : result;
    }

    private void setDateAbleValue(int value) {
        dateAble_ = value;
    }

    private void setDateAble(Base$DateAbleEnum value) {
        dateAble_ = value.getNumber();

    }

    private void clearDateAble() {

        dateAble_ = 0;
    }

    public static final int MARRY_STATUS_FIELD_NUMBER = 13;
    private int marryStatus_;

    public int getMarryStatusValue() {
        return marryStatus_;
    }

    public Base$MarryStatusEnum getMarryStatus() {
        Base$MarryStatusEnum result = Base$MarryStatusEnum.forNumber(marryStatus_);
        return result == null ? Base$MarryStatusEnum.UNRECOGNIZED : result;
    }

    private void setMarryStatusValue(int value) {
        marryStatus_ = value;
    }

    private void setMarryStatus(Base$MarryStatusEnum value) {
        marryStatus_ = value.getNumber();

    }

    private void clearMarryStatus() {

        marryStatus_ = 0;
    }

    public static final int LIVE_TOGETHER_FIELD_NUMBER = 14;
    private int liveTogether_;

    public int getLiveTogetherValue() {
        return liveTogether_;
    }

    public Base$LiveTogherEnum getLiveTogether() {
        Base$LiveTogherEnum result = Base$LiveTogherEnum.forNumber(liveTogether_);
        return result == null ? Base$LiveTogherEnum.UNRECOGNIZED : result;
    }

    private void setLiveTogetherValue(int value) {
        liveTogether_ = value;
    }

    private void setLiveTogether(Base$LiveTogherEnum value) {
        liveTogether_ = value.getNumber();

    }

    private void clearLiveTogether() {

        liveTogether_ = 0;
    }

    public static final int MODIFIED_GENDER_FIELD_NUMBER = 15;
    private boolean modifiedGender_;

    public boolean getModifiedGender() {
        return modifiedGender_;
    }

    private void setModifiedGender(boolean value) {

        modifiedGender_ = value;
    }

    private void clearModifiedGender() {

        modifiedGender_ = false;
    }

    public static final int ASTRO_FIELD_NUMBER = 16;
    private String astro_;

    public String getAstro() {
        return astro_;
    }

    public ByteString getAstroBytes() {
        return ByteString.copyFromUtf8(astro_);
    }

    private void setAstro(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        astro_ = value;
    }

    private void clearAstro() {

        astro_ = getDefaultInstance().getAstro();
    }

    private void setAstroBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        astro_ = value.toStringUtf8();
    }

    public static final int HELP_NEED_PAY_FIELD_NUMBER = 17;
    private int helpNeedPay_;

    public int getHelpNeedPayValue() {
        return helpNeedPay_;
    }

    public Base$HelpNeedPayEnum getHelpNeedPay() {
        Base$HelpNeedPayEnum result = Base$HelpNeedPayEnum.forNumber(helpNeedPay_);
        return result == null ? Base$HelpNeedPayEnum.UNRECOGNIZED : result;
    }

    private void setHelpNeedPayValue(int value) {
        helpNeedPay_ = value;
    }

    private void setHelpNeedPay(Base$HelpNeedPayEnum value) {
        helpNeedPay_ = value.getNumber();

    }

    private void clearHelpNeedPay() {

        helpNeedPay_ = 0;
    }

    public static final int WX_FIELD_NUMBER = 18;
    private String wx_;

    public String getWx() {
        return wx_;
    }

    public ByteString getWxBytes() {
        return ByteString.copyFromUtf8(wx_);
    }

    private void setWx(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        wx_ = value;
    }

    private void clearWx() {

        wx_ = getDefaultInstance().getWx();
    }

    private void setWxBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        wx_ = value.toStringUtf8();
    }

    public static MatchProfile parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchProfile parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchProfile parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchProfile parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchProfile parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchProfile parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchProfile parseFrom(CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchProfile parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchProfile parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchProfile parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchProfile parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchProfile parseFrom(
            ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MatchProfile prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MatchProfile, MatchProfile.Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public int getAge() {
            return instance.getAge();
        }

        public Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        public Builder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }

        public String getJob() {
            return instance.getJob();
        }

        public ByteString getJobBytes() {
            return instance.getJobBytes();
        }

        public Builder setJob(
                String value) {
            copyOnWrite();
            instance.setJob(value);
            return this;
        }

        public Builder clearJob() {
            copyOnWrite();
            instance.clearJob();
            return this;
        }

        public Builder setJobBytes(
                ByteString value) {
            copyOnWrite();
            instance.setJobBytes(value);
            return this;
        }

        public String getMonthIncome() {
            return instance.getMonthIncome();
        }

        public ByteString getMonthIncomeBytes() {
            return instance.getMonthIncomeBytes();
        }

        public Builder setMonthIncome(
                String value) {
            copyOnWrite();
            instance.setMonthIncome(value);
            return this;
        }

        public Builder clearMonthIncome() {
            copyOnWrite();
            instance.clearMonthIncome();
            return this;
        }

        public Builder setMonthIncomeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMonthIncomeBytes(value);
            return this;
        }

        public String getIntro() {
            return instance.getIntro();
        }

        public ByteString getIntroBytes() {
            return instance.getIntroBytes();
        }

        public Builder setIntro(
                String value) {
            copyOnWrite();
            instance.setIntro(value);
            return this;
        }

        public Builder clearIntro() {
            copyOnWrite();
            instance.clearIntro();
            return this;
        }

        public Builder setIntroBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIntroBytes(value);
            return this;
        }

        public String getLocation() {
            return instance.getLocation();
        }

        public ByteString getLocationBytes() {
            return instance.getLocationBytes();
        }

        public Builder setLocation(
                String value) {
            copyOnWrite();
            instance.setLocation(value);
            return this;
        }

        public Builder clearLocation() {
            copyOnWrite();
            instance.clearLocation();
            return this;
        }

        public Builder setLocationBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLocationBytes(value);
            return this;
        }

        public String getEducation() {
            return instance.getEducation();
        }

        public ByteString getEducationBytes() {
            return instance.getEducationBytes();
        }

        public Builder setEducation(
                String value) {
            copyOnWrite();
            instance.setEducation(value);
            return this;
        }

        public Builder clearEducation() {
            copyOnWrite();
            instance.clearEducation();
            return this;
        }

        public Builder setEducationBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEducationBytes(value);
            return this;
        }

        public String getHeight() {
            return instance.getHeight();
        }

        public ByteString getHeightBytes() {
            return instance.getHeightBytes();
        }

        public Builder setHeight(
                String value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }

        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }

        public Builder setHeightBytes(
                ByteString value) {
            copyOnWrite();
            instance.setHeightBytes(value);
            return this;
        }

        public String getWeight() {
            return instance.getWeight();
        }

        public ByteString getWeightBytes() {
            return instance.getWeightBytes();
        }

        public Builder setWeight(
                String value) {
            copyOnWrite();
            instance.setWeight(value);
            return this;
        }

        public Builder clearWeight() {
            copyOnWrite();
            instance.clearWeight();
            return this;
        }

        public Builder setWeightBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWeightBytes(value);
            return this;
        }

        public String getAim() {
            return instance.getAim();
        }

        public ByteString getAimBytes() {
            return instance.getAimBytes();
        }

        public Builder setAim(
                String value) {
            copyOnWrite();
            instance.setAim(value);
            return this;
        }

        public Builder clearAim() {
            copyOnWrite();
            instance.clearAim();
            return this;
        }

        public Builder setAimBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAimBytes(value);
            return this;
        }

        public int getDateAbleValue() {
            return instance.getDateAbleValue();
        }

        public Builder setDateAbleValue(int value) {
            copyOnWrite();
            instance.setDateAbleValue(value);
            return this;
        }

        public Base$DateAbleEnum getDateAble() {
            return instance.getDateAble();
        }

        public Builder setDateAble(Base$DateAbleEnum value) {
            copyOnWrite();
            instance.setDateAble(value);
            return this;
        }

        public Builder clearDateAble() {
            copyOnWrite();
            instance.clearDateAble();
            return this;
        }

        public int getMarryStatusValue() {
            return instance.getMarryStatusValue();
        }

        public Builder setMarryStatusValue(int value) {
            copyOnWrite();
            instance.setMarryStatusValue(value);
            return this;
        }

        public Base$MarryStatusEnum getMarryStatus() {
            return instance.getMarryStatus();
        }

        public Builder setMarryStatus(Base$MarryStatusEnum value) {
            copyOnWrite();
            instance.setMarryStatus(value);
            return this;
        }

        public Builder clearMarryStatus() {
            copyOnWrite();
            instance.clearMarryStatus();
            return this;
        }

        public int getLiveTogetherValue() {
            return instance.getLiveTogetherValue();
        }

        public Builder setLiveTogetherValue(int value) {
            copyOnWrite();
            instance.setLiveTogetherValue(value);
            return this;
        }

        public Base$LiveTogherEnum getLiveTogether() {
            return instance.getLiveTogether();
        }

        public Builder setLiveTogether(Base$LiveTogherEnum value) {
            copyOnWrite();
            instance.setLiveTogether(value);
            return this;
        }

        public Builder clearLiveTogether() {
            copyOnWrite();
            instance.clearLiveTogether();
            return this;
        }

        public boolean getModifiedGender() {
            return instance.getModifiedGender();
        }

        public Builder setModifiedGender(boolean value) {
            copyOnWrite();
            instance.setModifiedGender(value);
            return this;
        }

        public Builder clearModifiedGender() {
            copyOnWrite();
            instance.clearModifiedGender();
            return this;
        }

        public String getAstro() {
            return instance.getAstro();
        }

        public ByteString getAstroBytes() {
            return instance.getAstroBytes();
        }

        public Builder setAstro(
                String value) {
            copyOnWrite();
            instance.setAstro(value);
            return this;
        }

        public Builder clearAstro() {
            copyOnWrite();
            instance.clearAstro();
            return this;
        }

        public Builder setAstroBytes(
                ByteString value) {
            copyOnWrite();
            instance.setAstroBytes(value);
            return this;
        }

        public int getHelpNeedPayValue() {
            return instance.getHelpNeedPayValue();
        }

        public Builder setHelpNeedPayValue(int value) {
            copyOnWrite();
            instance.setHelpNeedPayValue(value);
            return this;
        }

        public Base$HelpNeedPayEnum getHelpNeedPay() {
            return instance.getHelpNeedPay();
        }

        public Builder setHelpNeedPay(Base$HelpNeedPayEnum value) {
            copyOnWrite();
            instance.setHelpNeedPay(value);
            return this;
        }

        public Builder clearHelpNeedPay() {
            copyOnWrite();
            instance.clearHelpNeedPay();
            return this;
        }

        public String getWx() {
            return instance.getWx();
        }

        public ByteString getWxBytes() {
            return instance.getWxBytes();
        }

        public Builder setWx(
                String value) {
            copyOnWrite();
            instance.setWx(value);
            return this;
        }

        public Builder clearWx() {
            copyOnWrite();
            instance.clearWx();
            return this;
        }

        public Builder setWxBytes(
                ByteString value) {
            copyOnWrite();
            instance.setWxBytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MatchProfile();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "age_",
                        "job_",
                        "monthIncome_",
                        "intro_",
                        "location_",
                        "education_",
                        "height_",
                        "weight_",
                        "aim_",
                        "dateAble_",
                        "marryStatus_",
                        "liveTogether_",
                        "modifiedGender_",
                        "astro_",
                        "helpNeedPay_",
                        "wx_",
                };
                String info =
                        "\0\u0010\0\0\u0001\u0012\u0010\0\0\0\u0001\u000b\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208\f\f\r\f\u000e\f\u000f\u0007\u0010\u0208\u0011\f\u0012\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<MatchProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            MatchProfile>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final MatchProfile DEFAULT_INSTANCE;

    static {
        MatchProfile defaultInstance = new MatchProfile();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MatchProfile.class, defaultInstance);
    }

    public static MatchProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MatchProfile> PARSER;

    public static com.google.protobuf.Parser<MatchProfile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
