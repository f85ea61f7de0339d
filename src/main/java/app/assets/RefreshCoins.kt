package app.assets

import app.model.CustomTokenModel
import app.model.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SUSPEND : récupère les soldes/prix d'un wallet via le repository, fusionne les
 * données reçues, met à jour le solde total, transmet chaque token au repository
 * et planifie le prochain refresh de la liste (30 min, ou 3 s si erreur).
 */
suspend fun AssetsViewModel.refreshCoins(walletId: Int) {
    // Every exception from fetching or merging lands in the catch below, which reports e.message
    // and retries in 3 s.
    try {

        val coins = defaultTokens(walletId)
        val balances = assetsRepository.getCoinBalancesAndPrices(coins)

        mergeTokenData(balances,walletId)

        // Update the balance for the wallet
        val totalBalance = balances.sumOf { it.balanceInUSD }
        // An empty balances list stores 0.0 for this chain, since sumOf starts from zero.
        chainBalances[walletId] = totalBalance

        // Update the total balance
        updateTotalBalance(walletId)



        // Transmet chaque token au repository en conservant le contrat déjà connu pour ce wallet
        CoroutineScope(Dispatchers.IO).launch {
            balances.forEach { updatedModel ->
                val existing = walletAssetsByWallet[walletId]
                    ?.firstOrNull { it.coin.equals(updatedModel.coin, ignoreCase = true) }
                // Tokens not yet cached for this wallet are emitted with an empty contract, never
                // null.
                val contract = existing?.contract.orEmpty()
                val filledModel = updatedModel.copy(contract = contract)

                assetsRepository.run {
                    saveCoin(CustomTokenModel(filledModel, walletId))
                }
            }
        }
        // 1,800,000 ms is 30 minutes until the next refresh.
        refreshWalletAssets(walletId,1800000L)
    } catch (e: Exception) {
        _error.postValue(e.message)
        e.printStackTrace()
        refreshWalletAssets(walletId,3000)
    }

}
