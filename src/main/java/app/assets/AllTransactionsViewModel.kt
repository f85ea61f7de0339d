package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.TronTransactionHistoryItem
import app.repository.AssetsRepository

/**
 * Holds the full transaction list of the all-transactions screen; AllTransactionsCoroutine fills it.
 */
class AllTransactionsViewModel(@JvmField val assetsRepository: AssetsRepository) : ViewModel() {
    @JvmField val mutableTransactions = MutableLiveData<List<TronTransactionHistoryItem>>()
    @JvmField val assets: LiveData<List<TronTransactionHistoryItem>> = mutableTransactions
}
