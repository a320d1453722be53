/*
 * Shows a confirm dialog whose positive button starts RewardActivity, passing the "data" argument
 * along when it is present; the negative button only closes the dialog.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pelmevex.app63481.activity.Pai.RewardActivity;

/**
 * Dialog that asks whether to reward the author; confirming opens the reward page with the
 * reward data given in the arguments ("data").
 */
public class RewardDialog extends DialogFragment {

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so the data
     * comes through the arguments.
     */
    public RewardDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("打赏")
                .setMessage("喜欢这篇内容，打赏支持一下作者吧")
                .setNegativeButton("取消", null)
                .setPositiveButton("去打赏", (dialog, which) -> {
                    Intent intent = new Intent(requireContext(), RewardActivity.class);
                    Bundle args = getArguments();
                    // With no arguments or no "data" entry, the activity still starts, just
                    // without the extra.
                    if (args != null && args.getSerializable("data") != null) {
                        intent.putExtra("data", args.getSerializable("data"));
                    }
                    startActivity(intent);
                })
                .create();
    }
}
