/*
 * Builds the "VIP课程" screen from a ViewPager banner fed by a PageAdapter, a menu whose items each
 * open VIPKCListActivity, and an expandable list of course groups. initView finds the three views.
 * initEvent wires the banner listener and the menu. initEndData sets the title, attaches both
 * adapters, builds the group data and expands each group. groups and childs are built together:
 * every name in groups is also the key of its child list in childs.
 */
package com.ixsavik.www.ljjy.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.PageAdapter;
import com.ixsavik.www.ljjy.adapters.VIPKCAdapter;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.beans.KC;
import com.ixsavik.www.ljjy.beans.VIPKC;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP课程
 */
public class VIPKCActivity extends BaseActivity {


    ViewPager vipBanner;
    View vipkc_menu;
    ExpandableListView vipKCList;

    PageAdapter pageAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_vipkc;
    }

    @Override
    protected int title() {
        return R.id.title;
    }

    @Override
    protected void initInData() {

    }

    @Override
    protected void initView() {
        vipBanner = (ViewPager) findViewById(R.id.vipBanner);
        vipKCList = (ExpandableListView) findViewById(R.id.vipKCList);
        vipkc_menu = findViewById(R.id.vipkcMenu);
    }

    @Override
    protected void initEvent() {
        vipBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setMenuClick(vipkc_menu);
    }

    // tags each menu item with its enum value in order
    private void setMenuClick(View vipkc_menu) {
        // Expects vipkc_menu to be a ViewGroup whose first child holds the items. That child may
        // have at most five children, because item i is tagged with VIPKC_ENUM.values()[i].
        ViewGroup menu = (ViewGroup) ((ViewGroup) vipkc_menu).getChildAt(0);
        int length = menu.getChildCount();
        View v;
        for(int i = 0 ; i < length ; i++){
            v = menu.getChildAt(i);
            v.setTag(VIPKC_ENUM.values()[i]);
            // menuClick is an instance field set at construction, so it is already non-null here
            // even though it is declared further down.
            v.setOnClickListener(menuClick);
        }
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("VIP课程");
        getmTitle().setCenterTextColor(R.color.titleTextColor);

        pageAdapter = new PageAdapter(getSupportFragmentManager());
        vipBanner.setAdapter(pageAdapter);

        addTestData();
        vipkcAdapter = new VIPKCAdapter(this, groups, childs);
        vipKCList.setAdapter(vipkcAdapter);

        // Counting to groupsname.length matches the group count because addTestData has just added
        // one group per name.
        for(int i = 0 ; i < groupsname.length ; i++){
            vipKCList.expandGroup(i);
        }
    }

    private void addTestData() {
        // Produces five groups, each with one VIPKC holding ten KC, so fifty KC in all. Since
        // childs is a HashMap keyed by name, a repeated name would replace the earlier child list
        // while groups kept both entries.
        for (int i = 0; i < groupsname.length; i++) {
            groups.add(groupsname[i]);
            List<VIPKC> chs = new ArrayList<VIPKC>();
            for (int j = 0; j < 1; j++) {
                VIPKC vipkc = new VIPKC();
                List<KC> arr = new ArrayList<KC>();
                for(int f = 0 ; f < 10 ; f++){
                    arr.add(new KC());
                }
                vipkc.setArrs(arr);
                chs.add(vipkc);
            }
            childs.put(groupsname[i], chs);
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }

    /**
     * One constant per menu item in menu order; the count of constants caps how many items
     * setMenuClick can tag.
     */
    enum VIPKC_ENUM{
        m1,m2,m3,m4,m5
    }

    View.OnClickListener menuClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each view using this listener must carry a VIPKC_ENUM tag, as set in setMenuClick; a
            // missing tag would throw in the switch.
            VIPKC_ENUM tag = (VIPKC_ENUM) view.getTag();
            switch (tag){
                case m1:
                    startSimpleActivity(VIPKCListActivity.class);
                    break;
                case m2:
                    startSimpleActivity(VIPKCListActivity.class);
                    break;
                case m3:
                    startSimpleActivity(VIPKCListActivity.class);
                    break;
                case m4:
                    startSimpleActivity(VIPKCListActivity.class);
                    break;
                case m5:
                    startSimpleActivity(VIPKCListActivity.class);
                    break;

            }
        }
    };

    List<String> groups = new ArrayList<String>();
    Map<String, List<VIPKC>> childs = new HashMap<String, List<VIPKC>>();
    String[] groupsname = new String[]{"热门课程","实战课","自学课","私教课","VIP课程"};
    VIPKCAdapter vipkcAdapter;
}
