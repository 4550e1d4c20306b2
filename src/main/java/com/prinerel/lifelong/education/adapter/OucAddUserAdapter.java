/*
 * Binds user search results into rows with an avatar, a display name and an add or already-friend
 * icon. The add area reports child clicks only for users who are not yet friends. A nickname of
 * "未填写" is replaced by a label built from the user id.
 */
package com.prinerel.lifelong.education.adapter;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class OucAddUserAdapter extends BaseQuickAdapter<OucFriendBean, BaseViewHolder> {
    public OucAddUserAdapter(@Nullable List<OucFriendBean> data) {
        super(R.layout.adapter_ouc_add_user, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucFriendBean item) {
        // The add button is clickable only for non-friends; a recycled row has its listener cleared
        // for friends.
        if (!item.isFriend()) {
            holder.addOnClickListener(R.id.llay_add);
        } else {
            holder.getView(R.id.llay_add).setOnClickListener(null);
            holder.getView(R.id.llay_add).setClickable(false);
        }

        // A null or empty nickname leaves tv_name empty.
        holder.setText(R.id.tv_name, "");
        if (item.getUserNickName() != null && !item.getUserNickName().equals("")) {
            if (item.getUserNickName().equals("未填写")) {
                if (item.getUserId() != null) {
                    // Takes the part of the id before the first "-"; for example, userId
                    // "ab12-cd34" shows "用户ab12". If the split yields nothing, the name stays
                    // empty.
                    String[] array = item.getUserId().split("-");
                    if (array.length > 0) {
                        holder.setText(R.id.tv_name, "用户" + array[0]);
                    }
                }
            } else {
                holder.setText(R.id.tv_name, item.getUserNickName());
            }
        }


        // A null or empty avatar shows the default icon. Setting it in both branches clears any
        // image left on a recycled row.
        if (item.getUserAvatar() != null && !item.getUserAvatar().equals("")) {
            GlideUtil.loadRoundImage(mContext, item.getUserAvatar(), holder.getView(R.id.iv_user));
        } else {
            holder.setImageResource(R.id.iv_user, R.mipmap.user_default_icon);
        }

        // Friends get the tick icon and others get the add icon, which matches the click rule set
        // at the top of convert.
        if (item.isFriend()) {
            holder.setImageResource(R.id.iv_add, R.mipmap.duigou);
        } else {
            holder.setImageResource(R.id.iv_add, R.mipmap.friend_add_icon);
        }

    }
}
