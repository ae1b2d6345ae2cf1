/*
 * First-run guide. It builds one full-screen ImageView and one indicator dot per image and pages
 * through the images with GuideViewPagerAdapter. onPageSelected moves the focused dot and, on the
 * last page, shows the enter button and hides the dots. Tapping enter records in "first_pref" that
 * the guide was seen, then opens MainActivity and finishes this screen.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;

public class GuideActivity1 extends Activity implements  ViewPager.OnPageChangeListener ,  View.OnClickListener{
	//定义ViewPager对象
	private ViewPager viewPager;
	
	//定义ViewPager适配器
	private PagerAdapter viewPagerAdapter;
	
	//定义一个ArrayList来存放View
	private ArrayList pageViews;
	
	//引导图片资源
	private int[] pageImages;
	
	//底部小点图片
	private ImageView[] dots = null;
	
	private Button enterButton;
	private LinearLayout dotsLayout;
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_guide);
		// Held so that the views created in initViews can use it.
		context = this;
		//初始化引导图片列表
		pageImages = new int[] { 
				R.drawable.guide_pic1,
				R.drawable.guide_pic2,
				R.drawable.guide_pic3
			};
		// pageImages must be filled before initViews, because the page and dot arrays are sized
		// from it.
		initViews();
	}
	
	private void initViews(){
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		enterButton = (Button) findViewById(R.id.btn_enter);
		enterButton.setOnClickListener(this);
		dotsLayout = (LinearLayout) findViewById(R.id.dotLayout);
				
		//实例化ArrayList对象
		pageViews = new ArrayList();
		
		// One dot per image, so dots.length equals the page count used in onPageSelected.
		dots = new ImageView[pageImages.length];
			
		//实例化ImageView对象
		for (int i = 0; i < pageImages.length; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(pageImages[i]);
			pageViews.add(imageView);
			
			//加载底部小点图片
			dots[i] = new ImageView(context);
			dots[i].setBackgroundResource(R.drawable.page_indicator_normal);//都设为灰色
			
			if(i==0){
				dots[i].setBackgroundResource(R.drawable.page_indicator_focused);//设置为白色，即选中状态
			}
						
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// LayoutParams margins are in pixels, so the dot spacing varies with screen density.
			layoutParams.leftMargin = 40;
			dotsLayout.addView(dots[i], layoutParams);//将小白点添加到底部小点图片上
		}
		
		//设置数据
		viewPagerAdapter = new GuideViewPagerAdapter(pageViews);
		viewPager.setAdapter(viewPagerAdapter);
		
		viewPager.setOnPageChangeListener(this);
	}
	@Override
	public void onPageSelected(int position) {
		// With three images, only position 2 shows the enter button.
		if(position==dots.length-1){
			enterButton.setVisibility(View.VISIBLE);
		}else{
			enterButton.setVisibility(View.INVISIBLE);
		}
		
		// Each pass re-marks the selected dot and resets the others. Every dot is made visible
		// first, so returning from the last page to position 1 brings them back. At position 2 all
		// dots end up GONE.
		for (int i = 0; i < dots.length; i++) {
			dots[i].setVisibility(View.VISIBLE);
			dots[position].setBackgroundResource(R.drawable.page_indicator_focused);
			if (position != i) {
				dots[i].setBackgroundResource(R.drawable.page_indicator_normal);
			}
			if(position==dots.length-1){
				dots[i].setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn_enter){
			//设置不再显示
			SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("isFirstIn", false);
			// commit writes synchronously, so the flag is saved before the activity finishes.
			editor.commit();
			
			//启动新的activity
			Intent intent = new Intent(GuideActivity1.this,MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.next_enter);
			// Finishing removes the guide from the back stack, so back from MainActivity does not
			// return here.
			finish();
		}
	}
}
