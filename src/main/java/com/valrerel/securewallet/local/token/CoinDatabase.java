/*
 * A Room database that declares the single CoinDao accessor, which CoinDatabase_Impl implements.
 */
package com.valrerel.securewallet.local.token;

import androidx.room.RoomDatabase;

import app.wallet.db.CoinDao;

public abstract class CoinDatabase extends RoomDatabase {

    public abstract CoinDao coinDao();
}
