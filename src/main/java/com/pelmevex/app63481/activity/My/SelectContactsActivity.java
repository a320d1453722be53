/*
 * Shows a contact list for picking people, with a search box, and hands the picks back when the
 * screen closes. onCreate builds the views in code and calls loadContacts, whose reply fills the
 * flat contacts list. ContactsAdapter.filter copies that list into its rows, and a row tap goes
 * through toggle, which updates the shared picks in BaseSettingUtils. navToActivityFromForum parks
 * the caller's listener in a static field before the start, onCreate copies it, and finish feeds
 * it a copy of the picks.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.databinding.ItemContactsDetailBinding;
import com.pelmevex.app63481.databinding.ItemSearchContactsDetailBinding;
import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;
import com.pelmevex.app63481.entity.chat.ResultContactsEntity;
import com.pelmevex.app63481.entity.my.AllContactsEntity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AvatarUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import java.util.ArrayList;
import java.util.List;

import api.ChatService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Picks contacts to mention (@). navToActivityFromForum opens it from the forum editor; the picks in
 * BaseSettingUtils.selectedContacts go back to the listener when the screen closes. The contacts
 * come by letter from the server (kept in MyApplication's contacts cache); typing searches them by name.
 */
public class SelectContactsActivity extends AppCompatActivity {

    /**
     * Static because an Intent cannot carry a listener object. navToActivityFromForum sets it just
     * before startActivity, and finish clears it. A screen recreated before finish reads it again
     * in onCreate.
     */
    private static GetDataListener<List<ContactsDetailEntity>> pendingListener;
    /**
     * The listener this instance answers. It is set to null once the picks are delivered, so a
     * repeated finish reports nothing more.
     */
    private GetDataListener<List<ContactsDetailEntity>> listener;
    /** Every contact, letter by letter. */
    private final List<AllContactsEntity> contacts = new ArrayList<>();
    /**
     * filter reads contacts on each call, so a change to contacts shows only after the next filter
     * call, as loadContacts does.
     */
    private final ContactsAdapter adapter = new ContactsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("选择联系人");
        root.addView(titleView);
        EditText search = new EditText(this);
        search.setHint("搜索");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword of only spaces counts as empty and brings back the full
                // list.
                adapter.filter(s.toString().trim());
            }
        });
        root.addView(search);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take the space left between the search box and the
        // done button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText("完成");
        // Closing through finish is what sends the picks to the listener.
        done.setOnClickListener(v -> finish());
        root.addView(done);
        setContentView(root);
        // The list stays empty until the server replies.
        loadContacts();
    }

    private void loadContacts() {
        ApiClient.getInstance().createService(ChatService.class).contacts().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> response) {
                ResultContactsEntity.ContactsDataEntity data = response.getData();
                // A reply without data leaves the current list and the cache as they were.
                if (data == null) {
                    return;
                }
                MyApplication.setContactsDataEntity(data);
                contacts.clear();
                // Flattens the letter groups. A group with letter A and two contacts becomes two
                // entries that both carry A, in server order.
                for (ResultContactsEntity.ContactsDataEntity.ContactsEntity letter : data.getList()) {
                    for (ContactsDetailEntity detail : letter.getList()) {
                        // Ticks are restored from the saved uids, so picks made on an earlier
                        // visit show ticked on the fresh objects.
                        detail.setChoose(BaseSettingUtils.selectedContactIds.contains(detail.getUid()));
                        AllContactsEntity entity = new AllContactsEntity();
                        entity.setLetter(letter.getLetter());
                        entity.setContactsDetailEntity(detail);
                        contacts.add(entity);
                    }
                }
                // An empty keyword shows every entry in contact rows and redraws the list.
                adapter.filter("");
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Ticks or unticks the contact, keeping the picks (and their uids) in BaseSettingUtils. */
    private void toggle(ContactsDetailEntity contact) {
        // The tick lives on the contact object, which is the same instance in contacts and in the
        // adapter rows, so both agree.
        contact.setChoose(!contact.isChoose());
        if (contact.isChoose()) {
            BaseSettingUtils.selectedContacts.add(contact);
            BaseSettingUtils.selectedContactIds.add(contact.getUid());
        } else {
            BaseSettingUtils.selectedContacts.remove(contact);
            // Boxing the uid calls remove(Object), so the uid is removed as a value. A bare int
            // could pick a remove-by-index overload on a List.
            BaseSettingUtils.selectedContactIds.remove(Integer.valueOf(contact.getUid()));
        }
        // Redraws every row, since the check mark is read at bind time.
        adapter.notifyDataSetChanged();
    }

    /** The check mark: green when ticked, grey when not. */
    private static void showCheck(ImageView check, boolean chosen) {
        check.setImageDrawable(new ColorDrawable(chosen ? Color.parseColor("#2BBB5F") : Color.parseColor("#DDDDDD")));
    }

    /** All contacts on contact rows, or (while searching) the matches on search rows. */
    private class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AllContactsEntity> rows = new ArrayList<>();
        private boolean searching;

        void filter(String keyword) {
            // Searching switches the row type for all rows at once.
            searching = !keyword.isEmpty();
            // A new list on each call, so rows never keeps matches from an earlier keyword.
            rows = new ArrayList<>();
            for (AllContactsEntity c : contacts) {
                String name = c.getContactsDetailEntity().getNickname();
                // A match is a case-sensitive substring of the nickname: keyword 张 keeps 张三 and
                // 小张. A contact with no nickname is kept only when not searching.
                if (!searching || (name != null && name.contains(keyword))) {
                    rows.add(c);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // All rows share one type per mode: 1 for search rows, 0 for contact rows. After
            // filter changes the mode, notifyDataSetChanged makes the list create holders of the
            // new type.
            return searching ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                ItemSearchContactsDetailBinding b = ItemSearchContactsDetailBinding.inflate(inflater, parent, false);
                // A bare holder. onBindViewHolder binds the layout again from itemView each time
                // instead of keeping the binding.
                return new RecyclerView.ViewHolder(b.getRoot()) {
                };
            }
            ItemContactsDetailBinding b = ItemContactsDetailBinding.inflate(inflater, parent, false);
            return new RecyclerView.ViewHolder(b.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AllContactsEntity row = rows.get(position);
            ContactsDetailEntity contact = row.getContactsDetailEntity();
            // Uri.parse throws on null, so a missing avatar becomes an empty string.
            String avatar = contact.getAvatar() == null ? "" : contact.getAvatar();
            if (searching) {
                ItemSearchContactsDetailBinding b = ItemSearchContactsDetailBinding.bind(holder.itemView);
                b.tvName.setText(contact.getNickname());
                showCheck(b.ivIscheck, contact.isChoose());
                AvatarUtils.INSTANCE.loadAvatar(b.sdvFace, Uri.parse(avatar));
            } else {
                ItemContactsDetailBinding b = ItemContactsDetailBinding.bind(holder.itemView);
                b.tvName.setText(contact.getNickname());
                showCheck(b.ivIscheck, contact.isChoose());
                // Only contact rows set the AI badge, from the entry rather than the contact.
                b.ivAiBadge.setVisibility(row.isAiService() ? android.view.View.VISIBLE : android.view.View.GONE);
                AvatarUtils.INSTANCE.loadAvatar(b.ivFace, Uri.parse(avatar));
            }
            // The listener is set on each bind, so a recycled view toggles the contact it now
            // shows.
            holder.itemView.setOnClickListener(v -> toggle(contact));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    @Override
    public void finish() {
        if (listener != null) {
            // A copy, so later edits to BaseSettingUtils.selectedContacts don't change the list
            // the listener got.
            listener.getData(new ArrayList<>(BaseSettingUtils.selectedContacts));
            listener = null;
        }
        // Cleared so a later open without navToActivityFromForum gets no listener left over from
        // before.
        pendingListener = null;
        super.finish();
    }

    public static void navToActivityFromForum(Context context, GetDataListener<List<ContactsDetailEntity>> listener) {
        // Must be set before startActivity, since onCreate reads it.
        pendingListener = listener;
        context.startActivity(new Intent(context, SelectContactsActivity.class));
    }
}
