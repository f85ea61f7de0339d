package app.repository;

/**
 * What TokenViewModel asks Koin for; TransactionService is its one implementation. No caller uses a
 * member of it yet.
 */
public interface TokenRepository {
}
