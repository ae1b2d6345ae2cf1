/*
 * The fields are filled by CollectShopAdapter.getView right after it inflates the row; adapter
 * points back to the adapter that made this holder.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.Button;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.ask.SmartImageView;

/**
 * Views of one near_by_items row, kept as its tag for reuse on recycling.
 */
class CollectShopViewHolder
{
	TextView shopNameView;
	TextView shopIdView;
	TextView distanceView;
	TextView addressView;
	TextView serverNumView;
	Button actionButton;
	SmartImageView shopPicView;
	
	final CollectShopAdapter adapter;

	CollectShopViewHolder(CollectShopAdapter adapter)
	{
		this.adapter = adapter;
	}

}
