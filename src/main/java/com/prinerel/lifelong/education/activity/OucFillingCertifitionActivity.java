/*
 * Collects the name for a course certificate and asks CertificationTitlePresenter to create it.
 * The course id and display name come from the intent extras "CourseId" and "courseName", and only
 * the name is shown. Saving checks the trimmed name and asks for confirmation in a
 * NameUpdateDialog. Only the dialog's confirm callback sends createCertifition. The presenter's
 * createCertifition callback shows a toast and closes the screen.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.CompletionCertificateListBean;
import com.prinerel.lifelong.education.bean.OucOrganizationBean;
import com.prinerel.lifelong.education.dialog.NameUpdateDialog;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitlePresenter;
import com.prinerel.lifelong.education.mvp.certificationtitle.CertificationTitleView;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.utils.ToastTool;

import java.util.List;

public class OucFillingCertifitionActivity extends MvpActivity<CertificationTitlePresenter> implements CertificationTitleView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llay_title)
    RelativeLayout llay_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_name)
    TextView et_name;
    /**
     * Both start empty but are overwritten in initView by getStringExtra, which returns null when
     * the extra is absent.
     */
    String courseId = "";
    String courseName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ouc_fill_certtifition);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        title.setText("填写证书信息");
        courseId = getIntent().getStringExtra("CourseId");
        courseName = getIntent().getStringExtra("courseName");
        tv_name.setText(courseName);
    }

    @Override
    protected CertificationTitlePresenter createPresenter() {
        return new CertificationTitlePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.llay_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llay_save://保存
                // Trimmed before the checks, so a name of only spaces counts as empty and spaces
                // at either end do not count toward the limit.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastTool.showToast("请填写名字", Toast.LENGTH_LONG);
                } else if (name.length() > 25) {
                    ToastTool.showToast("名字不能超过25个字符，请重新填写", Toast.LENGTH_LONG);
                } else {
                    // The request is not sent here; name and courseId are read inside the confirm
                    // callback below, so nothing is sent until the user confirms.
                    NameUpdateDialog dialog = new NameUpdateDialog(this, name);
                    dialog.setCallBack(new NameUpdateDialog.CallBack() {
                        @Override
                        public void doSure() {
                            // The dialog is dismissed first, then the create request goes out with
                            // the checked name.
                            dialog.dismiss();
                            mvpPresenter.createCertifition(courseId, name);
                        }
                    });

                    dialog.setPopupGravity(Gravity.CENTER);
                    dialog.showPopupWindow();
                }
                break;
        }
    }


    @Override
    public void getStatus(String response) {

    }

    @Override
    public void getCertificitionList(CompletionCertificateListBean completionCertificateListBean) {

    }

    @Override
    public void getOrigization(List<OucOrganizationBean> list) {

    }

    @Override
    public void createCertifition(String response) {
        // Success path: shows a toast and closes the screen, returning to the caller.
        ToastTool.showToast("证书生成成功", Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void getDataFail(String mgs) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
