/*
 * Builds a rounded, white-backed image carousel from one item list and appends it to a given
 * vertical container, turning taps on its images into in-app screens or web pages. One static
 * method creates a wrapper layout and a Banner, binds an ImageAdapter over oucItemBean's items,
 * and attaches two listeners. The touch listener switches the shared swipe-refresh layout off
 * during sideways drags. The click listener reads the tapped item's target type and target path to
 * pick a destination.
 */
package com.prinerel.lifelong.education.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.CommonWebActivity;
import com.prinerel.lifelong.education.activity.OucCourseDetailMoodleActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.adapter.ImageAdapter;
import com.prinerel.lifelong.education.bean.OucColumnsBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucItemsListBean;
import com.prinerel.lifelong.education.widget.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

public class HomeAddViewtils {

    /**
     * Both listeners capture context, refreshLayout and oucItemBean, and the click handler looks
     * items up by position in the same getItems() list the adapter shows, so that list must not
     * change after this call.
     */
    public static void addBannerView(final Activity context, final VpSwipeRefreshLayout refreshLayout, LinearLayout liearlay, final OucColumnsBean bean, final OucItemsListBean oucItemBean) {

        // One-element arrays let the anonymous touch listener store the ACTION_DOWN point, since
        // captured locals must be effectively final.
        float[] startY = new float[1];
        float[] startX = new float[1];

        LinearLayout bannerlay = new LinearLayout(context);
        bannerlay.setBackgroundResource(R.drawable.common_conner_white);

        // Fixed 151dp height with 10dp side margins, converted to pixels for the current screen
        // density.
        int bannerheight = DensityUtil.dp2px(context, 151);
        LinearLayout.LayoutParams laypamram = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerheight);
        laypamram.leftMargin = DensityUtil.dp2px(context, 10);
        laypamram.rightMargin = DensityUtil.dp2px(context, 10);
        bannerlay.setLayoutParams(laypamram);

        Banner banner = new Banner(context);
        banner.setBannerRound(16);
        ViewGroup.LayoutParams inparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(inparams);
        bannerlay.addView(banner);
        // Only a host activity that is a LifecycleOwner gets the banner lifecycle observer; other
        // activities get none.
        if (context instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) context);
        }
        banner.setAdapter(new ImageAdapter(context, oucItemBean.getItems())).setIndicator(new CircleIndicator(context));
        // 横向滑动轮播图时禁用下拉刷新，抬起或取消后恢复
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Travel is measured from the last ACTION_DOWN point; e.g. down at (100,50) and
                // move to (160,70) gives disX 60 > disY 20, so refresh is turned off, while a move
                // with disY >= disX leaves it as it was.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        startY[0] = event.getY();
                        startX[0] = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        float endX = event.getX();
                        float disX = Math.abs(endX - startX[0]);
                        float disY = Math.abs(endY - startY[0]);
                        if (disX > disY) {
                            refreshLayout.setEnabled(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        refreshLayout.setEnabled(true);
                        break;
                }
                // Returning false leaves the event unconsumed, so the Banner still does its own
                // paging and click handling.
                return false;
            }
        });

        // Auto-looping is off, so pages change only when the user swipes.
        banner.isAutoLoop(false);
        // getAdapter returns the ImageAdapter set above, so clicks are reported with positions
        // into the same item list.
        banner.getAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A null item at the tapped position is ignored.
                OucItemBean datas = oucItemBean.getItems().get(position);
                if (datas != null) {
                    // "Url" opens the target as-is, "Local" parses it as an in-app path, and
                    // "None" or any other type does nothing.
                    if ("Url".equals(datas.getTargetType())) {
                        //链接直接在网页中打开
                        CommonWebActivity.startActivity(context, datas.getTitle(), datas.getTarget());
                    } else if ("Local".equals(datas.getTargetType())) {
                        // A null target does nothing; the Event test below is case-sensitive and
                        // matches that text anywhere in the path.
                        if (datas.getTarget() != null) {
//                        例：/courseDetails/0746c465-ee5a-07ed-8425-60bcdd222311/M0105|"像我一样教孩子"小学亲子阅读指导 微视频课程
//                        例：/educationCourseDetails/6c7d9bdb-1f01-4371-6146-460def6fcea2E本科学历教育
//                        例：/externalCourseDetails/6c7d9bdb-1f01-4371-6146-460def6fcea2/野生动物保护

                            if (!datas.getTarget().contains("Event")) {
                                //站内普通跳转
                                String[] strarr = datas.getTarget().split("/");
                                // The leading slash makes element 0 of the split empty, so the
                                // route name is element 1; e.g. "/courseDetails/abc/M01" gives
                                // type courseDetails, courseId abc and lastCode M01, and missing
                                // segments stay empty strings.
                                String type = "";
                                String courseId = "";
                                String lastCode = "";
                                if (strarr != null && strarr.length > 1) {
                                    type = strarr[1];
                                }
                                if (strarr != null && strarr.length > 2) {
                                    courseId = strarr[2];
                                }

                                if (strarr != null && strarr.length > 3) {
                                    lastCode = strarr[3];
                                }
                                // type is never null here because it starts as an empty string.
                                if (type.equals("courseDetails")) {
                                    // The video detail screen gets the path's third segment as
                                    // LastModuleCode and an empty sourceId.
                                    Intent intent = new Intent(context, OucSecDetailVideoActivity.class);
                                    intent.putExtra("LastModuleCode", lastCode);
                                    intent.putExtra("courseId", courseId);
                                    intent.putExtra("sourceId", "");
                                    context.startActivity(intent);
                                } else if (type.equals("educationCourseDetails")) {
                                    // The education and external routes both open the same detail
                                    // screen with only the course id.
                                    Intent intent = new Intent(context, OucCourseDetailMoodleActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    context.startActivity(intent);
                                } else if (type.equals("externalCourseDetails")) {
                                    Intent intent = new Intent(context, OucCourseDetailMoodleActivity.class);
                                    intent.putExtra("courseId", courseId);
                                    context.startActivity(intent);
                                } else {
                                    //其它类别的直接网页去解析
                                    String url = "https://edu-portal.example" + datas.getTarget();
                                    // Any other route is opened as a web page by prefixing the
                                    // portal base address to the raw target path, with the item
                                    // title as page title.
                                    CommonWebActivity.startActivity(context, datas.getTitle(), url);
                                }
                            } else {
                                //包含Event的链接直接网页打开
                                String url = "https://edu-portal.example" + datas.getTarget();
                                CommonWebActivity.startActivity(context, datas.getTitle(), url);
                            }
                        }
                    } else if ("None".equals(datas.getTargetType())) {
                        //不做任何操作
                    }
                }
            }
        });
        // Added after all listeners are set, so the banner becomes the last child of liearlay.
        liearlay.addView(bannerlay);
    }

}
