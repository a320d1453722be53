package com.pelmevex.app63481.activity.Forum;

import com.pelmevex.app63481.powerfusearch.activity.PowerfulSearchActivity;

/**
 * Forum search screen (the forumsearch link in the default search mode, powerfulsearch with search
 * type 1, the search module row): the same search as {@link PowerfulSearchActivity} — a keyword box
 * filled from the "keyword" extra, the threads whose title or text holds it (a tap opens the
 * thread), the searched words kept as history rows; an empty keyword searches nothing.
 */
public class ForumSearchActivity extends PowerfulSearchActivity {
}
