package db.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * 提供查询和写入数据库的方法
 */
public interface SupportSqliteDatabase extends Closeable {

    /**
     * 编译指定 sql 语句并返回一个可以重复使用的statement
     *
     * @param sql SQL语句编译成 statement
     * @return statement 封装的可以重复使用的 statement
     */
    SqliteStatement compileStatement(String sql);

    /**
     * 开启一个事务
     */
    void beginTransaction();

    /**
     * 以非独占模式开启一个事务
     */
    void beginTransactionNonExclusive();

    /**
     * 结束当前事务
     *
     * @see #beginTransaction()
     * @see #setTransactionSuccessful()
     */
    void endTransaction();

    /**
     * 将当前事务标记为成功
     *
     * @see #endTransaction()
     */
    void setTransactionSuccessful();

    /**
     * 判断当前线程中是否有数据库事务
     *
     * @return 返回当前线程中事务布尔值
     * @see #beginTransaction()
     */
    boolean inTransaction();

    /**
     * 数据库是否被当前线程锁住
     *
     * @return 返回布尔值
     */
    boolean isDbLockedByCurrentThread();

    /**
     * 数据库是否是open的
     *
     * @return 如果open则返回true
     */
    boolean isOpen();

    /**
     * @return 是否启用了预写日志
     */
    boolean isWriteAheadLoggingEnabled();

    /**
     * 执行指定的sql语句
     *
     * @param sql sql语句
     */
    void execSQL(String sql);

    /**
     * 执行指定的查询
     *
     * @param query sql查询语句
     * @return 返回查询的结果集 Cursor
     */
    Cursor query(SqliteQuery query);

    /**
     * @param sql sql查询语句
     * @return 返回查询的结果集 Cursor
     */
    Cursor query(String sql);

    /**
     * @param query sql查询语句
     * @return 返回查询的结果集 Cursor
     */
    Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);
}
