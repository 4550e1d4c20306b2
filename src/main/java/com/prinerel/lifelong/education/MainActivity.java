/*
 * Builds five tab fragments at start, keeps them in a list parallel to the tab views, and swaps
 * which one is shown in a single container when a tab is tapped. Start-up network work runs as a
 * chain through the presenter: the client-credentials token result triggers the Polyv settings
 * request, whose values then configure the Polyv SDK client. The home settings are fetched
 * alongside and stored on the OucUser singleton for other screens.
 */
package com.prinerel.lifelong.education;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.prinerel.lifelong.education.base.mvp.ApiClient;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CustomUpdateParser;
import com.prinerel.lifelong.education.bean.OucHomeSettingBean;
import com.prinerel.lifelong.education.bean.OucPoliviInitBean;
import com.prinerel.lifelong.education.bean.OucTokenBean;
import com.prinerel.lifelong.education.fragment.CoursesFragment;
import com.prinerel.lifelong.education.fragment.MineNewHomeFragment;
import com.prinerel.lifelong.education.fragment.NotesFragment;
import com.prinerel.lifelong.education.fragment.OnlineLearningFragment;
import com.prinerel.lifelong.education.fragment.secondversion.SecondHomeFragment;
import com.prinerel.lifelong.education.mvp.OucApiStores;
import com.prinerel.lifelong.education.mvp.polivi.OucMainInitPresenter;
import com.prinerel.lifelong.education.mvp.polivi.OucMainInitView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the app's tabs: one fragment instance per tab, switched in one container. Also makes the
 * start-up calls: a client token, the Polyv set-up values, the home settings and the update check.
 */
public class MainActivity extends MvpActivity<OucMainInitPresenter> implements OucMainInitView {

    private final List<TextView> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now shown, null until the first selectTab; selectTab compares against it to
     * skip a reselection and to know what to hide.
     */
    private Fragment current;

    @Override
    protected OucMainInitPresenter createPresenter() {
        return new OucMainInitPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are made anew below, so none is restored from a saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        addTab(R.id.tab_home, new SecondHomeFragment());
        addTab(R.id.tab_courses, new CoursesFragment());
        addTab(R.id.tab_learning, new OnlineLearningFragment());
        addTab(R.id.tab_notes, new NotesFragment());
        addTab(R.id.tab_mine, new MineNewHomeFragment());
        // Must come after all addTab calls, because selectTab reads fragments by index and
        // recolors every entry in tabs.
        selectTab(0);
        mvpPresenter.getToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials");
        mvpPresenter.getHomeSet();
        XUpdate.newBuild(this).updateUrl(ApiClient.serverUrl(OucApiStores.CeshiUrl + "/api/AppVersion"))
                .updateParser(new CustomUpdateParser()).update();
    }

    private void addTab(int tabId, Fragment fragment) {
        TextView tab = findViewById(tabId);
        tab.setVisibility(TextView.VISIBLE);
        // The index is fixed when the tab is added, so it equals this fragment's position in the
        // list; e.g. the third call captures 2, and tapping that tab selects fragments.get(2).
        final int index = fragments.size();
        tab.setOnClickListener(v -> selectTab(index));
        tabs.add(tab);
        fragments.add(fragment);
    }

    private void selectTab(int index) {
        Fragment fragment = fragments.get(index);
        if (fragment == current) {
            return;
        }
        // Fragments are hidden rather than replaced, so each tab keeps its views and state while
        // another is shown; only the first visit adds it to the container.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        // commitNow applies the change at once, so isAdded is already true the next time this tab
        // is chosen and current matches what is on screen.
        transaction.commitNow();
        current = fragment;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.common_blue : R.color.black_color_3));
        }
    }

    @Override
    public void getInitBean(OucPoliviInitBean text) {
        PolyvSDKClient.getInstance().settingsWithUserid(text.getUserid(), text.getSecretKey(), text.getReadToken(), text.getWriteToken());
    }

    @Override
    public void getToken(OucTokenBean token) {
        // Second step of the start-up chain: the access token from the client-credentials grant
        // authorizes the request whose answer arrives in getInitBean.
        mvpPresenter.getVideoSdkSettings(token.getAccess_token());
    }

    @Override
    public void getHomeSet(OucHomeSettingBean bean) {
        OucUser.getInstance().setHomeSetting(bean);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getDataFail(String str) {
    }
}
