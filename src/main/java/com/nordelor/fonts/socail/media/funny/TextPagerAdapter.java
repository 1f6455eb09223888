/*
 * Feeds a ViewPager with page views built beforehand: when the pager instantiates page i it writes
 * font i's name and the shared text converted into that font, then adds the same View to the
 * container, and removes it again on destroy. The font list comes from the MainActivity passed as
 * context, so it must exist before the adapter is made; setDesc followed by notifyDataSetChanged
 * refreshes every page.
 */
package com.nordelor.fonts.socail.media.funny;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelor.fonts.socail.media.funny.controller.DataCenter;

import java.util.List;

public class TextPagerAdapter extends PagerAdapter {

	List<View> viewList;

	// Page i shows font i of the list that MainActivity built its pages from.
	List<String> fontList;

	String desc = "";

	public TextPagerAdapter(Context context, List<View> viewList) {
		this.viewList = viewList;
		this.fontList = ((MainActivity) context).fontList;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = viewList.get(position);
		// fontList must be at least as long as viewList, or this get throws
		// IndexOutOfBoundsException.
		String fontName = fontList.get(position);
		((TextView) view.findViewById(R.id.font_demo_name)).setText(fontName);
		((TextView) view.findViewById(R.id.text_msg_body)).setText(DataCenter.getSpecialStrByPosition(desc, fontName));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	// Every page is rebuilt on notifyDataSetChanged, so each one shows the new text.
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
