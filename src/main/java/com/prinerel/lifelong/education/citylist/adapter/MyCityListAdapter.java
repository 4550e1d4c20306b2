/*
 * Backs a ListView of OucChannelBean rows. The constructor scans the list once to record where
 * each initial letter starts. getView recycles rows through a ViewHolder and shows a letter header
 * only where the initial changes. Both steps use getAlpha, so headers and letterIndex entries
 * agree.
 */
package com.prinerel.lifelong.education.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.bean.OucChannelBean;

import java.util.List;
import java.util.Map;

/**
 * Source rows sorted by pinyin. The first row of each initial letter shows that letter as a
 * header, and letterIndex is filled with letter -> position of that first row, so the letter bar
 * can jump there.
 */
public class MyCityListAdapter extends BaseAdapter {
    private List<OucChannelBean> list;
    private LayoutInflater inflater;

    public MyCityListAdapter(Context context, List<OucChannelBean> list, Map<String, Integer> letterIndex) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            String letter = getAlpha(i);
            // Only the first row of each letter is recorded: for the pinyins anhui, aomen and
            // beijing the map gets A->0 and B->2. A letter already in the caller's map keeps its
            // old position, so pass an empty map.
            if (!letterIndex.containsKey(letter)) {
                letterIndex.put(letter, i);
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list, parent, false);
            holder = new ViewHolder();
            holder.alpha = convertView.findViewById(R.id.tv_alpha);
            holder.name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getName());
        String letter = getAlpha(position);
        // Position 0 always shows its letter because it has no previous row.
        if (position == 0 || !letter.equals(getAlpha(position - 1))) {
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(letter);
        } else {
            // GONE must be set explicitly, because a recycled view may still show the header of
            // the row it held before.
            holder.alpha.setVisibility(View.GONE);
        }
        return convertView;
    }

    private String getAlpha(int position) {
        // Each pinyin must be non-empty, because substring(0, 1) throws on an empty string.
        // Upper-casing makes "a" and "A" share one header.
        return list.get(position).getPinyin().substring(0, 1).toUpperCase();
    }

    class ViewHolder {
        TextView alpha;
        TextView name;
    }
}
