package com.valrerel.securewallet.local.token;

import app.wallet.support.t_2;

import app.wallet.db.CoinDao;

/**
 * Room database for CoinEntity rows; coinDao is its only accessor.
 */
public abstract class CoinDatabase extends t_2 {

    public abstract CoinDao coinDao();
}
