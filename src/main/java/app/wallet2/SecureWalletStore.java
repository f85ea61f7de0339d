/*
 * Keeps wallet recovery words and user credentials in an encrypted SharedPreferences file. The
 * constructor makes sure an AES-256-GCM master key exists in the Android Keystore. It then loads
 * or creates two Tink keysets wrapped by that key, deterministic AES-SIV for preference names and
 * AES-GCM for values, and wraps the private prefs file with them. getWords parses the stored
 * phrase string into PhraseParam entries, and addWords rewrites that string with one more entry
 * appended. saveCredentials and loadCredentials write and read three string entries, and
 * WalletRegistry reads the static instance field, so it must be set before wallet lookups.
 */
package app.wallet2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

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

import androidx.security.crypto.EncryptedSharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model.UserInfo;
import kotlin.text.StringsKt;

public final class SecureWalletStore {
    public static final Companion COMPANION = new Companion(null);
    public static SecureWalletStore instance;

    public SharedPreferences prefs;

    public SecureWalletStore(Context context, DefaultConstructorMarker marker) throws IOException, GeneralSecurityException {
        context.getApplicationContext();

        // The spec is checked below exactly as built. The key is generated only when the alias is
        // absent, so later constructions reuse the same master key and can still unwrap the stored
        // keysets.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                "_androidx_security_master_key_",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build();

        Objects.requireNonNull(keyGenParameterSpec, "KeyGenParameterSpec was null after build() check");
        if (keyGenParameterSpec.getKeySize() != 256) {
            throw new IllegalArgumentException(new StringBuilder("invalid key size, want 256 bits got ")
                    .append(keyGenParameterSpec.getKeySize()).append(" bits").toString());
        }
        if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[]{"GCM"})) {
            throw new IllegalArgumentException(new StringBuilder("invalid block mode, want GCM got ")
                    .append(Arrays.toString(keyGenParameterSpec.getBlockModes())).toString());
        }
        if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                    .append(keyGenParameterSpec.getPurposes()).toString());
        }
        if (!Arrays.equals(keyGenParameterSpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
            throw new IllegalArgumentException(new StringBuilder("invalid padding mode, want NoPadding got ")
                    .append(Arrays.toString(keyGenParameterSpec.getEncryptionPaddings())).toString());
        }
        // This spec never asks for user authentication, so the check passes; it would reject a
        // spec requiring authentication on every single use.
        if (keyGenParameterSpec.isUserAuthenticationRequired()
                && keyGenParameterSpec.getUserAuthenticationValidityDurationSeconds() < 1) {
            throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }
        String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) is required before the Android Keystore can be queried for aliases.
        keyStore.load(null);
        if (!keyStore.containsAlias(keystoreAlias)) {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(keyGenParameterSpec);
                keyGenerator.generateKey();
            } catch (ProviderException e) {
                // Keystore provider failures are rethrown as GeneralSecurityException, which the
                // constructor already declares.
                throw new GeneralSecurityException(e.getMessage(), e);
            }
        }
        String masterKeyAlias = keyGenParameterSpec.getKeystoreAlias();

        // Names are encrypted deterministically so the same preference name always maps to the
        // same stored key and can be looked up; values use randomized GCM.
        EncryptedSharedPreferences.PrefKeyEncryptionScheme keyEncryptionScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
        EncryptedSharedPreferences.PrefValueEncryptionScheme valueEncryptionScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;

        // Tink's AEAD and deterministic AEAD primitives must be registered before getPrimitive can
        // return them.
        DeterministicAeadConfig.register();
        AeadConfig.register();

        Context applicationContext = context.getApplicationContext();
        AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
        builder.withKeyTemplate(keyEncryptionScheme.getKeyTemplate());
        String keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
        String prefFileName = "freya-secure-wallet-new";
        // Both keysets are kept in the same prefs file as the data, under fixed names. Renaming
        // either name, or the file, would make the manager create a fresh keyset and leave
        // existing entries undecryptable.
        builder.withSharedPref(applicationContext, keysetName, prefFileName);
        String masterKeyUri = "android-keystore://" + masterKeyAlias;
        if (!masterKeyUri.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        builder.withMasterKeyUri(masterKeyUri);

        AndroidKeysetManager keysetManager = builder.build();
        KeysetHandle keysetHandle;
        // Reading the keyset handle is serialized on its manager.
        synchronized (keysetManager) {
            keysetHandle = keysetManager.getKeysetHandle();
        }

        AndroidKeysetManager.Builder valueBuilder = new AndroidKeysetManager.Builder();
        valueBuilder.withKeyTemplate(valueEncryptionScheme.getKeyTemplate());
        String valueKeysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
        valueBuilder.withSharedPref(applicationContext, valueKeysetName, prefFileName);
        String valueMasterKeyUri = "android-keystore://" + masterKeyAlias;
        if (!valueMasterKeyUri.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        valueBuilder.withMasterKeyUri(valueMasterKeyUri);

        AndroidKeysetManager valueKeysetManager = valueBuilder.build();
        KeysetHandle valueKeysetHandle;
        synchronized (valueKeysetManager) {
            valueKeysetHandle = valueKeysetManager.getKeysetHandle();
        }

        DeterministicAead deterministicAead = keysetHandle.getPrimitive(DeterministicAead.class);
        Aead aead = valueKeysetHandle.getPrimitive(Aead.class);

        // This file name must match the one the keysets were stored in above.
        this.prefs = new EncryptedSharedPreferences(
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
            // For "1:a-b|2:c-d|" the split gives ["1:a-b", "2:c-d", ""], and taking size minus one
            // keeps the first two. An empty stored string yields [""], so nothing is kept.
            List entries = StringsKt.split((CharSequence) string, new String[]{"|"}, false, 0);
            Intrinsics.checkNotNullParameter(entries, "<this>");
            int count = entries.size() - 1;
            iterable = CollectionsKt.take(entries, count < 0 ? 0 : count);
        } else {
            iterable = null;
        }

        ArrayList arrayList = new ArrayList();
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                List idAndWords = StringsKt.split((CharSequence) str, new String[]{":"}, false, 0);

                // Each entry must have the form id:words. A missing colon makes get(1) throw, and
                // a non-numeric id throws NumberFormatException, so stored words must never
                // contain ':', '-' or '|'.
                int id = Integer.parseInt((String) idAndWords.get(0));
                // Trace: "2:c-d" gives id 2 and phrases [c, d].
                List phrases = StringsKt.split((CharSequence) idAndWords.get(1), new String[]{"-"}, false, 0);

                PhraseParam param = new PhraseParam(id, phrases);
                arrayList.add(param);
            }
            unit = Unit.INSTANCE;
        }

        // With nothing stored, an empty list is returned instead of the list built here.
        return unit == null ? CollectionsKt.emptyList() : arrayList;
    }

    public final void saveCredentials(UserInfo userInfo) {
        // Each value is written in its own edit and applied asynchronously, so the three entries
        // are not committed as one unit.
        this.prefs.edit().putString("com.example.app.EMAIL_VALUE_v3", userInfo.email).apply();
        this.prefs.edit().putString("com.example.app.USER_TOKEN_VALUE_v3", userInfo.token).apply();
        this.prefs.edit().putString("com.example.app.CLIENT_ID_VALUE_v3", userInfo.clientId).apply();
    }

    public final void addWords(List<String> list) {
        List<PhraseParam> words = getWords();
        // The new id is one more than the last stored entry's id, or 1 when nothing is stored. In
        // this class entries are only appended, so the last one carries the newest id.
        PhraseParam phraseParam = words.isEmpty() ? null : words.get(words.size() - 1);
        String newId = phraseParam == null ? "1" : String.valueOf(phraseParam.id + 1);

        Iterator it = words.iterator();
        String str = "";
        // Existing entries are written back in the same id:word-word| form that getWords parses.
        while (it.hasNext()) {
            PhraseParam param = (PhraseParam) it.next();
            str = str + CollectionsKt.joinToString(param.phrases, "-", param.id + ":", "|", -1, "...", null);
        }
        // Example: with stored entry 1:[a, b] and list [c, d] the result is "1:a-b|2:c-d|". An
        // empty list still appends an entry such as "2:|", which getWords reads back as a single
        // empty word.
        String stored = str + CollectionsKt.joinToString(list, "-", newId + ":", "|", -1, "...", null);
        this.prefs.edit().putString("com.example.app.WORD_VALUE_v3", stored).apply();

        // The active-wallet flag is only ever set here, never cleared, and an empty list leaves it
        // as it was.
        if (!list.isEmpty()) {
            this.prefs.edit().putBoolean("com.example.app.HAS_ACTIVE_WALLET_VALUE_v3", true).apply();
        }
    }

    public final UserInfo loadCredentials() {
        // A missing entry reads as an empty string, and the null checks guarantee that UserInfo
        // receives non-null values.
        String email = this.prefs.getString("com.example.app.EMAIL_VALUE_v3", "");
        if (email == null) email = "";

        String clientId = this.prefs.getString("com.example.app.CLIENT_ID_VALUE_v3", "");
        if (clientId == null) clientId = "";

        String token = this.prefs.getString("com.example.app.USER_TOKEN_VALUE_v3", "");
        if (token == null) token = "";

        return new UserInfo(email, clientId, token);
    }

    /**
     * Holds no members; the shared store lives in the outer class's static instance field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
