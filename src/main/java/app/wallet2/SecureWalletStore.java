package app.wallet2;

import a5.g1_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import app.ui2.PhraseParam;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.crypto.KeyGenerator;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model.UserInfo;
import s4.y_2;

/**
 * Wraps a private preferences file whose names and values are stored encrypted. It holds the word
 * lists, the credentials and the active-wallet flag.
 */
public final class SecureWalletStore {
    public static final Companion COMPANION = new Companion(null);
    public static SecureWalletStore instance;

    public SharedPreferences prefs;

    public SecureWalletStore(Context context, DefaultConstructorMarker marker) throws IOException, GeneralSecurityException {
        context.getApplicationContext();

        // Purposes 3 is encrypt plus decrypt. An existing alias is reused as is, while a new alias
        // means a new key that cannot read data already stored.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                "_androidx_security_master_key_",
                3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build();

        Objects.requireNonNull(keyGenParameterSpec, "KeyGenParameterSpec was null after build() check");
        // Reading this static field initializes the class that holds it.
        int masterKeysInit = f1.b_2.a;
        if (keyGenParameterSpec.getKeySize() != 256) {
            throw new IllegalArgumentException(new StringBuilder("invalid key size, want 256 bits got ")
                    .append(keyGenParameterSpec.getKeySize()).append(" bits").toString());
        }
        if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
            throw new IllegalArgumentException(new StringBuilder("invalid block mode, want GCM got ")
                    .append(Arrays.toString(keyGenParameterSpec.getBlockModes())).toString());
        }
        if (keyGenParameterSpec.getPurposes() != 3) {
            throw new IllegalArgumentException(new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                    .append(keyGenParameterSpec.getPurposes()).toString());
        }
        if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            throw new IllegalArgumentException(new StringBuilder("invalid padding mode, want NoPadding got ")
                    .append(Arrays.toString(keyGenParameterSpec.getEncryptionPaddings())).toString());
        }
        if (keyGenParameterSpec.isUserAuthenticationRequired()
                && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The key is generated only when the alias is absent. Later runs reuse the stored key.
        if (!keyStore.containsAlias(keystoreAlias)) {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            } catch (ProviderException e) {
                throw new GeneralSecurityException(e.getMessage(), e);
            }
        }
        String masterKeyAlias = keyGenParameterSpec.getKeystoreAlias();

        // AES-SIV is deterministic, so the same preference name always encrypts to the same stored
        // name and can be looked up. Values use AES-GCM.
        f1.a_2.b_2 keyEncryptionScheme = f1.a_2.b_2.AES256_SIV;
        f1.a_2.c_2 valueEncryptionScheme = f1.a_2.c_2.AES256_GCM;

        // Reading these static fields initializes the classes that hold them.
        int configInit = u4.a_2.a;
        g1_2 registryConfig = v4.b_2.a;
        y_2.h(new v4.a_2(), true);
        y_2.i(new v4.c_2());
        w4.c_2.a();
        int secondConfigInit = z4.d_2.a;
        y_2.h(new z4.a_2(), true);
        y_2.i(new z4.f_2());
        c5.l_2.a();
        d5.c_2.a();

        Context applicationContext = context.getApplicationContext();
        x4.a_2.b_2 builder = new x4.a_2.b_2();
        builder.e = keyEncryptionScheme.e;
        // The keyset names and file name select the stored keysets. Changing them points at other
        // keysets, and existing entries would no longer decrypt.
        String keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
        String prefFileName = "freya-secure-wallet-new";
        builder.d(applicationContext, keysetName, prefFileName);
        String masterKeyUri = "android-keystore://" + masterKeyAlias;
        if (!masterKeyUri.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        builder.c = masterKeyUri;

        x4.a_2 keysetManager = builder.a();
        s4.j_2 keysetHandle;
        synchronized (keysetManager) {
            keysetHandle = keysetManager.b.b();
        }

        x4.a_2.b_2 builder2 = new x4.a_2.b_2();
        builder2.e = valueEncryptionScheme.e;
        String keysetName2 = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
        builder2.d(applicationContext, keysetName2, prefFileName);
        String masterKeyUri2 = "android-keystore://" + masterKeyAlias;
        if (!masterKeyUri2.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        builder2.c = masterKeyUri2;

        x4.a_2 keysetManager2 = builder2.a();
        s4.j_2 keysetHandle2;
        synchronized (keysetManager2) {
            keysetHandle2 = keysetManager2.b.b();
        }

        // The name primitive comes from the SIV keyset and the value primitive from the GCM
        // keyset.
        s4.c_2 deterministicAead = keysetHandle.b(s4.c_2.class);
        s4.a_2 aead = keysetHandle2.b(s4.a_2.class);

        this.prefs = new f1.a_2(
                "freya-secure-wallet-new",
                masterKeyAlias,
                applicationContext.getSharedPreferences("freya-secure-wallet-new", Context.MODE_PRIVATE),
                aead,
                deterministicAead
        );
    }

    public final List<PhraseParam> getWords() {
        Iterable iterable;
        // Stored as "id:word-word|id:word-word|"; the last split part is empty and is left out.
        String string = this.prefs.getString("com.example.app.WORD_VALUE_v3", null);
        Unit unit = null;
        if (string != null) {
            List split$default = x7.j_2.F((CharSequence) string, new String[]{"|"}, false, 0, 6);
            Intrinsics.checkNotNullParameter(split$default, "<this>");
            // Example: "1:a-b|2:c-d|" splits into three parts, and dropping the trailing one
            // leaves two entries.
            int count = split$default.size() - 1;
            iterable = i7.i_2.v(split$default, count < 0 ? 0 : count);
        } else {
            iterable = null;
        }

        ArrayList arrayList = new ArrayList();
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Every entry needs a colon and a numeric id before it; otherwise get(1) or
                // parseInt throws.
                List split$default2 = x7.j_2.F((CharSequence) str, new String[]{":"}, false, 0, 6);

                int id = Integer.parseInt((String) split$default2.get(0));
                List phrases = x7.j_2.F((CharSequence) split$default2.get(1), new String[]{"-"}, false, 0, 6);

                PhraseParam baseModel = new PhraseParam(id, phrases);
                arrayList.add(baseModel);
            }
            unit = Unit.INSTANCE;
        }

        // With nothing stored, i7.k_2.e is returned instead of the list built here.
        return unit == null ? i7.k_2.e : arrayList;
    }

    public final void saveCredentials(UserInfo userInfo) {
        // Each key uses its own edit. apply() writes asynchronously, so the three values reach
        // disk separately.
        this.prefs.edit().putString("com.example.app.EMAIL_VALUE_v3", userInfo.email).apply();
        this.prefs.edit().putString("com.example.app.USER_TOKEN_VALUE_v3", userInfo.token).apply();
        this.prefs.edit().putString("com.example.app.CLIENT_ID_VALUE_v3", userInfo.clientId).apply();
    }

    /**
     * The new id is the last entry's id plus one, or 1 when none exist; ids 1 and 3 give 4. Words
     * containing "-", ":" or "|" would split differently on read.
     */
    public final void addWords(List<String> list) {
        List<PhraseParam> words = getWords();
        PhraseParam phraseParam = words.isEmpty() ? null : words.get(words.size() - 1);
        String newId = phraseParam == null ? "1" : String.valueOf(phraseParam.id + 1);

        Iterator it = words.iterator();
        String str = "";
        while (it.hasNext()) {
            PhraseParam param = (PhraseParam) it.next();
            // Each entry is rebuilt as id, ":", the words joined by "-", then "|". For example, 1
            // with [a, b] gives "1:a-b|".
            str = str + i7.i_2.t(param.phrases, "-", param.id + ":", "|", 0, null, null, 56);
        }
        String prohibition = str + i7.i_2.t(list, "-", newId + ":", "|", 0, null, null, 56);
        this.prefs.edit().putString("com.example.app.WORD_VALUE_v3", prohibition).apply();

        // An empty list still writes an "n:|" entry but leaves the flag unset. Nothing here clears
        // the flag.
        if (!list.isEmpty()) {
            this.prefs.edit().putBoolean("com.example.app.HAS_ACTIVE_WALLET_VALUE_v3", true).apply();
        }
    }

    public final UserInfo loadCredentials() {
        // Missing keys read as empty strings, never null.
        String email = this.prefs.getString("com.example.app.EMAIL_VALUE_v3", "");
        if (email == null) email = "";

        String clientId = this.prefs.getString("com.example.app.CLIENT_ID_VALUE_v3", "");
        if (clientId == null) clientId = "";

        String token = this.prefs.getString("com.example.app.USER_TOKEN_VALUE_v3", "");
        if (token == null) token = "";

        return new UserInfo(email, clientId, token);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
