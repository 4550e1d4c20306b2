/*
 * Shows the home screen as a tabbed pager whose tabs come from a navigation list. onCreateView
 * inflates the layout once and reuses the cached view on later calls. On first inflation it binds
 * the views, makes the status bar translucent and light, wires the search bar and asks the
 * presenter for the list. getOrigization then builds one page per entry, either a web page for
 * external entries or a home page fragment otherwise, and attaches the pages to the ViewPager and
 * SlidingTabLayout. App-bar scroll offsets are broadcast over EventBus, and the scan button asks
 * for camera permission after an explanation dialog.
 */
package com.prinerel.lifelong.education.fragment.secondversion;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.jerey.permissiontools.Callback.PermissionCallbacks;
import com.cn.jerey.permissiontools.PermissionTools;
import com.google.android.material.appbar.AppBarLayout;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.MyCaptureActivity;
import com.prinerel.lifelong.education.activity.OucSearchActivity;
import com.prinerel.lifelong.education.adapter.ReportFragmentAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucDependentBean;
import com.prinerel.lifelong.education.bean.OucNavigationBean;
import com.prinerel.lifelong.education.event.SecondHomeRefreshEvent;
import com.prinerel.lifelong.education.mvp.navigation.OucNavigationPresenter;
import com.prinerel.lifelong.education.mvp.navigation.OucNavigationView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SecondHomeFragment extends MvpFragment<OucNavigationPresenter> implements OucNavigationView {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout_home)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage_home)
    ViewPager viewPager;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.llay_searchBar)
    RelativeLayout llay_searchBar;

    /**
     * adapter and fragments are replaced as a whole every time a tab list is applied. Nothing here
     * merges a new list with the old pages.
     */
    private ReportFragmentAdapter adapter;
    private Fragment[] fragments;

    /**
     * Cached root layout. It is kept across onCreateView calls, so the layout, bindings and
     * listeners are built only once per fragment instance.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucNavigationPresenter createPresenter() {
        return new OucNavigationPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to its old parent. Removing it
        // first matters because Android throws IllegalStateException when a view that already has
        // a parent is added to another container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_second_home, container, false);
        // Binding has to happen before initView and the offset listener, since both use the bound
        // fields. The Unbinder returned by bind is not kept, so the bindings last as long as the
        // cached view.
        ButterKnife.bind(this, view);

        //沉浸状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        StatusBarUtil.setLightMode(getActivity());

        initView();

        // i is 0 when the app bar is fully expanded and becomes negative as it collapses. For
        // example, i = 0 hides the divider line and i = -30 shows it. Every change, including 0,
        // is also posted as a SecondHomeRefreshEvent.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                EventBus.getDefault().post(new SecondHomeRefreshEvent(i));
                if (i >= 0) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }

    private void initView() {
        llay_searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OucSearchActivity.class);
            }
        });
        // Asks for the navigation list. getOrigization is the view callback that receives such a
        // list and builds the tabs from it.
        mvpPresenter.getorganizationName();
    }

    /**
     * Builds a single tab titled 推荐, holding a SecondHomePageFragment whose dependent has id
     * "home" and type "homepage". It uses the same pager setup as getOrigization.
     */
    public void showNoOr() {
        String[] title = new String[]{"推荐"};
        fragments = new Fragment[1];
        OucDependentBean dependentBeanBean = new OucDependentBean();
        dependentBeanBean.setDependentId("home");
        dependentBeanBean.setDependentType("homepage");
        fragments[0] = SecondHomePageFragment.newInstance(dependentBeanBean);
        adapter = new ReportFragmentAdapter(getActivity().getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, title);
        tabLayout.setMsgMargin(1, 10f, 0f);
    }

    @Override
    public void showLoading() {
        //没有effect
    }

    @Override
    public void hideLoading() {
        //没有effect
    }

    @Override
    public void getDataFail(String message) {
        //没有effect
    }

    /**
     * A null or empty list leaves the current pager and tabs as they are. Otherwise title i and
     * page i both come from entry i, so tabs and pages stay aligned. Example: [A internal, B
     * external] gives tabs A and B, with pages SecondHomePageFragment(A's dependent) and
     * SecondHomeWebviewFragment(B's external URL).
     */
    @Override
    public void getOrigization(List<OucNavigationBean> list) {
        List<String> listTitle = new ArrayList<>();
        if (list != null && list.size() > 0) {
            fragments = new Fragment[list.size()];
            for (int i = 0; i < list.size(); i++) {
                OucNavigationBean oucNavigationBean = list.get(i);
                listTitle.add(oucNavigationBean.getName());
                //页面实例化
                if (oucNavigationBean.isExternal()) {
                    fragments[i] = new SecondHomeWebviewFragment(oucNavigationBean.getExternalUrl());
                } else {
                    fragments[i] = SecondHomePageFragment.newInstance(oucNavigationBean.getDependent());
                }
            }
            // The titles are copied into an array because both the adapter and
            // tabLayout.setViewPager take a String[].
            String[] title = new String[listTitle.size()];
            for (int i = 0; i < listTitle.size(); i++) {
                title[i] = listTitle.get(i);
            }
            adapter = new ReportFragmentAdapter(getChildFragmentManager(), fragments, title);
            viewPager.setAdapter(adapter);
            // The ViewPager keeps up to two pages on each side of the current one alive, so moving
            // between nearby tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setViewPager(viewPager, title);
            tabLayout.setMsgMargin(1, 10f, 0f);
        }
    }

    /**
     * Only llay_scan is routed here. If camera permission is already granted, the scanner opens
     * directly. Otherwise a dialog that cannot be dismissed by tapping outside explains the use of
     * the camera, and only its agree button goes on to doOpenScan.
     */
    @OnClick({R.id.llay_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_scan:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(MyCaptureActivity.class);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("相机权限使用说明")
                            .setMessage("当您使用“扫码兑换”等功能时，我们需要访问您的设备摄像头以进行二维码识别。该权限仅在您使用相关功能时被激活，我们不会在未授权的情况下开启摄像头，也不会收集、存储、分享您的影像资料")
                            .setPositiveButton("同意", (dialog1, which) -> doOpenScan())
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .show();
                }
                break;
        }
    }

    /**
     * Requests CAMERA through PermissionTools with request code 111 and opens MyCaptureActivity
     * once the permission is granted. If it is denied, no page opens and the user stays on this
     * screen.
     */
    public void doOpenScan() {
        new PermissionTools.Builder(getActivity()).setOnPermissionCallbacks(new PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                startActivity(MyCaptureActivity.class);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                Log.e("", "");
            }
        }).setRequestCode(111).build().requestPermissions(Manifest.permission.CAMERA);
    }
}
