/* Stand-in for wallet-core's native library libTrustWalletCore.so, which no registry serves.
 * MainActivity loads it by name; the stand-in Java classes in stubs/lib do the work, so it is empty. */
