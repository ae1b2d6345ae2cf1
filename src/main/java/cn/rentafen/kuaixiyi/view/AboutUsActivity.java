/*
 * Shows an about screen: a title bar whose back control is wired to this activity and a fixed
 * introductory text.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ActivityStack;

public class AboutUsActivity extends Activity {

	private AppTitle titleBar;
	private TextView introText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);
		titleBar = (AppTitle) findViewById(R.id.about);
		titleBar.setTitle("");
		titleBar.setBackListener(this);
		ActivityStack.getInstance().addActivity(this);
		
		introText = (TextView) findViewById(R.id.intro);
		
		// The text is a string literal in code, not a resource, so it does not change with the
		// device language.
		introText.setText("快洗衣ＡＰＰ是提供24小时在线的专业洗衣服务平台，我们平台与各社区实体干洗店联手合作，吸引众多线下知名洗衣连锁店倾情加盟，让用户更多选择更多方便。洁净卫生的质量、细致贴心的服务，快洗衣ＡＰＰ为现代都市快节奏生活用户带来健康便捷的洗衣新模式。用户只需打开快洗衣ＡＰＰ即可自由选择洗衣店与优惠价格，一键下单轻松方便，足不出户就能轻松解决衣物清洁、护理的烦恼，纵情享受洁净舒适的人生！");
	}
}
