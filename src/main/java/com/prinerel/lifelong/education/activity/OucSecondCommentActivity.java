/*
 * Shows one comment with its replies and lets the user reply to it, like it or its replies, and
 * delete a reply. onCreate binds the views, fills the header from the passed bean, sets up the
 * list and loads the first page. Presenter results come back through getCommentList,
 * createComment, dingCOmment, dingHeaderCOmment, deleteCOmment and getDataFail. loadData, reload
 * and getCommentList share isLoadMore and page. A successful reply or delete reloads from page 1
 * and posts OucCommentSuccessEvent on EventBus.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.OucCommentAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucCommentDetailBean;
import com.prinerel.lifelong.education.bean.OucCommentListBean;
import com.prinerel.lifelong.education.event.OucCommentSuccessEvent;
import com.prinerel.lifelong.education.mvp.secondcomment.OucSecCommentPresenter;
import com.prinerel.lifelong.education.mvp.secondcomment.OucSecCommentView;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;
import com.prinerel.lifelong.education.widget.GridItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * description:评论回复
 * The comment passed as "OucCommentDetailBean" on top, its replies paged below, and a collapsible
 * input that posts a reply. Liking the comment or a reply, and deleting one's own reply, need a
 * logged-in user; otherwise the login page opens.
 */
public class OucSecondCommentActivity extends MvpActivity<OucSecCommentPresenter> implements OucSecCommentView {
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView_study)
    RecyclerView recyclerView_study;
    @BindView(R.id.rlay_delete)
    RelativeLayout rlay_delete;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.llay_comment_min)
    LinearLayout llay_comment_min;
    @BindView(R.id.rrlay_comment_max)
    RelativeLayout rrlay_comment_max;

    /**
     * Holds the replies, not the header comment, which is drawn from commentBean.
     */
    OucCommentAdapter adapter;
    private OucCommentDetailBean commentBean;
    /**
     * True while responses should be appended. It is set when a load-more starts and reset only by
     * reload.
     */
    private boolean isLoadMore = false;
    /**
     * Next page to request, counted from 1. It advances in getCommentList after a page that has
     * more behind it, not when a request is sent.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_second_comment);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
        initRecycleview();
        loadData();
    }

    private void initView() {
        title.setText("评论详情");
        // The extra is required: without it, commentBean is null and the header lines below throw.
        commentBean = (OucCommentDetailBean) getIntent().getSerializableExtra("OucCommentDetailBean");
        // The comment itself is not deleted from here; only replies are.
        rlay_delete.setVisibility(View.GONE);
        // The input starts collapsed, with the small bar shown and the full editor hidden. onClick
        // and createComment swap these two.
        llay_comment_min.setVisibility(View.VISIBLE);
        rrlay_comment_max.setVisibility(View.GONE);
        GlideUtil.loadRoundImage(this, commentBean.getTargetUserAvatar(), iv_avator);
        tv_name.setText(commentBean.getTargetUserNickName());
        tv_content.setText(commentBean.getContent());
        showHeaderLike();
    }

    private void showHeaderLike() {
        // Adding "" turns the int into text. setText with a bare int would be read as a resource
        // id.
        tv_num.setText(commentBean.getDingNum() + "");
        if (commentBean.isHasRating()) {
            iv_like.setImageResource(R.mipmap.sec_dianzan_true);
        } else {
            iv_like.setImageResource(R.mipmap.sec_dianzan_icon);
        }
    }

    private void initRecycleview() {
        recyclerView_study.setLayoutManager(new LinearLayoutManager(this));
        GridItemDecoration decoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.driver));
        recyclerView_study.addItemDecoration(decoration);
        adapter = new OucCommentAdapter(null);
        recyclerView_study.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter ask for the next page when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                loadData();
            }
        }, recyclerView_study);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped reply, as opposed to commentBean at the top. Both branches act on
                // this reply's id.
                OucCommentDetailBean bean = (OucCommentDetailBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.llay_like:
                        if (OucUser.getInstance().isLogin()) {
                            // The result comes back through dingCOmment, which updates the
                            // matching row by id.
                            mvpPresenter.dingComment(bean.getId());
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    case R.id.tv_delete:
                        if (OucUser.getInstance().isLogin()) {
                            mvpPresenter.deleteComment(bean.getId());
                        } else {
                            startActivity(OucLoginWebviewActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadData() {
        // Replies are fetched by the parent comment's id, with the current page and limit.
        mvpPresenter.getCommentList(commentBean.getId(), page, limit);
    }

    /**
     * Returns to page 1 and to replacing mode, so the next response rebuilds the list from the
     * start.
     */
    private void reload() {
        isLoadMore = false;
        page = 1;
        loadData();
    }

    @Override
    protected OucSecCommentPresenter createPresenter() {
        return new OucSecCommentPresenter(this);
    }

    @OnClick({R.id.llay_comment_min, R.id.iv_back, R.id.llay_like, R.id.iv_suoxiao, R.id.llay_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_comment_min:
                llay_comment_min.setVisibility(View.GONE);
                rrlay_comment_max.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_suoxiao:
                llay_comment_min.setVisibility(View.VISIBLE);
                rrlay_comment_max.setVisibility(View.GONE);
                break;
            case R.id.llay_like:
                if (OucUser.getInstance().isLogin()) {
                    // The header's like goes through a separate presenter call, and its result
                    // comes back through dingHeaderCOmment.
                    mvpPresenter.dingHeaderComment(commentBean.getId());
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            case R.id.llay_send:
                if (OucUser.getInstance().isLogin()) {
                    // Trimmed, so text of only spaces counts as empty and is not sent.
                    String str_content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(str_content)) {
                        ToastTool.showToast("请输入评论内容", Toast.LENGTH_SHORT);
                    } else {
                        // The reply is posted under the header comment's id.
                        mvpPresenter.createComment(commentBean.getId(), str_content);
                    }
                } else {
                    startActivity(OucLoginWebviewActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {
        ToastTool.showToast(msg, Toast.LENGTH_SHORT);
        // Only an ongoing load-more is marked failed on the adapter. Other failures just show the
        // message.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getCommentList(OucCommentListBean bean) {
        if (bean.getPageListInfos() != null) {
            // Replaces the rows on a first load or reload, and appends them during load-more.
            if (!isLoadMore) {
                adapter.setNewData(bean.getPageListInfos());
            } else {
                adapter.addData(bean.getPageListInfos());
            }
            // Trace: pageNum 1 of pageCount 3 moves page to 2 and keeps load-more on. At pageNum 3
            // of 3, loadMoreEnd(true) stops further requests and hides the footer.
            if (bean.getPageNum() < bean.getPageCount()) {
                page++;
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            // A null list on a first load clears the rows and shows the empty layout. On a later
            // page it only ends load-more.
            if (!isLoadMore) {
                adapter.setNewData(null);
                View view = getLayoutInflater().inflate(R.layout.layout_empty, null);
                adapter.setEmptyView(view);
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void createComment(OucCommentDetailBean createCommentListBean) {
        llay_comment_min.setVisibility(View.VISIBLE);
        rrlay_comment_max.setVisibility(View.GONE);
        ToastTool.showToast("回复成功", Toast.LENGTH_LONG);
        et_content.setText("");
        // The box is cleared before this, so tapping send again with nothing typed shows the
        // empty-input toast rather than repeating the reply.
        reload();
        // The comment lists reload so that this comment's reply count is current.
        EventBus.getDefault().post(new OucCommentSuccessEvent());
    }

    @Override
    public void dingCOmment(OucCommentDetailBean dingComment) {
        // Ids are compared with equals, so each row's id must be non-null.
        for (OucCommentDetailBean data : adapter.getData()) {
            if (data.getId().equals(dingComment.getId())) {
                data.setHasRating(dingComment.isHasRating());
                data.setDingNum(dingComment.getDingNum());
            }
        }
        // Redraws the whole list, since the matching row's position is not kept.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dingHeaderCOmment(OucCommentDetailBean dingComment) {
        // Stored on commentBean, so showHeaderLike and any later redraw show the new state.
        commentBean.setHasRating(dingComment.isHasRating());
        commentBean.setDingNum(dingComment.getDingNum());
        showHeaderLike();
    }

    @Override
    public void deleteCOmment() {
        ToastTool.showToast("评论已删除", Toast.LENGTH_LONG);
        // The deleted reply is not removed locally; the list reloads from page 1 instead.
        reload();
        EventBus.getDefault().post(new OucCommentSuccessEvent());
    }
}
