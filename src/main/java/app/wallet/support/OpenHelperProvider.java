package app.wallet.support;

/**
 * Gives access to a wrapped open helper.
 */
public interface OpenHelperProvider {
  /**
   * @return The wrapped open helper.
   */
  androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate();
}
