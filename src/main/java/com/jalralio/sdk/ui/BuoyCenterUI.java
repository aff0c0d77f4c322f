/*
 * Floating-buoy centre dialog that shows a grid of icons from an Iconinfo list and acts on a
 * tapped icon by its type. An icon of type "none" with a link opens the web view at that link plus
 * a signed query built from the logged-in user's session id and uid. A "hidden" icon closes the
 * dialog and destroys the buoy. show removes the floating buoy and dismiss adds it back, so the
 * buoy and this dialog are not on screen together.
 */
package com.jalralio.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.jalralio.sdk.base.PBase;
import com.jalralio.sdk.base.PBaseAdapter;
import com.jalralio.sdk.common.PSDKHelper;
import com.jalralio.sdk.custom.Buoy;
import com.jalralio.sdk.model.DialogNoticeData;
import com.jalralio.sdk.net.PRequest;
import com.jalralio.sdk.presenter.BuoyCenterPresenter;
import com.jalralio.sdk.utils.DeviceUtils;
import com.jalralio.sdk.view.BuoyCenterView;

import java.util.List;

public class BuoyCenterUI extends  PBase<BuoyCenterView, BuoyCenterPresenter> implements BuoyCenterView,View.OnClickListener,AdapterView.OnItemClickListener{
	/**
	 * 关闭界面
	 */
	private TextView p_buoy_center_close;

	/**
	 * 浮标中心按钮
	 */
	private GridView play800_buoy_center_gridview;
	

	private boolean HIDE_BUOY = false;
	
	/**
	 * This is the same list given to the adapter, and onItemClick indexes it by grid position, so
	 * positions in both line up.
	 */
	private List<DialogNoticeData.DialogData.Iconinfo> iconinfo;
	

	/**
	 * PBase's constructor has already run initView, so the grid is there when the adapter is set.
	 * A null list leaves iconinfo null, and onItemClick would then fail.
	 */
	public BuoyCenterUI(List<DialogNoticeData.DialogData.Iconinfo> iconinfo) {
		if(iconinfo==null){
			return;
		}
		this.iconinfo = iconinfo;
		play800_buoy_center_gridview.setAdapter(new BuoyCenterAdapter(PSDKHelper.getActivity(), iconinfo));
	}
	
	/**
	 * Draws one ImageView per Iconinfo, loading its pic URL through xUtils BitmapUtils.
	 */
	public class BuoyCenterAdapter extends PBaseAdapter<DialogNoticeData.DialogData.Iconinfo> {
		private List<DialogNoticeData.DialogData.Iconinfo> list = null;
		BitmapUtils utils = null;
		List<Bitmap> bitmaps;

		/**
		 * These hold a grid area of 280 by 180 dp in pixels, and getView sizes every cell from
		 * them.
		 */
		private int GridViewWidth;
		private int GridViewHeight;

		public BuoyCenterAdapter(Context context, List<DialogNoticeData.DialogData.Iconinfo> list) {
			super(context, list);
			this.list = list;
			// One BitmapUtils is created per adapter and reused by every getView call.
			utils = new BitmapUtils(PSDKHelper.getActivity());

			GridViewWidth = DeviceUtils.dip2px(context, 280);
			GridViewHeight = DeviceUtils.dip2px(context, 180);
		}

		/**
		 * getView reads its items from this field.
		 */
		public void setList(List<DialogNoticeData.DialogData.Iconinfo> list) {
			this.list = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = null;
			// A new ImageView is made only when there is no recycled view; a recycled one keeps
			// its size and just gets the new image.
			if (convertView == null) {
				image = new ImageView(mContext);

				// Each cell is a third of the width and half of the height, minus 5 px each, which
				// fits three columns by two rows. For example, if dip2px gives 840 and 540, a cell
				// is 275 by 265 px.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						GridViewWidth/3-5, GridViewHeight/2-5);
				image.setLayoutParams(params);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
						image.getLayoutParams());
				p.setMargins(DeviceUtils.dip2px(mContext, 10), DeviceUtils.dip2px(mContext, 10), 0, 0);
			} else {
				image = (ImageView) convertView;
			}
			// Loading is asynchronous. The callback shows the loaded bitmap, or on failure falls
			// back to the drawable named play800_buoycenter_default, looked up by name in the
			// app's package.
			utils.display(image, list.get(position).pic
					, new BitmapLoadCallBack<ImageView>() {

						@Override
						@SuppressLint("NewApi")
						public void onLoadCompleted(ImageView container,
								String uri, Bitmap bitmap,
								BitmapDisplayConfig config, BitmapLoadFrom from) {

							container.setImageBitmap(bitmap);
						}

						@Override
						public void onLoadFailed(ImageView container, String uri,
								Drawable drawable) {
							container.setImageResource(mContext.getResources()
									.getIdentifier("play800_buoycenter_default",
											"drawable", mContext.getPackageName()));
						}
					});
			return image;
		}

	}




	@Override
	protected BuoyCenterPresenter createPresenter() {
		
		return new BuoyCenterPresenter();
	}

	@Override
	protected void initView() {
		
		   p_buoy_center_close = thisDialog.PFindViewById("p_buoy_center_close");
		   play800_buoy_center_gridview= thisDialog.PFindViewById("play800_buoy_center_gridview");
		   play800_buoy_center_gridview.setOnItemClickListener(this);
	}

	@Override
	protected void initEvent() {
		   p_buoy_center_close.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// Only the close text registers this listener, so every click here closes the dialog.
		dismiss();
	
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The grid position maps straight into the list passed to the constructor.
		DialogNoticeData.DialogData.Iconinfo iconinfo = this.iconinfo.get(position);
		
		// The link must be non-null and the type exactly "none".
		if(iconinfo.link!=null&&"none".equals(iconinfo.type)){
			 
			dismiss();
			
	 		Bundle map = new Bundle();
	 		
	 		// The current login user's session id and uid are signed by PRequest.getSign, and the
	 		// result is appended to the link after "?".
	 		map.putString("sessionid", PSDKHelper.getNowLoginUser().getSessionid());
	 		map.putString("uid", PSDKHelper.getNowLoginUser().getUid());
	 			
	 		PSDKHelper.getInstance().webViewUI(this.iconinfo.get(position).link+"?"+PRequest.getSign(map));
 		
		}else if("hidden".equals(iconinfo.type)){
			// dismiss adds the buoy back, so onDestroy runs after it to leave the buoy destroyed.
			// Any type other than these two does nothing, and the dialog stays open.
			dismiss();
			Buoy.getInstance(PSDKHelper.getActivity()).onDestroy();
		}
	}

	/**
	 * Back is ignored; the dialog closes only through the close text or an icon.
	 */
	@Override
	protected void goBack() {
		
	}

	@Override
	protected BuoyCenterView createView() {

		return this;
	}

	@Override
	protected String getContentLayout() {
		
		return "p_buoy_center";
	}

	@Override
	public void show() {
	
		super.show();

		// The floating buoy is taken off screen for as long as the centre is open.
		Buoy.getInstance(PSDKHelper.getActivity()).removeBuoy();
    
	}
	@Override
	public void dismiss() {
	
		super.dismiss();

		// Every dismiss puts the buoy back, including the one in the "hidden" branch, which then
		// destroys it.
		Buoy.getInstance(PSDKHelper.getActivity()).addBuoy();
	    
	}
}
