/*
 * Fills a grid with images that AQuery loads from the URL strings in items, one cell per entry,
 * and attaches a FinishClickListener to each cell. getItem returns the position itself, not the
 * URL.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.R;

import com.androidquery.AQuery;

import java.util.List;

public class ImageAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
    Context context;
    AQuery imageLoader;
    int imageSize;
    List items;
    
	public ImageAdapter(Context context,List items,int imageSize) {
		this.context = context;
		this.imageSize=imageSize;
		imageLoader=new AQuery(context);
		this.items=items;
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=inflater.inflate(R.layout.grid_item_image, null);
		}
		
		if(position<items.size()){
			ImageView imageView=(ImageView) convertView.findViewById(R.id.image_view);
			// AQuery fetches the URL and sets the image on the ImageView; each element must be a
			// String for the cast to succeed.
			imageLoader.id(imageView).image((String)items.get(position));
		}
		
		// A new listener is attached on every bind, replacing the one left from the cell's
		// previous use.
		convertView.setOnClickListener(new FinishClickListener(this));
		
		return convertView;
	
	}

}
