/*
 * Shows a list of meet-record users in a RecyclerView, with one footer row after the data rows
 * that reflects a load state. The owner replaces rows and sets meetType through setData, appends
 * pages through addData, and moves the footer between states through setFooterState. Taps on the
 * footer's retry view go back to the owner as a Handler message. Each row's button depends on mode
 * and meetType: it opens chat, opens a pay-to-make-friends dialog, or fetches greetings and shows
 * them in showHiList. deleteRecord removes a row only after the server answers with success, and
 * shows a shared progress dialog while the request runs.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.DatingHomeActivity;
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.entity.MeetRecordListUserEntity;
import com.pelmevex.app63481.entity.pai.PaiHiEntity;
import com.pelmevex.app63481.util.DatingHiUtil;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog;
import com.pelmevex.app63481.wedgit.dialog.FriendPayDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ShapeUtils;

import api.MeetService;

import callback.ApiCallback;

import dialog.DialogFactory;

import event.MeetListRefreshEvent;

import network.ApiClient;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import session.UserSession;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {

    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    /**
     * Rows in display order. A data row's adapter position equals its index here because the
     * footer always sits after every row.
     */
    public List<MeetRecordListUserEntity> dataList;
    /**
     * Set only by setData. Value 1 shows the online marker and last-login text, and makes the
     * mode-2 button open chat. Any other value hides both views and opens the pay dialog instead.
     */
    public int meetType;
    public Context context;
    /**
     * Receives message 1106 when the user taps the footer's retry view; this adapter only reports
     * the tap and leaves the reload to the owner.
     */
    public Handler handler;
    public LayoutInflater inflater;
    /**
     * Starts at 1103, the loading state, so the footer shows a spinner until the owner reports a
     * result. bindFooter handles 1103 to 1106 and leaves the footer views as they were for any
     * other value.
     */
    public int footerState = 1103;
    /**
     * Both type constants are returned by getItemViewType and matched in onCreateViewHolder, so
     * the two must stay in step.
     */
    public static final int ITEM_TYPE_FOOTER = 1203;
    public static final int ITEM_TYPE_ITEM = 1204;
    /**
     * Fixed at construction. Value 2 turns the row button into a message action; value 1 makes
     * deleteRecord post a refresh event after a successful delete.
     */
    public int mode;
    /**
     * Third argument to ShapeUtils.setRoundBackground for the age badge. It is 15dp converted to
     * pixels once here, so each bind reuses the value.
     */
    public int borderWidth;
    /**
     * Created lazily by the first deleteRecord call and reused by later deletes.
     */
    public ProgressDialog progressDialog;
    public Custom2btnDialog loadingDialog;

    /**
     * dataList starts empty, so getItemCount is 1 and only the footer is shown until data arrives.
     */
    public MyMeetFragmentAdapter(Context context, Handler handler, int mode) {

        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        dataList = new ArrayList<>();
        borderWidth = DensityUtils.dp2px(this.context, 15);
    }

    /**
     * Appends a page after the existing rows. A null list is ignored and nothing is redrawn.
     * notifyDataSetChanged rebinds every position, the footer included.
     */
    public void addData(List<MeetRecordListUserEntity> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the two constants is logged and falls through to return null.
        switch (viewType) {
            case ITEM_TYPE_FOOTER:
                return new MeetFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case ITEM_TYPE_ITEM:
                return new MeetItemViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;


        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MeetItemViewHolder) {
            MeetItemViewHolder itemViewHolder = (MeetItemViewHolder) holder;

            // position is a valid index here because getItemViewType gives ITEM_TYPE_ITEM only for
            // positions below the last one.
            final MeetRecordListUserEntity entity = dataList.get(position);
            ImageLoader.INSTANCE.load(itemViewHolder.avatarView,entity.getData().getAvatar(),ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            // Both views are set in every branch because holders are recycled. A holder last bound
            // while meetType was 1 would otherwise keep its online marker or last-login text.
            if (meetType == 1) {
                if (entity.getData().is_online() == 1) {
                    itemViewHolder.onlineLineView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.onlineLineView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(entity.getData().getLast_login())) {
                    itemViewHolder.descView.setVisibility(View.GONE);
                } else {
                    itemViewHolder.descView.setVisibility(View.VISIBLE);
                    // The last-login value from the server is shown with the online string
                    // resource appended directly after it.
                    itemViewHolder.descView.setText(entity.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                itemViewHolder.onlineLineView.setVisibility(View.GONE);
                itemViewHolder.descView.setVisibility(View.GONE);
            }

            itemViewHolder.nameView.setText(entity.getData().getUsername());
            // Only is_vip equal to 1 shows the badge; every other value hides it, which also
            // resets recycled holders.
            if (entity.getData().is_vip() == 1) {
                itemViewHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.vipView.setVisibility(View.GONE);
            }
            // Gender 1 gets the blue badge and the boy icon. Every other value, including 0, gets
            // the pink badge and the girl icon.
            if (entity.getData().getGender() == 1) {
                ShapeUtils.setRoundBackground(itemViewHolder.ageLayout, Color.parseColor("#3BC9FF"), borderWidth);
                itemViewHolder.sexView.setImageResource(R.mipmap.icon_boy);
            } else {
                ShapeUtils.setRoundBackground(itemViewHolder.ageLayout, Color.parseColor("#FF6596"), borderWidth);
                itemViewHolder.sexView.setImageResource(R.mipmap.icon_gril);
            }
            itemViewHolder.ageView.setText(entity.getData().getAge());
            // Empty or null height and education hide their views rather than showing a blank
            // field.
            if (TextUtils.isEmpty(entity.getData().getHeight())) {
                itemViewHolder.heightView.setVisibility(View.GONE);
            } else {
                itemViewHolder.heightView.setVisibility(View.VISIBLE);
                itemViewHolder.heightView.setText(entity.getData().getHeight());
            }
            if (TextUtils.isEmpty(entity.getData().getEducation())) {
                itemViewHolder.educationView.setVisibility(View.GONE);
            } else {
                itemViewHolder.educationView.setVisibility(View.VISIBLE);
                itemViewHolder.educationView.setText(entity.getData().getEducation());
            }
            // The label matches the click action below: a send-message label in mode 2, and a
            // greeting label otherwise.
            if (mode == 2) {
                itemViewHolder.optionView.setText("发消息");
            } else {
                itemViewHolder.optionView.setText("打招呼");
            }
            itemViewHolder.optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at click time, not bind time, so a user who logs in after
                    // the row was bound gets the action without a rebind.
                    if (UserSession.getInstance().isLogin()) {
                        if (mode == 2) {
                            if (meetType == 1) {
                                // The chat screen receives the user id as a string, plus the
                                // nickname, the avatar and a flag asking it to show meet tips.
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                intent.putExtra("uid", entity.getData().getUser_id() + "");
                                intent.putExtra("nickname", entity.getData().getUsername());
                                intent.putExtra("headimagename", entity.getData().getAvatar());
                                context.startActivity(intent);
                            } else {

                                // Built with type 1 and an empty string. Its callback ignores the
                                // Integer it receives and opens PayMakeFriendsActivity.
                                FriendPayDialog dialog = new FriendPayDialog(context, 1, "", new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer integer) {
                                        context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                        return null;
                                    }
                                });
                                dialog.show();

                            }

                        } else {
                            // In any mode other than 2, the greeting options are fetched from the
                            // server before any dialog appears.
                            showHiList(entity);
                        }
                    } else {
                        AppNavigator.goToLogin();
                    }
                }
            });
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dating-home setting picks the profile screen. The two screens take the
                    // user id under different extra keys, user_id and uid.
                    if (BaseSettingUtils.getInstance().getDatingHomeSwitch() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", entity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", entity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof MeetFooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * For each of the four known states exactly one footer view is visible and the other three are
     * gone. The retry listener is attached only in the failed state.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        MeetFooterViewHolder footerViewHolder = (MeetFooterViewHolder) holder;
        switch (footerState) {
            // loading
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            // load failed, tap to retry
            case 1106:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
            // more can be loaded
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            // nothing more to load
            case 1105:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One position is added for the footer, so an empty list still reports 1 and shows the
        // footer alone.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position is the footer. With 3 rows the count is 4: position 3 is the
        // footer and positions 0 to 2 are items.
        if ((position + 1) == getItemCount()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    /**
     * meetType is stored before the null check. A null list therefore changes the type without
     * replacing or redrawing any row.
     */
    public void setData(List<MeetRecordListUserEntity> list, int meetType) {
        this.meetType = meetType;
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer, at the last position, is redrawn, so data rows keep their bound state.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Looks up the row's views once per holder, so onBindViewHolder only sets values.
     */
    public class MeetItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView onlineLineView;
        public TextView nameView;
        public ImageView vipView;
        public LinearLayout ageLayout;
        public ImageView sexView;
        public TextView ageView;
        public TextView heightView;
        public TextView educationView;
        public TextView optionView;
        public TextView descView;

        public MeetItemViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineLineView = itemView.findViewById(R.id.iv_line_item_meet);
            nameView = itemView.findViewById(R.id.tv_name);
            vipView = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexView = itemView.findViewById(R.id.iv_sex_item_meet);
            ageView = itemView.findViewById(R.id.tv_age_item_meet);
            heightView = itemView.findViewById(R.id.tv_height_item_meet);
            educationView = itemView.findViewById(R.id.tv_education_item_meet);
            optionView = itemView.findViewById(R.id.tv_option_item_meet);
            descView = itemView.findViewById(R.id.tv_des_my_meet);


        }
    }

    /**
     * Holds the footer's four state views. footerContainer is looked up but never changed by
     * bindFooter.
     */
    public class MeetFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreView;
        public TextView noMoreView;
        public LinearLayout footerContainer;
        public TextView retryView;

        public MeetFooterViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerContainer = itemView.findViewById(R.id.ll_footer);

        }
    }

    /**
     * onSuc removes the row by index, so position must still point at the same row when the
     * response arrives. id is the record id sent to deleteMeetRecord.
     */
    public final void deleteRecord(int id, final int position) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(context);
        }
        // The message and show run on every call, so repeated deletes reuse the same dialog.
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // The progress dialog is dismissed separately in onSuc, onFail and onOtherRet. onAfter
        // does nothing.
        ApiClient.getInstance().create(MeetService.class).deleteMeetRecord(id).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }


            @Override
            public void onSuc(BaseEntity<Void> result) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The removal runs inside the try. If it throws, for example because the index
                    // is out of range, the trace is printed and the rest of this block is skipped.
                    dataList.remove(position);
                    notifyDataSetChanged();
                    // A MeetListRefreshEvent carrying 2 is posted on the application bus only in
                    // mode 1, after a successful delete.
                    if (mode == 1) {
                        MyApplication.getBus().post(new MeetListRefreshEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable exception, int errCode) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * user_id is parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException
     * before any request is made.
     */
    public final void showHiList(MeetRecordListUserEntity entityResult) {
        DatingHiUtil.INSTANCE.loadPaiHi(Integer.parseInt(entityResult.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {

            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> model, Integer code) {
                // Code 0 with a non-empty list shows the greeting dialog. Code 0 with a null or
                // empty list shows the server's text in a toast. Any other code shows nothing.
                if (code == 0) {
                    if (model.getData() != null && model.getData().size() > 0) {
                        // The dialog receives the parsed user id, the greeting options, the
                        // avatar, the username, and whether is_vip equals 1.
                        new PaiGreetDialog(context, "MyMeetActivity").showGreetDialog(Integer.parseInt(entityResult.getData().getUser_id()), model.getData(), entityResult.getData().getAvatar(), entityResult.getData().getUsername(), entityResult.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, "" + model.getText(), Toast.LENGTH_SHORT).show();
                    }

                }
                return null;
            }
        });
    }


}
