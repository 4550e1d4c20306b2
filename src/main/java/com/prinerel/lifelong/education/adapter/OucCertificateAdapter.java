/*
 * Binds certificates into rows with the name, plus an issuer logo, website and phone taken from
 * the item's key/value expand items. Only three keys are recognised, and any other key is ignored.
 * Each recognised key fills its own view, with a Chinese label before the website and the phone
 * number.
 */
package com.prinerel.lifelong.education.adapter;


import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.CertificateBean;
import com.prinerel.lifelong.education.bean.ExpandItemsBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class OucCertificateAdapter extends BaseQuickAdapter<CertificateBean, BaseViewHolder> {
    public OucCertificateAdapter(@Nullable List<CertificateBean> data) {
        super(R.layout.adapter_certificate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CertificateBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // Views are cleared first so a missing key leaves that view empty.
        holder.setImageDrawable(R.id.iv_bussiness_icon, null);
        holder.setText(R.id.tv_web, "");
        holder.setText(R.id.tv_phone, "");
        // Both a null list and an empty list leave the three cleared views empty.
        if (item.getExpandItems() != null) {
            if (item.getExpandItems().size() > 0) {
                // If a key appears more than once, the later entry's text overwrites the earlier
                // one.
                for (ExpandItemsBean bean : item.getExpandItems()) {
                    if ("CertificateOrganLogo".equals(bean.getKey())) {
                        // The value of the logo key is passed to Glide as the image source.
                        GlideUtil.loadImage(mContext,bean.getValue(), holder.getView(R.id.iv_bussiness_icon));
                    } else if ("CertificateOrganWebSite".equals(bean.getKey())) {
                        holder.setText(R.id.tv_web, "官方网站：" + bean.getValue());
                    } else if ("CertificateOrganPhone".equals(bean.getKey())) {
                        holder.setText(R.id.tv_phone, "官服电话：" + bean.getValue());
                    }
                }
            }
        }
    }
}
