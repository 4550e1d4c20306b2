/*
 * Builds a channel page whose sections are defined by server data rather than by a fixed layout.
 * initView reads the channel name and type from the intent and asks the presenter for the
 * "Channel" data, which comes back through getHomeData. getHomeData parses the release JSON into
 * rows and columns and hands each column to a builder chosen by its column type. Each builder
 * appends a view to llay_button, so sections appear in the order the columns arrive. The course
 * and book sections start out empty and are filled later by getCourseTypeList and getBookTypeList
 * through the adapter each builder passed to the presenter.
 */
package com.prinerel.lifelong.education.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.adapter.ImageAdapter;
import com.prinerel.lifelong.education.adapter.MyGridViewAdapter;
import com.prinerel.lifelong.education.adapter.MyViewPagerAdapter;
import com.prinerel.lifelong.education.adapter.OucBookCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeCourseTypeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeImageAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeNoticeAdapter;
import com.prinerel.lifelong.education.adapter.OucHomeRankTypeAdapter;
import com.prinerel.lifelong.education.base.mvp.MvpActivity;
import com.prinerel.lifelong.education.bean.OucColumnsBean;
import com.prinerel.lifelong.education.bean.OucHomeBean;
import com.prinerel.lifelong.education.bean.OucHomeNoticeListBean;
import com.prinerel.lifelong.education.bean.OucItemBean;
import com.prinerel.lifelong.education.bean.OucItemsListBean;
import com.prinerel.lifelong.education.bean.OucMybean;
import com.prinerel.lifelong.education.bean.OucRowsBean;
import com.prinerel.lifelong.education.bean.OucRowsListBean;
import com.prinerel.lifelong.education.bean.OucTypeCourseListBean;
import com.prinerel.lifelong.education.bean.RankTopCourseBean;
import com.prinerel.lifelong.education.mvp.home.OucHomePresenter;
import com.prinerel.lifelong.education.mvp.home.OucHomeView;
import com.prinerel.lifelong.education.utils.DensityUtil;
import com.prinerel.lifelong.education.utils.GlideUtil;
import com.prinerel.lifelong.education.utils.JsonTool;
import com.prinerel.lifelong.education.utils.StatusBarUtil;
import com.prinerel.lifelong.education.widget.NoScrollLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道页面
 */
public class OucChannelPageActivity extends MvpActivity<OucHomePresenter> implements OucHomeView {
    /**
     * Sits outside llay_button and is only revealed and wired by addSearchBar, so a SearchBar
     * column shows this fixed bar instead of adding a new view.
     */
    @BindView(R.id.llay_searchBar)
    LinearLayout llay_searchBar;
    @BindView(R.id.relay_banner)
    RelativeLayout relay_banner;
    /**
     * Bound but not used below; addBannerView creates a new Banner for each Carousel column, and
     * its local variable shadows this field.
     */
    @BindView(R.id.banner)
    com.youth.banner.Banner banner;
    /**
     * Every section built from the release data is added here with addView, top to bottom in row
     * and column order; nothing here removes views, so a second getHomeData call would append a
     * second copy of every section.
     */
    @BindView(R.id.llay_button)
    LinearLayout llay_button;
    /**
     * Shows the "channelName" intent extra set in initView.
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.llay_title)
    RelativeLayout llay_title;

    /**
     * Overwritten in initView by the "channelType" extra, which is null when the intent lacks it,
     * and then sent to the presenter.
     */
    private String channelType = "";

    /**
     * Column type keys, matched with exact, case-sensitive equals against getColumnType; a column
     * whose type is none of these eight is skipped without building anything.
     */
    private static final String SEARCHBAR = "SearchBar";//搜索栏
    private static final String BUTTONLIST = "ButtonList";//按键列表
    private static final String IMAGELINKLIST = "ImageLinkList";//合作伙伴
    private static final String TEXTLINKLIST = "TextLinkList";//广告
    private static final String NEWESTSPECIALBOOKLIST = "NewestSpecialBookList";//最新专辑
    private static final String NEWESTSPECIALCOURSELIST = "NewestSpecialCourseList";//最新专题
    private static final String IMAGELINK = "ImageLink";//单张图片宣传
    private static final String CAROUSElTYPE = "Carousel";//轮播


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_page);
        // Binding must follow setContentView and come before anything reads the @BindView fields,
        // since the status bar helper receives llay_title and initView writes title, and both are
        // null until this runs.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, llay_title);
        StatusBarUtil.setLightMode(this);
        // Runs last so the data request only starts once every bound view exists.
        initView();

    }

    @Override
    protected OucHomePresenter createPresenter() {
        // The activity itself is passed as the OucHomeView, so presenter results arrive through
        // getHomeData, getCourseTypeList and getBookTypeList in this class.
        return new OucHomePresenter(this);
    }
    private void initView() {
        // doButtonClick supplies both of these extras when the page reopens itself for another
        // channel.
        String channelName = getIntent().getStringExtra("channelName");
        title.setText(channelName);

        channelType = getIntent().getStringExtra("channelType");
        // The sections are only built once getHomeData receives the result; until then the page
        // shows just the title bar.
        mvpPresenter.getHomeData("Channel",channelType);//调用接口数据
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only the back button is bound here, and it closes this page, returning to whichever page
        // opened it, which may be another channel page.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }
    //获取首页数据
    @Override
    public void getHomeData(OucHomeBean bean) {
        // The release field holds a JSON string of its own; if it does not parse into rows, the
        // method returns without building anything.
        OucRowsListBean rowsListBean = JsonTool.fromJson(bean.getRelease(), OucRowsListBean.class);
        if (rowsListBean != null) {
            for (OucRowsBean rowsBean : rowsListBean.getRows()) {
                // Rows marked "PC" are skipped; every other value, including a null display
                // method, is shown, because equals is called on the constant.
                if (!"PC".equals(rowsBean.getClientDisplayMethod())) {
                    if (rowsBean.getColumns() != null) {
                        for (OucColumnsBean columnsBean : rowsBean.getColumns()) {
                            // Null columns are skipped, as are rows whose column list is null.
                            if (columnsBean != null) {
                                // Every branch except SearchBar and ImageLink parses the column's
                                // data string into an OucItemsListBean here; ImageLink parses its
                                // data as a single item inside initImageView, and each builder
                                // checks for a null parse itself.
                                if (CAROUSElTYPE.equals(columnsBean.getColumnType())) {//"Carousel"轮播
                                    OucItemsListBean carouselBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                    addBannerView(columnsBean, carouselBean);//广告
                                } else if (SEARCHBAR.equals(columnsBean.getColumnType())) {//搜索栏
                                    addSearchBar();
                                } else if (BUTTONLIST.equals(columnsBean.getColumnType())) {//按钮列表
                                    OucItemsListBean buttonListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                    initButtonList(columnsBean, buttonListBean);
                                } else if (IMAGELINK.equals(columnsBean.getColumnType())) {//单张图片
                                    initImageView(columnsBean);
                                } else if (IMAGELINKLIST.equals(columnsBean.getColumnType())) {//合作伙伴
                                    OucItemsListBean imageListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                    initImageListVIew(columnsBean, imageListBean);
                                } else if (NEWESTSPECIALCOURSELIST.equals(columnsBean.getColumnType())) {//"最新专题"
                                    OucItemsListBean specialListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                    initCourse(columnsBean, specialListBean);
                                } else if (TEXTLINKLIST.equals(columnsBean.getColumnType())) {//显示文本行的推荐位
                                    OucItemsListBean bookListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                    initText(columnsBean, bookListBean);
                                } else if (NEWESTSPECIALBOOKLIST.equals(columnsBean.getColumnType())) {//最新专集
                                    OucItemsListBean bookListBean = JsonTool.fromJson(columnsBean.getData(), OucItemsListBean.class);
                                    initBook(columnsBean, bookListBean);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void initText(OucColumnsBean columnsBean, OucItemsListBean bookListBean) {
        // Nothing is added when the data did not parse or has no items; when there are several
        // items, only the first item's title is shown.
        if (bookListBean != null) {
            if (bookListBean.getItems() != null) {
                if (bookListBean.getItems().size() > 0) {
                    View view = LayoutInflater.from(this).inflate(R.layout.view_home_text_link, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    llay_button.addView(view);
                    // isHideHeader hides the section header, otherwise the column title is shown;
                    // initImageView uses the same switch.
                    if (columnsBean.isHideHeader()) {
                        tv_title.setVisibility(View.GONE);
                    } else {
                        tv_title.setText(columnsBean.getTitle());
                        tv_title.setVisibility(View.VISIBLE);
                    }
                    tv_content.setText(bookListBean.getItems().get(0).getTitle());
                }
            }
        }
    }


    //最新专题
    private void initCourse(OucColumnsBean columnsBean, OucItemsListBean specialListBean) {
        // The list is added to llay_button at once with an empty adapter, so the section keeps its
        // place among the other columns while its rows are fetched; the presenter later fills this
        // same adapter through getCourseTypeList.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        OucHomeCourseTypeAdapter adapter = new OucHomeCourseTypeAdapter(null);
        recyclerView.setAdapter(adapter);
        //设置RecyclerView的宽高和边距
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = DensityUtil.dp2px(this, 10);
        params.rightMargin = DensityUtil.dp2px(this, 10);
        params.topMargin = DensityUtil.dp2px(this, 15);
        recyclerView.setLayoutParams(params);
        llay_button.addView(recyclerView);
        if (specialListBean != null) {
            if (specialListBean.getItems() != null) {
                if (specialListBean.getItems().size() > 0) {
                    // Each item contributes only its special id, tagged "4", while initBook tags
                    // its ids "3"; the request is sent only when there is at least one item,
                    // otherwise the empty list stays in the layout.
                    List<OucMybean> list = new ArrayList<>();
                    for (OucItemBean bean : specialListBean.getItems()) {
                        list.add(new OucMybean(bean.getSpecialId(), "4"));
                    }
                    mvpPresenter.getHomeCourses(list, adapter);//获取最新专题
                }
            }
        }
        // The clicked row is taken from the adapter's data, which is the OucTypeCourseListBean
        // list set by getCourseTypeList, and its id is passed to OucSpecialCourseActivity as
        // "specialId".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucTypeCourseListBean bean = (OucTypeCourseListBean) adapter.getData().get(position);
                Bundle b = new Bundle();
                b.putString("specialId",bean.getId());
                startActivity(OucSpecialCourseActivity.class,b);
            }
        });
    }

    //最新专辑
    private void initBook(OucColumnsBean columnsBean, OucItemsListBean bookLIstBean) {
        // Built the same way as initCourse, but with OucBookCourseTypeAdapter, ids tagged "3", a
        // getHomeBooks request that returns through getBookTypeList, and clicks that open
        // OucSpecialBookActivity.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        OucBookCourseTypeAdapter adapter = new OucBookCourseTypeAdapter(null);
        recyclerView.setAdapter(adapter);
        //设置RecyclerView的宽高和边距
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = DensityUtil.dp2px(this, 10);
        params.rightMargin = DensityUtil.dp2px(this, 10);
        params.topMargin = DensityUtil.dp2px(this, 15);
        recyclerView.setLayoutParams(params);
        llay_button.addView(recyclerView);


        if (bookLIstBean != null) {
            if (bookLIstBean.getItems() != null) {
                if (bookLIstBean.getItems().size() > 0) {
                    List<OucMybean> list = new ArrayList<>();
                    for (OucItemBean bean : bookLIstBean.getItems()) {
                        list.add(new OucMybean(bean.getSpecialId(), "3"));
                    }
                    mvpPresenter.getHomeBooks(list, adapter);//获取最新专辑
                }
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucTypeCourseListBean bean = (OucTypeCourseListBean) adapter.getData().get(position);
                Bundle b = new Bundle();
                b.putString("specialId",bean.getId());
                startActivity(OucSpecialBookActivity.class,b);
            }
        });
    }

    //合作伙伴
    private void initImageListVIew(OucColumnsBean columnsBean, OucItemsListBean imageListBean) {
        // Returns only when the data failed to parse; a bean whose item list is null or empty
        // still gets a card with its header.
        if (imageListBean == null) {
            return;
        }

        // White card with 10 dp top and side margins holding a header over a horizontal row of
        // images; the right padding is 0 while the left padding is 12 dp.
        LinearLayout parentLayout = new LinearLayout(this);
        //设置LinearLayout内边距
        parentLayout.setPadding(
                DensityUtil.dp2px(this, 12),
                DensityUtil.dp2px(this, 10),
                DensityUtil.dp2px(this, 0),
                DensityUtil.dp2px(this, 10)
        );
        //设置LinearLayout垂直方向
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setBackgroundResource(R.drawable.common_conner_white);
        LinearLayout.LayoutParams parentLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLp.topMargin = DensityUtil.dp2px(this,12);
        parentLp.leftMargin = DensityUtil.dp2px(this,10);
        parentLp.rightMargin = DensityUtil.dp2px(this,10);
        parentLayout.setLayoutParams(parentLp);

        //设置TextView标题
        TextView title = new TextView(this);
        title.setTextSize(17);
        title.getPaint().setFakeBoldText(true);//TextView加粗
        title.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.black_color_0)));
        // The header text is fixed and ignores both the column title and isHideHeader, unlike the
        // text and single image sections.
        title.setText("合作伙伴");

        RecyclerView recyclerView = new RecyclerView(this);
        NoScrollLinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the parsed items directly, so this section needs no presenter call.
        OucHomeImageAdapter adapter = new OucHomeImageAdapter(imageListBean.getItems());
        recyclerView.setAdapter(adapter);
        //设置RecyclerView的宽高和边距
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.topMargin = DensityUtil.dp2px(this, 10);
        recyclerView.setLayoutParams(params);
        parentLayout.addView(title);
        parentLayout.addView(recyclerView);
        llay_button.addView(parentLayout);

        //点击合作伙伴跳转
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OucItemBean bean = (OucItemBean) adapter.getData().get(position);
                if (bean != null) {
                    //合作机构特殊处理
                    if (bean.getTarget() != null && bean.getTarget().contains("SourceId=")) {
                        // one_url is the text before the first "SourceId=" and library_id is
                        // everything after it; for "a?SourceId=42&Name=Lib", one_url is "a?" and
                        // library_id is "42&Name=Lib".
                        String one_url = bean.getTarget().substring(0, bean.getTarget().indexOf("SourceId="));
                        String library_id = bean.getTarget().substring(one_url.length() + "SourceId=".length(), bean.getTarget().length());
                        // An empty id, as in a target ending in "SourceId=", opens nothing.
                        if(!TextUtils.isEmpty(library_id)){
                            String librayId;
                            // Keeps the text up to the first "&", so "42&Name=Lib" gives "42";
                            // with no "&", the whole remainder is the id.
                            if(library_id.contains("&")){
                                librayId = library_id.split("&")[0];
                            }else{
                                librayId = library_id;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("libraryId",librayId);
                            // Although the test is on library_id, the title is cut from the full
                            // target, starting after its first "Name=" and running to the end; in
                            // the example this gives "Lib", and any parameters after the name
                            // would be kept as well.
                            if(library_id.contains("Name=")){
                                String one_title = bean.getTarget().substring(0, bean.getTarget().indexOf("Name="));
                                String libray_name = bean.getTarget().substring(one_title.length() + "Name=".length(), bean.getTarget().length());
                                bundle.putString("title",libray_name);
                            }

                            // The page opens whether or not a "title" extra was added.
                            startActivity(OucLibraryCourseActivity.class,bundle);

                        }
                    }
                }
            }
        });
    }

    //单图片
    private void initImageView(OucColumnsBean columnsBean) {
        // Nothing is added when the column has no data; the data is parsed as a single
        // OucItemBean, not a list.
        if (columnsBean.getData() != null) {
            OucItemBean itemBean = JsonTool.fromJson(columnsBean.getData(), OucItemBean.class);

            View view = LayoutInflater.from(this).inflate(R.layout.view_home_image_link, null);
            RoundedImageView iv_img = view.findViewById(R.id.iv_one);
            TextView tv_title = view.findViewById(R.id.tv_title);
            llay_button.addView(view);
            if (columnsBean.isHideHeader()) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(columnsBean.getTitle());
            }
            // The image is requested after the view is already in llay_button, so the section
            // shows its header before the picture loads.
            GlideUtil.loadImage(this, itemBean.getImageUrl(), iv_img);
        }
    }

    //按钮列表
    private void initButtonList(OucColumnsBean columnsBean, OucItemsListBean buttonListBean) {
        // Returns for a failed parse or a null item list; an empty list passes this check.
        if (buttonListBean == null || buttonListBean.getItems() == null) {
            return;
        }
        //加载分页布局
        View view = LayoutInflater.from(OucChannelPageActivity.this).inflate(R.layout.layout_home_paging, null);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        //底部的点
        final ViewGroup viewGroup = view.findViewById(R.id.points);

        // Five buttons per page; the 1.0 forces floating-point division, so 12 items give 2.4 and
        // ceil makes 3 pages, where integer division would give 2 and drop the last two buttons;
        // an empty list gives 0 pages and no dots, but the paging view is still added.
        int pageSize = (int) Math.ceil(1.0 * buttonListBean.getItems().size() / 5);
        List<View> viewPagerList = new ArrayList<>();//创建一个view容器，viewpager会去加载里面的每个视图。
        for (int i = 0; i < pageSize; i++) {
            // Inflating with viewPager as the parent and attachToRoot false gives the GridView its
            // layout params without attaching it.
            GridView gridView = (GridView) LayoutInflater.from(this).inflate(R.layout.layout_home_button_gridview, viewPager, false);
            // Each grid receives the whole item list together with its page index i and the page
            // size 5.
            MyGridViewAdapter adapter = new MyGridViewAdapter(this, buttonListBean.getItems(), i, 5);
            gridView.setAdapter(adapter);
            viewPagerList.add(gridView);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        // pointViews[i] is the dot for page i; dot 0 starts selected, matching the ViewPager's
        // first page.
        final ImageView[] pointViews = new ImageView[pageSize];
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(this);
            // Each dot is 13 dp wide and as tall as the points container.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(this, 13), ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setImageResource(R.drawable.common_conner_page_select);
            } else {
                imageView.setImageResource(R.drawable.common_conner_page_unselect);
            }
            pointViews[i] = imageView;
            viewGroup.addView(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws every dot on each page change, so exactly the dot at the new position is
                // shown as selected.
                for (int i = 0; i < pointViews.length; i++) {
                    if (i == position) {
                        pointViews[i].setImageResource(R.drawable.common_conner_page_select);
                    } else {
                        pointViews[i].setImageResource(R.drawable.common_conner_page_unselect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Added only after pages and dots are built, so the pager section appears in the column's
        // position.
        llay_button.addView(view);
    }

    //搜索栏
    private void addSearchBar() {
        // No view is added; the fixed search bar is shown, and a repeated SearchBar column just
        // sets the same listener again.
        llay_searchBar.setVisibility(View.VISIBLE);
        llay_searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OucSearchActivity.class);
            }
        });
    }

    //广告
    private void addBannerView(OucColumnsBean columnsBean, OucItemsListBean carouselBean) {
        // Returns when the carousel data did not parse; nothing is added.
        if (carouselBean == null) {
            return;
        }
        LinearLayout parentLayout = new LinearLayout(this);
        parentLayout.setBackgroundResource(R.drawable.common_conner_white);
        // Fixed 151 dp card with 10 dp side margins; the banner fills it fully.
        int bannerHeight = DensityUtil.dp2px(this, 151);
        LinearLayout.LayoutParams parentLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                bannerHeight);
        parentLP.leftMargin = DensityUtil.dp2px(this, 10);
        parentLP.rightMargin = DensityUtil.dp2px(this, 10);
        parentLayout.setLayoutParams(parentLP);
        com.youth.banner.Banner banner = new com.youth.banner.Banner(this);
        banner.setBannerRound(16);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(lp);
        parentLayout.addView(banner);
        // The lifecycle observer ties this banner to the activity's lifecycle, and ImageAdapter is
        // given the same item list used by the click handler below.
        banner.addBannerLifecycleObserver(OucChannelPageActivity.this) //添加生命周期观察者
                .setAdapter(new ImageAdapter(this, carouselBean.getItems()))
                .setIndicator(new CircleIndicator(this));
        // Stores the touch-down point in the startX and startY fields; it returns false, so the
        // touch is not consumed and the banner still handles swipes and clicks.
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        float moveX = event.getX();
                        float dx = Math.abs(moveX - startX);
                        float dy = Math.abs(moveY - startY);
                        break;
                }
                return false;
            }
        });
        // Automatic looping is off, so pages change only when the user swipes.
        banner.isAutoLoop(false);
        //点击事件
        banner.getAdapter().setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes carouselBean.getItems(), the list given to ImageAdapter, so it
                // selects the item that was tapped.
                OucItemBean itemBean = carouselBean.getItems().get(position);
                if(itemBean!=null){
                    // "Url" opens the target in the web page, "Local" is routed below, and "None"
                    // or any other type does nothing.
                    if ("Url".equals(itemBean.getTargetType())) {//URL
                        //跳转网页
                        CommonWebActivity.startActivity(OucChannelPageActivity.this, itemBean.getTitle(), itemBean.getTarget());
                    } else if ("Local".equals(itemBean.getTargetType())) {//本地
                        if (itemBean.getTarget() != null) {
                            // A Local target that contains "Event" anywhere opens as a web page,
                            // with a fixed site prefix joined to the target path.
                            if (itemBean.getTarget().contains("Event")) {
                                String targetstr = "https://learning-portal.example" + itemBean.getTarget();
                                CommonWebActivity.startActivity(OucChannelPageActivity.this, itemBean.getTitle(), targetstr);
                            } else {
                                // Local targets look like "/page/id/code". Because of the leading
                                // slash, str[0] is empty and the page name is in str[1]. For
                                // "/courseDetails/123/ABC" this gives pageType =
                                // "courseDetails", courseId = "123" and moduleCode = "ABC".
                                // Missing segments stay "".
                                String[] str = itemBean.getTarget().split("/");
                                String pageType = "";
                                if(str!=null) {
                                    if (str.length > 1) {
                                        pageType = str[1];
                                    }
                                }

                                String  courseId = "";
                                String  moduleCode = "";
                                // sourceId is never assigned from the path, so the sourceId
                                // extra sent below is always "".
                                String  sourceId = "";
                                if(str!=null) {
                                    if (str.length > 2) {
                                        courseId = str[2];
                                        if(str.length > 3){
                                            moduleCode = str[3];
                                        }

                                    }
                                }
                                // courseDetails opens the video detail page with the module code,
                                // course id and sourceId extras; educationCourseDetails and
                                // externalCourseDetails both open OucCourseDetailMoodleActivity
                                // with only courseId; any other page name, including "" for a
                                // target without a slash, falls back to the web page.
                                if(pageType.equals("courseDetails")){
                                    Intent intent = new Intent(OucChannelPageActivity.this,OucSecDetailVideoActivity.class);
                                    intent.putExtra("LastModuleCode",moduleCode);
                                    intent.putExtra("courseId",courseId);
                                    intent.putExtra("sourceId",sourceId);
                                    startActivity(intent);
                                }else if(pageType.equals("educationCourseDetails")){
                                    Intent intent = new Intent(OucChannelPageActivity.this,OucCourseDetailMoodleActivity.class);
                                    intent.putExtra("courseId",courseId);
                                    startActivity(intent);
                                }else if(pageType.equals("externalCourseDetails")){
                                    Intent intent = new Intent(OucChannelPageActivity.this,OucCourseDetailMoodleActivity.class);
                                    intent.putExtra("courseId",courseId);
                                    startActivity(intent);
                                }else{

                                    String targetstr = "https://learning-portal.example" + itemBean.getTarget();
                                    CommonWebActivity.startActivity(OucChannelPageActivity.this, itemBean.getTitle(), targetstr);
                                }

                            }

                        }


                    } else if ("None".equals(itemBean.getTargetType())) {//无

                    }
                }


            }
        });
        llay_button.addView(parentLayout);
    }

    //获取学习排行榜
    @Override
    public void getRankTopCourseList(RankTopCourseBean bean, OucHomeRankTypeAdapter adapter) {

    }
    //获取首页公告列表
    @Override
    public void getHomeNoticeList(OucHomeNoticeListBean bean,OucItemBean itemBean, OucHomeNoticeAdapter adapter) {

    }
    //课程列表
    @Override
    public void getCourseTypeList(List<OucTypeCourseListBean> list, OucHomeCourseTypeAdapter adapter) {
        // Fills the adapter the request was sent with, so when several NewestSpecialCourseList
        // columns exist, each section receives its own result.
        adapter.setNewData(list);
    }
    //专辑列表
    @Override
    public void getBookTypeList(List<OucTypeCourseListBean> list, OucBookCourseTypeAdapter adapter) {
        // Same pairing as getCourseTypeList, but for the book adapters created in initBook.
        adapter.setNewData(list);
    }

    /**
     * "Url" opens the target in the web page; "Local" matches the title against six fixed channel
     * names and opens a new instance of this activity with that channel's type and name; unmatched
     * titles and any other target type do nothing.
     */
    public void doButtonClick(OucItemBean bean) {
        if ("Url".equals(bean.getTargetType())) {
            //跳转网页
            CommonWebActivity.startActivity(OucChannelPageActivity.this, bean.getTitle(), bean.getTarget());
        } else if ("Local".equals(bean.getTargetType())) {//本地
            // For example, the title "生活" opens a channel page with channelType "life" and the
            // same name as its title.
            if("生活".equals(bean.getTitle())){
                Bundle b = new Bundle();
                b.putString("channelType","life");
                b.putString("channelName","生活");
                startActivity(OucChannelPageActivity.class,b);
            }else if("兴趣".equals(bean.getTitle())){
                Bundle b = new Bundle();
                b.putString("channelType","interest");
                b.putString("channelName","兴趣");
                startActivity(OucChannelPageActivity.class,b);
            }else if("职场".equals(bean.getTitle())){
                Bundle b = new Bundle();
                b.putString("channelType","jobmarket");
                b.putString("channelName","职场");
                startActivity(OucChannelPageActivity.class,b);

            }else if("老年".equals(bean.getTitle())){
                Bundle b = new Bundle();
                b.putString("channelType","oldage");
                b.putString("channelName","老年");
                startActivity(OucChannelPageActivity.class,b);

            }else if("技能".equals(bean.getTitle())){
                Bundle b = new Bundle();
                b.putString("channelType","skill");
                b.putString("channelName","技能");
                startActivity(OucChannelPageActivity.class,b);

            }else if("学历".equals(bean.getTitle())){
                Bundle b = new Bundle();
                b.putString("channelType","education");
                b.putString("channelName","学历");
                startActivity(OucChannelPageActivity.class,b);
            }
        }
    }

    /**
     * Empty on purpose: this page shows no loading indicator, and hideLoading and getDataFail are
     * likewise empty, so a failed request leaves the page with only its title bar.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataFail(String msg) {

    }


    /**
     * Shared by the touch listener of every banner built in addBannerView; it is written on
     * ACTION_DOWN.
     */
    float startY, startX;
}
