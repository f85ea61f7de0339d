/*
 * Storage contract for TokenEntity rows: insert one, or read all as a list.
 */
package app.wallet.db;

import java.util.List;

public interface TokenDao {
    void insert(TokenEntity tokenEntity);

    List<TokenEntity> getAll();
}
