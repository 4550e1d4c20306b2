/*
 * Shows a right-anchored filter panel where the user picks one entry in each of several option
 * lists, then posts the chosen ids as an OucSelectCourseEvent and closes. Each list is a
 * RecyclerView with an OucSelectChannelAdapter. A presenter callback fills the adapter and puts a
 * "全部" entry with an empty id first. A click keeps one entry selected and copies its id into
 * channelId, firstId, zykId or sourceId. Picking a channel loads and shows the first-level list,
 * and picking a first-level entry loads and shows the second-level list, while a city event or the
 * reset button also rewrite the ids.
 */
package com.prinerel.lifelong.education.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucSelectChannelAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.event.OucCityEvent;
import com.prinerel.lifelong.education.event.OucSelectCourseEvent;
import com.prinerel.lifelong.education.mvp.channel.OucChannelPresenter;
import com.prinerel.lifelong.education.mvp.channel.OucChannelView;
import com.prinerel.lifelong.education.utils.ScreenUtils;
import com.prinerel.lifelong.education.widget.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选弹窗
 */
public class OucChooseTypeActivity extends MvpActivity<OucChannelPresenter> implements OucChannelView {

    @BindView(R.id.recyclerView_pindao)
    RecyclerView recyclerView_pindao;
    @BindView(R.id.recyclerView_zyk)
    RecyclerView recyclerView_zyk;
    @BindView(R.id.recyclerView_first)
    RecyclerView recyclerView_first;
    @BindView(R.id.recyclerView_second)
    RecyclerView recyclerView_second;
    @BindView(R.id.recyclerView_source)
    RecyclerView recyclerView_source;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.llay_first)
    LinearLayout llay_first;
    @BindView(R.id.llay_second)
    LinearLayout llay_second;

    OucSelectChannelAdapter channelAdapter;

    OucSelectChannelAdapter zykAdapter;

    OucSelectChannelAdapter firstAdapter;

    OucSelectChannelAdapter secondAdapter;

    OucSelectChannelAdapter sourceAdapter;

    /**
     * Ids sent by the confirm button; each is empty while the "全部" entry of its list is chosen or
     * after reset. firstId is written by both the first-level and the second-level lists, so
     * whichever of them was clicked last decides its value.
     */
    private String channelId = "";
    private String firstId = "";
    private String zykId = "";
    private String sourceId = "";

    /**
     * Entry chosen before this screen opened, read from the "selectBean" extra; initdata and
     * getChannel dereference it, so the extra must be present.
     */
    OucChannelBean selectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);

        // Sizes the window as a side panel: anchored right, full height and 90% of the screen
        // width, so a 1080 px wide screen gives a 972 px panel.
        Window window = this.getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, -40, 0);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (screenWidth * 0.9);
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Binding must follow setContentView and come before initView, because the adapter setup
        // uses the bound RecyclerViews and panels.
        ButterKnife.bind(this);
        // Registered here so onEvent receives OucCityEvent posts on the main thread.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        selectBean = (OucChannelBean) getIntent().getSerializableExtra("selectBean");
        // Every adapter is created before initdata asks the presenter for data, so the callbacks
        // that call setNewData find their adapter in place.
        initChannelAdapter();
        initZykAdapter();
        initFirstAdapter();
        initSecondAdapter();
        initSourceAdapter();
        initdata();
    }

    /**
     * Source list: a click selects one entry and stores its id in sourceId with its name shown in
     * tv_all, or, for the "全部" entry, empties sourceId and shows "全部". onEvent writes the same two
     * values, so tv_all shows whichever source or city choice came last.
     */
    private void initSourceAdapter() {
        AutoLineFeedLayoutManager lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        lineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_source.setLayoutManager(lineFeedLayoutManager);
        sourceAdapter = new OucSelectChannelAdapter(null);
        recyclerView_source.setAdapter(sourceAdapter);
        sourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OucChannelBean> data = adapter.getData();
                OucChannelBean bean = (OucChannelBean) adapter.getData().get(position);
                for (OucChannelBean channelBean : data) {
                    // Reference comparison is enough because bean was taken from this same list.
                    if (bean == channelBean) {
                        channelBean.setSelect(true);
                    } else {
                        channelBean.setSelect(false);
                    }
                    sourceAdapter.notifyDataSetChanged();
                    if (!bean.getName().equals("全部")) {
                        sourceId = bean.getId();
                        tv_all.setText(bean.getName());
                    } else {
                        sourceId = "";
                        tv_all.setText("全部");
                    }
                }
            }
        });
    }

    /**
     * Second-level list, shown only after a concrete first-level pick; its click overwrites
     * firstId with its own id, and its "全部" entry empties firstId.
     */
    private void initSecondAdapter() {
        AutoLineFeedLayoutManager lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        lineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_second.setLayoutManager(lineFeedLayoutManager);
        secondAdapter = new OucSelectChannelAdapter(null);
        recyclerView_second.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OucChannelBean> data = adapter.getData();
                OucChannelBean bean = (OucChannelBean) adapter.getData().get(position);
                for (OucChannelBean channelBean : data) {
                    if (bean == channelBean) {
                        channelBean.setSelect(true);
                    } else {
                        channelBean.setSelect(false);
                    }
                    secondAdapter.notifyDataSetChanged();
                    if (!bean.getName().equals("全部")) {
                        firstId = bean.getId();
                    } else {
                        firstId = "";
                    }
                }
            }
        });
    }

    /**
     * First-level list of the chosen channel. A concrete pick asks the presenter for that entry's
     * second level, shows its panel and stores the id; the "全部" entry hides the second panel and
     * empties firstId.
     */
    private void initFirstAdapter() {
        AutoLineFeedLayoutManager lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        lineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_first.setLayoutManager(lineFeedLayoutManager);
        firstAdapter = new OucSelectChannelAdapter(null);
        recyclerView_first.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OucChannelBean> data = adapter.getData();
                OucChannelBean bean = (OucChannelBean) adapter.getData().get(position);
                for (OucChannelBean channelBean : data) {
                    if (bean == channelBean) {
                        channelBean.setSelect(true);
                    } else {
                        channelBean.setSelect(false);
                    }
                }
                // One refresh after the loop redraws the selected state of every item.
                firstAdapter.notifyDataSetChanged();

                if (!bean.getName().equals("全部")) {
                    mvpPresenter.getSecondLevel(bean.getId());
                    llay_second.setVisibility(View.VISIBLE);
                    firstId = bean.getId();
                } else {
                    firstId = "";
                    llay_second.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests channel, zyk and source lists, then sets the starting state from selectBean. For
     * "全部" both level panels stay hidden and channelId stays empty. Otherwise channelId takes its
     * id and that channel's first level is loaded. The second-level panel is not shown here and
     * first appears after a first-level click.
     */
    private void initdata() {
        mvpPresenter.getChannel();
        mvpPresenter.getZyk();
        mvpPresenter.getSourceList();
        if (selectBean.getName().equals("全部")) {
            llay_first.setVisibility(View.GONE);
            llay_second.setVisibility(View.GONE);
        } else {
            channelId = selectBean.getId();
            llay_first.setVisibility(View.VISIBLE);
            mvpPresenter.getFirstLevel(selectBean.getId());
        }

    }

    /**
     * Channel list. A channel change drops any level pick: firstId is emptied and the second panel
     * hidden, and for a concrete channel the first level is reloaded for the new id and shown.
     */
    private void initChannelAdapter() {
        AutoLineFeedLayoutManager lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        lineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_pindao.setLayoutManager(lineFeedLayoutManager);
        channelAdapter = new OucSelectChannelAdapter(null);
        recyclerView_pindao.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OucChannelBean> data = adapter.getData();
                OucChannelBean bean = (OucChannelBean) adapter.getData().get(position);
                for (OucChannelBean channelBean : data) {
                    if (bean == channelBean) {
                        channelBean.setSelect(true);
                    } else {
                        channelBean.setSelect(false);
                    }
                }
                channelAdapter.notifyDataSetChanged();
                if (!bean.getName().equals("全部")) {
                    mvpPresenter.getFirstLevel(bean.getId());
                    llay_first.setVisibility(View.VISIBLE);
                    llay_second.setVisibility(View.GONE);
                    channelId = bean.getId();
                    firstId = "";
                } else {
                    channelId = "";
                    firstId = "";
                    llay_first.setVisibility(View.GONE);
                    llay_second.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Resource list; a click only updates zykId and has no dependent panel.
     */
    private void initZykAdapter() {
        AutoLineFeedLayoutManager lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        lineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_zyk.setLayoutManager(lineFeedLayoutManager);
        zykAdapter = new OucSelectChannelAdapter(null);
        recyclerView_zyk.setAdapter(zykAdapter);
        zykAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OucChannelBean> data = adapter.getData();
                OucChannelBean bean = (OucChannelBean) adapter.getData().get(position);
                for (OucChannelBean channelBean : data) {
                    if (bean == channelBean) {
                        channelBean.setSelect(true);
                    } else {
                        channelBean.setSelect(false);
                    }
                    zykAdapter.notifyDataSetChanged();
                    if (!bean.getName().equals("全部")) {
                        zykId = bean.getId();
                    } else {
                        zykId = "";
                    }
                }
            }
        });
    }

    @Override
    protected OucChannelPresenter createPresenter() {
        return new OucChannelPresenter(this);
    }

    /**
     * Failure and loading callbacks are empty, so they cause no visible change on this screen.
     */
    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Puts a "全部" entry with an empty id in front of the channels. Entries whose name equals
     * selectBean's name are then marked selected, replacing the default. With selectBean named
     * "全部", the leading entry is the one selected unless a channel has the same name.
     */
    @Override
    public void getChannel(List<OucChannelBean> data) {
        List<OucChannelBean> dataList = new ArrayList<>();
        OucChannelBean first = new OucChannelBean();
        first.setId("");
        first.setName("全部");
        first.setSelect(true);
        dataList.add(first);
        dataList.addAll(data);
        for (OucChannelBean bean : dataList) {
            if (bean.getName().equals(selectBean.getName())) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }

        }
        channelAdapter.setNewData(dataList);
    }

    /**
     * Prepends a selected "全部" entry; the server entries keep whatever select flags they arrive
     * with.
     */
    @Override
    public void getZyk(List<OucChannelBean> data) {
        List<OucChannelBean> dataList = new ArrayList<>();
        OucChannelBean first = new OucChannelBean();
        first.setId("");
        first.setName("全部");
        first.setSelect(true);
        dataList.add(first);
        dataList.addAll(data);

        zykAdapter.setNewData(dataList);
    }

    /**
     * Same leading entry, but at most the first five sources are listed: with 8 sources the list
     * holds 6 items, "全部" followed by sources 0 to 4, and with 3 sources all of them appear.
     */
    @Override
    public void getSources(List<OucChannelBean> data) {
        List<OucChannelBean> dataList = new ArrayList<>();
        OucChannelBean first = new OucChannelBean();
        first.setId("");
        first.setName("全部");
        first.setSelect(true);
        dataList.add(first);
        if (data.size() > 5) {
            dataList.addAll(data.subList(0, 5));
        } else {
            dataList.addAll(data);
        }

        sourceAdapter.setNewData(dataList);
    }

    /**
     * Replaces the first-level list on every request, so earlier picks there are dropped and "全部"
     * is selected again, matching the emptied firstId.
     */
    @Override
    public void getFirstLevel(List<OucChannelBean> data) {
        List<OucChannelBean> dataList = new ArrayList<>();
        OucChannelBean first = new OucChannelBean();
        first.setId("");
        first.setName("全部");
        first.setSelect(true);
        dataList.add(first);
        dataList.addAll(data);

        firstAdapter.setNewData(dataList);
    }

    /**
     * Replaces the second-level list for the newly chosen first-level entry, again starting on
     * "全部".
     */
    @Override
    public void getSecondLevel(List<OucChannelBean> data) {
        List<OucChannelBean> dataList = new ArrayList<>();
        OucChannelBean first = new OucChannelBean();
        first.setId("");
        first.setName("全部");
        first.setSelect(true);
        dataList.add(first);
        dataList.addAll(data);

        secondAdapter.setNewData(dataList);
    }

    @OnClick({R.id.llay_reset, R.id.llay_sure, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset empties all four ids and hides both level panels. Channel, zyk and source
            // selections go back to "全部", while the hidden level lists keep their items until the
            // next channel pick reloads them.
            case R.id.llay_reset:
                channelId = "";
                firstId = "";
                zykId = "";
                sourceId = "";
                llay_first.setVisibility(View.GONE);
                llay_second.setVisibility(View.GONE);
                doResetChannel();
                doResetZyk();
                doResetSource();
                break;
            case R.id.llay_sure:
                // The event carries the ids in the order channel, first level, zyk, source; an
                // empty one means "全部" was chosen or reset.
                EventBus.getDefault().post(new OucSelectCourseEvent(channelId, firstId, zykId, sourceId));
                finish();
                break;
            case R.id.tv_all:
                // Opens the city chooser; an OucCityEvent posted later updates tv_all and sourceId
                // in onEvent.
                startActivity(OucChooseCityActivity.class);
                break;
        }
    }

    /**
     * Matches the "全部" entry by name rather than position, and restores the tv_all label that a
     * source or city pick may have changed.
     */
    private void doResetSource() {
        List<OucChannelBean> dataList = sourceAdapter.getData();
        for (OucChannelBean bean : dataList) {
            if (bean.getName().equals("全部")) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }

        }
        sourceAdapter.notifyDataSetChanged();
        tv_all.setText("全部");
    }

    /**
     * Same name-based reset for the zyk list; zykId itself is emptied by the caller.
     */
    private void doResetZyk() {
        List<OucChannelBean> dataList = zykAdapter.getData();
        for (OucChannelBean bean : dataList) {
            if (bean.getName().equals("全部")) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }

        }
        zykAdapter.notifyDataSetChanged();
    }

    /**
     * Same name-based reset for the channel list; the level panels are hidden by the caller.
     */
    private void doResetChannel() {
        List<OucChannelBean> dataList = channelAdapter.getData();
        for (OucChannelBean bean : dataList) {
            if (bean.getName().equals("全部")) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * The city's id goes into sourceId and its name into tv_all, replacing any source-list pick,
     * while the selection marks in the source list are left as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucCityEvent event) {
        if (event != null) {
            tv_all.setText(event.getBean().getName());
            sourceId = event.getBean().getId();
        }
    }
}
