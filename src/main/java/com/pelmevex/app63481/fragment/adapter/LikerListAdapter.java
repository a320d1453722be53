/*
 * Backs a list of likers from a caller-supplied list, putting each entry's avatar, name and liked
 * count into an item_liker row. getView inflates a row only when no recycled view is passed in. It
 * caches the row's child views in a LikerViewHolder stored as the view's tag, so reused rows skip
 * findViewById.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.util.ImageLoaderUtils;

import java.util.List;

public class LikerListAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public List<MakeFriendsData.Liker> likers;
	public Context context;
    public LikerListAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
        // The list is read live, so the caller must call notifyDataSetChanged after changing it; a
        // null list throws here.
        return likers.size();
	}

	@Override
	public Object getItem(int position) {
        return likers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LikerViewHolder holder;
		// A non-null convertView was built by this method earlier, so its tag is a
		// LikerViewHolder.
		if(convertView == null){
			holder = new LikerViewHolder();
			convertView = inflater.inflate(R.layout.item_liker, null);
			holder.avatarView = convertView.findViewById(R.id.img_head);
            holder.nameView = convertView.findViewById(R.id.tv_name);
			holder.popularityView = convertView.findViewById(R.id.tv_popularity_num);
			convertView.setTag(holder);
		}else{
			holder = (LikerViewHolder) convertView.getTag();
		}
        // The avatar string is parsed into a Uri before the image loader gets it.
        MakeFriendsData.Liker liker = likers.get(position);
        ImageLoaderUtils.INSTANCE
                .loadImage(holder.avatarView, Uri.parse(liker.getAvatar()));
        holder.nameView.setText(liker.getUser_name());
        holder.popularityView.setText(liker.getLiked_times());
		return convertView;
	}
	
	public static class LikerViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView popularityView;
    }
}
