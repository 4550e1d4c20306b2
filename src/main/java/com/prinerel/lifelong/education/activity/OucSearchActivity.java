/*
 * Keeps a search box and a tag list of recent keywords. The keyboard's search action and a tag tap
 * both go through doSearch, which trims the text, rejects empty input, records it with saveHistory
 * and opens the results screen. getHistory parses the stored JSON into a new list on each call.
 * saveHistory writes the trimmed list to both the cache and the adapter, so the two stay in step.
 * The delete button clears both.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucHistoryAdapter;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.bean.OucHistoryBean;
import com.prinerel.lifelong.education.utils.ACache;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.KeyBordS;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.AutoLineFeedLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * description:搜索
 * The keyboard's search key opens OucSearchCourseActivity with the keyword; the keywords are kept
 * in ACache as JSON, newest first, and shown as tags that search again when tapped.
 */
public class OucSearchActivity extends BaseActivity {
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerView_history;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;

    /**
     * ACache key under which the keyword list is stored as a JSON array.
     */
    private static final String SEARCH_HISTORY = "search_history";
    /**
     * Upper bound on stored keywords; a newer one pushes the oldest out.
     */
    private static final int HISTORY_SIZE = 10;

    OucHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_search);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        AutoLineFeedLayoutManager lineFeedLayoutManager = new AutoLineFeedLayoutManager();
        lineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerView_history.setLayoutManager(lineFeedLayoutManager);
        // The adapter starts with the cached history, so keywords from earlier visits show at
        // once.
        historyAdapter = new OucHistoryAdapter(getHistory());
        recyclerView_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag's text is put into the box first, because doSearch reads the keyword
                // from et_search.
                OucHistoryBean.HistoryIteBean bean = (OucHistoryBean.HistoryIteBean) adapter.getData().get(position);
                et_search.setText(bean.getName());
                doSearch();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // Brings up the soft keyboard for et_search as soon as the screen opens.
        KeyBordS.showSoftInputFromWindow(this, et_search);
    }

    private void doSearch() {
        // Trimmed, so "  java " is stored and searched as "java", and a box of only spaces counts
        // as empty.
        String searchKey = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            ToastTool.showToast("请输入搜索内容", Toast.LENGTH_SHORT);
            return;
        }
        // Saved before the results screen opens, so the tag list is already updated when the user
        // comes back.
        saveHistory(searchKey);
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        startActivity(OucSearchCourseActivity.class, bundle);
    }

    private List<OucHistoryBean.HistoryIteBean> getHistory() {
        List<OucHistoryBean.HistoryIteBean> list = new ArrayList<>();
        OucHistoryBean.HistoryIteBean[] items = JsonTool.fromJson(ACache.get(this).getAsString(SEARCH_HISTORY),
                OucHistoryBean.HistoryIteBean[].class);
        // If JsonTool returns null, the list stays empty instead of failing.
        if (items != null) {
            list.addAll(Arrays.asList(items));
        }
        return list;
    }

    /**
     * Moves the keyword to the front (dropping an older copy) and keeps the newest HISTORY_SIZE.
     */
    private void saveHistory(String searchKey) {
        List<OucHistoryBean.HistoryIteBean> list = getHistory();
        Iterator<OucHistoryBean.HistoryIteBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Matched by exact, case-sensitive text, so "Java" and "java" are both kept. Every
            // older copy is removed, not just the first.
            if (searchKey.equals(iterator.next().getName())) {
                iterator.remove();
            }
        }
        // The bean has no setter: it is read the way it is stored, from JSON.
        list.add(0, JsonTool.fromJson("{\"Name\":" + JsonTool.toJson(searchKey) + "}", OucHistoryBean.HistoryIteBean.class));
        // Trace: with 10 stored and a new keyword, the list reaches 11 and the oldest, at index
        // 10, is cut. Repeating a stored keyword removes it first, so the size stays 10.
        if (list.size() > HISTORY_SIZE) {
            // subList is a view over the old list, so it is copied into its own ArrayList before
            // being stored and handed to the adapter.
            list = new ArrayList<>(list.subList(0, HISTORY_SIZE));
        }
        ACache.get(this).put(SEARCH_HISTORY, JsonTool.toJson(list));
        // The adapter gets the same list that was written, so the tags on screen match the cache.
        historyAdapter.setNewData(list);
    }

    @OnClick({R.id.iv_back, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // An empty string is stored in place of the list, so the next getHistory has
                // nothing to parse.
                ACache.get(this).put(SEARCH_HISTORY, "");
                // Null data leaves the adapter with no tags.
                historyAdapter.setNewData(null);
                break;
            default:
                break;
        }
    }
}
