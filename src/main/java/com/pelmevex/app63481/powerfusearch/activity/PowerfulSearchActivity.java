/*
 * Screen that searches threads by keyword and keeps a search history. onCreate builds the layout
 * in code: a search bar, then the history rows, then the result rows, all inside one scroll view.
 * Every search, whether it comes from the button, a history row or the "keyword" extra, goes
 * through search(). search() saves the word to the history, redraws the history rows, and asks the
 * server for matching threads, filling the result rows when the answer arrives. The history is
 * stored in AppPreferences as a JSON array under HISTORY_KEY.
 */
package com.pelmevex.app63481.powerfusearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.ForumFavorRequest;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.databinding.ItemSearchHistoryBinding;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import preferences.AppPreferences;

/**
 * Search across content types; extra keyword. The searched words are kept on the device (newest
 * first, at most {@link #HISTORY_MAX}) and shown as history rows, each with a delete icon; a tap on
 * a row searches it again. Results are the threads whose title or text holds the keyword.
 */
public class PowerfulSearchActivity extends AppCompatActivity {

    /**
     * Preference key of the JSON array of past search words.
     */
    static final String HISTORY_KEY = "powerful_search_history";
    /**
     * Most words kept; older ones are dropped when a new one is added.
     */
    static final int HISTORY_MAX = 10;

    /** Extra "keyword". */
    private String keyword;
    public EditText searchBox;
    public LinearLayout historyList;
    public LinearLayout resultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        searchBox = new EditText(this);
        searchBox.setHint("搜索");
        bar.addView(searchBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button searchButton = new Button(this);
        searchButton.setText("搜索");
        searchButton.setOnClickListener(v -> search(searchBox.getText().toString()));
        bar.addView(searchButton);
        root.addView(bar);
        historyList = new LinearLayout(this);
        historyList.setOrientation(LinearLayout.VERTICAL);
        root.addView(historyList);
        resultList = new LinearLayout(this);
        resultList.setOrientation(LinearLayout.VERTICAL);
        root.addView(resultList);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        // History is drawn first, so it shows even when no keyword extra is given.
        showHistory();
        // A blank or missing keyword extra opens the screen without searching.
        if (keyword != null && !keyword.trim().isEmpty()) {
            search(keyword);
        }
    }

    static List<String> history() {
        String saved = AppPreferences.getInstance().getString(HISTORY_KEY, null);
        // Returns a new mutable list each call, so callers can change it and then save it; no
        // stored value gives an empty list.
        return saved == null ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(saved, String.class));
    }

    private static void saveHistory(List<String> words) {
        AppPreferences.getInstance().putString(HISTORY_KEY, JSON.toJSONString(words));
    }

    private void showHistory() {
        // Rebuilt from storage each time, so the rows always match the saved list.
        historyList.removeAllViews();
        for (String word : history()) {
            // The third argument true adds each inflated row to historyList in list order, newest
            // first.
            ItemSearchHistoryBinding row = ItemSearchHistoryBinding.inflate(getLayoutInflater(), historyList, true);
            row.searchHistoryTx.setText(word);
            row.searchHistoryTx.setOnClickListener(v -> search(word));
            row.searchHistoryImgDel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            row.searchHistoryImgDel.setOnClickListener(v -> {
                // Reads the stored list again instead of using a copy, so the delete acts on the
                // current saved history.
                List<String> words = history();
                words.remove(word);
                saveHistory(words);
                showHistory();
            });
        }
    }

    private void search(String text) {
        String word = text.trim();
        // A blank input shows a toast and leaves the history and the results unchanged.
        if (word.isEmpty()) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Puts the trimmed word in the box, which matters when the search came from a history row
        // or the extra.
        searchBox.setText(word);
        List<String> words = history();
        words.remove(word);
        // Moves the word to the front without duplicating it: with history [a, b, c], searching b
        // gives [b, a, c].
        words.add(0, word);
        // With 10 words stored, a new word makes 11 and subList keeps the first 10, dropping the
        // oldest.
        saveHistory(words.subList(0, Math.min(HISTORY_MAX, words.size())));
        showHistory();
        new ForumFavorRequest<ForumListActivityEntity>().getThreadList(1, 0, "", 0, 0, 0, 0, word,
                new ResponseCallback<ForumListActivityEntity>() {
                    @Override
                    public void onResponse(ForumListActivityEntity response) {
                        // Each answer replaces the rows shown before it.
                        resultList.removeAllViews();
                        // A nonzero ret, no data or an empty thread list all show a single row
                        // that cannot be clicked.
                        if (response.getRet() != 0 || response.getData() == null || response.getData().getThread().isEmpty()) {
                            addResult("没有找到相关内容", null);
                            return;
                        }
                        for (ForumListActivityEntity.DataEntity.ThreadEntity thread : response.getData().getThread()) {
                            // Each row opens its thread through an app link whose scheme is the
                            // app_name_pinyin string, for example "<scheme>://thread?tid=42".
                            addResult(thread.getSubject(), getString(R.string.app_name_pinyin) + "://thread?tid=" + thread.getTid());
                        }
                    }
                });
    }

    /**
     * A null link gives a plain row with no click handler; padding is in pixels.
     */
    private void addResult(String title, String link) {
        TextView row = new TextView(this);
        row.setText(title);
        row.setPadding(32, 24, 32, 24);
        if (link != null) {
            row.setOnClickListener(v -> ActivityLauncher.openUrl(this, link, false));
        }
        resultList.addView(row);
    }
}
