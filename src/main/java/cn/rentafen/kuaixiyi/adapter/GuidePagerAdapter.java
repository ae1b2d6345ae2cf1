/*
 * Pages a fixed list of guide views in a ViewPager and, on the final page, attaches a click
 * handler that ends the guide. That handler calls markFirstLaunchDone and then goHome, so the
 * preference is written before the activity starts HomeActivity and finishes itself. Page state is
 * not kept: saveState returns null and restoreState does nothing.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.view.HomeActivity;

import java.util.List;

public class GuidePagerAdapter
    extends PagerAdapter
{

    public GuidePagerAdapter( List pages, Activity activity )
    {
        this.pages = pages;
        this.activity = activity;
    }

    /**
     * Finishing after starting HomeActivity removes the guide from the back stack, so Back does
     * not return to it.
     */
    final void goHome()
    {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    final void markFirstLaunchDone()
    {
        // commit writes synchronously, so the flag is stored before goHome finishes the activity.
        SharedPreferences.Editor editor = activity.getSharedPreferences("first_pref", Activity.MODE_PRIVATE).edit();
        editor.putBoolean("isFirstIn", false);
        editor.commit();
    }

    public Parcelable saveState()
    {
        return null;
    }

    public Object instantiateItem( View view, int i )
    {
        ((ViewPager)view).addView((View)pages.get(i), 0);
        // the last guide page carries the button that leaves the guide
        if(i == pages.size() - 1)
        {
            // The id is looked up from the pager, which searches all attached pages; the last
            // page's view must contain it.
            ImageView imageview = (ImageView)view.findViewById(R.id.last_guide_page);
            imageview.setOnClickListener(new GuideButtonClickListener( this ));
        }
        // The key returned is the page view itself, which matches the identity check in
        // isViewFromObject.
        return pages.get(i);
    }

    public boolean isViewFromObject( View view, Object obj )
    {
        return view == obj;
    }

    public void restoreState( Parcelable parcelable, ClassLoader classloader )
    {
    }

    public void startUpdate( View view )
    {
    }

    public void destroyItem( View view, int i, Object obj )
    {
        ((ViewPager)view).removeView((View)pages.get(i));
    }

    public int getCount()
    {
        // A null page list gives zero pages instead of a NullPointerException.
        if(pages != null)
            return pages.size();
        else
            return 0;
    }

    public void finishUpdate( View view )
    {
    }

    private List pages;
    private Activity activity;
}
