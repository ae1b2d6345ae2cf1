/*
 * Each setImageUrl call starts a new SmartImageTask; the view keeps its current image until that
 * task ends with a bitmap.
 */
package cn.rentafen.kuaixiyi.ask;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows the picture found at a URL; the download runs off the main thread.
 */
public class SmartImageView extends ImageView {

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		new SmartImageTask(this).execute(url);
	}
}
