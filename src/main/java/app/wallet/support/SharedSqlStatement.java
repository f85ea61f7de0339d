package app.wallet.support;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one compiled statement for reuse. A caller that finds it in use gets a freshly compiled statement.
 */
public abstract class SharedSqlStatement <T> {

    /**
     * Cached statement, compiled lazily on first use and reused afterwards.
     */
    public volatile androidx.sqlite.db.SupportSQLiteStatement cachedStatement;
    /**
     * The database instance used to compile SQL statements.
     */
    public final RoomDatabase database;

    /**
     * Flag indicating whether the cached statement is currently in use.
     */
    public final AtomicBoolean isLocked = new AtomicBoolean(false);

    /**
     * Creates a new SharedSqlStatement instance.
     *
     * @param database the database instance used to compile SQL statements
     */
    public SharedSqlStatement(RoomDatabase database){
        this.database = database;
    }

    /**
     * Subclasses must implement this method to provide the SQL query string.
     *
     * @return the SQL query
     */
    public abstract String createQuery();

    /**
     * Subclasses implement this to bind parameters to the statement before execution.
     *
     * @param statement   the statement to bind parameters to
     */
    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T bindObject);

    /**
     * Compiles a new statement for the current query.
     *
     * @return a newly compiled statement
     */
    public final androidx.sqlite.db.SupportSQLiteStatement createNewStatement(){
        // Compiles anew on every call; caching happens only in getStatement.
        String sqlQuery = createQuery();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.compileStatement(sqlQuery);
    }

    /**
     * Returns the cached statement when {@code multipleThread} is true, compiling it if needed;
     * otherwise a newly compiled statement.
     *
     * @param multipleThread true to use the cached statement
     * @return a statement ready for binding and execution
     */
    public final androidx.sqlite.db.SupportSQLiteStatement getStatement(boolean multipleThread) {
        androidx.sqlite.db.SupportSQLiteStatement statement;
        if (multipleThread) {
            // This check-then-assign is not atomic. From execute, only the thread that won
            // isLocked gets here, one at a time.
            if (cachedStatement == null) {
                cachedStatement = createNewStatement();
            }
            statement = cachedStatement;
        } else {
            statement = createNewStatement();
        }
        return statement;
    }

    /**
     * Binds and executes.
     * <p>
     * If the statement is the cached instance, the lock is released
     * after execution so it can be reused.
     *
     * @param bindObject object that contains all the bind values
     */
    public final void execute(final T bindObject){
        database.assertNotMainThread();
        // Exactly one caller at a time wins the flag and uses the cached statement. Others get
        // their own new statement rather than waiting, so bind values are never shared between
        // threads.
        boolean returnCachedStatement = isLocked.compareAndSet(false, true);
        androidx.sqlite.db.SupportSQLiteStatement stmt = getStatement(returnCachedStatement);
        try {
            bind(stmt, bindObject);
            stmt.executeInsert();
        } finally {
            // Releases the flag only for the cached statement, and the finally also releases it
            // when bind or executeInsert throws. A freshly compiled statement never equals the cache, so
            // losers leave the flag alone.
            if (stmt == cachedStatement) {
                isLocked.set(false);
            }
        }
    }
}
