/*
 * Backs a two-level expandable list: each group row shows one name from groups, and the rows under
 * it are the VIPKC entries that childs maps to that name. Counts, items and views are all looked
 * up through groups.get(position) and then childs, so the two collections must stay in step. Both
 * row kinds reuse recycled views through view holders kept in the view tag. Child rows fill a
 * LinearLayout with one inflated row per course.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.beans.KC;
import com.ixsavik.www.ljjy.beans.VIPKC;

import java.util.List;
import java.util.Map;

/**
 * Groups are the names in groups; the children of a group are childs.get(name). Each child row
 * shows one item_vip_kc row per KC of its VIPKC.
 */
public class VIPKCAdapter extends BaseExpandableListAdapter {
    Activity activity;
    List<String> groups;
    Map<String, List<VIPKC>> childs;

    public VIPKCAdapter(Activity activity, List<String> groups, Map<String, List<VIPKC>> childs) {
        this.activity = activity;
        this.groups = groups;
        this.childs = childs;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every name in groups needs an entry in childs; a name with no entry makes get return
        // null, and this call throws.
        return childs.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childs.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds reports false, so an id does not follow an item
        // when the lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolor groupViewHolor;
        // A new row is inflated and its holder stored as the tag only when there is nothing to
        // recycle; otherwise the holder from the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_vipkc_group, parent, false);
            groupViewHolor = new GroupViewHolor();
            groupViewHolor.name = (TextView) convertView.findViewById(R.id.vipkcGroupName);
            convertView.setTag(groupViewHolor);
        } else {
            groupViewHolor = (GroupViewHolor) convertView.getTag();
        }
        groupViewHolor.name.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolor childViewHolor;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_vipkc_child, parent, false);
            childViewHolor = new ChildViewHolor();
            childViewHolor.kcs = (LinearLayout) convertView.findViewById(R.id.vipkcChildKCs);
            convertView.setTag(childViewHolor);
        } else {
            childViewHolor = (ChildViewHolor) convertView.getTag();
        }
        // The cast to VIPKC holds because childs only stores VIPKC lists.
        setChildDataToUI((VIPKC) getChild(groupPosition, childPosition), childViewHolor);
        return convertView;
    }

    // A recycled row may come from another child, so its course rows are rebuilt each time.
    private void setChildDataToUI(VIPKC vipkc, ChildViewHolor childViewHolor) {
        childViewHolor.kcs.removeAllViews();
        for (KC kc : vipkc.getArrs()) {
            // One row is added per KC in the list, so an empty list leaves the container empty.
            childViewHolor.kcs.addView(LayoutInflater.from(activity).inflate(R.layout.item_vip_kc, childViewHolor.kcs, false));
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolor {
        TextView name;
    }

    class ChildViewHolor {
        LinearLayout kcs;
    }
}
