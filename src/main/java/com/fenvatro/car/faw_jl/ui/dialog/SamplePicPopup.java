/*
 * A full-screen PopupWindow that shows one of two sample images. setup must run first to inflate
 * the layout and create the window. showImage picks the image by type and opens the popup at the
 * bottom. Taps on the close icon, the image or the backdrop close it, and release drops the held
 * references.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager.BadTokenException;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fenvatro.car.faw_jl.R;

public class SamplePicPopup implements OnClickListener, OnKeyListener {

	private Context context;
	private PopupWindow popupWindow;
	private View rootView;
	private ImageView imageView;

	/**
	 * Until this runs, every field is null, so showImage does nothing.
	 */
	public void setup(Context context) {
		this.context = context;
		createView();
		createPopup();
	}

	private void createPopup() {
		popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	private void createView() {
		rootView = LayoutInflater.from(context).inflate(R.layout.pop_sample_layout, null);
		imageView = (ImageView) rootView.findViewById(R.id.iv_sample_pic);
		// The close icon and the image both route to onClick, which closes the popup.
		rootView.findViewById(R.id.iv_sample_close).setOnClickListener(this);
		imageView.setOnClickListener(this);
		rootView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
			}
		});
	}
	
	private void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	@Override
	public void onClick(View v) {
		dismissPopup();
	}

	public void showImage(int type) {
		// Only types 1 and 2 change the picture; any other value shows whichever image was set
		// before.
		switch (type) {
			case 1 :
				if (imageView != null) {
					imageView.setImageResource(R.mipmap.img_eg01);
				}
				break;
			case 2 : 
				if (imageView != null) {
					imageView.setImageResource(R.mipmap.img_eg02);
				}
				break;
		}
		// Repeat calls while visible only swap the image; a BadTokenException is printed and the
		// popup stays hidden.
		if (popupWindow != null && !popupWindow.isShowing()) {
			try {
				popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			} catch (BadTokenException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only clears the fields; it does not dismiss a showing window. Afterwards, showImage and
	 * dismissPopup do nothing because of their null checks.
	 */
	public void release() {
		context = null;
		popupWindow = null;
		rootView = null;
		imageView = null;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Back is consumed to close the popup; other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismissPopup();
			return true;
		} else {
			return false;
		}
	}

}
