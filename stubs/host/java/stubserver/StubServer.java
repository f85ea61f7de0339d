// Stand-in for the wallet's own servers (which cannot be had): a plain JDK HTTP server on 127.0.0.1 that
// serves every path the app calls, under http://127.0.0.1:PORT/api/ (the app's wallet.api.url) and
// http://127.0.0.1:PORT/api/v1/ (wallet.staking.url). Chain calls go to the Ledger; sign-in and staking
// are a plain sign-in service kept here: accounts, one-time codes (printed to the log), session tokens,
// referral codes and stakes. Seeded from stub-ledger.json. Start: java stubserver.StubServer [port].
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class StubServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final HttpServer server;
    private final Ledger ledger;
    private final String stakingAddress;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new HashMap<>(); // email -> password
    private final Map<String, String> clientIds = new HashMap<>(); // email -> client_id sent at register
    private final Map<String, String> codes = new HashMap<>(); // "register:email" / "reset:email" -> code
    private final Map<String, String> lastCodes = new HashMap<>(); // email -> last code issued
    private final Map<String, String> tokens = new HashMap<>(); // session token -> email
    private final Set<String> referralCodes = new HashSet<>();
    private final List<Map<String, Object>> stakes = new ArrayList<>();
    private int stakeCount;

    /** A server on 127.0.0.1:port (0 = a free port) seeded from the stub-ledger.json resource. */
    public StubServer(int port) throws IOException {
        this(port, defaultSeed());
    }

    @SuppressWarnings("unchecked")
    public StubServer(int port, String seedJson) throws IOException {
        Map<String, Object> seed = (Map<String, Object>) JSON.fromJson(seedJson);
        ledger = new Ledger(seed);
        stakingAddress = (String) seed.get("stakingAddress");
        for (Map<String, Object> a : (List<Map<String, Object>>) seed.get("accounts")) {
            passwords.put((String) a.get("email"), (String) a.get("password"));
            clientIds.put((String) a.get("email"), "1");
        }
        referralCodes.addAll((List<String>) seed.get("referralCodes"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private static String defaultSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-ledger.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Paths.get("stubs/host/resources/stub-ledger.json"));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Value for the app's wallet.api.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Value for the app's wallet.staking.url. */
    public String stakingUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public Ledger ledger() {
        return ledger;
    }

    /** The last one-time code issued to email (what the e-mail would carry), or null. */
    public synchronized String lastOtp(String email) {
        return lastCodes.get(email);
    }

    /** Deposits to this Tron address by a signed-in user become that user's stakes. */
    public String stakingAddress() {
        return stakingAddress;
    }

    /** Records a stake of amount (USDT) for the account email; returns its stake_id. */
    public synchronized String createStake(String email, String amount, String senderAddress) {
        Map<String, Object> stake = new LinkedHashMap<>();
        stake.put("email", email);
        stake.put("stake_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        stake.put("amount", amount);
        stake.put("stake_id", String.valueOf(++stakeCount));
        stake.put("sender_wallet_address", senderAddress);
        stake.put("unstaked", false);
        stakes.add(stake);
        return (String) stake.get("stake_id");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rest = path.startsWith("/api/v1/") ? path.substring(8) : path.startsWith("/api/") ? path.substring(5) : "";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Object reply;
        int status = 200;
        synchronized (this) {
            String email = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            try {
                reply = route(exchange.getRequestMethod(), rest, rest.split("/"), body, email);
                if (reply == null) {
                    status = 404;
                    reply = Map.of("error", "no such path: " + exchange.getRequestMethod() + " " + path);
                }
            } catch (RuntimeException | IOException e) {
                status = 400;
                reply = Map.of("error", "bad request: " + e);
            }
        }
        System.out.println("[stub-server] " + exchange.getRequestMethod() + " " + path + " -> " + status);
        byte[] out = JSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @SuppressWarnings("unchecked")
    private Object route(String method, String rest, String[] p, String body, String email) throws IOException {
        if (method.equals("GET")) {
            if (rest.equals("tether/v1/get-now-block")) return ledger.nowBlock();
            if (rest.startsWith("tether/account-transaction-history/")) return ledger.tronHistory(p[2]);
            if (rest.startsWith("tether/get-trc20-balance/")) return ledger.units(ledger.byContract(p[2]), p[3]).longValueExact();
            if (rest.startsWith("bnc/get-nonce-binance/")) return Map.of("nonce", ledger.nonce("bsc", p[2]));
            if (rest.startsWith("nns/get-nonce/")) return Map.of("nonce", ledger.nonce("eth", p[2]));
            if (rest.startsWith("nns/bsc/contract-token-balance/")) return tokenBalance(ledger.byContract(p[3]), p[4]);
            if (rest.startsWith("nns/eth/contract-token-balance-price/")) {
                Ledger.Asset a = ledger.byContract(p[3]);
                if (a == null) return Map.of();
                Map<String, Object> result = ledger.balanceAndPrice(a, p[4]);
                result.put("symbol", result.remove("coin"));
                result.put("decimals", result.remove("decimal"));
                return Map.of("result", result);
            }
            return null;
        }
        Object in = body.isEmpty() ? Map.of() : JSON.fromJson(body);
        switch (rest) {
            case "basic/getBalanceAndPrices": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> item : (List<Map<String, Object>>) in) {
                    Ledger.Asset a = ledger.asset(String.valueOf(item.get("chainName")).toUpperCase());
                    if (a != null) out.add(ledger.balanceAndPrice(a, (String) item.get("address")));
                }
                return out;
            }
            case "tether/broadcast-transaction":
                return broadcastTron((Map<String, Object>) in, email);
            case "bnc/transfer-token-binance":
            case "basic/sendRawTransaction": {
                Map<String, Object> req = (Map<String, Object>) in;
                String signed = (String) (req.containsKey("transaction") ? req.get("transaction") : req.get("payload"));
                if (!signed.trim().startsWith("{")) return ledger.applyEvm(signed);
                Map<String, Object> r = broadcastTron((Map<String, Object>) JSON.fromJson(signed), email);
                return Boolean.TRUE.equals(r.get("result")) ? Map.of("result", r.get("txid")) : Map.of("error", r.get("message"));
            }
            default:
                return account(rest, (Map<String, Object>) in, email);
        }
    }

    private Map<String, Object> tokenBalance(Ledger.Asset a, String wallet) {
        if (a == null) return Map.of();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token_address", a.contract);
        result.put("name", a.name);
        result.put("symbol", a.symbol);
        result.put("logo", "");
        result.put("thumbnail", "");
        result.put("decimals", (double) a.decimals);
        result.put("balance", ledger.balance(a.symbol, wallet).stripTrailingZeros().toPlainString());
        return Map.of("result", result);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> broadcastTron(Map<String, Object> signed, String email) throws IOException {
        byte[] raw = Numeric.hexStringToByteArray((String) signed.get("raw_data_hex"));
        int applied = ledger.transactions().size();
        Map<String, Object> r = ledger.applyTron(signed, (Map<String, Object>) JSON.fromJson(new String(raw, StandardCharsets.UTF_8)));
        if (ledger.transactions().size() > applied && email != null) {
            Map<String, Object> tx = ledger.transactions().get(applied);
            if (tx.get("to").equals(stakingAddress) && tx.get("symbol").equals("USDT-TRC20")) {
                createStake(email, BigDecimal.valueOf((Double) tx.get("amount")).stripTrailingZeros().toPlainString(),
                        (String) tx.get("from"));
            }
        }
        return r;
    }

    // ---- sign-in service and staking ----

    private Map<String, Object> account(String rest, Map<String, Object> in, String email) {
        String mail = (String) in.get("email");
        switch (rest) {
            case "account/login": {
                if (mail == null || !Objects.equals(passwords.get(mail), in.get("password"))) {
                    return status("failed", 401, "Invalid email or password");
                }
                return session(mail, "Logged in");
            }
            case "account/register/otp":
                if (passwords.containsKey(mail)) return status("failed", 422, "This email is already registered");
                return issueCode("register:", mail);
            case "account/register": {
                if (!checkCode("register:", mail, in)) return status("failed", 422, "Invalid verification code");
                if (!Objects.equals(in.get("password"), in.get("password_confirmation"))) {
                    return status("failed", 422, "Passwords do not match");
                }
                passwords.put(mail, (String) in.get("password"));
                clientIds.put(mail, String.valueOf(in.getOrDefault("client_id", "1")));
                return session(mail, "Account created");
            }
            case "account/password/otp":
                if (!passwords.containsKey(mail)) return status("failed", 404, "No account with this email");
                return issueCode("reset:", mail);
            case "account/password/reset":
                if (!checkCode("reset:", mail, in)) return status("failed", 422, "Invalid verification code");
                if (!Objects.equals(in.get("password"), in.get("password_confirmation"))) {
                    return status("failed", 422, "Passwords do not match");
                }
                passwords.put(mail, (String) in.get("password"));
                return status("success", 200, "Password changed");
            case "referral/check": {
                Map<String, Object> m = new LinkedHashMap<>();
                boolean valid = email != null && referralCodes.contains(String.valueOf(in.get("code")));
                m.put("valid_referral", valid);
                m.put("message", email == null ? "Please log in again" : valid ? "Referral code accepted" : "Invalid referral code");
                return m;
            }
            case "user/stake/status": {
                if (email == null) return status("failed", 401, "Unauthenticated");
                List<Object> active = new ArrayList<>();
                List<Object> ended = new ArrayList<>();
                for (Map<String, Object> s : stakes) {
                    if (!s.get("email").equals(email)) continue;
                    Map<String, Object> item = new LinkedHashMap<>(s);
                    item.remove("email");
                    item.remove("unstaked");
                    (Boolean.TRUE.equals(s.get("unstaked")) ? ended : active).add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("clientName", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
                data.put("clientEmail", email);
                data.put("stakes", Map.of("items", active));
                data.put("un-stakes", Map.of("items", ended));
                return Map.of("data", data);
            }
            case "unstake": {
                if (email == null) return status("failed", 401, "Unauthenticated");
                for (Map<String, Object> s : stakes) {
                    if (s.get("email").equals(email) && s.get("stake_id").equals(in.get("stake_id"))
                            && !Boolean.TRUE.equals(s.get("unstaked"))) {
                        s.put("unstaked", true);
                        return status("success", 200, "Stake " + s.get("stake_id") + " withdrawn");
                    }
                }
                return status("failed", 404, "Stake not found");
            }
            default:
                return null;
        }
    }

    private Map<String, Object> status(String status, int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("status_code", code);
        m.put("message", message);
        return m;
    }

    private Map<String, Object> session(String email, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, email);
        Map<String, Object> m = status("success", 200, message);
        m.put("token", token);
        m.put("client_id", clientIds.get(email));
        return m;
    }

    private Map<String, Object> issueCode(String purpose, String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + email, code);
        lastCodes.put(email, code);
        System.out.println("[stub-server] one-time code for " + email + ": " + code);
        return status("success", 200, "A verification code was sent to " + email);
    }

    // A code works once.
    private boolean checkCode(String purpose, String email, Map<String, Object> in) {
        String code = codes.get(purpose + email);
        if (code == null || !code.equals(in.get("otp"))) return false;
        codes.remove(purpose + email);
        return true;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("[stub-server] wallet.api.url=" + server.baseUrl());
        System.out.println("[stub-server] wallet.staking.url=" + server.stakingUrl());
    }
}
