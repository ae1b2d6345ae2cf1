/*
 * Binds PriceQuote records to review rows, reusing recycled rows through a ReviewViewHolder kept
 * in each row's tag. For each row it masks the name to its first character plus "***", turns the
 * numeric amount into a star rating and a text level, shows the date and content text, and loads
 * an avatar URL through the shared ImageLoader.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.PriceQuote;
import cn.rentafen.kuaixiyi.myview.CircleImageView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

/**评论适配器*/
public class ReviewAdapter extends BaseAdapter {

	/**
	 * Held by reference, so getCount and getView see later changes made to the same list.
	 */
	private List<PriceQuote> items;
	private ImageLoader imageLoader;
	private Context context;

	public ReviewAdapter(Context context, List<PriceQuote> items, ImageLoader imageLoader) {
		super();
		this.items = items;
		this.imageLoader = imageLoader;
		this.context = context;
	}

	public PriceQuote getReview(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public Object getItem(int position) {
		return getReview(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReviewViewHolder holder;
		// Views are looked up only when a row is first inflated; recycled rows take the holder
		// from their tag.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_review, null);
			holder = new ReviewViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.review_user_name);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.review_rating_bar);
			holder.dateText = (TextView) convertView.findViewById(R.id.review_date_text);
			holder.contentText = (TextView) convertView.findViewById(R.id.review_content_text);
			holder.levelText = (TextView) convertView.findViewById(R.id.review_level_text);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.review_user_avatar);
			convertView.setTag(holder);
		} else {
			holder = (ReviewViewHolder) convertView.getTag();
		}

		PriceQuote item = items.get(position);
		
		//设置客户姓名为*号遮掩
		if(item.getUnit().length() > 0){
			// For a name "abc" this shows "a***"; getUnit must not return null, since length() is
			// called on it.
			holder.nameText.setText(item.getUnit().charAt(0) + "***");
		}else{
			// Setting empty text clears any name left from the row's previous position.
			holder.nameText.setText("");
		}
		Log.i("appdebug",  "name="+item.getUnit());
		
		//设置客户评价等级，分为五星评价
		double rating = item.getAmount();
		// The amount is cast to float for the bar, while the text level below is chosen from the
		// double value.
		holder.ratingBar.setRating((float) rating);
		// The bands are half-open: below 2, [2,3), [3,4), [4,5), and exactly 5; for example 3.5
		// fails the first two tests and picks "还好".
		if (rating < 2) {
			holder.levelText.setText("很差");
		} else if (2 <= rating && rating < 3) {
			holder.levelText.setText("一般");
		} else if (3 <= rating && rating < 4) {
			holder.levelText.setText("还好");
		} else if (4 <= rating && rating < 5) {
			holder.levelText.setText("很好");
		} else if (rating == 5) {
			holder.levelText.setText("非常好");
		}

		holder.dateText.setText(item.getDescription());
		holder.contentText.setText(item.getCode());

		// The avatar is requested only when the title is not the text "null"; otherwise the image
		// is cleared and no request is made.
		if(!item.getTitle().equals("null")){
			// getTitle must not return null, since equals is called on it; only the exact text
			// "null" skips the request.
			holder.avatarView.setImageUrl(item.getTitle(), imageLoader);
		}else{
			holder.avatarView.setImageUrl(null, imageLoader);
		}
		return convertView;
	}
}
