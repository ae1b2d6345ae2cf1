/*
 * Shows a user's recharge records for one shop. Building the dialog sets the layout, prepares an
 * empty record list and at once posts the user and shop ids to the server. The dialog hands itself
 * to RechargeRecordCallback, which can reach the package-visible list view and record list. The
 * close icon is the only control handled.
 */
package cn.rentafen.kuaixiyi.myview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class RechargeRecordDialog extends Dialog implements View.OnClickListener {
    Context context;
    private String userId;
    private String shopId;
    ListView listView;
    List rechargeRecords;
    private ImageView closeButton;

    public RechargeRecordDialog(Context context, int theme,String userId,String shopId) {
        super(context, theme);
        this.context = context;
        this.userId=userId;
        this.shopId=shopId;
        // userId and shopId are assigned before initView, which reads them for the request.
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_rechargerecord);
        listView = (ListView) this.findViewById(R.id.recharge_recordlist);
        closeButton = (ImageView) this.findViewById(R.id.recharge_close);
        rechargeRecords = new ArrayList();
        closeButton.setOnClickListener(this);

        String url = ServerConfig.baseUrl + "activit/getUserRechargeRecordsList.do?";
        AjaxParams params = new AjaxParams();
        params.put("userId", userId);
        params.put("shopId", shopId);
        // The request is sent when the dialog is constructed, not when it is shown.
        MyApplication.getCache().post(context, url, params,new RechargeRecordCallback(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_close:
                dismiss();
                break;

            default:
                break;
        }
    }

}
