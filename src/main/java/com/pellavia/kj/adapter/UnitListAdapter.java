/*
 * Binds a list of ListItem objects to rows inflated from the list_item layout and fills each row's
 * title and detail text views. Rows are recycled through convertView. An item that also implements
 * View.OnClickListener becomes the click handler for its own row.
 */
package com.pellavia.kj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellavia.kj.R;

import java.util.List;

public class UnitListAdapter extends BaseAdapter
{
	private final LayoutInflater inflater;
	private final List<ListItem> items;

	public UnitListAdapter(Context context, LayoutInflater inflater, List<ListItem> items)
	{
		this.inflater = inflater;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflating with attachToRoot false lets the list attach the row itself while the row
		// still gets the parent's layout params.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.list_item, parent, false);
		ListItem item = items.get(position);
		((TextView) row.findViewById(R.id.tv_item_title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.tv_item_detail)).setText(item.getDetail());
		// Setting null explicitly clears any listener that a previous clickable item left on a
		// recycled row.
		row.setOnClickListener(item instanceof View.OnClickListener ? (View.OnClickListener) item : null);
		return row;
	}
}
