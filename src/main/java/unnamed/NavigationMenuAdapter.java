/*
 * Adapts a list of Record groups, each with an optional entries list of Detail children, to an
 * expandable list. setData swaps the groups and refreshes. The count and getter methods index into
 * the groups by position, and the two view methods inflate or reuse a row and fill its name and,
 * for groups, its icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenex.norvenexHRIS.R;

import java.util.ArrayList;

/**
 * The drawer menu: main menu entries with their sub-menus.
 */
public class NavigationMenuAdapter extends BaseExpandableListAdapter {

    public final Context context;
    /**
     * Replaced as a whole by setData; no method here adds to or removes from it.
     */
    public ArrayList<Record> groups = new ArrayList<>();

    public NavigationMenuAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<Record> items) {
        // A null list becomes an empty one, so the count methods never dereference null.
        groups = items != null ? items : new ArrayList<Record>();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose entries is null reports zero children, so the list never asks getChild for
        // it.
        ArrayList<Detail> entries = groups.get(groupPosition).entries;
        return entries == null ? 0 : entries.size();
    }

    @Override
    public Record getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Detail getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).entries.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which shift whenever the data is replaced; hasStableIds returns false
        // to match.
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
        // A recycled row is reused as it is; the name and icon are both set below, so no old
        // values remain.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.menu_group_item, parent, false);
        // The group's priority field is used as the icon's drawable id. For example, a group with
        // priority 0 falls back to menu_default.
        Record group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.menu_name)).setText(group.name);
        ((ImageView) view.findViewById(R.id.menu_icon)).setImageResource(group.priority != 0 ? group.priority : R.drawable.menu_default);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.menu_child_item, parent, false);
        ((TextView) view.findViewById(R.id.menu_name)).setText(getChild(groupPosition, childPosition).name);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's click listener.
        return true;
    }
}
