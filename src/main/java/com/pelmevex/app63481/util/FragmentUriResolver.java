/*
 * Maps an app-scheme URI string to a new fragment instance. The string is trimmed, parsed, and
 * accepted only when its scheme equals the app_name_pinyin string resource, after which the host
 * picks the fragment; any other input yields null.
 */
package com.pelmevex.app63481.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app63481.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app63481.fragment.ViewHistoryFragment;
import com.qianfanyun.base.BaseFragment;

public class FragmentUriResolver {

    public static BaseFragment createFragmentFromUri(Context context, String uriAction, boolean isMasterModel) {
        // Trimming first lets an all-whitespace string count as empty in the next check.
        if (!TextUtils.isEmpty(uriAction)) {
            uriAction = uriAction.trim();
        }
        if (TextUtils.isEmpty(uriAction)) {
            return null;
        }
        Uri localUri = Uri.parse(uriAction);
        String host = localUri.getHost();
        String scheme = localUri.getScheme();
        // The scheme match is exact and case-sensitive. Example: host "myforum" gives a forum list
        // with its title bar always hidden, "mypai" hides the title bar only in master mode, and
        // an unknown host returns null.
        if(scheme != null && scheme.equals(context.getString(R.string.app_name_pinyin))){
            if ("mypai".equals(host)) {
                MyPublishPaiFragment filterFragment = new MyPublishPaiFragment();
                if (isMasterModel) {
                    filterFragment.setTitleBarVisible(false);
                }
                return filterFragment;
            } else if("myforum".equals(host)){
                MyPublishForumListFragment filterFragment = new MyPublishForumListFragment();
                filterFragment.setTitleBarVisible(false);
                return filterFragment;
            }else if("viewhistory".equals(host)){
                return new ViewHistoryFragment();
            }
        }
        return null;
    }
}
