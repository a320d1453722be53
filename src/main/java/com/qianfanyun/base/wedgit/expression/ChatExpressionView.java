package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;

/**
 * The expression panel under a chat or comment input: once set up with its EditText, it lists
 * the loaded expressions and a tap inserts the expression's name at the cursor.
 */
public class ChatExpressionView extends ScrollView {

    private static final int COLUMNS = 7;

    private final GridLayout grid;
    private EditText editText;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Binds the panel to the input it writes into and fills it with the expressions. */
    public void setUp(FragmentManager fragmentManager, EditText editText) {
        this.editText = editText;
        grid.removeAllViews();
        for (ExpressionClassification classification : ExpressionDataManager.getInstance().getClassifications()) {
            for (EveryExpression expression : classification.allExpression) {
                TextView item = new TextView(getContext());
                item.setText(expression.getName());
                item.setOnClickListener(v -> insert(expression.getName()));
                grid.addView(item);
            }
        }
    }

    private void insert(String name) {
        if (editText == null || name == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), name);
    }
}
