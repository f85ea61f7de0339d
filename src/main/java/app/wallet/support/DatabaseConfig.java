/*
 * Holds the settings used to open a Room database: the open helper factory, context, name,
 * migration container, schema version, query executor and type converters. The constructor assigns
 * the values it keeps straight into public final fields, so callers read them directly and they
 * cannot change after construction.
 */
package app.wallet.support;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfig {

  public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelperFactory;

  public final Context context;

  public final String name;

  public final RoomDatabase.MigrationContainer migrationContainer;

  /**
   * Stored as given, with no range check.
   */
  public final int version;

  public final Executor queryExecutor;

  public final List<Object> typeConverters;

  @SuppressLint("LambdaLast")
  public DatabaseConfig(
          Context context,
          String name,
          androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory,
          RoomDatabase.MigrationContainer migrationContainer,
          List migrationList,
          boolean allowMainThreadQueries,
          int version,
          Executor queryExecutor,
          Executor transactionExecutor,
          boolean multiInstanceInvalidation,
          boolean requireMigration,
          boolean allowDestructiveMigrationOnDowngrade,
          Set validMigrationVersions,
          String prepackagedDatabaseAssetPath,
          File prepackagedDatabaseFile,
          Callable prepackagedDatabaseCallback,
          List typeConverters
  ) {
    this.openHelperFactory = factory;
    this.context = context;
    this.name = name;
    this.migrationContainer = migrationContainer;
    this.version = version;
    this.queryExecutor = queryExecutor;
    // A null list becomes an immutable empty list, so readers can iterate typeConverters without a
    // null check. A non-null list is stored as passed rather than copied, so later changes to it
    // show through.
    this.typeConverters = typeConverters == null
            ? Collections.emptyList()
            : typeConverters;
  }

  /**
   * Always returns {@code true}.
   *
   * @param startVersion The current database version
   * @param endVersion The target database version to upgrade to.
   * @return {@code true}
   */
  public boolean isMigrationRequired(int startVersion, int endVersion) {
    // Neither version is read, so equal versions such as 3 and 3 still yield true.
    return true;
  }
}
