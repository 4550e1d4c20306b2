/*
 * Shows and edits the signed-in user's profile: avatar, name, email, phone number and a grid of
 * interests. initView asks the presenter for two records, which come back through getUserInfo and
 * getStudent. The first fills the avatar, email and phone and is saved to OucUser. The second
 * fills the name and the interest grid and keeps the values sent with each later update. Name and
 * interest edits go through UploadStringDialog into updateStudent, and the avatar tap opens the
 * image picker whose result reaches presenter.compress in onActivityResult.
 */
package com.prinerel.lifelong.education.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.prinerel.lifelong.education.OucUser;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.adapter.GlideImageLoader;
import com.prinerel.lifelong.education.adapter.OucInterstAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucUserInfoBean;
import com.prinerel.lifelong.education.dialog.UploadStringDialog;
import com.prinerel.lifelong.education.event.OucLoginSuccessEvent;
import com.prinerel.lifelong.education.mvp.person.OucPersonInformationPresenter;
import com.prinerel.lifelong.education.mvp.person.OucPersonInformationView;
import com.prinerel.lifelong.education.utils.CommonOucUtil;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OucPersonInformationActivity extends MvpActivity<OucPersonInformationPresenter> implements OucPersonInformationView {

    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_avator)
    ImageView iv_avator;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.iv_tel_hide)
    ImageView iv_tel_hide;
    @BindView(R.id.recyclerView_interest)
    RecyclerView recyclerView_interest;

    OucInterstAdapter adapter;
    /**
     * Comma-separated interests as last loaded by getStudent; the add and name dialogs build their
     * updates from it, and local taps never change it.
     */
    private String defaultInsterste = "";
    /**
     * True while tv_tel shows the masked number; set by getUserInfo when a number exists and
     * flipped by the llay_hide tap.
     */
    boolean isHidetel = false;
    /**
     * preStudentBean comes from getStudent and is passed to every updateStudent call; studentBean
     * holds the record from getUserInfo and feeds the phone toggle.
     */
    OucUserInfoBean preStudentBean, studentBean;

    /**
     * Names from the student record and from the user info, sent next to the new values in
     * updateStudent and UpdateUserInfor.
     */
    private String preStudentName = "";
    private String preUserInfoName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_person_information);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
        initImagePicker();
    }

    /**
     * Configures the shared ImagePicker instance for a single image with cropping off, so these
     * settings apply to the ImageGridActivity opened from the avatar tap.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @Override
    protected OucPersonInformationPresenter createPresenter() {
        return new OucPersonInformationPresenter(this);
    }


    private void initView() {
        title.setText("个人资料");
        // Both requests go out together. getStudent always writes tv_name, while getUserInfo does
        // so only when it has a nickname, so the shown name comes from whichever of those writes
        // ran last.
        mvpPresenter.getUserInfo();
        mvpPresenter.getStudent();

        initAdapter();
    }

    private void initAdapter() {
        // Three tiles per row; the decoration gets the same column count and spacings of 20dp and
        // 10dp converted to pixels.
        recyclerView_interest.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_interest.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtil.dp2px(this, 20),
                DensityUtil.dp2px(this, 10)));
        // Starts empty; getStudent fills it and always ends the list with the add tile.
        adapter = new OucInterstAdapter(null);
        recyclerView_interest.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                OucUserInfoBean bean = (OucUserInfoBean) baseAdapter.getData().get(i);
                // The add tile is recognised by its userId marker, since the interest tiles built
                // in getStudent carry no userId.
                if (bean.getUserId() != null && bean.getUserId().equals(ConstUtil.ADD_INTERSTING)) {
                    // 添加
                    final UploadStringDialog uploadStringDialog = new UploadStringDialog(OucPersonInformationActivity.this, "", ConstUtil.TYPE_UPDATE_INTERSTE);
                    uploadStringDialog.setPopupGravity(Gravity.CENTER);
                    uploadStringDialog.showPopupWindow();
                    uploadStringDialog.setCallBack(new UploadStringDialog.CallBack() {
                        @Override
                        public void doSure(String picturePath) {
                            uploadStringDialog.dismiss();
                            String name = tv_name.getText().toString().trim();
                            // "未填写" is the placeholder getStudent shows for a missing nickname, so
                            // it is sent as null rather than as a name.
                            if ("未填写".equals(name)) {
                                name = null;
                            }
                            if (defaultInsterste.equals("")) {
                                mvpPresenter.updateStudent(preStudentBean, name, preStudentName, picturePath);
                            } else {
                                mvpPresenter.updateStudent(preStudentBean, name, preStudentName, defaultInsterste + "," + picturePath);
                            }
                        }
                    });

                } else {
                    // 删除
                    List<OucUserInfoBean> list = new ArrayList<>(baseAdapter.getData());
                    // A copy of the adapter's list is changed, not the list itself. The add tile is dropped
                    // before joining so it does not add an empty entry, and the screen refreshes
                    // only when the server data is reloaded.
                    list.remove(bean);
                    Iterator<OucUserInfoBean> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        OucUserInfoBean userInfoBean = iterator.next();
                        if (userInfoBean.getUserId() != null && userInfoBean.getUserId().equals(ConstUtil.ADD_INTERSTING)) {
                            iterator.remove();
                        }
                    }

                    String updateInster = "";
                    if (list.size() > 0) {
                        for (OucUserInfoBean userInfoBean : list) {
                            // The element equal to the last one gets no trailing comma. Example:
                            // tapping b in [a, b, c, add] leaves [a, c] once the add tile is
                            // removed, joined as "a,c". Removing the only interest gives an empty
                            // string.
                            if (userInfoBean.equals(list.get(list.size() - 1))) {
                                updateInster += userInfoBean.getInterest();
                            } else {
                                updateInster += userInfoBean.getInterest() + ",";
                            }
                        }
                    }

                    String name = tv_name.getText().toString().trim();
                    if ("未填写".equals(name)) {
                        name = null;
                    }
                    mvpPresenter.updateStudent(preStudentBean, name, preStudentName, updateInster);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_avator, R.id.tv_name, R.id.llay_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_avator:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 1 is the one onActivityResult checks before reading the picked
                // image.
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_name:
                final String name = tv_name.getText().toString().trim();
                // The dialog is prefilled with the shown text, which may be the "未填写" placeholder.
                final UploadStringDialog uploadStringDialog = new UploadStringDialog(this, name, ConstUtil.TYPE_UPDATE_NAME);
                uploadStringDialog.setPopupGravity(Gravity.CENTER);
                uploadStringDialog.showPopupWindow();
                uploadStringDialog.setCallBack(new UploadStringDialog.CallBack() {
                    @Override
                    public void doSure(String picturePath) {
                        uploadStringDialog.dismiss();
                        // The typed name goes to both records: to the student record through
                        // updateStudent, which keeps the loaded interests, and to the user info
                        // through UpdateUserInfor along with preUserInfoName.
                        mvpPresenter.updateStudent(preStudentBean, picturePath, preStudentName, defaultInsterste);
                        mvpPresenter.UpdateUserInfor(picturePath,preUserInfoName);
                    }
                });
                break;

            case R.id.llay_hide:
                // This toggles between the masked and the plain number. It reads studentBean, so
                // it does nothing until getUserInfo() has run.
                if (studentBean == null) {
                    break;
                }
                // isHidetel true means the masked number is showing, so this tap reveals the full
                // number; the other branch masks it again.
                if (isHidetel){
                    isHidetel = !isHidetel;
                    tv_tel.setText(studentBean.getPhonenumber());
                    iv_tel_hide.setImageResource(R.mipmap.tel_show_icon);

                } else {
                    isHidetel = !isHidetel;
                    tv_tel.setText(CommonOucUtil.hideMiddlePhone(studentBean.getPhonenumber()));
                    iv_tel_hide.setImageResource(R.mipmap.tel_hide_icon);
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
    public void getUserInfo(OucUserInfoBean userInfoBean) {
        // Kept so the phone toggle can show the unmasked number after only the masked one is on
        // screen.
        studentBean = userInfoBean;
        preUserInfoName = userInfoBean.getName();
        // getStudent posts the same event, so one opening of this screen posts it twice when both
        // loads succeed.
        EventBus.getDefault().post(new OucLoginSuccessEvent());
        if (userInfoBean.getAvatar() != null && !userInfoBean.getAvatar().equals("")) {
            GlideUtil.loadRoundImage(this, userInfoBean.getAvatar(), iv_avator);
        } else {
            iv_avator.setImageResource(R.mipmap.user_default_icon);
        }

        if (userInfoBean.getNickname() != null) {
            tv_name.setText(userInfoBean.getNickname());
        }
        OucUser.getInstance().saveUserInfo(userInfoBean);

        // An empty or null email shows a grey hint telling the user to set the email on the web
        // side.
        if (TextUtils.isEmpty(userInfoBean.getEmail())) {
            tv_email.setText("暂未设置，请到网页端设置邮箱");
            tv_email.setTextColor(getResources().getColor(R.color.black_color_9));
        } else {
            tv_email.setText(userInfoBean.getEmail());
        }

        // A number starts out masked with isHidetel true; without one the field is cleared and
        // isHidetel keeps its value.
        if (!TextUtils.isEmpty(userInfoBean.getPhonenumber())) {
            isHidetel = true;
            tv_tel.setText( CommonOucUtil.hideMiddlePhone(userInfoBean.getPhonenumber()));
            iv_tel_hide.setImageResource(R.mipmap.tel_hide_icon);
        } else {
            tv_tel.setText("");
        }
    }


    @Override
    public void getStudent(OucUserInfoBean studentBean) {
        preStudentBean = studentBean;
        preStudentName = studentBean.getName();
        // Reset first so that a record without interests clears any value left from an earlier
        // load.
        defaultInsterste = "";
        EventBus.getDefault().post(new OucLoginSuccessEvent());
        if (studentBean.getNickname() != null) {
            tv_name.setText(studentBean.getNickname());
        } else {
            tv_name.setText("未填写");
        }

        List<OucUserInfoBean> list = new ArrayList<>();
        OucUserInfoBean bean = new OucUserInfoBean();
        bean.setInterest("");
        bean.setUserId(ConstUtil.ADD_INTERSTING);
        if (studentBean.getInterest() != null && !studentBean.getInterest().equals("")) {
            defaultInsterste = studentBean.getInterest();
            // Each comma-separated piece becomes a tile with only the interest set; "a,b" gives
            // tiles a and b, then the add tile.
            String[] interstes = studentBean.getInterest().split(",");
            for (String interste : interstes) {
                OucUserInfoBean item = new OucUserInfoBean();
                item.setInterest(interste);
                list.add(item);
            }
        }
        // The add tile is placed last even when there are no interests, so the first one can still
        // be added.
        list.add(bean);
        adapter.setNewData(list);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result carrying picked items is handled; the toast appears when such a result has
        // no data or a request code other than 1.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    // Only the first image is used, in line with the select limit of 1; its path
                    // goes to the presenter's compress.
                    mvpPresenter.compress(images.get(0).path);
                }
            } else {
                Toast.makeText(this,"没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getDataFail(String msg) {

    }
}
