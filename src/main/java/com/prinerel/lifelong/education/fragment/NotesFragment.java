/*
 * Shows the signed-in user's notes in a paged list with pull-to-refresh and load-more, and lets
 * the user select one note to delete, edit a note's text in a bottom dialog, or open the note's
 * course video. Requests go to OucNotesPresenter, which answers through the OucNotesView callbacks
 * in this fragment. The page, limit and isLoadMore fields carry the paging state from a request to
 * its answer. Refresh, delete, update and login all reset to page 1 so the answer replaces the
 * list, while load-more appends to it. Each time the fragment enters, a token refresh checks the
 * login state, and the result switches between the note list and a login prompt.
 */
package com.prinerel.lifelong.education.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.OucLoginWebviewActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.adapter.OucNotesAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpFragment;
import com.prinerel.lifelong.education.bean.OucNotesDetailBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.dialog.CommonUpdateDialog;
import com.prinerel.lifelong.education.event.OucLoginOutEvent;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.notes.OucNotesPresenter;
import com.prinerel.lifelong.education.mvp.notes.OucNotesView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotesFragment extends MvpFragment<OucNotesPresenter> implements OucNotesView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The note last tapped through an item child view; the edit dialog's confirm callback reads
     * this field when it sends the update.
     */
    OucNotesDetailBean detailBean;
    @BindView(R.id.freshlayout_study)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    OucNotesAdapter notesAdapter;
    private View view;
    /**
     * Tells getNotesList whether an answer appends to the list (true, set by load-more) or
     * replaces it (false, set by every reset to page 1).
     */
    private boolean isLoadMore = false;
    /**
     * Whether delete mode is on; only the settings button toggles it.
     */
    private boolean isDelete = false;
    /**
     * The next page to request, starting at 1; it moves forward only when an answer reports that
     * more pages remain.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int limit = 10;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.llay_delete_content)
    LinearLayout llay_delete_content;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.llay_setting)
    LinearLayout llay_setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OucNotesPresenter createPresenter() {
        return new OucNotesPresenter(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a second call only detaches it from its old parent and
        // returns it; registration, binding and the first load run only once.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_notes, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // Status bar setup comes after binding because it needs the bound llay_title.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, llay_title);
        StatusBarUtil.setLightMode(getActivity());
        initView();
        initAdapter();
        return view;
    }

    private void initAdapter() {
        refreshLayout.setColorSchemeResources(R.color.common_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data; getNotesList fills it later.
        notesAdapter = new OucNotesAdapter(null);
        // Scrolling near the end of this recycler view triggers onLoadMoreRequested.
        notesAdapter.setOnLoadMoreListener(this, recyclerView_study);
        recyclerView_study.setAdapter(notesAdapter);
        notesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                detailBean = (OucNotesDetailBean) adapter.getData().get(position);
                List<OucNotesDetailBean> data = adapter.getData();
                // Selecting a note first clears every other note's flag, so at most one note is
                // marked for the delete button.
                if (view.getId() == R.id.llay_select) {
                    for (OucNotesDetailBean bean : data) {
                        bean.setSelect(false);
                    }
                    detailBean.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
                // Tapping the note text opens an edit dialog; confirming sends the new content
                // with the stored note and closes the dialog, and the success answer reloads the
                // list through updateNotes.
                if (view.getId() == R.id.llay_note) {
                    final CommonUpdateDialog dialog = new CommonUpdateDialog(getActivity(), detailBean);
                    dialog.setPopupGravity(Gravity.BOTTOM);//设置show的位置
                    dialog.showPopupWindow();
                    dialog.setCallBack(new CommonUpdateDialog.CallBack() {
                        @Override
                        public void doSure(String content) {
                            mvpPresenter.updateNotes(content, detailBean);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        notesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucNotesDetailBean bean = (OucNotesDetailBean) adapter.getData().get(position);
                // Opens the video page of the note's course, passing the module id, course id and
                // the course's source id.
                Intent intent = new Intent(getActivity(), OucSecDetailVideoActivity.class);
                intent.putExtra("LastModuleCode", bean.getModuleId());
                intent.putExtra("courseId", bean.getCourseId());
                intent.putExtra("sourceId", bean.getCourse().getSourceId());
                getActivity().startActivity(intent);
            }
        });
    }
    private void initView() {
        // Starts outside delete mode, with the delete icon shown and both the delete label and the
        // bottom delete bar hidden.
        iv_delete.setVisibility(View.VISIBLE);
        tv_delete.setVisibility(View.GONE);
        llay_delete_content.setVisibility(View.GONE);
        mvpPresenter.getNotesList(page, limit);
    }

    @Override
    public void getDataFail(String msg) {
        // A failure stops the refresh spinner and, if a load-more was running, marks it failed;
        // page is not advanced, so a retry asks for the same page.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (notesAdapter != null && notesAdapter.isLoading()) {
            notesAdapter.loadMoreFail();
        }
    }

    /**
     * A null page list leaves the current data in place and shows the empty layout only on a fresh
     * load; during load-more it ends loading with the end footer hidden.
     */
    @Override
    public void getNotesList(OucNotesListBean bean) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                notesAdapter.setNewData(bean.getPageListInfos());
            } else {
                notesAdapter.addData(bean.getPageListInfos());
            }
            // Example: an answer with pageNum 1 and pageCount 3 moves page from 1 to 2 and keeps
            // load-more open; with pageNum 3 and pageCount 3, page stays the same and load-more
            // ends.
            if (bean.getPageNum() < bean.getPageCount()) {
                page = page + 1;
                notesAdapter.loadMoreComplete();
            } else {
                notesAdapter.loadMoreEnd(true);
            }
        } else {
            if (!isLoadMore) {
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                notesAdapter.setEmptyView(view);
            } else {
                notesAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void deleteNotes() {
        // Runs after a delete succeeds and reloads from page 1, so the new list replaces the old
        // one.
        isLoadMore = false;
        page = 1;
        mvpPresenter.getNotesList(page, limit);
    }

    @Override
    public void updateNotes() {
        // Same reset as after a delete, so the edited text shows in a fresh list.
        isLoadMore = false;
        page = 1;
        mvpPresenter.getNotesList(page, limit);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh; resetting both values makes the answer replace the list instead of
        // appending to it.
        isLoadMore = false;
        page = 1;
        mvpPresenter.getNotesList(page, limit);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next page, because the last successful answer advanced it.
        isLoadMore = true;
        mvpPresenter.getNotesList(page, limit);
    }

    @OnClick({R.id.llay_delete, R.id.llay_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llay_delete:
                // An empty id means no note is selected; the loop keeps the id of the last
                // selected note, which is the only one while the select handler keeps a single
                // flag set.
                String noteId = "";
                for (OucNotesDetailBean bean : notesAdapter.getData()) {
                    if (bean.isSelect()) {
                        noteId = bean.getId();
                    }
                }
                if (TextUtils.isEmpty(noteId)) {
                    ToastTool.showToast("请先选择要删除的笔记", Toast.LENGTH_SHORT);
                } else {
                    mvpPresenter.deleteNotes(noteId);
                }
                break;
            case R.id.llay_setting:
                // Leaving delete mode hides the delete bar and label and shows the icon, and
                // entering does the reverse; both pass the mode to the adapter and redraw every
                // row.
                if (isDelete) {
                    isDelete = false;
                    iv_delete.setVisibility(View.VISIBLE);
                    llay_delete_content.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    notesAdapter.setDoDelete(false);
                    notesAdapter.notifyDataSetChanged();
                } else {
                    isDelete = true;
                    iv_delete.setVisibility(View.GONE);
                    llay_delete_content.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.VISIBLE);
                    notesAdapter.setDoDelete(true);
                    notesAdapter.notifyDataSetChanged();

                }
                break;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the entering transition checks login. A logged-in user's token is refreshed first
        // and the result picks the logged-in or logged-out view, while a logged-out user gets the
        // logged-out view at once.
        if (enter) {
            if (OucUser.getInstance().isLogin()) {
                OucUser.getInstance().doRefreshToken();
                OucUser.getInstance().setCallback(new OucUser.RefreshCallback() {
                    @Override
                    public void reshTokenStatus(boolean isFresh) {
                        if (isFresh) {
                            //刷新成功
                            loginSuccessView();
                        } else {
                            //刷新失败
                            logoutInitView();
                        }
                    }
                });
            } else {
                logoutInitView();
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    //设置登录状态
    public void loginSuccessView() {
        // Replaces the login prompt with the plain empty layout, shows the settings button and
        // loads page 1 as a fresh list.
        View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
        notesAdapter.setEmptyView(view);
        llay_setting.setVisibility(View.VISIBLE);
        isLoadMore = false;
        page = 1;
        mvpPresenter.getNotesList(page, limit);
    }

    //设置未登录状态
    public void logoutInitView() {
        llay_setting.setVisibility(View.GONE);
        // Clears the list and shows the login prompt, whose login area opens the login web page;
        // nothing here runs if the adapter has not been created yet.
        if (notesAdapter != null) {
            notesAdapter.setNewData(null);
            View view = getLayoutInflater().inflate(R.layout.layout_empty_login, null);
            notesAdapter.setEmptyView(view);
            RelativeLayout rrlay_login = view.findViewById(R.id.rrlay_login);
            rrlay_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(OucLoginWebviewActivity.class);
                }
            });
        }
    }

    //登录成功界面刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginSuccessEvent event) {
        // Login and logout events arrive on the main thread and apply the same view changes as the
        // token check.
        loginSuccessView();
    }

    //退出登录界面刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OucLoginOutEvent event) {
        logoutInitView();
    }
}
