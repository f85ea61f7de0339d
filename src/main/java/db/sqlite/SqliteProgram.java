package db.sqlite;

import java.io.Closeable;

/**
 *  描述如何绑定参数
 */
public interface SqliteProgram extends Closeable {

    /**
     * 绑定空值
     *
     * @param index The column index
     */
    void bindNull(int index);

    /**
     * 绑定 long 值
     *
     * @param index The column index
     * @param value The value to bind
     */
    void bindLong(int index, long value);

    /**
     * 绑定 double 值
     *
     * @param index The column index
     * @param value The value to bind
     */
    void bindDouble(int index, double value);

    /**
     * 绑定字符串
     *
     * @param index The column index
     * @param value The value to bind
     */
    void bindString(int index, String value);

}
