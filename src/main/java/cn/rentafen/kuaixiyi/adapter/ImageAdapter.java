package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.R;

import com.a.a_2;

import java.util.List;

public class ImageAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
    Context context;
    a_2 imageLoader;
    int imageSize;
    List items;
    
	public ImageAdapter(Context context,List items,int imageSize) {
		this.context = context;
		this.imageSize=imageSize;
		imageLoader=new a_2(context);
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
			((a_2) imageLoader.a(imageView)).a((String)items.get(position));
		}
		
		convertView.setOnClickListener(new ImageClickListener(this));
		
		return convertView;
	
	}

}
