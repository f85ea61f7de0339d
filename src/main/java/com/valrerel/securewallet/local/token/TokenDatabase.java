package com.valrerel.securewallet.local.token;

import app.wallet.support.t_2;

import app.wallet.db.TokenDao;

/**
 * Room database for TokenEntity rows; tokenDao is its only accessor.
 */
public abstract class TokenDatabase extends t_2 {

    public abstract TokenDao tokenDao();
}
