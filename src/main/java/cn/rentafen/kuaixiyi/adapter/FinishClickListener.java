/*
 * On click, sends a broadcast with the action "action.finish" through the context field of the
 * ImageAdapter it holds; any receiver registered for that action reacts.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Intent;
import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
    final ImageAdapter host;
    
    FinishClickListener( ImageAdapter host )
    {
        super();
        this.host = host;
    }

    public void onClick( View view )
    {
        Intent intent = new Intent();
        intent.setAction("action.finish");
        host.context.sendBroadcast(intent);	
    }
}
