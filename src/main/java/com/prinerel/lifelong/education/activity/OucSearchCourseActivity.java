/*
 * Shows the search results in two tabs. initView reads the keyword, writes it into the search box
 * and passes it to both fragments through their constructors. It then joins the fragments to the
 * ViewPager through ReportFragmentAdapter and links the tab strip to the pager with the same
 * titles. The order of nameList must match the order of the fragments array.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.ReportFragmentAdapter;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.fragment.searchcourse.SearchBookFragment;
import com.prinerel.lifelong.education.fragment.searchcourse.SearchCourseFragment;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

/**
 * description:搜索结果
 * The courses and the books matching the "searchKey" extra, one tab each. Tapping the search box
 * goes back to OucSearchActivity to change the keyword.
 */
public class OucSearchCourseActivity extends BaseActivity {
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;

    private ReportFragmentAdapter adapter;
    private Fragment[] fragments;
    /**
     * Tab titles, index for index with fragments: 0 is courses, 1 is books.
     */
    String[] nameList = {"课程", "图书"};
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_search_course);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        // If the extra is missing, searchKey becomes null and replaces the "" default.
        searchKey = getIntent().getStringExtra("searchKey");
        et_search.setText(searchKey);
        fragments = new Fragment[2];
        fragments[0] = new SearchCourseFragment(searchKey);
        fragments[1] = new SearchBookFragment(searchKey);
        adapter = new ReportFragmentAdapter(getSupportFragmentManager(), fragments, nameList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps the page that isn't shown alive, so switching tabs does not rebuild
        // either fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, nameList);
    }

    @OnClick({R.id.iv_back, R.id.llay_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both fall through to finish. This screen opens on top of the search screen, so
            // closing it brings that screen back to edit the keyword.
            case R.id.llay_search:
                finish();
                break;
            default:
                break;
        }
    }
}
