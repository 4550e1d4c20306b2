/*
 * Shows a right-side panel, 90% of the screen wide, listing OucChannelBean sources sorted by the
 * first letter of their pinyin, with a letter sidebar and a floating letter overlay. onCreate
 * sizes the window, binds views and calls initView, which wires listeners, adds the overlay window
 * and asks the presenter for sources. The presenter answers through getSources, which sorts the
 * list, attaches the adapter and click handler; tapping a row posts an OucCityEvent on EventBus
 * and closes. Scrolling the list or touching a sidebar letter shows that letter in the overlay,
 * and a delayed Runnable hides it one second after the last update.
 */
package com.prinerel.lifelong.education.course;

import android.app.Service;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucChannelBean;
import com.prinerel.lifelong.education.citylist.adapter.MyCityListAdapter;
import com.prinerel.lifelong.education.citylist.utils.PingYinUtil;
import com.prinerel.lifelong.education.citylist.view.LetterListView;
import com.prinerel.lifelong.education.event.OucCityEvent;
import com.prinerel.lifelong.education.mvp.channel.OucChannelPresenter;
import com.prinerel.lifelong.education.mvp.channel.OucChannelView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class OucChooseCityActivity extends MvpActivity<OucChannelPresenter> implements OucChannelView,
        AbsListView.OnScrollListener, LetterListView.OnTouchingLetterChangedListener {
    @BindView(R.id.city_container)
    ListView city_container;
    @BindView(R.id.letter_container)
    LetterListView letter_container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Set only in getSources, together with the adapter, so onScroll, which indexes it, can run
     * only once data has arrived.
     */
    private List<OucChannelBean> allCities;
    /**
     * Passed to MyCityListAdapter and only read here; a sidebar letter jumps the list only if the
     * map holds a position for it.
     */
    private Map<String, Integer> letterIndex = new HashMap<>();
    private MyCityListAdapter cityListAdapter;
    /**
     * A TextView placed in its own window through WindowManager rather than in the activity
     * layout, so it floats over the list.
     */
    private TextView letterOverlay;

    private OverlayThread overlayThread;
    /**
     * Set true in initOverlay; onScroll updates the overlay only after it has been added to the
     * window.
     */
    private boolean isOverlayReady;
    private Handler handler;
    /**
     * True after a user drag or fling and reset only by a sidebar touch, so the setSelection jump
     * from the sidebar does not redraw the overlay through onScroll.
     */
    private boolean isScroll;

    /**
     * Compares only the first character of each pinyin, and both branches return the same result,
     * so items sharing a first letter compare equal and keep their incoming order under the stable
     * Collections.sort; e.g. "beijing" vs "baoding" gives "b" vs "b", result 0. A null or empty
     * pinyin throws.
     */
    Comparator comparator = new Comparator<OucChannelBean>() {
        @Override
        public int compare(OucChannelBean o1, OucChannelBean o2) {
            String py1 = o1.getPinyin().substring(0, 1);
            String py2 = o2.getPinyin().substring(0, 1);
            int flag = py1.compareTo(py2);
            if (flag == 0) {
                return py1.compareTo(py2);
            } else {
                return flag;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);

        Window window = getWindow();
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, -40, 0);

        int width = ScreenUtils.getScreenWidth(this);
        WindowManager.LayoutParams params = window.getAttributes();
        // Panel width is 90% of the screen, e.g. 1080 px becomes 972 px, with full height and
        // right gravity.
        params.width = (int) (width * 0.90);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // Must come after setContentView and before initView, because initView uses the bound
        // toolbar and list views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        WindowManager windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        windowManager.removeViewImmediate(letterOverlay);
        super.onDestroy();
    }

    @Override
    protected OucChannelPresenter createPresenter() {
        return new OucChannelPresenter(this);
    }

    private void initView() {
        // Created on the UI thread in onCreate, so the posted OverlayThread runs on the UI thread
        // and may touch the view.
        handler = new Handler();
        setupView();
        initOverlay();
        // The source list arrives later through getSources; until then the list is empty and
        // scrolling does nothing.
        mvpPresenter.getSourceList();

        toolbar_title.setText("资源");
        // A tap anywhere on the toolbar closes the panel.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initOverlay() {
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null root, so the layout's own size params are ignored; the 65dp square
        // from lp below decides its size.
        letterOverlay = (TextView) inflater.inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);

        int popupWidth = DensityUtil.dp2px(OucChooseCityActivity.this, 65);
        int popupHeight = DensityUtil.dp2px(OucChooseCityActivity.this, 65);
        //LayoutParams参数说明 如下:
        //第一个参数为内容的宽   第二个参数为内容的高
        //第三个参数为 窗口类型     第四个为该窗口添加的状态值
        //第五个是像素格式
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(popupWidth, popupHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        WindowManager windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);

        windowManager.addView(letterOverlay, lp);
    }

    private void setupView() {
        city_container.setOnScrollListener(OucChooseCityActivity.this);
        letter_container.setOnTouchingLetterChangedListener(OucChooseCityActivity.this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getChannel(List<OucChannelBean> channels) {

    }

    @Override
    public void getFirstLevel(List<OucChannelBean> channels) {

    }

    @Override
    public void getSecondLevel(List<OucChannelBean> channels) {

    }

    @Override
    public void getSources(List<OucChannelBean> sourceList) {
        // A null list leaves the screen empty with no adapter or click listener.
        if (sourceList != null) {
            allCities = new ArrayList<>();
            // allCities becomes the very list passed in, so the sort below reorders the caller's
            // list in place.
            allCities = sourceList;
            Collections.sort(allCities, comparator);
            cityListAdapter = new MyCityListAdapter(OucChooseCityActivity.this, allCities, letterIndex);
            city_container.setAdapter(cityListAdapter);
            city_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes allCities directly, which matches the rows because the
                    // adapter was built from the same sorted list.
                    EventBus.getDefault().post(new OucCityEvent(allCities.get(position)));
                    finish();
                }
            });
        }
    }

    @Override
    public void getZyk(List<OucChannelBean> channels) {

    }

    @Override
    public void getDataFail(String message) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // SCROLL_STATE_IDLE does not clear isScroll; only a sidebar touch does.
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            isScroll = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isScroll) {
            return;
        }

        if (isOverlayReady) {
            allCities.get(firstVisibleItem).getName();
            // Takes the first character of converterToFirstSpell applied to the top visible item's
            // pinyin and uppercases it; an empty result would throw on substring.
            String sortLetters = PingYinUtil.converterToFirstSpell(
                    allCities.get(firstVisibleItem).getPinyin()
            ).substring(0, 1).toUpperCase();

            String reg = "^[A-Za-z]+$";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(sortLetters);
            // A single ASCII letter is shown at size 40, anything else, such as a symbol or a
            // Chinese character, at size 20 so it fits the 65dp box.
            if (m.matches()) {
                letterOverlay.setTextSize(40);
            } else {
                letterOverlay.setTextSize(20);
            }

            //显示
            letterOverlay.setText(sortLetters);
            letterOverlay.setVisibility(View.VISIBLE);
            //隐藏避免一直显示
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1000);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        isScroll = false;
        // Letters with no entry in letterIndex are ignored: no jump and no overlay.
        if (letterIndex.get(s) != null) {
            int index = letterIndex.get(s);
            city_container.setSelection(index);

            String reg = "^[A-Za-z]+$";
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(s);
            if (m.matches()) {
                letterOverlay.setTextSize(40);
            } else {
                letterOverlay.setTextSize(20);
            }
            //显示
            letterOverlay.setText(s);
            letterOverlay.setVisibility(View.VISIBLE);
            //隐藏避免一直显示
            handler.removeCallbacks(overlayThread);
            handler.postDelayed(overlayThread, 1000);
        }
    }

    /**
     * Despite the name this is a Runnable posted to the UI handler, not a thread; it hides the
     * overlay with GONE.
     */
    private class OverlayThread implements Runnable {
        public OverlayThread() {
        }

        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }
}
