package db.sqlite;

/**
 *  SqliteProgram 的扩展，用于编译好的sqlite语句，例如插入、更新和删除。
 */
public interface SqliteStatement extends SqliteProgram {

    /**
     * 执行这条SQL语句，影响的行数
     *
     * @return The number of rows that were updated or deleted
     * @see SqliteProgram
     */
    int executeUpdateDelete();

    /**
     * 执行SQL插入语句
     *
     * @return 返回新插入记录的id号
     */
    long executeInsert();
}
