/*
 * Shows a course's notes in a paged RecyclerView. onViewCreated requests page 1, the presenter
 * replies through getNotesList, and scrolling to the end calls onLoadMoreRequested for the next
 * page. page and isLoadMore are shared across these calls: page advances only after a successful
 * reply, and isLoadMore decides whether a reply replaces or extends the list.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucCourseNotesAdapter;
import com.prinerel.lifelong.education.bean.OucNotesDetailBean;
import com.prinerel.lifelong.education.bean.OucNotesListBean;
import com.prinerel.lifelong.education.mvp.coursenotes.OucCourseNOtesPresenter;
import com.prinerel.lifelong.education.mvp.coursenotes.OucCourseNOtesView;

import razerdp.basepopup.BasePopupWindow;

/**
 * Lists one course's notes page by page; a note's delete removes it on the server and the list
 * reloads from page 1.
 */
public class CourseNotesDialog extends BasePopupWindow implements OucCourseNOtesView,
        BaseQuickAdapter.RequestLoadMoreListener {
    Activity activity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OucCourseNotesAdapter adapter;
    private OucCourseNOtesPresenter presenter;
    private String courseId;
    /**
     * The next page to request, starting at 1. It is advanced only in getNotesList, so a failed
     * request is retried with the same number.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isLoadMore = false;

    public CourseNotesDialog(Activity activity, String courseId) {
        super(activity);
        this.activity = activity;
        this.courseId = courseId;
        // Created before setContentView, so it exists before onViewCreated uses it.
        presenter = new OucCourseNOtesPresenter(this);
        setContentView(R.layout.dialog_course_notes);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A null list gives an empty adapter until the first reply arrives.
        adapter = new OucCourseNotesAdapter(null);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llay_delete:
                        OucNotesDetailBean bean = (OucNotesDetailBean) adapter.getData().get(position);
                        // Only the id is sent. The list is not changed here; it is reloaded once
                        // the presenter reports success through deleteNotes.
                        presenter.deleteNotes(bean.getId());
                        break;
                }
            }
        });
        presenter.getNotesList(courseId, page, limit);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void getNotesList(OucNotesListBean bean) {
        // A reply without PageListInfos leaves the list and page unchanged and does not end the
        // load-more state.
        if (bean.getPageListInfos() != null) {
            if (!isLoadMore) {
                adapter.setNewData(bean.getPageListInfos());
            } else {
                adapter.addData(bean.getPageListInfos());
            }
            // Example with pageCount 3: the replies for pages 1 and 2 advance page to 2 and then
            // 3. The reply for page 3 fails this test, and loadMoreEnd(true) stops further loads.
            if (bean.getPageNum() < bean.getPageCount()) {
                page = page + 1;
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        }
        // Runs even when PageListInfos is null, so a first reply with no notes shows the empty
        // layout.
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.layout_empty, recyclerView, false));
        }
    }

    @Override
    public void deleteNotes() {
        // Clearing isLoadMore makes the next reply replace the list instead of appending to it.
        isLoadMore = false;
        page = 1;
        presenter.getNotesList(courseId, page, limit);
    }

    @Override
    public void onLoadMoreRequested() {
        // Stays true after this, until a delete resets it.
        isLoadMore = true;
        presenter.getNotesList(courseId, page, limit);
    }

    /**
     * No loading indicator is shown for this dialog's requests.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getDataFail(String str) {
        // Only a load-more failure is reported, which lets the adapter offer a retry. A failed
        // first load or reload leaves the current list as it is.
        if (isLoadMore) {
            adapter.loadMoreFail();
        }
    }
}
