/*
 * Shows the key export screen: a wallet picker, three checkboxes and a continue button. onCreate
 * checks each required view, builds the binding, gives the back and continue buttons one
 * ExportKeysClickListener each with indices 0 and 1, and gives each checkbox its own
 * ToggleEnabledListener. It then asks WalletRegistry for the wallet ids. With one id it stores
 * that id in walletId and hides the picker. With any other count it fills the dropdown with one
 * "Wallet N" label per id and hands ItemSelectListener the label list and the id list, so a
 * clicked position can be matched to its id.
 */
package com.valrerel.securewallet.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.secure.freyawallet.databinding.ActivityExportKeysBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.secure.freyawallet.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.ExportKeysClickListener;
import app.ui.ItemSelectListener;
import app.ui.ToggleEnabledListener;

import app.wallet2.WalletRegistry;

public final class ExportKeysActivity extends AppCompatActivity {
    public ActivityExportKeysBinding binding;

    /**
     * Boxed so that null can mean no wallet chosen; in this class it is set only in the one-wallet
     * case.
     */
    public Integer walletId;

    /**
     * Each call makes a new listener bound to this activity, so the three checkboxes do not share
     * one listener object.
     */
    public final void setCheckBoxListener(CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new ToggleEnabledListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_export_keys, null, false);
        // id always holds the view being looked up, so the exception at the end names the first
        // one that is missing; for example, a layout without checkbox2 fails with that name.
        int id = R.id.btn_continue;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.btn_continue);
        if (appCompatTextView != null) {
            id = R.id.checkbox1;
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox1);
            if (materialCheckBox != null) {
                id = R.id.checkbox2;
                MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox2);
                if (materialCheckBox2 != null) {
                    id = R.id.checkbox3;
                    MaterialCheckBox materialCheckBox3 = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox3);
                    if (materialCheckBox3 != null) {
                        id = R.id.iv_back;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                        if (appCompatImageView != null) {
                            id = R.id.text_input_wallets;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.text_input_wallets);
                            if (textInputLayout != null) {
                                id = R.id.tv_desc;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                                if (appCompatTextView2 != null) {
                                    id = R.id.tv_title;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                    if (appCompatTextView3 != null) {
                                        id = R.id.tvWallet;
                                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.tvWallet);
                                        if (materialAutoCompleteTextView != null) {
                                            id = R.id.vg_check1;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vg_check1);
                                            if (linearLayout != null) {
                                                id = R.id.vg_check2;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vg_check2);
                                                if (linearLayout2 != null) {
                                                    id = R.id.vg_check3;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.vg_check3);
                                                    if (linearLayout3 != null) {
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                        // The layout's root must be a ConstraintLayout, or
                                                        // the cast above throws ClassCastException.
                                                        ActivityExportKeysBinding exportKeysBinding = new ActivityExportKeysBinding(constraintLayout, appCompatTextView, materialCheckBox, materialCheckBox2, materialCheckBox3, appCompatImageView, textInputLayout, appCompatTextView2, appCompatTextView3, materialAutoCompleteTextView, linearLayout, linearLayout2, linearLayout3);
                                                        this.binding = exportKeysBinding;
                                                        setContentView(constraintLayout);
                                                        ActivityExportKeysBinding exportKeysBinding2 = this.binding;
                                                        exportKeysBinding2.ivBack.setOnClickListener(new ExportKeysClickListener(this, 0));
                                                        ActivityExportKeysBinding exportKeysBinding3 = this.binding;
                                                        exportKeysBinding3.btnContinue.setOnClickListener(new ExportKeysClickListener(this, 1));
                                                        ActivityExportKeysBinding exportKeysBinding4 = this.binding;
                                                        MaterialCheckBox materialCheckBox4 = exportKeysBinding4.checkbox1;
                                                        setCheckBoxListener(materialCheckBox4);
                                                        ActivityExportKeysBinding exportKeysBinding5 = this.binding;
                                                        MaterialCheckBox materialCheckBox5 = exportKeysBinding5.checkbox2;
                                                        setCheckBoxListener(materialCheckBox5);
                                                        ActivityExportKeysBinding exportKeysBinding6 = this.binding;
                                                        MaterialCheckBox materialCheckBox6 = exportKeysBinding6.checkbox3;
                                                        setCheckBoxListener(materialCheckBox6);
                                                        // The order of this list sets the order of the
                                                        // dropdown labels and is the order the
                                                        // position-to-id match depends on.
                                                        List<Integer> walletIds = WalletRegistry.INSTANCE.getWalletIds();
                                                        // With exactly one wallet, that wallet is chosen up
                                                        // front and the picker is set to GONE, so it
                                                        // takes no space in the layout.
                                                        if (walletIds.size() == 1) {
                                                            // get(0) is safe here because the size was just
                                                            // checked to be exactly 1.
                                                            this.walletId = walletIds.get(0);
                                                            ActivityExportKeysBinding exportKeysBinding7 = this.binding;
                                                            View view = exportKeysBinding7.textInputWallets;
                                                            view.setVisibility(View.GONE);
                                                            return;
                                                        }
                                                        // Any other count, including zero, shows the picker.
                                                        // With zero wallets the dropdown is empty and
                                                        // walletId stays null. The list is presized to the
                                                        // id count.
                                                        ArrayList arrayList = new ArrayList(walletIds.size());
                                                        Iterator<Integer> it = walletIds.iterator();
                                                        while (it.hasNext()) {
                                                            // Each label is built from its id in list order; for
                                                            // ids [3, 7] the labels are "Wallet 3" and "Wallet
                                                            // 7", and dropdown position 1 matches
                                                            // walletIds.get(1), which is 7. Unboxing with
                                                            // intValue throws NullPointerException if the list
                                                            // holds a null id.
                                                            arrayList.add("Wallet " + it.next().intValue());
                                                        }
                                                        // With only a layout resource, ArrayAdapter needs
                                                        // that layout's root to be a TextView, and it sets
                                                        // each label with the element's toString.
                                                        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.select_wallet_item, arrayList);
                                                        ActivityExportKeysBinding exportKeysBinding8 = this.binding;
                                                        exportKeysBinding8.tvWallet.setAdapter(arrayAdapter);
                                                        ActivityExportKeysBinding exportKeysBinding9 = this.binding;
                                                        // The listener gets both lists at once, so label i
                                                        // and id i stay paired as long as neither list
                                                        // changes after this point.
                                                        exportKeysBinding9.tvWallet.setOnItemClickListener(new ItemSelectListener(this, arrayList, walletIds));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the twelve lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
