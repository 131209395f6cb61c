/*
 * Shows a screen with a transparent title bar over a list whose rows come from the inner
 * KcNameAdapter, backed by a list of strings. initView looks up kc_detail_list, so it must run
 * before initEndData, which uses it. initEndData fills kcnames with ten entries, attaches an
 * adapter over that same list, passes the list to ListUtil and turns off the list's focus. Tapping
 * the title's left image closes the screen.
 */
package com.ixsavik.www.ljjy.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.base.BaseAdapter;
import com.ixsavik.www.ljjy.commoms.Title;
import com.ixsavik.www.ljjy.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class VIPKCDetailActivity extends BaseActivity {
    ListView kc_detail_list;
    /**
     * Starts empty and is filled by addTestData, then handed by reference to KcNameAdapter, so the
     * activity and the adapter read one list.
     */
    List<String> kcnames=new ArrayList<>();

    KcNameAdapter kcNameAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_vipkc_detail;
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

        kc_detail_list=getQuery().id(R.id.kc_detail_list).getListView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterTextColor(R.color.titleTextColor);
        getmTitle().setCenterName("");
        getmTitle().setRightName("");
        getmTitle().setRightImgRes(R.drawable.right_d_img);
        getmTitle().setTitleBackgroundColor(R.color.transparent);
        addTestData();//添加测试数据

        // Built only after the ten entries are added, so its first getCount already returns 10.
        kcNameAdapter=new KcNameAdapter(kcnames);
        kc_detail_list.setAdapter(kcNameAdapter);
        // Called after setAdapter, so the list already has its adapter when ListUtil receives it.
        new ListUtil().setListViewHeightBasedOnChildren(kc_detail_list);
        kc_detail_list.setFocusable(false);
    }

    private void addTestData() {
        for (int i=0;i<10;i++){
            kcnames.add("");
        }
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        // Only LEFT_IMG_CLICK is handled; any other click value leaves the switch with no effect.
        switch (titleClick){
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }

    class KcNameAdapter extends BaseAdapter{
        List<?> kcnames;
        /**
         * Keeps the given list itself rather than a copy; inside the adapter this field hides the
         * activity's own kcnames.
         */
        public KcNameAdapter(List<?>  kcnames){
            this.kcnames=kcnames;
        }
        @Override
        public int getCount() {
            return kcnames.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return kcnames.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KcnamesViewHolor kcnamesViewHolor;
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its holder stored as the tag; otherwise the holder is read back from the tag, which
            // holds only for rows this method created.
            if (convertView==null){
                kcnamesViewHolor=new KcnamesViewHolor();
                convertView= LayoutInflater.from(VIPKCDetailActivity.this).inflate(R.layout.item_kcdetail_kcname,null);
                convertView.setTag(kcnamesViewHolor);
            }else {
                kcnamesViewHolor= (KcnamesViewHolor) convertView.getTag();
            }
            setData(position,convertView,parent,kcnamesViewHolor);
            return convertView;
        }

        private void setData(int position, View convertView, ViewGroup parent,KcnamesViewHolor kcnamesViewHolor) {

        }
        class KcnamesViewHolor{

        }
    }
}
