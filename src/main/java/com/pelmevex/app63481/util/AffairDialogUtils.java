/*
 * Turns server "affair" results into on-screen feedback. showAffair maps an integer code plus an
 * AffairEntity to a dialog or toast, and showAffairDialog builds a generic one- or two-button
 * dialog from the entity's own button texts and link. Dialogs attach to
 * ActivityUtils.getTopActivity(), so they appear over whichever activity is on top at call time.
 * The task, rank, gold and level helpers check the app context for null and swallow any exception
 * from building or showing, so a failed dialog never reaches the caller. Each "" + concatenation
 * turns a null string into the text "null" instead of passing null on.
 */
package com.pelmevex.app63481.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app63481.wedgit.ToastCompat;
import com.pelmevex.app63481.wedgit.ToastView;
import com.pelmevex.app63481.wedgit.dialog.FinishTaskDialog;
import com.pelmevex.app63481.wedgit.dialog.GoldLowDialog;
import com.pelmevex.app63481.wedgit.dialog.LevelUpDialog;
import com.pelmevex.app63481.wedgit.dialog.RankLowDialog;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadHelper;

import dialog.TitleMessageDialog;

public class AffairDialogUtils {

    public static void showAffairEntity(AffairEntity affairEntity) {
        showAffairDialog(affairEntity);
    }

    /**
     * The guard tests the application context, but the dialog itself is created on the top
     * activity; title, content, tag text and link are each set as strings.
     */
    public static void showFinishTaskDialog(String title, String desc, String tag, String link) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("FinishTaskDialog", "FinishTaskDialog");
                FinishTaskDialog.Factory.create(ActivityUtils.getTopActivity()).setTitle("" +title)
                        .setContent("" + desc)
                        .setTag("" + tag)
                        .setLink("" + link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The description and the link, passed as the right-hand URL, are the only inputs.
     */
    public static void showRankLowDialog(String description, String link) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("RankLowDialog", "RankLowDialog");
                RankLowDialog.Factory.create(ActivityUtils.getTopActivity())
                        .setDescription("" + description)
                        .setRightUrl("" + link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showGoldLowDialog(String description, String link) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("GoldLowDialog", "GoldLowDialog");
                GoldLowDialog.Factory.create(ActivityUtils.getTopActivity())
                        .setDescription(""+description)
                        .setRightUrl(""+link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Level number and level name go to setLevel together and rank goes separately; only the link
     * passes through "" +, so a null levelName reaches the dialog as null.
     */
    public static void showLevelUpDialog(int level, String levelName, int rank, String link) {
        try {
            if (ActivityUtils.getContext() != null) {
                LogUtils.e("LevelUpDialog", "LevelUpDialog");
                LevelUpDialog.Factory.create(ActivityUtils.getTopActivity()).setLevel(level, levelName)
                        .setRank(rank)
                        .setRightUrl("" + link)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message that StringUtils.isEmpty rejects is dropped; otherwise a system toast is shown on
     * the application context with the caller's duration.
     */
    public static void showToast(String message, int duration) {
        if (!StringUtils.isEmpty(message)) {
            Toast.makeText(ActivityUtils.getContext(), "" + message, duration).show();
        }
    }

    /**
     * The ToastView is created and initialised before the message check, so an empty message still
     * builds a view but shows nothing. Duration 1, which equals Toast.LENGTH_LONG, gives a long
     * toast; 0 or any other value gives a short one.
     */
    public static void showCenterToast(String message, int duration) {
        ToastView toastView = new ToastView(ActivityUtils.getContext());
        toastView.initView(toastView, ActivityUtils.getContext());
        if (!StringUtils.isEmpty(message)) {
            toastView.setText(message);
            if (duration == 1) {
                toastView.setDuration(Toast.LENGTH_LONG);
            } else {
                toastView.setDuration(Toast.LENGTH_SHORT);
            }
            toastView.show();
        }
    }

    /**
     * Same empty check as showToast, shown through ToastCompat instead.
     */
    public static void showSuccessToast(String message, int duration) {
        LogUtils.print("ToastSuccess=========================");
        if (!StringUtils.isEmpty(message)) {
            ToastCompat.makeText(ActivityUtils.getContext(), "" + message, duration).show();
        }
    }

    /**
     * Example: code 2 with an entity opens the level-up dialog with level, level name, rank and
     * link, while codes 3 and 4 both show the description as a short success toast. A null entity
     * shows nothing for any code, and code 7 and unlisted codes show nothing either.
     */
    public static void showAffair(int hasAffair, AffairEntity affairEntity) {
        LogUtils.print("hasaffair-->" + hasAffair + " affairEntity-->" + (affairEntity == null ? "null" : affairEntity.toString()));
        switch (hasAffair) {
            case 1:
                if (affairEntity != null) {
                    showFinishTaskDialog("" + affairEntity.getTitle(), "" + affairEntity.getDesc(), "挑战成功!", "" + affairEntity.getLink());
                }
                break;
            case 2:
                if (affairEntity != null) {
                    showLevelUpDialog(affairEntity.getLevel(), "" + affairEntity.getLevelname(), affairEntity.getRank(), "" + affairEntity.getLink());
                }
                break;
            case 3:
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }
                break;
            case 4:
                if (affairEntity != null) {
                    showSuccessToast("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }
                break;
            case 5:
                if (affairEntity != null) {
                    showRankLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            case 6:
                if (affairEntity != null) {
                    showGoldLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            case 7:
                break;
            case 8:
                if (affairEntity != null) {
                    // Code 8 waits 3000 ms, then shows the generic entity dialog only if an
                    // activity is on top at that moment; the entity's getters run when the delay
                    // ends.
                    ThreadHelper.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.getTopActivity() != null) {
                                showAffairEntity(affairEntity);
                            }
                        }
                    }, 3000l);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Callers must pass a non-null entity, since the getters run without a check. Both button
     * texts non-empty gives a two-button dialog; otherwise a single-button dialog is used.
     */
    public static void showAffairDialog(AffairEntity affairEntity) {
        if (!TextUtils.isEmpty(affairEntity.getBtn_left_text()) && !TextUtils.isEmpty(affairEntity.getBtn_right_text())) {
            //两个按钮的
            Custom2btnDialog dialog = new Custom2btnDialog(ActivityUtils.getTopActivity());
            dialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), affairEntity.getBtn_right_text(), affairEntity.getBtn_left_text());
            // Confirm opens the link on whichever activity is on top at click time, then
            // dismisses.
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.openLink(ActivityUtils.getTopActivity(), affairEntity.getLink(), false);
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            //一个按钮的
            TitleMessageDialog dialog = new TitleMessageDialog(ActivityUtils.getTopActivity());
            // The single button uses the left text when present, else the right text; e.g. left ""
            // and right "OK" gives a button labelled "OK".
            dialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), TextUtils.isEmpty(affairEntity.getBtn_left_text()) ? affairEntity.getBtn_right_text() : affairEntity.getBtn_left_text());
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link skips navigation, so the button then only closes the dialog.
                    if(!TextUtils.isEmpty(affairEntity.getLink())) {
                        ActivityLauncher.openLink(ActivityUtils.getTopActivity(),affairEntity.getLink(), false);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
