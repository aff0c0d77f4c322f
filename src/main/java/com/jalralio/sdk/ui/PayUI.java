/*
 * Payment method picker: it shows the product name and price from a PayInfo and lists the pay
 * types from a PayTypeModel. Tapping a row asks the presenter for a pay URL for the order and
 * type. toPay then closes the dialog and opens PayViewActivity with the URL and both order ids. A
 * failure to create the URL, or backing out, reports a payment failure to the SDK listener with
 * the caller's order id.
 */
package com.jalralio.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.sdk.activity.PayViewActivity;
import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.base.PBaseAdapter;
import com.jalralio.sdk.callback.PListener;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.model.PayInfo;
import com.jalralio.sdk.model.PayResult;
import com.jalralio.sdk.model.PayTypeModel;
import com.jalralio.sdk.presenter.PayPresenter;
import com.jalralio.sdk.utils.LogUtils;
import com.jalralio.sdk.utils.PTools;
import com.jalralio.sdk.view.PayView;

import java.util.List;

public class PayUI extends PBase<PayView,PayPresenter> implements PayView, AdapterView.OnItemClickListener {

    private TextView p_pay_name ;
    private TextView p_pay_price ;
    private ListView p_pay_list ;
    /**
     * Supplies the caller's order id, which is passed back to the listener and to the pay
     * activity.
     */
    private PayInfo payInfo = null;
    /**
     * Holds the server order id and the pay type rows shown in the list.
     */
    private PayTypeModel payTypeModel;

    /**
     * Name and price are shown only when payInfo is present, and the price gets a "¥ " prefix, so
     * money 6 shows as "¥ 6". The list stays empty when pay_detail is null.
     */
    public PayUI(PayInfo payInfo, PayTypeModel payTypeModel) {
        this.payInfo = payInfo;
        this.payTypeModel =payTypeModel;
        if (payInfo != null){
            p_pay_name.setText(payInfo.getProductName());
            p_pay_price.setText("¥ "+payInfo.getMoney());
        }
        if (payTypeModel.pay_detail != null){
            p_pay_list.setAdapter(new PayTypeAdapter(PSDKHelper.getActivity(),payTypeModel.pay_detail));
        }
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void initView() {
        p_pay_name = thisDialog.PFindViewById("p_pay_name");
        p_pay_price = thisDialog.PFindViewById("p_pay_price");
        p_pay_list = thisDialog.PFindViewById("p_pay_list");
    }

    @Override
    protected void initEvent() {
        p_pay_list.setOnItemClickListener(this);
    }

    @Override
    protected void goBack() {
            // Backing out counts as a failed payment, reported with the caller's order id.
            PSDKHelper.getListener().PayListener(PListener.PEnum.WX_PAY_FAILURE, "支付失败",payInfo.getOrder());
    }

    @Override
    protected PayView createView() {
        return this;
    }

    @Override
    protected String getContentLayout() {
        return "p_pay_main";
    }

    /**创建订单失败*/
    @Override
    public void payFailure() {
        LogUtils.d("Point","payFailure_Failure to create url");
        PSDKHelper.getListener().PayListener(PListener.PEnum.WX_PAY_FAILURE, "支付失败",payInfo.getOrder());
    }

    @Override
    public void toPay(PayResult payResult) {
        // Closes the dialog first, then starts the pay activity from the SDK activity.
        dismiss();
        LogUtils.d("Point","toPay_Start payment");
        Intent intent = new Intent(PSDKHelper.getActivity(),PayViewActivity.class);
        Bundle bundle =new Bundle();
        // cp_order_id carries the caller's order, and order_id carries the server order from the
        // pay result.
        bundle.putString("cp_order_id", payInfo.getOrder());
        bundle.putString("pay_url", payResult.getPay_url());
        bundle.putString("order_id", payResult.getOrder_id());
        intent.putExtras(bundle);
        PSDKHelper.getActivity().startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's pay_type string is parsed to an int and sent back as a string, so "03"
        // is sent as "3". A non-numeric value throws NumberFormatException.
        int payType = Integer.parseInt(payTypeModel.pay_detail.get(position).pay_type);
        if (payTypeModel != null){
            LogUtils.d("Point","onItemClick_Start create url");
            mPresenter.createPayUrl(payTypeModel.order_id,payType+"");
        }

    }

    /**选择支付类型*/
    private class PayTypeAdapter extends PBaseAdapter<PayTypeModel.PayDetail>{

        public PayTypeAdapter(Context context, List<PayTypeModel.PayDetail> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are inflated only when no recycled view is given. The holder stored in the tag
            // saves repeated lookups, and the layout and ids are resolved by name through PTools.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext,PTools.getResId(mContext,"layout","p_pay_list"),null);
                viewHolder.payTypeIcon = convertView.findViewById(PTools.getResId(mContext,"id","p_pay_list_icon"));
                viewHolder.payTypeDesc = convertView.findViewById(PTools.getResId(mContext,"id","p_pay_list_desc"));
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Icon and text are set for every row, new or recycled. Even pay types show the Alipay
            // icon and odd ones WeChat, e.g. 2 gives Alipay and 3 gives WeChat. Type 1 gets no icon
            // or text, and a negative odd number yields -1, so it matches neither. A non-empty desc
            // replaces the default label.
            int payType = Integer.parseInt(list.get(position).pay_type);
            if (1 == payType){
                viewHolder.payTypeIcon.setBackgroundResource(0);
                viewHolder.payTypeDesc.setText("");
            }else if (payType%2 == 0){
                viewHolder.payTypeIcon.setBackgroundResource(PTools.getResId(mContext,"drawable","p_pay_list_ali"));
                viewHolder.payTypeDesc.setText(TextUtils.isEmpty(list.get(position).desc)?"支付宝支付":list.get(position).desc);
            }else if (payType%2 == 1){
                viewHolder.payTypeIcon.setBackgroundResource(PTools.getResId(mContext,"drawable","p_pay_list_wx"));
                viewHolder.payTypeDesc.setText(TextUtils.isEmpty(list.get(position).desc)?"微信支付":list.get(position).desc);
            }

            return convertView;
        }

        /**
         * Caches the icon and label of one row.
         */
        class ViewHolder {
         public ImageView payTypeIcon;
         public TextView payTypeDesc;
        }
    }
}
