package db.sqlite;

/**
 * 一个查询数据库接口
 * <p>
 * A simple query interface to get a {@link SqliteProgram} ready.
 */
public interface SqliteQuery {

    /**
     * @return 返回sql查询语句
     */
    String getSql();

    /**
     * 将查询语句中的参数绑定到编译好的 sql statement 对象上
     *
     * @param statement The statement to bind the arguments.
     */
    void bindTo(SqliteProgram statement);
}
