/*
 * Supplies circular image views for a grid, one per list element, and loads each image through a
 * Volley ImageLoader. getView reuses the view it is passed when there is one; otherwise it builds
 * a new CircleImageView sized from dimension resources.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.CircleImageView;

import java.util.List;

/**
 * A grid of circular shop images; each list element is an image address passed to setImageUrl.
 */
public class ShopImageAdapter extends BaseAdapter
{
	private List list;
	private Context context;
	private com.android.volley.toolbox.ImageLoader imageLoader;

	public ShopImageAdapter(Context context, com.android.volley.toolbox.ImageLoader imageLoader, List list)
	{
		this.context = context;
		this.list = list;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CircleImageView imageView;
		if (convertView == null)
		{
			// New views get a fixed size from grid_imageWidth and grid_imageHeight and are
			// center-cropped without adjusting bounds; reused views keep these settings, so only
			// the image address changes.
			imageView = new CircleImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.grid_imageWidth), context.getResources().getDimensionPixelSize(R.dimen.grid_imageHeight)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		else
		{
			imageView = (CircleImageView) convertView;
		}
		// Each element must be a String, or this cast throws ClassCastException.
		imageView.setImageUrl((String) list.get(position), imageLoader);
		return imageView;
	}
}
