package app.assets

import app.model.BalanceAndPriceModel
import app.ui2.WalletAdapter
import app.wallet2.WalletModel
import app.wallet2.WalletRegistry
import com.valrerel.securewallet.CoinInfo.Chain
import com.valrerel.securewallet.CoinInfo.TokenStandard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SUSPEND : bâtit la liste initiale des wallets :
 *  - Cas A (custom tokens connus pour ce wallet) : forme la liste depuis les custom
 *    tokens et les assets par défaut, puis met à jour les soldes.
 *  - Cas B (aucun custom token) : crée la liste de tokens par défaut et un
 *    WalletModel à solde nul.
 * La liste (suivie de l'entrée "Add wallet") est ensuite poussée sur le thread
 * principal, puis le refresh de tous les wallets est lancé.
 */
suspend fun AssetsViewModel.setupInitialList() {

    // Only the first registered id is selected; with no wallets, selectedWalletId keeps its
    // previous value.
    WalletRegistry.getWalletIds().firstOrNull()?.let { selectedWalletId = it }

    val defaultAssets = assetsRepository.getCoins()

    // 1. Récupérer les custom tokens
    val customTokensRaw = assetsRepository.getCustomTokens()

    // 2. FILTER: Exclure les tokens EXCLUS (BTC, LTC, DOGE)

    val customTokens = customTokensRaw.filter { customToken ->
        !customToken.balanceAndPriceModel.coin.equals("BTC", ignoreCase = true) &&
                !customToken.balanceAndPriceModel.coin.equals("LTC", ignoreCase = true) &&
                !customToken.balanceAndPriceModel.coin.equals("DOGE", ignoreCase = true)
    }

    // 3. Construire la liste de WalletListItem
    val walletListItems = buildList {

        val walletIds = WalletRegistry.getWalletIds()

        // Pour chaque wallet existant
        walletIds.forEach { walletId ->
            // 4. Récupérer les customTokens pour ce wallet (déjà filtrés des tokens exclus)
            val walletCustomTokens = customTokens.filter { it.walletId == walletId }
            // Default assets are matched per wallet on walletId, the same way as custom tokens.
            val walletDefaultAssets = defaultAssets.filter { it.walletId == walletId }

            // 5. Si des customTokens existent, les ajouter à la liste initiale
            // Once a refresh has saved the wallet's coins, they take the fixed rows' place, so each coin is
            // listed once.
            if (walletCustomTokens.isNotEmpty() || walletDefaultAssets.isNotEmpty()) {
                // 6. STOCKER TOUS les tokens du wallet dans le cache
                val allTokensForWallet = mutableListOf<BalanceAndPriceModel>().apply {
                    // Custom tokens come first, then default assets; entries with the same coin
                    // are not merged.
                    walletCustomTokens.forEach { add(it.balanceAndPriceModel) }
                    walletDefaultAssets.forEach { add(it.balanceAndPriceModel) }

                    //  AJOUT FORCÉ SI MANQUANT : USDT-ERC20

                    val hasUSDTErc20 = any { it.coin.equals("USDT-ERC20", ignoreCase = true) }
                    // The case-insensitive match means an existing "usdt-erc20" entry also
                    // prevents adding a second one.
                    if (!hasUSDTErc20) {
                        val usdtErc20Token = usdtErc20Token(walletId)
                        add(usdtErc20Token)                    }
                    //  RÉORGANISATION : FDC toujours #1
                    val fdcIndex = indexOfFirst { it.coin.equals("FDC", ignoreCase = true) }
                    // Only the first FDC match moves: [ETH, FDC, TRX] becomes [FDC, ETH, TRX], and
                    // any later FDC stays where it is.
                    if (fdcIndex != -1) {
                        val fdcToken = this[fdcIndex]
                        removeAt(fdcIndex) // Retirer de la liste

                        // Insérer au début (index 0)
                        add(0, fdcToken)
                    }
                }
                // The cache receives the reordered list, including any USDT-ERC20 entry added
                // above.
                setWalletAssets(walletId, allTokensForWallet)

                // 7. CALCULER TOTAL
                val totalBalance = allTokensForWallet.sumOf { it.balanceInUSD }
                // 8. Ajouter le walletBalance initial
                add(WalletAdapter.WalletListItem.WalletItem(
                    WalletModel(
                        walletId = walletId,
                        walletBalance = totalBalance
                    )
                ))
                // This total covers default assets as well as custom tokens, unlike the zero used
                // in the else branch.
                chainBalances[walletId] = totalBalance
                // 9. Mettre à jour le solde total
                updateTotalBalance(walletId)
            } else {
                //  Aucun custom token connu, créer des WalletItem vides
                val allTokensForWallet = mutableListOf<BalanceAndPriceModel>().apply {
                    // 7. FORCE FDC TO BE #1
                    add(BalanceAndPriceModel(
                        coin = "FDC",
                        address = WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId),
                        contract = "0xf74dd2ed8c4cd5c3850a62fe34ed527b42633a89",
                        type = TokenStandard.BEP20,
                        price=0.0,
                        balanceInUSD = 0.0,
                        quantity = 0.0,
                    ))

                    // Native coins are given type = null and no contract, while tokens carry a
                    // TokenStandard and a contract.
                    add(BalanceAndPriceModel(
                        coin = "ETH",
                        address = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
                        type = null,
                        price=0.0,
                        balanceInUSD = 0.0,
                        quantity = 0.0,
                    ))

                    add(BalanceAndPriceModel(
                        coin = "TRX",
                        address = WalletRegistry.getAddressAt(Chain.TRON, walletId),
                        type = null,
                        price = 0.0,
                        balanceInUSD = 0.0,
                        quantity = 0.0,
                    ))
                    add(BalanceAndPriceModel(
                        coin = "BSC",
                        address = WalletRegistry.getAddressAt(Chain.SMART_CHAIN, walletId),
                        type = null,
                        price=0.0,
                        balanceInUSD = 0.0,
                        quantity = 0.0,
                    ))
                    // The fixed order is FDC, ETH, TRX, BSC, USDT-ERC20, USDT-TRC20, SHIB,
                    // followed by this wallet's default assets.
                    add(usdtErc20Token(walletId))

                    add(BalanceAndPriceModel(
                        coin = "USDT-TRC20",
                        address = WalletRegistry.getAddressAt(Chain.TRON, walletId),
                        contract = USDT_TRC20_CONTRACT,
                        type = TokenStandard.TRC20,
                        price=0.0,
                        balanceInUSD = 0.0,
                        quantity = 0.0,
                    ))
                    add(BalanceAndPriceModel(
                        coin = "SHIB",
                        address = WalletRegistry.getAddressAt(Chain.ETHEREUM, walletId),
                        contract = "0x95aD61b0a150d79219dCF64E1E6Cc01f0B64C4cE",
                        type = TokenStandard.ERC20,
                        price=0.0,
                        balanceInUSD = 0.0,
                        quantity = 0.0,
                    ))


                    // 8. ADD DEFAULT ASSETS AFTER
                    walletDefaultAssets.forEach { add(it.balanceAndPriceModel) }
                }
                // Everything here starts at zero, so chainBalances and updateTotalBalance are left
                // untouched for this wallet.
                setWalletAssets(walletId, allTokensForWallet)



                // WalletItem à solde nul
                add(
                    WalletAdapter.WalletListItem.WalletItem(
                        WalletModel(
                            walletId = walletId,
                            walletBalance = 0.0,                        )
                    )
                )
            }
        }
    }

    // === Mettre à jour l'UI sur le thread principal ===
    withContext(Dispatchers.Main) {
        // AddWalletItem is always the last entry, even when there are no wallets.
        _walletItems.value = walletListItems + WalletAdapter.WalletListItem.AddWalletItem.INSTANCE

        val walletAssets = getWalletAssets(1)

        _walletAssets.value = walletAssets

        // The refresh starts only after the initial list and the wallet assets have been
        // published.
        refreshAllWallets()

    }

}
