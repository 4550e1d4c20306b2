/*
 * Shows the user's interest tags. An entry whose userId equals ConstUtil.ADD_INTERSTING acts as
 * the add button: it shows fixed grey text and an add icon. Every other entry shows its interest
 * in blue with a delete icon.
 */
package com.prinerel.lifelong.education.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.utils.ConstUtil;

import java.util.List;

/**
 * @Description 兴趣Adapter
 */

public class OucInterstAdapter extends BaseQuickAdapter<OucUserInfoBean,BaseViewHolder> {
    public OucInterstAdapter(List<OucUserInfoBean> data) {
        super(R.layout.adapter_inster_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OucUserInfoBean item) {
        // Every row first gets the interest text. For the add entry this text is then replaced.
        helper.setText(R.id.tv_tag,item.getInterest());
        ImageView iv_add = helper.getView(R.id.iv_add);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // The null check comes first, so entries without a userId fall through to the normal tag
        // style.
        if (item.getUserId() != null && item.getUserId().equals(ConstUtil.ADD_INTERSTING)){
            helper.setText(R.id.tv_tag,"添加兴趣好嘛");
            helper.setTextColor(R.id.tv_tag,mContext.getColor(R.color.line_gray));
            iv_add.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);

        }else {
            helper.setTextColor(R.id.tv_tag,mContext.getColor(R.color.common_blue));
            iv_add.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }
}
