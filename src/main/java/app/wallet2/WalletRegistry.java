/*
 * Keeps a process-wide cache of HD wallets keyed by the phrase ids stored in SecureWalletStore,
 * and answers address lookups against it. getWallets reads the stored phrases on every call and
 * builds an HDWallet, with an empty passphrase, only for ids not yet cached. Entries are never
 * removed. The address methods call getWallets, pick a wallet by selectedWalletId or by an
 * explicit id, and map a Chain or TokenStandard ordinal to a coin type. If
 * SecureWalletStore.instance is not set before the first call, the cache stays empty and address
 * lookups throw.
 */
package app.wallet2;

import com.valrerel.securewallet.CoinInfo.Chain;
import com.valrerel.securewallet.CoinInfo.TokenStandard;

import app.ui2.PhraseParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import wallet.core.jni.CoinType;
import wallet.core.jni.HDWallet;

public final class WalletRegistry {
    public static final WalletRegistry INSTANCE = null;
    /**
     * Grows only: a wallet stays cached under its id even if the phrase stored under that id later
     * changes.
     */
    public static final HashMap<Integer, HDWallet> wallets = new HashMap<>();
    /**
     * A key into wallets, not a position; the default 1 matches the id addWords gives the first
     * stored phrase.
     */
    public static int selectedWalletId = 1;

    public static final HDWallet getSelectedWallet() {
        Object obj = getWallets().get(selectedWalletId);
        // Throws NullPointerException when no wallet has selectedWalletId, for example before any
        // phrase has been stored.
        Intrinsics.checkNotNull(obj);
        return (HDWallet) obj;
    }

    public static final HashMap<Integer, HDWallet> getWallets() {
        SecureWalletStore secureWalletStore = SecureWalletStore.instance;
        // With no store instance the current cache is returned unchanged.
        if (secureWalletStore != null) {
            for (PhraseParam phraseParam : secureWalletStore.getWords()) {
                // Wallets already built are kept, so the seed is not derived again from the
                // mnemonic on every lookup.
                if (!wallets.containsKey(phraseParam.id)) {
                    List<String> phrases = phraseParam.phrases;
                    // Join the words with single spaces into the mnemonic.
                    String mnemonic = "";
                    Iterator<String> iterator = phrases.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i2 = i + 1;
                        // Only reached if the index overflows past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        StringBuilder sb = new StringBuilder(mnemonic);
                        // Every word except the last gets a trailing space, so [a, b, c] becomes
                        // "a b c".
                        if (i != CollectionsKt.getLastIndex(phrases)) {
                            str = str + " ";
                        }
                        mnemonic = sb.append(str).toString();
                        i = i2;
                    }
                    // The empty string is the passphrase, so the wallet is derived from the
                    // mnemonic alone.
                    wallets.put(phraseParam.id, new HDWallet(mnemonic, ""));
                }
            }
        }
        return wallets;
    }

    public static final String getActiveAddress(Chain chain) {
        // The mapping is by ordinal, so reordering or inserting Chain constants changes which coin
        // each maps to. Ordinals 0, 4, 5, 7 and 9 give the Ethereum address, 2, 3 and 8 the Smart
        // Chain one, and 6 and 10 the Tron one.
        switch (chain.ordinal()) {
            case 0:
            case 4:
            case 5:
            case 7:
            case 9:
                String address = getSelectedWallet().getAddressForCoin(CoinType.ETHEREUM);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026HEREUM)\n                }");
                return address;
            case 1:
                String btcAddress = getSelectedWallet().getAddressForCoin(CoinType.BITCOIN);
                Intrinsics.checkNotNullExpressionValue(btcAddress, "{\n                    wa\u2026ITCOIN)\n                }");
                return btcAddress;
            case 2:
            case 3:
            case 8:
                String bscAddress = getSelectedWallet().getAddressForCoin(CoinType.SMARTCHAIN);
                Intrinsics.checkNotNullExpressionValue(bscAddress, "{\n                    wa\u2026TCHAIN)\n                }");
                return bscAddress;
            case 6:
            case 10:
                String tronAddress = getSelectedWallet().getAddressForCoin(CoinType.TRON);
                Intrinsics.checkNotNullExpressionValue(tronAddress, "{\n                    wa\u2026e.TRON)\n                }");
                return tronAddress;
            case 11:
                String dogeAddress = getSelectedWallet().getAddressForCoin(CoinType.DOGECOIN);
                Intrinsics.checkNotNullExpressionValue(dogeAddress, "{\n                    wa\u2026GECOIN)\n                }");
                return dogeAddress;
            case 12:
                String ltcAddress = getSelectedWallet().getAddressForCoin(CoinType.LITECOIN);
                Intrinsics.checkNotNullExpressionValue(ltcAddress, "{\n                    wa\u2026TECOIN)\n                }");
                return ltcAddress;
            // Any ordinal above 12 throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * walletId is an id, not a position; an unknown id throws NullPointerException. The ordinal
     * grouping must stay identical to getActiveAddress.
     */
    public static final String getAddressAt(Chain chain, int walletId) {
        switch (chain.ordinal()) {
            case 0:
            case 4:
            case 5:
            case 7:
            case 9: {
                Object obj = getWallets().get(walletId);
                Intrinsics.checkNotNull(obj);
                String address = ((HDWallet) obj).getAddressForCoin(CoinType.ETHEREUM);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026HEREUM)\n                }");
                return address;
            }
            case 1: {
                Object obj = getWallets().get(walletId);
                Intrinsics.checkNotNull(obj);
                String address = ((HDWallet) obj).getAddressForCoin(CoinType.BITCOIN);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026ITCOIN)\n                }");
                return address;
            }
            case 2:
            case 3:
            case 8: {
                Object obj = getWallets().get(walletId);
                Intrinsics.checkNotNull(obj);
                String address = ((HDWallet) obj).getAddressForCoin(CoinType.SMARTCHAIN);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026TCHAIN)\n                }");
                return address;
            }
            case 6:
            case 10: {
                Object obj = getWallets().get(walletId);
                Intrinsics.checkNotNull(obj);
                String address = ((HDWallet) obj).getAddressForCoin(CoinType.TRON);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026e.TRON)\n                }");
                return address;
            }
            case 11: {
                Object obj = getWallets().get(walletId);
                Intrinsics.checkNotNull(obj);
                String address = ((HDWallet) obj).getAddressForCoin(CoinType.DOGECOIN);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026GECOIN)\n                }");
                return address;
            }
            case 12: {
                Object obj = getWallets().get(walletId);
                Intrinsics.checkNotNull(obj);
                String address = ((HDWallet) obj).getAddressForCoin(CoinType.LITECOIN);
                Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026TECOIN)\n                }");
                return address;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String getActiveAddressForNetwork(TokenStandard tokenStandard) {
        String str;
        // TokenStandard ordinals 0, 1 and 2 pick the selected wallet's Ethereum, Smart Chain and
        // Tron addresses; any other ordinal throws.
        int ordinal = tokenStandard.ordinal();
        if (ordinal == 0) {
            String address = getSelectedWallet().getAddressForCoin(CoinType.ETHEREUM);
            Intrinsics.checkNotNullExpressionValue(address, "{\n                    wa\u2026HEREUM)\n                }");
            str = address;
        } else if (ordinal == 1) {
            String bscAddress = getSelectedWallet().getAddressForCoin(CoinType.SMARTCHAIN);
            Intrinsics.checkNotNullExpressionValue(bscAddress, "{\n                    wa\u2026TCHAIN)\n                }");
            str = bscAddress;
        } else if (ordinal == 2) {
            String tronAddress = getSelectedWallet().getAddressForCoin(CoinType.TRON);
            Intrinsics.checkNotNullExpressionValue(tronAddress, "{\n                    wa\u2026e.TRON)\n                }");
            str = tronAddress;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    public static final List<Integer> getWalletIds() {
        Set<Integer> keySet = getWallets().keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "wallets.keys");
        // The list follows HashMap key order, which the map does not define. It is a separate
        // list, so later cache growth does not change it.
        return CollectionsKt.toList(keySet);
    }
}
