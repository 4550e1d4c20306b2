package com.prinerel.lifelong.education.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.CompletionCertificateBean;

import java.util.List;

public class OucCompletionCertifitionAdapter extends BaseQuickAdapter<CompletionCertificateBean, BaseViewHolder> {
    public OucCompletionCertifitionAdapter(@Nullable List<CompletionCertificateBean> data) {
        super(R.layout.adapter_completion_course_certifition, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompletionCertificateBean item) {
        // getExpandDictionary() is dereferenced directly, so each item needs a dictionary.
        holder.setText(R.id.tv_copyOwner, item.getExpandDictionary().getCopyrightOwner());
        holder.setText(R.id.tv_course_name, item.getName());
    }
}
