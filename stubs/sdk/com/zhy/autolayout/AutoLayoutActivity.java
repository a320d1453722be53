// Stand-in for AutoLayout (com.zhy.autolayout, not served): the activity base class, here a plain AppCompatActivity.
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the app's screens; no layout scaling of its own.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
