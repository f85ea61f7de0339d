// Stand-in for the wallet's own servers (which cannot be had): the chain side. A ledger of balances per chain,
// address and asset, nonces and applied transactions, seeded from stub-ledger.json. It answers balances,
// prices, token data, nonces, the current Tron block and Tron histories, and applies broadcast transactions
// after checking them: signed EVM transactions (chain id 1 = eth, 56 = bsc) decoded and verified with
// web3j, signed Tron JSON checked by txID and signature.
package stubserver;

import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Ledger {
    /** One coin or token: chain "eth", "bsc" or "tron"; contract "" for the chain's own coin. */
    public static final class Asset {
        public final String chain, contract, symbol, name;
        public final int decimals;

        Asset(String chain, String contract, String symbol, String name, int decimals) {
            this.chain = chain;
            this.contract = contract;
            this.symbol = symbol;
            this.name = name;
            this.decimals = decimals;
        }
    }

    private final Map<String, Asset> assets = new LinkedHashMap<>(); // symbol -> asset
    private final Map<String, Asset> otherContracts = new HashMap<>(); // another contract the app names (lower case) -> asset
    private final Map<String, Double> prices = new HashMap<>(); // symbol -> USD
    private final Map<String, BigInteger> balances = new HashMap<>(); // chain|address|contract -> base units
    private final Map<String, Integer> nonces = new HashMap<>(); // chain|address -> applied txs
    private final List<Map<String, Object>> transactions = new ArrayList<>();
    private final Set<String> tronIds = new HashSet<>();
    private final long startMillis = System.currentTimeMillis();
    private final long startBlock;

    @SuppressWarnings("unchecked")
    Ledger(Map<String, Object> seed) {
        for (Map<String, Object> a : (List<Map<String, Object>>) seed.get("assets")) {
            Asset asset = new Asset((String) a.get("chain"), (String) a.get("contract"), (String) a.get("symbol"),
                    (String) a.get("name"), ((Number) a.get("decimals")).intValue());
            assets.put(asset.symbol, asset);
            for (Object other : (List<Object>) a.getOrDefault("otherContracts", List.of())) {
                otherContracts.put(((String) other).toLowerCase(), asset);
            }
        }
        for (Map.Entry<String, Object> p : ((Map<String, Object>) seed.get("prices")).entrySet()) {
            prices.put(p.getKey(), ((Number) p.getValue()).doubleValue());
        }
        for (Map<String, Object> b : (List<Map<String, Object>>) seed.get("balances")) {
            setBalance((String) b.get("symbol"), (String) b.get("address"), (String) b.get("amount"));
        }
        for (Map<String, Object> t : (List<Map<String, Object>>) seed.get("transactions")) {
            Asset asset = assets.get((String) t.get("symbol"));
            record(asset, (String) t.get("hash"), (String) t.get("from"), (String) t.get("to"),
                    units(asset, new BigDecimal((String) t.get("amount"))));
        }
        startBlock = ((Number) seed.get("blockNumber")).longValue();
    }

    // ---- balances, for the server's answers and for tests ----

    public Asset asset(String symbol) {
        return assets.get(symbol);
    }

    /** The asset with this contract (any chain) or one of its other contracts, or null. */
    public Asset byContract(String contract) {
        for (Asset a : assets.values()) {
            if (!a.contract.isEmpty() && key(a.chain, a.contract).equals(key(a.chain, contract))) return a;
        }
        return otherContracts.get(contract.toLowerCase());
    }

    private Asset nativeOf(String chain) {
        for (Asset a : assets.values()) if (a.chain.equals(chain) && a.contract.isEmpty()) return a;
        return null;
    }

    public BigInteger units(Asset asset, String address) {
        return balances.getOrDefault(key(asset.chain, address) + "|" + key(asset.chain, asset.contract), BigInteger.ZERO);
    }

    /** Balance in whole coins, e.g. balance("TRX", "T...") = 500. */
    public BigDecimal balance(String symbol, String address) {
        Asset a = assets.get(symbol);
        return new BigDecimal(units(a, address), a.decimals);
    }

    public void setBalance(String symbol, String address, String amount) {
        Asset a = assets.get(symbol);
        put(a, address, units(a, new BigDecimal(amount)));
    }

    public double price(Asset a) {
        return prices.getOrDefault(a.symbol, 0.0);
    }

    public int nonce(String chain, String address) {
        return nonces.getOrDefault(key(chain, address), 0);
    }

    public List<Map<String, Object>> transactions() {
        return transactions;
    }

    private void put(Asset a, String address, BigInteger units) {
        balances.put(key(a.chain, address) + "|" + key(a.chain, a.contract), units);
    }

    private static BigInteger units(Asset a, BigDecimal amount) {
        return amount.movePointRight(a.decimals).toBigIntegerExact();
    }

    // EVM addresses and contracts are compared without case, Tron ones as written.
    private static String key(String chain, String address) {
        return chain + "|" + (chain.equals("tron") ? address : address.toLowerCase());
    }

    private void record(Asset a, String hash, String from, String to, BigInteger amount) {
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("hash", hash);
        tx.put("chain", a.chain);
        tx.put("symbol", a.symbol);
        tx.put("from", from);
        tx.put("to", to);
        tx.put("amount", new BigDecimal(amount, a.decimals).doubleValue());
        transactions.add(tx);
    }

    private void transfer(Asset a, String from, String to, BigInteger amount) {
        put(a, from, units(a, from).subtract(amount));
        put(a, to, units(a, to).add(amount));
    }

    // ---- answers ----

    public Map<String, Object> balanceAndPrice(Asset a, String address) {
        double balance = balance(a.symbol, address).doubleValue();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", a.symbol);
        m.put("wallet", address);
        m.put("balance", balance);
        m.put("balanceInUSD", balance * price(a));
        m.put("currentPrice", price(a));
        m.put("contract", a.contract);
        m.put("name", a.name);
        m.put("decimal", a.decimals);
        return m;
    }

    /** The current Tron block: one every 3 s since the server started. */
    public Map<String, Object> nowBlock() {
        long number = startBlock + (System.currentTimeMillis() - startMillis) / 3000;
        Map<String, Object> raw = new LinkedHashMap<>();
        raw.put("number", number);
        // The root, witness and block hashes are SHA-256 of fixed text plus the number, not of
        // block contents. They repeat from run to run but match no Tron block.
        raw.put("txTrieRoot", Numeric.toHexStringNoPrefix(Hash.sha256(("txs" + number).getBytes(StandardCharsets.UTF_8))));
        raw.put("witness_address", "41" + Numeric.toHexStringNoPrefix(Hash.sha256("witness".getBytes(StandardCharsets.UTF_8))).substring(0, 40));
        raw.put("parentHash", blockId(number - 1));
        raw.put("version", 28);
        raw.put("timestamp", startMillis + (number - startBlock) * 3000);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("raw_data", raw);
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("blockID", blockId(number));
        block.put("block_header", header);
        return block;
    }

    // As on Tron, a block id starts with the block number.
    private static String blockId(long number) {
        return String.format("%016x", number)
                + Numeric.toHexStringNoPrefix(Hash.sha256(("block" + number).getBytes(StandardCharsets.UTF_8))).substring(16);
    }

    /**
     * Tron transactions from or to address, newest first, with amounts in base units (1/1000000 TRX or USDT),
     * as the app reads them.
     */
    public List<Map<String, Object>> tronHistory(String address) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Map<String, Object> tx = transactions.get(i);
            if (!tx.get("chain").equals("tron") || !(address.equals(tx.get("from")) || address.equals(tx.get("to")))) continue;
            Asset asset = assets.get((String) tx.get("symbol"));
            boolean coin = asset.contract.isEmpty();
            double amount = BigDecimal.valueOf((Double) tx.get("amount")).movePointRight(asset.decimals).doubleValue();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("hash", tx.get("hash"));
            item.put("owner_address", tx.get("from"));
            item.put("amount", coin ? amount : 0.0);
            if (!coin) item.put("token_amount", amount);
            out.add(item);
        }
        return out;
    }

    // ---- broadcasts ----

    /** Applies a signed EVM transaction (hex). Returns {"result": hash} or {"error": reason}. */
    public Map<String, Object> applyEvm(String hex) {
        RawTransaction raw;
        try {
            raw = TransactionDecoder.decode(hex);
        } catch (RuntimeException e) {
            return Map.of("error", "malformed transaction");
        }
        if (!(raw instanceof SignedRawTransaction)) return Map.of("error", "transaction is not signed");
        SignedRawTransaction tx = (SignedRawTransaction) raw;
        Long chainId = tx.getChainId();
        String chain = chainId == null ? null : chainId == 1 ? "eth" : chainId == 56 ? "bsc" : null;
        if (chain == null) return Map.of("error", "unsupported chain id " + chainId);
        String from;
        try {
            from = tx.getFrom();
        } catch (SignatureException e) {
            return Map.of("error", "invalid signature");
        }
        int nonce = nonce(chain, from);
        // The nonce must equal the account's count exactly. An Ethereum node would instead hold a
        // transaction with a higher nonce in its queue rather than reject it.
        if (tx.getNonce().compareTo(BigInteger.valueOf(nonce)) != 0) {
            return Map.of("error", "nonce " + tx.getNonce() + " does not match account nonce " + nonce);
        }
        Asset coin = nativeOf(chain);
        Asset asset = coin;
        String to = tx.getTo();
        BigInteger amount = tx.getValue();
        String data = Numeric.cleanHexPrefix(tx.getData() == null ? "" : tx.getData());
        // The token move is read from the call data instead of running contract code. Only a
        // transfer call to a known token contract moves tokens; any other data is ignored, and
        // only the value is sent.
        if (data.startsWith("a9059cbb") && data.length() == 136) { // ERC20 transfer(address,uint256)
            asset = byContract(tx.getTo());
            if (asset == null || !asset.chain.equals(chain)) return Map.of("error", "unknown token contract " + tx.getTo());
            to = "0x" + data.substring(32, 72);
            amount = new BigInteger(data.substring(72), 16);
        }
        BigInteger fee = tx.getGasPrice().multiply(tx.getGasLimit()); // the whole gas limit is charged
        if (units(coin, from).compareTo(fee.add(tx.getValue())) < 0) return Map.of("error", "insufficient funds for gas * price + value");
        if (asset != coin && units(asset, from).compareTo(amount) < 0) return Map.of("error", "transfer amount exceeds balance");
        put(coin, from, units(coin, from).subtract(fee));
        transfer(coin, from, tx.getTo(), tx.getValue());
        if (asset != coin) transfer(asset, from, to, amount);
        nonces.put(key(chain, from), nonce + 1);
        String hash = Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray(hex)));
        record(asset, hash, from, to, amount);
        return Map.of("result", hash);
    }

    /**
     * Applies a signed Tron transaction (the JSON wallet-core produces). Returns {"result": true, "txid"} or
     * {"result": false, "code", "message"}.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> applyTron(Map<String, Object> signed, Map<String, Object> rawData) {
        String txId = (String) signed.get("txID");
        byte[] raw = Numeric.hexStringToByteArray((String) signed.get("raw_data_hex"));
        if (!Numeric.toHexStringNoPrefix(Hash.sha256(raw)).equalsIgnoreCase(txId)) {
            return tronError("SIGERROR", "txID is not the sha256 of raw_data_hex");
        }
        byte[] sig = Numeric.hexStringToByteArray((String) ((List<Object>) signed.get("signature")).get(0));
        String signer;
        try {
            BigInteger key = Sign.signedMessageHashToKey(Numeric.hexStringToByteArray(txId), new Sign.SignatureData(
                    sig[64], Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64)));
            signer = tronAddress(Keys.getAddress(key));
        } catch (SignatureException | RuntimeException e) {
            return tronError("SIGERROR", "invalid signature");
        }
        // Only the first contract and the first signature are used, raw_data's expiration and
        // reference block are never checked, and no bandwidth or energy is charged. Tron, by
        // contrast, rejects expired transactions and takes TRX fees.
        Map<String, Object> contract = ((List<Map<String, Object>>) rawData.get("contract")).get(0);
        Map<String, Object> value = (Map<String, Object>) ((Map<String, Object>) contract.get("parameter")).get("value");
        String owner = (String) value.get("owner_address");
        if (!signer.equals(owner)) return tronError("SIGERROR", "signature is not by owner_address " + owner);
        if (tronIds.contains(txId)) return tronError("DUP_TRANSACTION_ERROR", "transaction already applied");
        Asset asset;
        if ("TransferContract".equals(contract.get("type"))) {
            asset = nativeOf("tron");
        } else if ("TransferTRC20Contract".equals(contract.get("type"))) {
            asset = byContract((String) value.get("contract_address"));
            if (asset == null || !asset.chain.equals("tron")) return tronError("CONTRACT_VALIDATE_ERROR", "unknown token contract");
        } else {
            return tronError("CONTRACT_VALIDATE_ERROR", "unsupported contract type " + contract.get("type"));
        }
        BigInteger amount = new BigDecimal(String.valueOf(value.get("amount"))).toBigIntegerExact();
        if (amount.signum() <= 0) return tronError("CONTRACT_VALIDATE_ERROR", "amount must be greater than 0");
        if (units(asset, owner).compareTo(amount) < 0) return tronError("CONTRACT_VALIDATE_ERROR", "balance is not sufficient");
        String to = (String) value.get("to_address");
        transfer(asset, owner, to, amount);
        tronIds.add(txId);
        record(asset, txId, owner, to, amount);
        Map<String, Object> ok = new LinkedHashMap<>();
        ok.put("result", true);
        ok.put("txid", txId);
        return ok;
    }

    private static Map<String, Object> tronError(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", false);
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** Base58check of 0x41 followed by the 20-byte account (hex). */
    public static String tronAddress(String hex20) {
        byte[] payload = Numeric.hexStringToByteArray("41" + Numeric.cleanHexPrefix(hex20));
        byte[] check = Hash.sha256(Hash.sha256(payload));
        byte[] full = Arrays.copyOf(payload, 25);
        System.arraycopy(check, 0, full, 21, 4);
        String alphabet = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder();
        for (BigInteger n = new BigInteger(1, full); n.signum() > 0; n = n.divide(BigInteger.valueOf(58))) {
            sb.append(alphabet.charAt(n.mod(BigInteger.valueOf(58)).intValue()));
        }
        return sb.reverse().toString();
    }
}
