/*
 * Shows one user's gender, birthday and level in a single item_userinfo_data row. The adapter
 * always reports exactly one item. It rebuilds that row from the stored entity on every getView
 * call instead of reusing convertView.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtils;

public class UserInfoAdapter extends BaseAdapter {
	public LayoutInflater inflater;
	public ResultUserInformationEntity.UserInformationEntity userInfo;
	public UserInfoAdapter(Context context,ResultUserInformationEntity.UserInformationEntity userInfo) {
		inflater = LayoutInflater.from(context);
		this.userInfo = userInfo;
	}
	@Override
	public int getCount() {
		return 1;
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// Inflating against parent with attachToRoot false gives the row the parent's layout
			// params without adding it to the parent.
			View convertView2 = inflater.inflate(R.layout.item_userinfo_data, parent, false);
			
			TextView tv_gender = convertView2.findViewById(R.id.tv_gender);
			TextView birthdayTV = convertView2.findViewById(R.id.tv_birthday);
			TextView tv_level = convertView2.findViewById(R.id.tv_level);
			
			// Gender 1 and 2 get their own labels; any other value, such as 0, shows the 保密 label.
			if (userInfo.getGender()==1) {
				tv_gender.setText("男");
			} else if (userInfo.getGender()==2) {
				tv_gender.setText("女");
			} else {
				tv_gender.setText("保密");
			}
			
			String birthday = userInfo.getBirthday();
			// An empty birthday falls back to the same 保密 label used for gender.
			if(StringUtils.isEmpty(birthday)){
				birthday = "保密";
			}
			birthdayTV.setText(birthday);
			
			String level = userInfo.getLevel();
			String level_name = userInfo.getLevel_name();
			// Empty parts become empty strings, so when both are missing the row shows a single
			// space.
			if(StringUtils.isEmpty(level)){
				level = "";
			}
			if(StringUtils.isEmpty(level_name)){
				level_name = "";
			}
			tv_level.setText(level+" "+level_name);
			return convertView2;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
