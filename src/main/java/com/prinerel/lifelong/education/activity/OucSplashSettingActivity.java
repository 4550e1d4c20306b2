/*
 * Lets the user choose between the default splash image and a hand-picked set of the five bundled
 * loading images, and stores that choice in ACache under ConstUtil.LOADING_SPLASH_INDEX. initView
 * rebuilds the picks from the stored string. The two style rows switch the grid's checkmarks on or
 * off through defaultStyle, and the save row writes the picked indexes back. An empty stored
 * string means default style. onDestroy writes that empty string whenever the screen is left in
 * default style, so choosing default needs no explicit save.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucSplashAdapter;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.bean.OucSplashImageBean;
import com.prinerel.lifelong.education.utils.ACache;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OucSplashSettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.recyclerView_splash)
    RecyclerView recyclerView_splash;
    @BindView(R.id.llay_save)
    LinearLayout llay_save;
    @BindView(R.id.iv_default)
    ImageView iv_default;
    @BindView(R.id.iv_select)
    ImageView iv_select;

    /**
     * Created in initView and shared by the item click listener and the save branch of onClick,
     * which reads the adapter's beans as the record of what is picked.
     */
    OucSplashAdapter oucSplashAdapter;

    /**
     * True while the default row is chosen. It is set in both initView branches and by the two
     * style-row clicks, and onDestroy reads it to decide whether to clear the stored value.
     */
    private boolean defaultStyle = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_splash_setting);
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);

        initView();
    }


    private void initView() {
        title.setText("开屏画面设置");
        // The stored format is each picked index followed by "aaa", as built in the save branch of
        // onClick; null or empty means nothing is picked.
        String useIndexs = ACache.get(getContext()).getAsString(ConstUtil.LOADING_SPLASH_INDEX);

        // Bean index i shows imgs[i], so the loop bound of 5 must match this array's length or
        // imgs[i] throws.
        int[] imgs = {R.mipmap.loading_a0, R.mipmap.loading_a1, R.mipmap.loading_a2, R.mipmap.loading_a3, R.mipmap.loading_a4};
        List<OucSplashImageBean> oucSplashImageBeans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            OucSplashImageBean bean = new OucSplashImageBean();
            bean.setIndex(i);
            bean.setImageShow(imgs[i]);
            // An index counts as picked when its digit occurs anywhere in the stored string. For
            // example, "0aaa2aaa" marks items 0 and 2 and leaves 1, 3 and 4 unpicked; this relies
            // on every index being a single digit.
            if (TextUtils.isEmpty(useIndexs)) {
                bean.setSelect(false);
            } else if (useIndexs.contains(Integer.toString(i))) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            oucSplashImageBeans.add(bean);
        }

        // Three columns, matching the span count passed to GridSpaceItemDecoration, with 10 dp
        // gaps.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView_splash.setLayoutManager(gridLayoutManager);
        recyclerView_splash.addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dp2px(this, 10),
                DensityUtil.dp2px(this, 10)));

        oucSplashAdapter = new OucSplashAdapter(oucSplashImageBeans);
        recyclerView_splash.setAdapter(oucSplashAdapter);

        // Tapping an image flips that bean's picked flag in place and shows the save row so the
        // change can be stored. notifyDataSetChanged redraws every cell, not just the tapped one.
        oucSplashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (defaultStyle) {
                    return;
                }
                llay_save.setVisibility(View.VISIBLE);
                OucSplashImageBean bean = (OucSplashImageBean) adapter.getData().get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The starting mode follows the stored value: nothing stored shows default style with
        // checkmarks hidden, anything stored shows custom style with checkmarks on. The save row
        // starts hidden in both cases because the screen already matches what is stored.
        if (TextUtils.isEmpty(useIndexs)) {
            iv_default.setImageResource(R.mipmap.select_true_icon);
            iv_select.setImageResource(R.mipmap.select_false_icon);
            llay_save.setVisibility(View.GONE);
            oucSplashAdapter.setShowSelect(false);
            oucSplashAdapter.notifyDataSetChanged();
            defaultStyle = true;
            recyclerView_splash.setEnabled(false);
        } else {
            iv_default.setImageResource(R.mipmap.select_false_icon);
            iv_select.setImageResource(R.mipmap.select_true_icon);
            llay_save.setVisibility(View.GONE);
            oucSplashAdapter.setShowSelect(true);
            oucSplashAdapter.notifyDataSetChanged();
            defaultStyle = false;
            recyclerView_splash.setEnabled(true);
        }

    }


    @OnClick({R.id.llay_save, R.id.iv_back, R.id.relay_select_style, R.id.relay_default_style})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relay_default_style:
                // Default style hides the checkmarks and the save row but keeps each bean's picked
                // flag, so switching back to custom shows the earlier picks again. The stored
                // value is only cleared later, in onDestroy.
                recyclerView_splash.setEnabled(false);
                iv_default.setImageResource(R.mipmap.select_true_icon);
                iv_select.setImageResource(R.mipmap.select_false_icon);
                llay_save.setVisibility(View.GONE);
                defaultStyle = true;
                oucSplashAdapter.setShowSelect(false);
                oucSplashAdapter.notifyDataSetChanged();
                break;
            case R.id.relay_select_style:
                // Custom style shows the save row at once, so the current picks can be stored even
                // if none are changed.
                recyclerView_splash.setEnabled(true);
                iv_default.setImageResource(R.mipmap.select_false_icon);
                iv_select.setImageResource(R.mipmap.select_true_icon);
                llay_save.setVisibility(View.VISIBLE);
                defaultStyle = false;
                oucSplashAdapter.setShowSelect(true);
                oucSplashAdapter.notifyDataSetChanged();
                break;
            case R.id.llay_save:
                // Builds the stored string from the adapter's beans in list order; picking items 1
                // and 4 gives "1aaa4aaa".
                String isSelect = "";
                for (OucSplashImageBean bean : oucSplashAdapter.getData()) {
                    if (bean.isSelect()) {
                        isSelect += Integer.toString(bean.getIndex()) + "aaa";
                    }
                }
                // An empty result means nothing is picked. A toast asks for a choice and nothing
                // is written, so the previously stored value stays.
                if (TextUtils.isEmpty(isSelect)) {
                    ToastTool.showToast("请先选择开机画面", Toast.LENGTH_SHORT);
                    return;
                }
                llay_save.setVisibility(View.GONE);
                ACache.get(getContext()).put(ConstUtil.LOADING_SPLASH_INDEX, isSelect);
                ToastTool.showToast("保存成功", Toast.LENGTH_LONG);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving in default style stores an empty string, which the next initView reads as
        // default. Leaving in custom style without saving keeps whatever was last saved.
        if (defaultStyle) {
            ACache.get(getContext()).put(ConstUtil.LOADING_SPLASH_INDEX, "");
        }
    }
}
