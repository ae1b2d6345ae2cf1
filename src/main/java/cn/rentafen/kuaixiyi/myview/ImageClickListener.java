/*
 * Each banner view gets its own listener, holding the position it was built for. The modulo maps a
 * looping adapter's large position back to an index into data; e.g. position 13 with 5 banners
 * gives 3.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Intent;
import android.view.View;

import cn.rentafen.kuaixiyi.view.FlowActivity;

/**
 * Opens the page of the banner that was tapped: FlowActivity gets the banner's index as "image_id".
 */
class ImageClickListener implements View.OnClickListener {

	final ImageLoopAdapter adapter;
	private final int position;

	ImageClickListener(ImageLoopAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, FlowActivity.class);
		intent.putExtra("image_id", position % adapter.data.size());
		adapter.context.startActivity(intent);
	}
}
