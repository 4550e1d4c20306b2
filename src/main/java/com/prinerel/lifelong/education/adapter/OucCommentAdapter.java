/*
 * Binds comments into rows with the author's avatar, name, content, post time, like count and like
 * state. Taps on the reply count, the like area and the delete link are registered as child clicks
 * for the adapter's listener. The reply count only shows when there are replies. The delete link
 * only shows when the logged-in user wrote the comment.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class OucCommentAdapter extends BaseQuickAdapter<OucCommentDetailBean, BaseViewHolder> {
    public OucCommentAdapter(@Nullable List<OucCommentDetailBean> data) {
        super(R.layout.adapter_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OucCommentDetailBean item) {
        // All three ids are registered on every bind, including tv_delete when it is hidden.
        holder.addOnClickListener(R.id.tv_replay_numm);
        holder.addOnClickListener(R.id.llay_like);
        holder.addOnClickListener(R.id.tv_delete);
        TextView tvReply = holder.getView(R.id.tv_replay_numm);
        GlideUtil.loadRoundImage(mContext, item.getTargetUserAvatar(), holder.getView(R.id.iv_avator));
        holder.setText(R.id.tv_name, item.getTargetUserNickName());
        holder.setText(R.id.tv_content, item.getContent());
        // Example: 3 passed replies shows "3回复". Zero hides the view entirely.
        if (item.getPassReplyNum() > 0) {
            tvReply.setVisibility(View.VISIBLE);
            tvReply.setText(item.getPassReplyNum() + "回复");
        } else {
            tvReply.setVisibility(View.GONE);
        }

        if (item.getCity() == null) {
            holder.setText(R.id.tv_city, "发布于" + item.getCreateTime());
        } else {
            holder.setText(R.id.tv_city, "发布于" + item.getCreateTime() + "  " + item.getProvince());
        }

        // Appending "" passes a string. A bare int would be taken as a string resource id by
        // BaseViewHolder.setText.
        holder.setText(R.id.tv_num, item.getDingNum() + "");

        // A filled icon shows when the current user has already liked the comment.
        if (item.isHasRating()) {
            holder.setImageResource(R.id.iv_like, R.mipmap.sec_dianzan_true);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.sec_dianzan_icon);
        }

        // Delete shows only when the comment's userId equals the logged-in user's id. If the user
        // is logged in but has no user info yet, the visibility stays as the recycled row had it.
        if (OucUser.getInstance().isLogin()) {
            if (OucUser.getInstance().getUserInfo() != null) {
                // getUserId() is compared directly, so each comment is expected to carry a user
                // id.
                if (item.getUserId().equals(OucUser.getInstance().getUserInfo().getUserId())) {
                    holder.setVisible(R.id.tv_delete, true);
                } else {
                    holder.setVisible(R.id.tv_delete, false);
                }
            }
        } else {
            holder.setVisible(R.id.tv_delete, false);
        }


    }
}
