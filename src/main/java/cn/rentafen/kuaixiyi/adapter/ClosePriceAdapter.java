/*
 * Feeds an ExpandableListView from a map whose keys are groups and whose values are Lists of
 * ClosePrice items. Group positions index into an array of the map's keys built in the
 * constructor, so group n shows the list stored under groupKeys[n]. Each group header shows the
 * kind of its first item, and each child row shows one item's name and price. The map and the key
 * array are static, so every instance reads the map passed to the most recently constructed
 * adapter.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.ClosePrice;

import java.util.List;
import java.util.Map;

/**
 * 价格ExpandableListView 填充数据
 */
public class ClosePriceAdapter extends BaseExpandableListAdapter
{

	private final Context context;
	private final LayoutInflater inflater;
	/**
	 * Static, so it is shared by all instances; constructing a second adapter replaces the data
	 * the first one displays.
	 */
	static Map priceMap = null;// 价格集合
	static String[] groupKeys = null;// Map集合中Key值

	public ClosePriceAdapter(Context context, Map map)
	{
		this.context = context;
		priceMap = map;
		// The map's iteration order at this point fixes the order of the groups.
		groupKeys = (String[]) priceMap.keySet().toArray(new String[0]);
		registerDataSetObserver(new KeySetObserver(this));
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		inflater = ((Activity) context).getLayoutInflater();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		TextViewHolder h;
		if (convertView == null)
		{
			h = new TextViewHolder(this);
			convertView = inflater.inflate(R.layout.item_close_price_child, parent, false);
			h.primary = (TextView) convertView.findViewById(R.id.tv_child_title);
			h.secondary = (TextView) convertView.findViewById(R.id.tv_child_price);
			convertView.setTag(h);
		}
		else
		{
			h = (TextViewHolder) convertView.getTag();
		}
		h.primary.setText(((ClosePrice) ((List) priceMap.get(groupKeys[groupPosition])).get(childPosition)).getSName());
		// The price is shown with the ￥ sign appended, so a price of 25 is shown as "25￥".
		h.secondary.setText(((ClosePrice) ((List) priceMap.get(groupKeys[groupPosition])).get(childPosition)).getPrice() + "￥");
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return ((List) priceMap.get(groupKeys[groupPosition])).size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return null;
	}

	@Override
	public int getGroupCount()
	{
		return priceMap.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return 0;
	}

	/**
	 * The header text is the kind of the group's first item, indented by five spaces, so every
	 * list in the map must be non-empty or get(0) throws.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_close_price_group, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_child_title)).setText("     " + ((ClosePrice) ((List) priceMap.get(groupKeys[groupPosition])).get(0)).getKind());
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}
}
