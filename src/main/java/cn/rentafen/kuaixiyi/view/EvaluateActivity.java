/*
 * Lets the user rate a finished order. Three rating bars give speed, quality and attitude scores,
 * and a text box holds a comment whose length changes are watched by CommentTextWatcher. On submit
 * the ratings are truncated to ints, and the form is refused only when all three are zero.
 * Otherwise the whitespace-stripped comment and the scores are posted, and the reply goes to
 * EvaluateCallback. Pressing back also dismisses any progress dialog.
 */
package cn.rentafen.kuaixiyi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.http.AjaxParams;

@SuppressLint("ParserError") 
public class EvaluateActivity extends Activity implements View.OnClickListener {
	
     private Button submitButton;
     private TextView wordCountText;
     private EditText commentEdit;
     private int speedLevel = 0;
     private int qualityLevel = 0;
     private int attitudeLevel = 0;
     RatingBar speedBar ;
     RatingBar qualityBar ;
     RatingBar attitudeBar ;
     private AppTitle titleBar;
     private String orderId;
     String shopId;
     String userId;
	 TextView hintText;
	 
     /**
      * The pattern's first alternative, \s*, matches runs of any whitespace, so replaceAll removes
      * every whitespace character, including spaces between words: "a b\nc" becomes "abc". A null
      * input returns "".
      */
     public  String stripWhitespace(String origin){  
         if(origin!=null){   
            // The pattern is compiled again on every call.
            Pattern  p   =   Pattern.compile("\\s*|\t|\r|\n");   
           Matcher  m   = p.matcher(origin);
           return  m.replaceAll("");
         }else{
           return "";
         } 
     }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		SharedPreferences prefs = getSharedPreferences("config", MODE_PRIVATE);
		// Falls back to "" when no user id is stored, and that value is posted as is.
		userId = prefs.getString("userid", "");
		// Requires the launching intent to carry extras containing "orderId" and "shopId".
		Bundle bundle = getIntent().getExtras();
		submitButton = (Button) findViewById(R.id.evaluate_submit);
		speedBar = (RatingBar) findViewById(R.id.speed_level);
		qualityBar = (RatingBar) findViewById(R.id.quality_level);
		attitudeBar = (RatingBar) findViewById(R.id.attitude_level);
		commentEdit = (EditText) findViewById(R.id.evaluate_edit);
		titleBar = (AppTitle) findViewById(R.id.activity_title);
		wordCountText = (TextView) findViewById(R.id.word_count_text);
		hintText = (TextView) findViewById(R.id.evaluate_hint);
		submitButton.setOnClickListener(this);
		orderId = bundle.getString("orderId");
		shopId = bundle.getString("shopId");
		titleBar.setBackListener(this);
		titleBar.setTitle("评价");
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.evaluate_submit:
			// The cast truncates half stars: a rating of 3.5 is sent as 3, and 0.5 becomes 0.
			speedLevel = (int) speedBar.getRating();
			qualityLevel = (int) qualityBar.getRating();
			attitudeLevel = (int) attitudeBar.getRating();
			// Only the case where all three are zero is refused. For example, speed 1 with the
			// other two at 0 is accepted. The break exits the switch without posting.
			if(speedLevel ==0&&qualityLevel==0&&attitudeLevel==0){
				Toast.makeText(this, "请给商家评价", Toast.LENGTH_LONG).show();
				break;
			}
			String commentText = commentEdit.getText().toString();
			commentText = stripWhitespace(commentText);
			String url = ServerConfig.baseUrl + "comment//addComment.do?";
			AjaxParams params = new AjaxParams();
			params.put("pl_content", commentText);
			// The same shopId value is sent under both "shopAlias" and "shopId".
			params.put("shopAlias",shopId);
			params.put("service_speed_level", ""+speedLevel);
			params.put("service_quality_level", ""+qualityLevel);
			params.put("service_attitude_level", ""+attitudeLevel);
			// Always sent as "4", whatever the three bars show.
			params.put("starLevel","4");
			params.put("orderId",orderId);
			params.put("shopId",shopId);
			params.put("userId", userId);
			MyApplication.getCache().post(this, url, params, new EvaluateCallback(this));
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog is dismissed, and super still handles the key, so back keeps its default
			// behaviour.
			DialogUtil.dismissProgress();
		}
		return super.onKeyDown(keyCode, event);
	}
}
