/*
 * Storage contract for CoinEntity rows: insert one, or read all back as a list.
 */
package app.wallet.db;

import java.util.List;

public interface CoinDao {
    void insert(CoinEntity coinEntity);

    List<CoinEntity> getAll();
}
