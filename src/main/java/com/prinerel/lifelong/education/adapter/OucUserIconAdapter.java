/*
 * Shows one icon per friend entry: a fixed "more" icon for the MORE_USER_ID entry, the default
 * icon for a missing avatar, otherwise the avatar loaded as a round image.
 */
package com.prinerel.lifelong.education.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class OucUserIconAdapter extends BaseQuickAdapter<OucFriendBean,BaseViewHolder> {
    public OucUserIconAdapter(List<OucFriendBean> data) {
        super(R.layout.adapter_ouc_user_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucFriendBean item) {
        // The sentinel check comes first, so that entry never loads an avatar.
        if(ConstUtil.MORE_USER_ID.equals(item.getUserId())){
            helper.setImageResource(R.id.iv_user,R.mipmap.more_user_icon);
        }else{
            // Both null and the empty string count as no avatar and get user_default_icon.
            if(item.getUserAvatar() ==  null||item.getUserAvatar().equals("")){
                helper.setImageResource(R.id.iv_user,R.mipmap.user_default_icon);
            }else{
                GlideUtil.loadRoundImage(mContext,item.getUserAvatar(),helper.getView(R.id.iv_user));
            }
        }
    }
}
