/*
 * Two literal integer ids, copied into each class that reads them.
 */
package app.chat.repo;

/**
 * 资源 ID 常量
 */
public final class AttrIds {
    public static final int attrFirst = 2130772019;
    public static final int attrSecond = 2130772024;
}
