/*
 * Holds the text in a field set before showing and saves it in the instance state, so a recreated
 * fragment, which skips setContent, still shows it.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shows a whole text (e.g. a quoted chat message) in a dialog with a close button. */
public class DisplayTextDialog extends DialogFragment {

    private String content = "";

    public void setContent(String content) {
        this.content = content;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("content", content);
        }
        // A null listener still closes the dialog, since AlertDialog buttons dismiss it after a
        // click.
        return new AlertDialog.Builder(requireContext()).setMessage(content).setPositiveButton("关闭", null).create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }
}
