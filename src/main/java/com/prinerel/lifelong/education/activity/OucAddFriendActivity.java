/*
 * Lets the user send a friend request, with an optional message, to the member passed in the
 * Intent. initView reads the member, sets the title, and resets two toggles and their icons to
 * off. A tap on iv_course or iv_store flips that toggle's own flag and icon. A tap on
 * llay_addfriend sends the target's user id and the trimmed message through
 * OucAddFriendsPresenter. When the success callback runs, the screen shows a toast and closes.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucBaseBean;
import com.prinerel.lifelong.education.bean.OucFriendBean;
import com.prinerel.lifelong.education.mvp.addfriend.OucAddFriendsPresenter;
import com.prinerel.lifelong.education.mvp.addfriend.OucAddFriendsView;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

/**
 * 申请添加好友
 */
public class OucAddFriendActivity extends MvpActivity<OucAddFriendsPresenter> implements OucAddFriendsView {
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.iv_course)
    ImageView iv_course;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    /**
     * Target member from the ConstUtil.ADD_FRIEND_MEMBER extra. It is null if the extra is
     * missing, and then a tap on llay_addfriend sends nothing.
     */
    protected OucFriendBean friendBean;
    /**
     * Two independent on/off choices, each tied to one icon. initView sets both to off.
     */
    protected boolean isCourseVisiable = false;
    protected boolean isstoreVisiable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_add_friend);
        ButterKnife.bind(this);
        //设置沉浸状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        //修改输入法和状态栏的颜色一致
        StatusBarUtil.setLightMode(this);
        initView();
    }

    @Override
    protected OucAddFriendsPresenter createPresenter() {
        return new OucAddFriendsPresenter(this);
    }

    private void initView() {
        title.setText("申请添加好友");
        friendBean = (OucFriendBean) getIntent().getSerializableExtra(ConstUtil.ADD_FRIEND_MEMBER);

        isCourseVisiable = false;
        iv_course.setImageResource(R.mipmap.add_un_icon);

        isstoreVisiable = false;
        iv_store.setImageResource(R.mipmap.add_un_icon);
    }


    @OnClick({R.id.iv_back, R.id.iv_course, R.id.iv_store, R.id.llay_addfriend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_course:
                // Each branch sets the flag and the icon together, so the icon always matches the
                // flag.
                if (isCourseVisiable) {
                    isCourseVisiable = false;
                    iv_course.setImageResource(R.mipmap.add_un_icon);
                } else {
                    isCourseVisiable = true;
                    iv_course.setImageResource(R.mipmap.add_is_icon);
                }
                break;
            case R.id.iv_store:
                if (isstoreVisiable) {
                    isstoreVisiable = false;
                    iv_store.setImageResource(R.mipmap.add_un_icon);
                } else {
                    isstoreVisiable = true;
                    iv_store.setImageResource(R.mipmap.add_is_icon);
                }
                break;
            case R.id.llay_addfriend:
                // Without a target member the tap does nothing. The message can be empty after
                // trimming and is sent unchecked.
                if (friendBean != null) {
                    String message = et_message.getText().toString().trim();
                    mvpPresenter.addFriends(friendBean.getUserId(), message);
                }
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
    public void getDataFail(String code) {

    }

    /**
     * Success callback for addFriends. It shows a long toast and then finishes, which returns to
     * the previous screen.
     */
    @Override
    public void AddFriends(OucBaseBean bean) {
        ToastTool.showToast("添加成功", Toast.LENGTH_LONG);
        finish();
    }
}
