/*
 * Routes MyInfoActivity's avatar-source messages by what value to the matching activity method;
 * values other than 1 and 2 do nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.os.Handler;
import android.os.Message;

class MyInfoHandler extends Handler {

    final MyInfoActivity activity;

    MyInfoHandler(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // 拍照
            activity.takePhoto();
            break;
        case 2:
            // 从相册选
            activity.pickImageFromGallery();
            break;
        }
    }

}
