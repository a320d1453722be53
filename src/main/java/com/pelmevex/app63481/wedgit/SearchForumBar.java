/*
 * Builds a horizontal search bar in code from a weighted text field, a clear label and a search
 * label. Typing shows or hides the clear label and forwards the text to the listener. The search
 * label and the keyboard's search action both run search(), which hides the keyboard when an
 * activity is set and then reports the current text. The listener and activity are optional; every
 * callback is skipped while the listener is null.
 */
package com.pelmevex.app63481.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: a text field, a clear button and a search button. The listener hears each text
 * change, the search (button or the keyboard's search key) and the clearing of the text.
 */
public class SearchForumBar extends LinearLayout {

    /** Told of the bar's events. */
    public interface OnSearchListener {
        void onTextChange(String text);

        void onSearch(String text);

        void onClean();
    }

    /**
     * The single-line field, set to show a search action on the keyboard, that every event reads
     * its text from.
     */
    private final EditText editText;
    /**
     * Shown only while the field holds text; the text watcher keeps it in sync.
     */
    private final TextView cleanView;
    private OnSearchListener onSearchListener;
    /** The activity whose window the keyboard is hidden from on search. */
    private Activity activity;

    public SearchForumBar(Context context) {
        this(context, null);
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint("搜索");
        // A width of 0 with weight 1 lets the field take whatever width the two labels leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cleanView = new TextView(context);
        cleanView.setText("×");
        cleanView.setVisibility(GONE);
        addView(cleanView);
        TextView searchView = new TextView(context);
        searchView.setText("搜索");
        addView(searchView);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for every change, including those made by setText, so the clear
                // label's visibility always matches the field.
                cleanView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (onSearchListener != null) {
                    onSearchListener.onTextChange(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        cleanView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher first, so the listener hears
                // onTextChange("") and the clear label hides before onClean is called.
                editText.setText("");
                if (onSearchListener != null) {
                    onSearchListener.onClean();
                }
            }
        });
    }

    private void search() {
        // The keyboard is hidden only when an activity was set and it has a focused view.
        // Otherwise the search is still reported with the keyboard left open.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        if (onSearchListener != null) {
            // Reports the field's text as it stands, which may be empty.
            onSearchListener.onSearch(editText.getText().toString());
        }
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSearchText(String text) {
        // This fires the text watcher, so the listener also hears onTextChange for this text. The
        // selection then puts the cursor after the last character.
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public EditText getSearchEditText() {
        return editText;
    }
}
