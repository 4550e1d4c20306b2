/*
 * Screen listing the user's certificates in tabs, one per organization the presenter returns.
 * onCreate binds views and asks the presenter for the organizations. The presenter answers through
 * getOrigization, which builds a title and a CourseCertificationFragment per entry and hands both
 * arrays to a ReportFragmentAdapter. That adapter is shared by the ViewPager and the sliding tab
 * strip. The remaining view callbacks do nothing on this screen.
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
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.fragment.CourseCertificationFragment;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitlePresenter;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitleView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.List;

/**
 * 我的证书: one tab per certificate type the server lists, each paging that type's certificates.
 */
public class OucCompletionCertificateActivity extends MvpActivity<CertificationTitlePresenter> implements CertificationTitleView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    SlidingTabLayout mtabLayout;
    @BindView(R.id.viewpage)
    ViewPager viewPager;
    /**
     * Filled by getOrigization, with fragment i matching title i; stays null until that callback
     * brings a non-empty list.
     */
    private Fragment[] mfragments;
    private ReportFragmentAdapter madapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_completion_certificate);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        title.setText("我的证书");
        // Requested only after ButterKnife.bind, because the reply writes into viewPager and
        // mtabLayout, which must already be bound.
        mvpPresenter.getorganizationName();
    }

    @Override
    protected CertificationTitlePresenter createPresenter() {
        return new CertificationTitlePresenter(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getOrigization(List<OucOrganizationBean> list) {
        // A null or empty list leaves the pager without an adapter and the tab strip empty. For
        // three entries, three titles and three fragments are built, each fragment created with
        // its own entry's id.
        if (list != null && list.size() > 0) {
            String[] mTitles = new String[list.size()];
            mfragments = new Fragment[list.size()];
            for (int i = 0; i < list.size(); i++) {
                mTitles[i] = list.get(i).getName();
                mfragments[i] = CourseCertificationFragment.newInstance(list.get(i).getId());
            }
            madapter = new ReportFragmentAdapter(getSupportFragmentManager(), mfragments, mTitles);
            viewPager.setAdapter(madapter);
            // Keeps up to two pages on each side of the current one in memory instead of
            // ViewPager's default of one.
            viewPager.setOffscreenPageLimit(2);
            // The tab strip takes the same titles array as the adapter, so tab labels and pages
            // line up by index.
            mtabLayout.setViewPager(viewPager, mTitles);
        }
    }

    @Override
    public void createCertifition(String url) {

    }

    @Override
    public void getStatus(String str) {

    }

    @Override
    public void getCertificitionList(CompletionCertificateListBean completionCertificateListBean) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
