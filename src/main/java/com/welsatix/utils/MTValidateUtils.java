/*
 * Static validators for ID numbers, invite codes, mobile numbers and passwords, built on regular
 * expressions, a fixed blocklist and a run-length scan. regx runs an ordered chain of
 * weak-password rules where the first hit returns false, ending with isWeak and a list read from a
 * bundled asset and cached in worstPasswords. checkPasswordSafety is a separate check built on
 * checkPasswordLength and the sequence constants.
 */
package com.welsatix.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MTValidateUtils {
    //连续字母\数字序列
    private static final String PEG_FIVE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String PEG_FOUR = "abcdefghijklmnopqrstuvwxyz";
    private static final String PEG_SEVEN = "ZYXWVUTSRQPONMLKJIHGFEDCBA";
    private static final String PEG_SIX = "zyxwvutsrqponmlkjihgfedcba";
    /**
     * A candidate counts as a sequence when it is a substring of one of these strings, e.g.
     * "345678" lies inside PEG_TWO, while a wrap-around such as "890123" does not.
     */
    private static final String PEG_TWO = "0123456789";
    private static final String PEG_THREE = "9876543210";

    //邀请码正则
    private static final String PEG_INVITE_CODE = "(##)(\\w)+(##)";

    //重复字符
    private static final String PEG_ONE = "(\\w)(\\1){1,16}";

    private static final String[] ERROR_PWD_ARRAY = {"112233", "123123", "123321", "654321", "abcabc", "abc123", "a1b2c3",
            "aaa111", "123qwe", "qwerty", "qweasd", "admin", "password", "p@ssword", "passwd", "iloveyou", "5201314", "asdfghjkl"};

    private static final List<String> Error_PWD_LIST = Arrays.asList(ERROR_PWD_ARRAY);

    public static List<String> worstPasswords;

    private static final String TAG = "MTValidateUtils";

    /**
     * 身份证验证
     *
     * @param idCard
     * @return
     */
    public static boolean checkIdCard(String idCard) {
        String idcCart15 = "(^\\d{15}$)"; // 15位身份证号
        String idcCart18 = "(^\\d{17}([0-9]|(X|x))$)"; // 18位身份证号(最后一位为数字或x/X)
        String idcCartRegex = idcCart15 + "|" + idcCart18;
        // Pattern.matches needs the whole string to fit one alternative: 15 digits, or 17 digits
        // plus a digit or X/x, so 16 digits is rejected.
        return Pattern.matches(idcCartRegex, idCard);
    }

    /**
     * 邀请码验证
     *
     * @param inviteCode
     * @return
     */
    public static boolean checkInviteCode(String inviteCode) {
        String mobilePattern = PEG_INVITE_CODE;
        Pattern pattern = Pattern.compile(mobilePattern);
        Matcher matcher = pattern.matcher(inviteCode);
        return matcher.matches();
    }

    /**
     * 手机号验证
     *
     * @param mobile
     * @return 验证通过返回true
     */
    public static boolean checkMobile(String mobile) {
        // The whole input must be an optional + with digits, then 1, then 3, 4, 5 or 8, then nine
        // digits, e.g. "13812345678" or "+8613812345678".
        String regex = "(\\+\\d+)?1[3458]\\d{9}$";
        return Pattern.matches(regex, mobile);
    }

    /**
     * 密码长度校验
     * 长度为6-16个字符
     *
     * @param mobile
     * @return
     */
    public static boolean checkPasswordLength(String mobile) {
        return !TextUtils.isEmpty(mobile) &&
                mobile.length() >= 6 && mobile.length() <= 16;
    }

    /**
     * 密码安全校验
     *
     * @param mobile
     * @return
     */
    public static boolean checkPasswordSafety(String mobile) {
        // Strings outside 6 to 16 characters skip every check below and reach the final return
        // true.
        if (checkPasswordLength(mobile)) {
            Pattern pattern = Pattern.compile(PEG_ONE);
            Matcher matcher = pattern.matcher(mobile);
            //验证高级策略(完全重复 或连续性重复)
            if (Error_PWD_LIST.contains(mobile)
                    || matcher.matches()
                    //数字递增/递减
                    || PEG_TWO.contains(mobile)
                    || PEG_THREE.contains(mobile)
                    //字母递增(升序)
                    || PEG_FOUR.contains(mobile)
                    || PEG_FIVE.contains(mobile)
                    //字母递减(降序)
                    || PEG_SIX.contains(mobile)
                    || PEG_SEVEN.contains(mobile)
            ) {
                return false;
            }
        }
        return true;
    }

    /**
     * 手机号长度校验(11位)
     *
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.length() == 11;
    }

    /**
     * 判断字符串是否由最多三种字符的等长连续重复组成(如aaabbbccc)
     */
    public static Boolean isWeak(String str) {
        // An empty string throws here; regx never passes one because its up-to-8 rule already
        // catches "".
        char firstChar = str.charAt(0);
        char currentChar = firstChar;
        char secondChar = 0;
        char thirdChar = 0;
        // length counts the current run, tempLength is the first run's length that every later run
        // must equal, and charCount counts distinct characters after the first.
        int length = 1;
        int tempLength = 0;
        int charCount = 0;

        for (int i = 1; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (currentChar == ch) {
                ++length;
            } else {
                // A run just ended: the first finished run fixes the required length and a later
                // run of another length fails at once.
                if (tempLength == 0) {
                    tempLength = length;
                } else if (tempLength != length) {
                    return false;
                }

                if (charCount == 0) {
                    charCount++;
                    secondChar = ch;
                    currentChar = secondChar;
                } else if (ch != firstChar && ch != secondChar && charCount == 1) {
                    charCount++;
                    thirdChar = ch;
                    currentChar = thirdChar;
                } else {
                    if (ch != firstChar && ch != secondChar && ch != thirdChar) {
                        return false;
                    }
                    currentChar = ch;
                }

                length = 1;
            }
        }

        // Needs at least two runs and an equal-length last run, e.g. "aaabbbccc" gives runs 3,3,3
        // and true; "aaa" has charCount 0 and "aabbb" ends with 3 against 2, both false.
        if (charCount >= 1 && length == tempLength) {
            return true;
        }

        return false;
    }

    public static List<String> read500WorstPasswords() {
        if (worstPasswords != null && !worstPasswords.isEmpty()) {
            return worstPasswords;
        }
        worstPasswords = new ArrayList<>();
        try {
            InputStream inputStream = MTUtils.getContext().getAssets().open("500-worst-passwords.txt");
            BufferedReader bfr = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = null;
            while ((line = bfr.readLine()) != null) {
                worstPasswords.add(line);
            }

            bfr.close();
            inputStream.close();

            return worstPasswords;
        } catch (IOException e) {
            e.printStackTrace();
            worstPasswords.clear();
        }
        // On IOException the cache is emptied and returned, so the next call reads the asset again.
        return worstPasswords;
    }

    /**
     * The order of rules matters, since the first match decides and, in debug builds, names itself
     * in a toast, e.g. "ab123456" is caught by the initials-plus-digits rule before the up-to-8
     * rule.
     */
    public static Boolean regx(String s) {
        if (s.matches("[a-zA-Z]{1,12}")) {
            //全字母1~12位;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), "全字母（1~12位）");
            }

            return false;
        } else if (s.matches("[0-9]{1,12}")) {
            //全数字1~12位;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), "全数字（1~12位）");
            }

            return false;
        } else if (checkIdCard(s)) {
            //身份证;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), "身份证");
            }

            return false;
        } else if (checkMobile(s)) {
            //电话号;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), "电话号");
            }

            return false;
        } else if (s.matches("^[a-zA-Z]{2,3}[0-9]{6,8}$")) {
            //姓名缩写（2-3位字母，首字母大小写）+ 数字（6-8位）;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), "姓名缩写（2-3位字母，首字母大小写）+ 数字（6-8位）");
            }

            return false;
        } else if (s.matches("[a-zA-Z0-9-_]{0,8}$")) {
            //8位以下字母+数字组合;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), " 8位以下字母+数字组合");
            }

            // The {0,8} range also matches "", so an empty input ends here and never reaches
            // isWeak.
            return false;
        } else if (s.matches("^([0-9a-zA-Z])(\\1){2,}$")) {
            //相同字符;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), "相同字符");
            }

            // Same-character strings of up to 12 letters or digits were caught earlier, so this
            // rule hits longer ones such as thirteen 1s.
            return false;
        } else if (isWeak(s)) { //相邻重复
            //重复字符类是aaabbbccc;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), " 重复字符类是aaabbbccc");
            }

            return false;
        } else if (read500WorstPasswords().contains(s)) {
            //是Top500中的password;
            if (MTBuildConfig.DEBUG) {
                MTToastUtils.showToast(MTUtils.getContext(), " 是Top500中的password");
            }

            // The first use loads the asset list, so this rule may do file I/O; an unreadable
            // asset leaves the list empty and lets s through.
            return false;
        } else {
            //格式成功
            return true;
        }
    }

    public static boolean isIRegionL(int value, int left, int right) {
        // Half-open range: left is included and right is not, e.g. value 5 with left 0 and right 5
        // gives false.
        return value >= left && value < right;
    }
}
