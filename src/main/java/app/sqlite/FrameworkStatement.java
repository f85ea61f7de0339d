/*
 * Wraps a compiled Android SQLiteStatement as a SqliteStatement: binding comes from the
 * SQLiteProgram superclass, which receives the same statement, and both execute calls forward to
 * it.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.wallet.support.SQLiteProgram;

import db.sqlite.SqliteStatement;

/**
 * 编译后的数据库语句
 */
public class FrameworkStatement extends SQLiteProgram implements SqliteStatement {
    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        // Returns the new row ID, or -1 if the insert failed.
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows changed by an UPDATE or DELETE.
        return statement.executeUpdateDelete();
    }
}
