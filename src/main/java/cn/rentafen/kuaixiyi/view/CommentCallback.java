/*
 * Turns the server's review list into PriceQuote objects and appends them to the activity's
 * comments list. It then either attaches a new ReviewAdapter to the comment list view or hides
 * that view when there are no entries.
 */
package cn.rentafen.kuaixiyi.view;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.rentafen.kuaixiyi.adapter.ReviewAdapter;
import cn.rentafen.kuaixiyi.bean2.PriceQuote;
import cn.rentafen.kuaixiyi.http.HttpCallback;

class CommentCallback implements HttpCallback {

	final BusinessDetailsActivity activity;

	CommentCallback(BusinessDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {

		try {
			JSONObject jo = new JSONObject(json);

			if (jo != null) {

				String ret = jo.getString("ret");

				if (ret.equals("0")) {
					JSONArray array = jo.getJSONArray("data");

					// Each review field is stored by position, not by meaning: nick_name to unit,
					// starLevel to amount, plDate to description, plContent to code, userPic to
					// title. Any reader of these objects must use the same mapping.
					for (int i = 0; i < array.length(); i++) {
						PriceQuote quote = new PriceQuote();
						quote.setUnit(array.getJSONObject(i).getString(
								"nick_name"));
						quote.setAmount(array.getJSONObject(i).getDouble(
								"starLevel"));
						quote.setDescription(array.getJSONObject(i).getString(
								"plDate"));
						quote.setCode(array.getJSONObject(i).getString(
								"plContent"));
						quote.setTitle(array.getJSONObject(i).getString(
								"userPic"));
						// Entries are appended, so a second successful reply adds to those already
						// held instead of replacing them.
						activity.comments.add(quote);
					}
					Log.i("lihe", "size=" + activity.comments.size());

					// The adapter is built once, after the loop, over every entry collected so
					// far; a count of zero hides the list view instead.
					if (activity.comments.size() > 0) {
						activity.commentAdapter = new ReviewAdapter(activity,
								activity.comments, activity.imageLoader);
						activity.commentList.setAdapter(activity.commentAdapter);

					} else {
						activity.commentList.setVisibility(View.GONE);
					}
				} else {
					// A non-"0" ret only shows a retry toast; the list view is left as it was.
					Toast.makeText(activity, "稍后再试", Toast.LENGTH_SHORT).show();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onFailure(Throwable error, int statusCode, String message) {

	}

}
