/*
 * Click handler for the last guide page: it first clears the first-launch flag, then opens the
 * home screen and finishes the guide activity.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

class GuideButtonClickListener implements View.OnClickListener {
	
    final GuidePagerAdapter host;
    
    GuideButtonClickListener(GuidePagerAdapter host)
    {
        super();
        this.host = host;
    }

    public void onClick(View view)
    {
        host.markFirstLaunchDone();
        host.goHome();
    }
}
