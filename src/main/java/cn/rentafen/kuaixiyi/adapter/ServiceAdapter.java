/*
 * Binds OrderDetail records to service rows of a list, reusing each row's views through a
 * ServiceViewHolder kept in its tag. Besides the plain text fields, it shows a badge when the
 * count is nonzero, shows full stars for a zero weight, loads an image URL through the shared
 * ImageLoader, and hides or shows three optional text areas depending on whether their source
 * value is the text "null". addItem appends to the same backing list that getCount and getView
 * read.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.OrderDetail;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {

	private List<OrderDetail> items;
	private ImageLoader imageLoader;
	private Context context;

	public ServiceAdapter(Context context, List<OrderDetail> items, ImageLoader imageLoader) {
		this.items = items;
		this.imageLoader = imageLoader;
		this.context = context;
	}
	
	public OrderDetail getServiceItem(int index){
		return items.get(index);
	}
	/**
	 * Callers must call notifyDataSetChanged afterwards for the list view to show the new row.
	 */
	public void addItem(OrderDetail item){
		items.add(item);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getServiceItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServiceViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// from their tag.
		if (convertView == null) {
			convertView = View.inflate(context,R.layout.item_service, null);
			holder = new ServiceViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
			holder.quantityText = (TextView) convertView.findViewById(R.id.quantity_text);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.subtitle_text);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.description_text);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
			holder.imageView = (NetworkImageView) convertView.findViewById(R.id.image_view);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.badge_view);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.info_layout);
			holder.detailLabel = (TextView) convertView.findViewById(R.id.detail_label);
			holder.infoLabel = (TextView) convertView.findViewById(R.id.info_label);
			holder.infoText = (TextView) convertView.findViewById(R.id.info_text);
			holder.detailText = (TextView) convertView.findViewById(R.id.detail_text);
			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}

		OrderDetail item = items.get(position);
		holder.titleText.setText(item.getPayMethod());
		// The remark gets the suffix "单", so "12" shows as "12单".
		holder.quantityText.setText(item.getRemark()+"单");
		holder.subtitleText.setText(item.getPayStatus());
		holder.descriptionText.setText(item.getTag());

		// Each branch here sets visibility both ways, so a recycled row never keeps the state of
		// its previous position.
		if (item.getCount() != 0) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		// an unrated entry is shown with full stars
		if (item.getWeight() == 0.0f) {
			holder.ratingBar.setRating(5.0f);
		} else {
			holder.ratingBar.setRating(item.getWeight());
		}
		holder.imageView.setImageUrl(item.getOrderNo(),imageLoader);

		// the server sends the text "null" for missing values
		if (item.getNote().equals("null")) {
			// getNote must not return null, since equals is called on it; only the exact text
			// "null" hides the block.
			holder.infoLayout.setVisibility(View.GONE);
		} else {
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.detailLabel.setText(item.getNote());
		}
		if (item.getTitle().equals("null")) {
			// INVISIBLE keeps the label's space in the layout, unlike the GONE used for the other
			// two optional areas.
			holder.infoLabel.setVisibility(View.INVISIBLE);
		} else {
			holder.infoLabel.setVisibility(View.VISIBLE);
			holder.infoLabel.setText(item.getTitle());
		}
		if (item.getSubtitle().equals("null")) {
			// detailText and infoText are hidden and shown together; only infoText receives the
			// subtitle text.
			holder.detailText.setVisibility(View.GONE);
			holder.infoText.setVisibility(View.GONE);
		} else {
			holder.detailText.setVisibility(View.VISIBLE);
			holder.infoText.setVisibility(View.VISIBLE);
			holder.infoText.setText(item.getSubtitle());
		}
		return convertView;
	}
}
