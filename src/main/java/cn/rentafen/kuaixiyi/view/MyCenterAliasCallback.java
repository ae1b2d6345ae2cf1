/*
 * JPush result callback for setting the push alias from MyCenterActivity. Code 0 needs no action.
 * Code 6002 is retried only while a network or Wi-Fi connection exists, by posting message 1001
 * with the alias to the activity's handler, where MyCenterHandler calls setAliasAndTags again with
 * this callback. Other codes only build a log string.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.receivers.ConnectionUtils;

import java.util.Set;

class MyCenterAliasCallback implements cn.jpush.android.api.TagAliasCallback {

    final MyCenterActivity activity;

    MyCenterAliasCallback(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int code, String alias,
            Set tags) {
        switch (code) {
        case 0:
            // 别名设置成功
            break;
        case 6002:
            // 有网络时一分钟后重试
            if (ConnectionUtils
                    .isNetworkAvailable(activity
                            .getApplicationContext())
                    || ConnectionUtils
                            .isWifiConnected(activity
                                    .getApplicationContext())) {
                activity.handler.sendMessageDelayed(
                        activity.handler.obtainMessage(
                                1001, alias), 1000 * 60);
            }
            break;
        default:
            String logs = "Failed with errorCode = " + code;
            break;
        }
    }

}
