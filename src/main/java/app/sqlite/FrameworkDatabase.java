/*
 * Adapts an Android SQLiteDatabase to the SupportSqliteDatabase interface, mostly by forwarding
 * each call unchanged. Queries go through rawQueryWithFactory with no plain arguments. The cursor
 * factory wraps the prepared SQLiteQuery in SQLiteProgram and hands it to the SqliteQuery's
 * bindTo, so the query binds its own values before the cursor is built. Plain SQL strings become a
 * SqliteQuery that binds nothing, and compiled statements come back wrapped in FrameworkStatement.
 * Transactions follow the framework's order: begin, mark successful, then end.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import db.sqlite.SqliteProgram;

import app.wallet.support.SQLiteProgram;

import db.sqlite.SqliteQuery;
import db.sqlite.SqliteStatement;
import db.sqlite.SupportSqliteDatabase;

import java.util.List;

/**
 * 数据库实例
 */
public class FrameworkDatabase implements SupportSqliteDatabase {

    /**
     * Passed as the selection arguments so the framework binds nothing itself and all binding is
     * left to the SqliteQuery.
     */
    public static final String[] emptyArgs = new String[0];

    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Cursor query(final SqliteQuery supportQuery) {

        // The factory runs after the SQL is compiled and before the cursor exists, the point where
        // the SqliteQuery can bind into the SQLiteQuery; the trailing null is the edit table.
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                supportQuery.bindTo(new SQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), emptyArgs, null);
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    public List<Pair<String, String>> getAttachedDatabases() {
        return database.getAttachedDbs();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public void endTransaction() {
        // Commits only if setTransactionSuccessful was called after the matching begin; otherwise
        // the transaction's work is rolled back.
        database.endTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public Cursor query(final SqliteQuery supportQuery, CancellationSignal cancellationSignal) {
        // Uses the same binding path as the query above, but the cancellation signal lets the
        // caller abort a running query, which then throws OperationCanceledException.
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db,
                                    SQLiteCursorDriver masterQuery, String editTable,
                                    SQLiteQuery query) {
                supportQuery.bindTo(new SQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), emptyArgs, null, cancellationSignal);
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    public String getPath() {
        return database.getPath();
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public Cursor query(String query) {
        // Wraps raw SQL as a query whose bindTo does nothing, so any ? placeholders in it stay
        // unbound and SQLite treats them as NULL.
        return this.query(new SqliteQuery() {
            @Override
            public String getSql() {
                return query;
            }

            @Override
            public void bindTo(SqliteProgram statement) {
            }
        });
    }

    @Override
    public SqliteStatement compileStatement(String sql) {
        // Compiles the SQL once, and the returned wrapper can then be bound and executed
        // repeatedly.
        return new FrameworkStatement(database.compileStatement(sql));
    }
}
