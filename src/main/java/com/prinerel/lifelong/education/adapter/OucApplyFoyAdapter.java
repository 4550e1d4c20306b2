/*
 * Binds friend requests into rows with the requester's avatar, a name and a state area chosen by
 * the request status. The agree area is always registered for child clicks, but it is only visible
 * while the request is pending. The name falls back to "用户:" plus the target user id when there is
 * no nickname.
 */
package com.prinerel.lifelong.education.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class OucApplyFoyAdapter extends BaseQuickAdapter<OucFriendBean, BaseViewHolder> {
    public OucApplyFoyAdapter(List<OucFriendBean> list) {
        super(R.layout.item_apply_for_friend_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucFriendBean item) {

        holder.addOnClickListener(R.id.llay_agree);

        // The null test and TextUtils.isEmpty both send null or "" to the default avatar.
        if (item.getTargetUserAvatar() != null && !TextUtils.isEmpty(item.getTargetUserAvatar())) {
            GlideUtil.loadRoundImage(mContext, item.getTargetUserAvatar(), holder.getView(R.id.iv_avator));
        } else {
            holder.setImageResource(R.id.iv_avator, R.mipmap.user_default_icon);
        }

        if (item.getTargetUserNickName() != null) {
            holder.setText(R.id.tv_name, item.getTargetUserNickName());
        } else {
            holder.setText(R.id.tv_name, "用户:" + item.getTargetUserId());
        }

        // Status 0 shows the agree button. Status 1 shows the pass area labelled "已通过", and status
        // 2 shows it labelled "已拒绝". Any other status leaves both areas and tv_tag as the recycled
        // row had them.
        if (item.getStatus() == 0) {
            holder.setVisible(R.id.llay_agree, true);
            holder.setVisible(R.id.llay_pass, false);
        } else if (item.getStatus() == 1) {
            holder.setVisible(R.id.llay_agree, false);
            holder.setVisible(R.id.llay_pass, true);
            holder.setText(R.id.tv_tag, "已通过");
        } else if (item.getStatus() == 2) {
            holder.setVisible(R.id.llay_agree, false);
            holder.setVisible(R.id.llay_pass, true);
            holder.setText(R.id.tv_tag, "已拒绝");
        }



    }
}
