/*
 * Runs MyCenterActivity's JPush registrations. Message 1001 sets the alias in msg.obj with
 * aliasCallback, 1002 sets the tag Set in msg.obj with tagsCallback, and others are ignored. Those
 * callbacks can post the same messages again, so a code 6002 result keeps retrying once a minute
 * while a connection exists.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;

import java.util.Set;

class MyCenterHandler extends Handler {

    final MyCenterActivity activity;

    MyCenterHandler(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 1001:
            cn.jpush.android.api.JPushInterface.setAliasAndTags(
                    activity.getApplicationContext(),
                    (String) msg.obj, null,
                    activity.aliasCallback);
            break;

        case 1002:
            cn.jpush.android.api.JPushInterface.setAliasAndTags(
                    activity.getApplicationContext(), null,
                    (Set) msg.obj, activity.tagsCallback);
            break;
        default:
        }
    }

}
