/*
 * A Room database that declares the single TokenDao accessor, which TokenDatabase_Impl implements.
 */
package com.valrerel.securewallet.local.token;

import androidx.room.RoomDatabase;

import app.wallet.db.TokenDao;

public abstract class TokenDatabase extends RoomDatabase {

    public abstract TokenDao tokenDao();
}
