/*
 * Turns a failed request's return code into a reaction on whatever activity is current. handleRet
 * switches on the code. Some codes get no reaction, some show a dialog or a custom toast, and some
 * are passed to SessionExpiryHandler or ErrorCodeReporter. Any code not listed falls to the
 * default branch, which toasts msg unless the request path is exempt. Most branches stop early
 * when ActivityUtils reports no context. Cases 4, 5, 1511 and 10009 post their UI work through
 * runOnUiThread, while the other dialogs are built on the caller's thread.
 */
package com.pelmevex.app63481.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.My.EditPersonInfoActivity;
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app63481.activity.My.PersonDetailActivity;
import com.pelmevex.app63481.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app63481.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.ErrorCodeReporter;
import com.pelmevex.app63481.util.SessionExpiryHandler;
import com.pelmevex.app63481.wedgit.dialog.FriendPayDialog;
import com.pelmevex.app63481.wedgit.BindPhoneDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dialog.TitleMessageDialog;

public class NetErrorHandler {

    /**
     * Path fragments whose errors stay silent in the default branch. Matching is by substring, so
     * a fragment matches any path that contains it, such as one with a query string after
     * forum/reply-thread.
     */
    private final static String[] noToastPath = {
            "user/account-del",
            "evnelope/consume-v2",
            "encourage/view-counts",
            "site/share-sum",
            "forum/reply-thread",
            "forum/reply-inner"
    };

    /**
     * 按返回码处理请求错误：弹出对应的对话框或提示，部分返回码不做处理
     */
    public static void handleRet(int ret, String msg, String path) {
        // Codes with an empty case, such as 2, 815, 1204 or 705, produce no reaction and, unlike
        // unlisted codes, never reach the default toast.
        switch (ret) {
            case 2:
                break;
            case 4:
                // With no context the method returns at once and shows nothing. Otherwise the
                // dialog is created inside runOnUiThread on the current activity.
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = ActivityUtils.getCurrentActivity();
                        TitleMessageDialog titleMessageDialog = new TitleMessageDialog(activity);
                        titleMessageDialog.setCanceledOnTouchOutside(false);
                        // With an empty msg the body is only the frozen-account notice. Otherwise
                        // msg is appended as HTML after a bold heading, so any markup in msg is
                        // rendered rather than shown literally.
                        titleMessageDialog.showTip("账号已被冻结", TextUtils.isEmpty(msg) ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录") : Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录" + "<br/><br/><b>解冻方法：</b><br/>" + msg), "知道了");
                        titleMessageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                titleMessageDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case 5:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = ActivityUtils.getCurrentActivity();
                        // The toast's default view is replaced by the toast_login layout, so msg
                        // must also be set on its toastTv; the text given to makeText is not what
                        // appears.
                        Toast toast1 = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                        View toastView = LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false);
                        toast1.setView(toastView);
                        // Centres the toast on screen instead of the default placement near the
                        // bottom.
                        toast1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        TextView toastTv = toast1.getView().findViewById(R.id.toastTv);
                        toastTv.setText(msg);
                        toast1.show();
                    }
                });
                break;
            case 815:
                break;
            case 1008:
                break;
            case 404:
                break;
            case 712:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                // Built on the calling thread, unlike cases 4 and 5. Concatenating with "" turns a
                // null msg into the text "null" rather than passing null.
                Custom2btnDialog dialog712 = new Custom2btnDialog(ActivityUtils.getCurrentActivity());
                dialog712.showWithButtons("" + msg, "去完善", "取消");
                dialog712.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context is looked up again at click time. FLAG_ACTIVITY_NEW_TASK
                        // lets startActivity work even when that context is not an activity.
                        Context context = ActivityUtils.getContext();
                        if (context != null) {
                            Intent intent = new Intent(context, PersonDetailActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        dialog712.dismiss();
                    }
                });
                dialog712.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog712.dismiss();
                    }
                });
                break;
            case 1009:
                // This branch checks for a current activity rather than a context before building
                // its dialog.
                if (ActivityUtils.getCurrentActivity() != null) {
                    BindPhoneDialog hasBindPhoneDialog = new BindPhoneDialog(ActivityUtils.getCurrentActivity());
                    hasBindPhoneDialog.showWithButtons(msg + "", "知道了", "联系管理员");
                    hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The contact button opens a chat only when the uid from
                            // BaseSettingUtils is positive. For 0 or less the dialog simply
                            // closes.
                            int cacheAdminUid = BaseSettingUtils.getInstance().getUid();
                            if (cacheAdminUid > 0) {
                                Intent intent = new Intent(ActivityUtils.getCurrentActivity(), ChatActivity.class);
                                intent.putExtra("uid", String.valueOf(cacheAdminUid));
                                intent.putExtra("nickname", BaseSettingUtils.getInstance().getNickname());
                                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getHeadImageName());
                                ActivityUtils.getCurrentActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            case 1204:
                break;
            case 1205:
                break;
            case 1202:
                break;
            case 1203:
                break;
            case 1211:
                break;
            case 1301:
                break;
            case 1560:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                Context mContext = ActivityUtils.getCurrentActivity();
                // Cases 1560 and 1561 behave identically. The dialog gets the same arguments, and
                // its callback ignores the Integer it receives, starts PayMakeFriendsActivity and
                // returns null as the Unit result.
                new FriendPayDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                        return null;
                    }
                }).show();
                break;
            case 1561:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                Context mMContext = ActivityUtils.getCurrentActivity();
                new FriendPayDialog(mMContext, 3, msg, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        mMContext.startActivity(new Intent(mMContext, PayMakeFriendsActivity.class));
                        return null;
                    }
                }).show();
                break;
            case 1511:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Custom2btnDialog mTipDialog = new Custom2btnDialog(ActivityUtils.getCurrentActivity());
                        // Touching outside does not close this dialog, so it stays up until a
                        // button or back dismisses it.
                        mTipDialog.setCanceledOnTouchOutside(false);
                        mTipDialog.showWithButtons("" + msg, "去完善", "取消");
                        mTipDialog.getOkButton().getPaint().setFakeBoldText(true);
                        mTipDialog.getOkButton().setTextColor(Color.parseColor("#007AFF"));
                        mTipDialog.getCancelButton().setTextColor(Color.parseColor("#007AFF"));
                        mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTipDialog.dismiss();
                            }
                        });
                        mTipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The current activity is fetched again at click time, not
                                // captured when the dialog was built.
                                Activity activity = ActivityUtils.getCurrentActivity();
                                Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                activity.startActivity(intent);
                            }
                        });
                    }
                });
                break;
            case 10001:
                break;
            // Codes 2005, 401 and 2007 always hand the code to SessionExpiryHandler. Code 2006
            // does too, except for paths containing forum/post-new-thread, which get no reaction.
            case 2005:
                SessionExpiryHandler.handle(ret);
                break;
            case 401:
                SessionExpiryHandler.handle(ret);
                break;
            case 2006:
                if (!path.contains("forum/post-new-thread")) {
                    SessionExpiryHandler.handle(ret);
                }
                break;
            case 2007:
                SessionExpiryHandler.handle(ret);
                break;
            case 2008:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                // The buttons are styled before showWithButtons here, whereas case 1511 styles
                // them after showing.
                Custom2btnDialog faceDialog = new Custom2btnDialog(ActivityUtils.getCurrentActivity());
                faceDialog.getOkButton().getPaint().setFakeBoldText(true);
                faceDialog.getOkButton().setTextColor(Color.parseColor("#4B8DFF"));
                faceDialog.showWithButtons(msg + "", "去实名", "取消");
                faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        faceDialog.dismiss();
                    }
                });
                faceDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the activity starts, and NEW_TASK again
                        // covers a context that is not an activity.
                        faceDialog.dismiss();
                        Context context = ActivityUtils.getContext();
                        if (context != null) {
                            Intent intent = new Intent(context, IdentificationInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 70004:
                break;
            case 80001:
                // Codes 80001 and 80002 both forward the code and message to ErrorCodeReporter
                // with the current activity, without the context check used elsewhere.
                ErrorCodeReporter.report(ActivityUtils.getCurrentActivity(), ret, msg + "");
                break;
            case 10002:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                // Unlike the default branch, this message is shown through AccountUtil rather than
                // as a plain toast.
                AccountUtil.showMessage(ActivityUtils.getCurrentActivity(), msg + "");
                break;
            case 80002:
                ErrorCodeReporter.report(ActivityUtils.getCurrentActivity(), ret, msg + "");
                break;
            case 10009:
                if (ActivityUtils.getContext() == null) {
                    return;
                }
                ActivityUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = ActivityUtils.getCurrentActivity();
                        final Custom2btnDialog tipDialog = new Custom2btnDialog(activity);
                        // Button labels come from string resources here, while the other dialogs
                        // use literal text.
                        tipDialog.showWithButtons(msg, activity.getString(R.string.do_verify), activity.getString(R.string.cancel));
                        tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                                Intent intent = new Intent(activity, VerifyBindPhoneActivity.class);
                                intent.putExtra("needQueryBindExcept", true);
                                activity.startActivity(intent);
                            }
                        });
                        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case 705:
                break;
            default:
                // The toast is suppressed here only when all three hold: the path contains
                // user/send-verify-code, a current activity exists, and its class name contains
                // RegistIdentifyPhoneActivity. For example, a verify-code error on any other
                // screen still goes on to the checks below.
                if (!path.contains("user/send-verify-code") || ActivityUtils.getCurrentActivity() == null || !ActivityUtils.getCurrentActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    // Any noToastPath fragment found in the path ends handling without a toast.
                    for (String path1 : noToastPath) {
                        if (path.contains(path1)) {
                            return;
                        }
                    }
                    // A null or empty msg shows nothing. This toast uses the context, not the
                    // current activity.
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(ActivityUtils.getContext(), "" + msg, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


}
