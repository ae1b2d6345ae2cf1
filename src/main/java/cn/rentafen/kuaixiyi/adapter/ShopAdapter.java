/*
 * Lists MemberInfo entries as shop rows with a title, subtitle, rating and a network image loaded
 * through the Volley ImageLoader passed in. The price block appears only when isVip is true, and
 * the sales block only when isVerified is true. Each row gets a ShopDialogListener on the logo
 * block and a ShopClickListener on the shop block, both carrying the token and nickname values as
 * the user id and shop id. These listeners read context and dialog from this adapter.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.MemberInfo;
import cn.rentafen.kuaixiyi.myview.RechargeRecordDialog;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class ShopAdapter extends BaseAdapter{
	
	private List items;
	private ImageLoader imageLoader;
	/**
	 * Set by ShopDialogListener on each logo click, so it holds the most recently opened dialog.
	 */
	RechargeRecordDialog dialog;
	/**
	 * Package-visible so the listeners can start activities and build dialogs from it.
	 */
	Context context;
	/**
	 * Overwritten on every getView call, so it only reflects the row bound last.
	 */
	MemberInfo currentItem;
	
	public ShopAdapter(Context context,List items,ImageLoader imageLoader) {
		this.items=items;
		this.imageLoader=imageLoader;
		this.context=context;
	}
	
	public MemberInfo getShop(int position){
		return (MemberInfo)items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getShop(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopViewHolder holder=null;
		if(convertView==null){
			convertView=View.inflate(context, R.layout.item_shop, null);
			holder=new ShopViewHolder(this);
			
			holder.title=(TextView) convertView.findViewById(R.id.title);
			holder.subtitle=(TextView) convertView.findViewById(R.id.content);
			holder.price=(TextView) convertView.findViewById(R.id.text_red);
			holder.sales=(TextView) convertView.findViewById(R.id.sales_layout);
			holder.shopLayout=(LinearLayout) convertView.findViewById(R.id.shop_layout);
			holder.dialogLayout=(LinearLayout) convertView.findViewById(R.id.logo_layout);
			holder.priceLayout=(LinearLayout) convertView.findViewById(R.id.item1_layout);
			holder.salesLayout=(LinearLayout) convertView.findViewById(R.id.item2_layout);
			holder.image=(NetworkImageView) convertView.findViewById(R.id.logo_layout1);
			holder.ratingBar=(RatingBar) convertView.findViewById(R.id.rating_bar);
			
			convertView.setTag(holder);
		}else{
			holder=(ShopViewHolder) convertView.getTag();
		}
		
		currentItem=(MemberInfo) items.get(position);
		
		holder.title.setText(currentItem.getMemberId());
		holder.subtitle.setText(currentItem.getName());
		holder.ratingBar.setRating(currentItem.getBalance());

		holder.image.setImageUrl(currentItem.getEmail(), imageLoader);
		
		// The ids are copied into locals, so each row's listeners keep their own values after
		// currentItem moves on to another row.
		String userId = currentItem.getToken();
		String shopId = currentItem.getNickname();
		
		// Visibility is set in both branches, because a recycled row would otherwise keep the
		// previous shop's blocks.
		if(currentItem.isVip()==true){
			holder.priceLayout.setVisibility(View.VISIBLE);
			holder.price.setText(currentItem.getPhone());
		}else{
			holder.priceLayout.setVisibility(View.GONE);
		}

		if(currentItem.isVerified()==true){
			holder.salesLayout.setVisibility(View.VISIBLE);
			holder.sales.setText(currentItem.getAvatar());
		}else{
			holder.salesLayout.setVisibility(View.GONE);
		}
		holder.dialogLayout.setOnClickListener(new ShopDialogListener(this,userId,shopId));
		
		holder.shopLayout.setOnClickListener(new ShopClickListener(this,userId,shopId));
		
		return convertView;
	}



}
