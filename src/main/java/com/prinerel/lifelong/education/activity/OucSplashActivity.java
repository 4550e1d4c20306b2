/*
 * Shows one of five splash images and fades it in from 10% to full opacity over ANIMATION_TIME
 * milliseconds, then opens MainActivity and closes itself. showSplash chooses the image from a
 * cached string stored under ConstUtil.LOADING_SPLASH_INDEX. When that string is empty, any of the
 * five images may be picked at random. Otherwise only the images whose index digit appears in the
 * string are candidates.
 */
package com.prinerel.lifelong.education.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinerel.lifelong.education.MainActivity;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.base.BaseActivity;
import com.prinerel.lifelong.education.bean.OucSplashImageBean;
import com.prinerel.lifelong.education.utils.ACache;
import com.prinerel.lifelong.education.utils.ConstUtil;
import com.prinerel.lifelong.education.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OucSplashActivity extends BaseActivity{

    //设置闪屏动画时间
    public static final int ANIMATION_TIME = 3000;

    @BindView(R.id.splash)
    LinearLayout splash;
    @BindView(R.id.iv_splash)
    ImageView iv_splash;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, since the lookup searches the window's view tree.
        ButterKnife.bind(this);
        //修改状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        initView();
    }


    private void initView() {

        // The image is set before the animation starts, so the fade shows the chosen picture.
        showSplash();

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(ANIMATION_TIME);
        iv_splash.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startActivity(MainActivity.class);
                // finish removes the splash from the back stack, so pressing back in MainActivity
                // does not return here.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public void showSplash(){

        Random random = new Random();

        final int id[] = {R.mipmap.loading_a0,R.mipmap.loading_a1,R.mipmap.loading_a2,R.mipmap.loading_a3,R.mipmap.loading_a4};

        String loading = ACache.get(getContext()).getAsString(ConstUtil.LOADING_SPLASH_INDEX);

        if(TextUtils.isEmpty(loading)){
            // nextInt(5) yields 0 to 4, one value per entry of id.
            int nextInt = random.nextInt(5);
            iv_splash.setImageResource(id[nextInt]);
        }else {
            List<OucSplashImageBean> array = new ArrayList<>();

            for(int i=0 ; i<id.length ; i++){
                OucSplashImageBean imageBean = new OucSplashImageBean();
                imageBean.setImageShow(id[i]);
                // Matching is by substring, so a cached "13" keeps images 1 and 3. If no digit
                // from 0 to 4 appears, array stays empty and no image is set here.
                if(loading.contains(Integer.toString(i))){
                    array.add(imageBean);
                }
            }
            if(array.size() == 1){
                iv_splash.setImageResource(array.get(0).getImageShow());
            }
            if(array.size()>1){
                int nextInt = random.nextInt(array.size());
                iv_splash.setImageResource(array.get(nextInt).getImageShow());
            }

        }
    }
}
