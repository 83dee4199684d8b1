/*
 * Two literal integer ids, copied into each class that reads them.
 */
package app.chat.repo;

/**
 * 资源 ID 常量
 */
public final class ArrayIds {
    public static final int arrayFirst = 2130903041;
    public static final int arraySecond = 2130903042;
}
