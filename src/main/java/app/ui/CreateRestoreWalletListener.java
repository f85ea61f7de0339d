/*
 * Drives the create or restore wallet flow of CreateRestoreWalletActivity. Each instance reacts to
 * one kind of fragment result, and its mode picks the reaction. Modes 0 to 2 move the step
 * indicator forward and swap in the privacy policy fragment, then the passcode fragment, then the
 * secret phrase or restore fragment. Mode 3 forwards the generated phrase words to the
 * confirmation fragment, and modes 4 and 5 save the confirmed or restored words and show the
 * congratulation screen. Any other mode clears the task and opens the wallet screen. The listener
 * keeps no state of its own and works only through the activity and its binding.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import app.model.PhraseWord;
import app.onboarding.ui.ConfirmSecretPhraseFragment;
import app.onboarding.ui.PasscodeFragment;
import app.wallet2.SecureWalletStore;
import com.valrerel.securewallet.activities.CreateRestoreWalletActivity;
import com.valrerel.securewallet.activities.WalletActivity;
import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivityCreateRestoreWalletBinding;
import wallet.core.jni.HDWallet;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Listens to the fragment results of the create/restore wallet steps; {@code mode} tells which
 * step this listener handles.
 * */
public final class CreateRestoreWalletListener implements FragmentResultListener {
  /**
   * Fixed at construction; any value outside 0 to 5 takes the default branch of onFragmentResult.
   */
  public final int mode;
  public final CreateRestoreWalletActivity activity;

  @Override
  public final void onFragmentResult(final String requestKey, final Bundle data) {
    switch (mode) {
      case 0: {
        activity.setStepOneActive();
        activity.showPrivacyPolicyFragment();
        return;
      }
      case 1: {
        activity.setStepOneDone();
        final ActivityCreateRestoreWalletBinding binding = activity.binding;
        // Step two is styled as active by hand here: a stroked background, plus the active colour
        // on both its number and its title.
        binding.tvSecondStep.setBackgroundResource(R.drawable.bg_rect_transparent_stroke_blue_6_rad);
        final TextView stepTwo = activity.binding.tvSecondStep;
        stepTwo.setTextColor(ContextCompat.getColor(activity, R.color.activeStepColor));
        activity.binding.tvSecondStepTitle.setTextColor(
            ContextCompat.getColor(activity, R.color.activeStepColor));
        final FragmentManager manager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        // The animations are set on the transaction before replace, so they apply to this swap.
        activity.setTransitionAnimations(transaction);
        transaction.replace(R.id.container, new PasscodeFragment(), "PasscodeFragment");
        transaction.commit();
        return;
      }
      case 2: {
        activity.setStepTwoDone();
        activity.setStepThreeActive();
        // A missing extra or 0 shows a new secret phrase and 1 shows the restore screen. Any other
        // value shows nothing, although steps two and three have already been updated above.
        final int type = activity.getIntent().getIntExtra("EXTRA_TYPE_KEY", 0);
        if (type != 0) {
          if (type == 1) {
            activity.showRestoreFragment();
          }
        } else {
          activity.showSecretRecoveryPhraseFragment();
        }
        return;
      }
      case 3: {
        // When the result has no phrase list the step is skipped; otherwise null entries are
        // dropped before the words are passed on under the same key.
        final Iterable phrases = data.getParcelableArrayList("EXTRA_SECRETE_PHRASES");
        if (phrases != null) {
          final ArrayList<Object> nonNullPhrases = new ArrayList<>();
          for (Object phrase : phrases) {
            if (phrase != null) {
              nonNullPhrases.add(phrase);
            }
          }
          final FragmentManager manager = activity.getSupportFragmentManager();
          final FragmentTransaction transaction = manager.beginTransaction();
          activity.setTransitionAnimations(transaction);
          final Fragment fragment = new ConfirmSecretPhraseFragment();
          final Bundle arguments = new Bundle();
          // The filtered copy keeps the original order, so the confirmation screen gets the words
          // as generated, minus any null entries.
          arguments.putParcelableArrayList("EXTRA_SECRETE_PHRASES", (ArrayList) nonNullPhrases);
          fragment.setArguments(arguments);
          transaction.replace(R.id.container, fragment, "ConfirmSecretRecoveryPhraseFragment");
          transaction.commit();
        }
        return;
      }
      case 4: {
        activity.binding.tvThirdStep.setBackgroundResource(R.drawable.bg_rect_blue_6_rad);
        final TextView stepThree = activity.binding.tvThirdStep;
        stepThree.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // Words are saved in list order. A null entry fails at phrase.text. With no store instance
        // nothing is saved, but the congratulation screen still shows.
        final Iterable phrases = data.getParcelableArrayList("EXTRA_SECRETE_PHRASES");
        if (phrases != null) {
          final SecureWalletStore store = SecureWalletStore.instance;
          if (store != null) {
            // collectionSizeOrDefault only sets the starting capacity: the list's size, or 10 when
            // it is not a Collection.
            final ArrayList<String> words =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phrases, 10));
            for (PhraseWord phrase : (Iterable<PhraseWord>) phrases) {
              words.add(phrase.text);
            }
            store.addWords(words);
          }
          activity.showCongratFragment();
        }
        return;
      }
      case 5: {
        activity.binding.tvThirdStep.setBackgroundResource(R.drawable.bg_rect_blue_6_rad);
        final TextView stepThree = activity.binding.tvThirdStep;
        stepThree.setTextColor(ContextCompat.getColor(activity, R.color.white));
        final Iterable phrases = data.getParcelableArrayList("EXTRA_SECRETE_PHRASES");
        if (phrases != null) {
          try {
            final ArrayList<String> words =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phrases, 10));
            for (PhraseWord phrase : (Iterable<PhraseWord>) phrases) {
              words.add(phrase.text);
            }
            // Words are joined with single spaces, e.g. [apple, river, stone] becomes "apple river
            // stone".
            final String mnemonic = String.join(" ", words);
            // Building a wallet from the phrase throws when the phrase is not valid
            new HDWallet(mnemonic, "");
            // The store is written only after the phrase has been accepted. Any exception from
            // saving or from showing the next screen also ends in the invalid-phrase toast.
            final SecureWalletStore store = SecureWalletStore.instance;
            if (store != null) {
              // A second list is built from the same phrases for saving, so the stored words match
              // the ones just validated, in the same order.
              final ArrayList<String> savedWords =
                  new ArrayList<>(CollectionsKt.collectionSizeOrDefault(phrases, 10));
              for (PhraseWord phrase : (Iterable<PhraseWord>) phrases) {
                savedWords.add(phrase.text);
              }
              store.addWords(savedWords);
            }
            activity.showCongratFragment();
          } catch (Exception e) {
            // Step three was already styled as done above, before validation, and it is not reset
            // here.
            Toast.makeText(activity, "invalid Phrases", Toast.LENGTH_SHORT).show();
          }
        }
        return;
      }
      default: {
        final Activity current = activity;
        // finishAffinity closes this activity and the ones below it in the task before the wallet
        // screen starts, so back does not return to onboarding.
        current.finishAffinity();
        current.startActivity(new Intent(current, WalletActivity.class));
        return;
      }
    }
  }

  public CreateRestoreWalletListener(final CreateRestoreWalletActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }
}
