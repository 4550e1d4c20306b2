/*
 * Shows one page of a shared list of home buttons in a grid, for the grid or pager set up by the
 * caller. Each instance gets the full list plus a page index and page size. getCount, getItem,
 * getItemId and getView all shift the cell position by mIndex * mPagerSize. Each cell shows the
 * item's title and its icon, loaded through GlideUtil. A tap goes to doButtonClick, which opens a
 * web page for "Url" targets. For "Local" targets it opens a channel page, picked either from a
 * fixed title table or from the channels in the user's home setting.
 */
package com.prinerel.lifelong.education.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucChannelPageActivity;
import com.prinerel.lifelong.education.bean.OucHomeChannelBean;
import com.prinerel.lifelong.education.bean.OucHomeSettingBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.utils.GlideUtil;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * The full item list across all pages; this adapter only reads the slice for its own page.
     */
    private List<OucItemBean> listData;
    private LayoutInflater inflater;

    // 当前页微分页索引(i 为0开始)
    private int mIndex;

    // 每页显示数
    private int mPagerSize;

    public MyGridViewAdapter(Context context, List<OucItemBean> listData, int mIndex, int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The last page gets the remainder, and every other page gets a full mPagerSize. Example
        // with 10 items and a page size of 8: page 0 gives 10 <= 8 false, so 8 cells; page 1 gives
        // 10 <= 16 true, so 10 - 8 = 2 cells.
        return listData.size() <= (mIndex + 1) * mPagerSize ? listData.size() - mIndex * mPagerSize : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        // Turns the page-local position into the absolute list index, using the same offset as
        // getItemId and getView.
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        // Returns the absolute index, so ids stay distinct across pages that share one list.
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The layout is inflated only for a new cell, and its two views are cached in the tag. A
        // recycled cell reuses that holder and skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_home_button_gridview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.proName = convertView.findViewById(R.id.proName);
            viewHolder.imgUrl = convertView.findViewById(R.id.imgUrl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Example: page 1 with a page size of 8 maps cell 2 to list index 10.
        final int itemPosition = position + mIndex * mPagerSize;
        OucItemBean itemBean = listData.get(itemPosition);
        viewHolder.proName.setText(itemBean.getTitle());
        GlideUtil.loadImage(context, itemBean.getIcon(),viewHolder.imgUrl);
        // The listener is replaced on every bind, so a recycled cell always acts on the item it
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               doButtonClick(itemBean);
            }
        });

        return convertView;

    }

    /**
     * Routes on targetType. "Url" opens the item's target in CommonWebActivity, titled with the
     * item's title. Any type other than "Url" or "Local" does nothing.
     */
    public void doButtonClick(OucItemBean itemBean) {
        if ("Url".equals(itemBean.getTargetType())) {
            CommonWebActivity.startActivity(context, itemBean.getTitle(), itemBean.getTarget());
        } else if ("Local".equals(itemBean.getTargetType())) {
            // With no home setting, the title alone chooses the channel. Each known title maps to
            // a fixed channelType and channelName in the extras, and an unknown title opens
            // nothing.
            OucHomeSettingBean homeSetting = OucUser.getInstance().getHomeSetting();
            if (homeSetting == null) {
                if ("生活".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "life");
                    bundle.putString("channelName", "生活");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("兴趣".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "interest");
                    bundle.putString("channelName", "兴趣");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("职场".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "jobmarket");
                    bundle.putString("channelName", "职场");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("老年".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "oldage");
                    bundle.putString("channelName", "老年");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("技能".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "skill");
                    bundle.putString("channelName", "技能");
                    intent.putExtras(bundle);
                    context.startActivity(intent, bundle);
                } else if ("学历".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "education");
                    bundle.putString("channelName", "学历");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if ("图书馆".equals(itemBean.getTitle())) {
                    Intent intent = new Intent(context, OucChannelPageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("channelType", "book");
                    bundle.putString("channelName", "图书馆");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } else {
                // Matches the item's target against "/" plus each channel's alias; for example,
                // alias "life" matches target "/life". The loop does not stop at a match, so every
                // matching channel starts its own page, with the channel id as channelType.
                List<OucHomeChannelBean> channelList = homeSetting.getChannels();
                if (!channelList.isEmpty()) {
                    for (OucHomeChannelBean item : channelList) {
                        String alias = "/" + item.getAlias();
                        if (alias.equals(itemBean.getTarget())) {
                            Intent intent = new Intent(context, OucChannelPageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("channelType", item.getId());
                            bundle.putString("channelName", item.getName());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the title and icon views, looked up once for each inflated cell.
     */
    class ViewHolder {
        private TextView proName;
        private ImageView imgUrl;
    }
}
