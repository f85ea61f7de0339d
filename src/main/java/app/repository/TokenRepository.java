package app.repository;

/**
 * Bound to TransactionService, its one implementation, in the data module. Nothing requests it or
 * uses a member of it yet.
 */
public interface TokenRepository {
}
