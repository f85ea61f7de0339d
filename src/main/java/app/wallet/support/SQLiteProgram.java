package app.wallet.support;

import db.sqlite.SqliteProgram;

/**
 * The binding wrapper that app.sqlite's FrameworkDatabase and FrameworkStatement use (sqlite-framework
 * keeps its own FrameworkSQLiteProgram package-private). Each bind and close goes to the framework
 * program it wraps.
 */
public class SQLiteProgram implements SqliteProgram {

    public final android.database.sqlite.SQLiteProgram delegate;

    public SQLiteProgram(android.database.sqlite.SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
