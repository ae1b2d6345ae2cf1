/*
 * Feeds a looping image carousel by reporting an endless count and mapping each position onto the
 * URL list. Each image is loaded with AQuery into a recycled row that gets a position-bound click
 * listener.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.R;

import java.util.List;

public class ImageLoopAdapter extends BaseAdapter {

	List data; // 数据源
	Context context;
	com.androidquery.AQuery imageLoader;

	public ImageLoopAdapter(Context context, List data) {
		super();
		this.context = context;
		imageLoader = new com.androidquery.AQuery(this.context);
		this.data = data;
		inflater = (LayoutInflater) (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE lets scrolling continue past the real number of images.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;

	// 加载数据轮播图片
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.imageloop_item, null);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);

		// 加载图片
		imageLoader.id(iv).image((String) data.get(position % data.size()));

		// 单击事件监听器
		convertView.setOnClickListener(new ImageClickListener(this, position));
		return convertView;
	}

}
