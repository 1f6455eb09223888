/*
 * Shows one pager page per font from DataCenter.getFontList and lets the user share their text in
 * the selected font. The text is edited in TextEntryActivity. It comes back through
 * onActivityResult with result code 10, is stored in oriStr and is pushed to the adapter. Each
 * share handler converts oriStr with the font at the current page index through
 * DataCenter.getSpecialStrByPosition, logs a share event through shareStat, and then starts an
 * intent. The code relies on viewList and fontList having the same size and order, so a page index
 * is also a font index.
 */
package com.nordelor.fonts.socail.media.funny;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.nordelor.fonts.socail.media.funny.controller.DataCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends StatActivity {

    /**
     * The current item index of this pager is used directly as an index into fontList.
     */
    ViewPager vp;

    TextPagerAdapter adapter;

    /**
     * Holds the unconverted text the user entered; it changes only when TextEntryActivity returns
     * with code 10.
     */
    String oriStr = "";

    /**
     * Holds one inflated view per font; its size is the upper bound that onClickRight checks.
     */
    List<View> viewList;
    
    List<String> fontList;// 字体列表，与页面索引一一对应

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        vp = findViewById(R.id.font_browser_pager);

        viewList = new ArrayList<View>();

        fontList = DataCenter.getFontList(this);
        // One page is built for each font, so page i always shows the font at fontList.get(i).
        for (int i = 0; i < fontList.size(); i++) {
            View mView = LayoutInflater.from(MainActivity.this).inflate(
                    R.layout.viewpager_font_item, null);
            viewList.add(mView);
        }

        adapter = new TextPagerAdapter(this, viewList);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
    }

    public void onClickEditText(View view) {
        Intent mIntent = new Intent(getApplicationContext(), TextEntryActivity.class);
        // This key must match the one TextEntryActivity reads to prefill its editor.
        mIntent.putExtra("extra_txt_msg_val", oriStr);
        startActivityForResult(mIntent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The value 10 is what TextEntryActivity.onClickDone sets. Cancel or back yields
        // RESULT_CANCELED, so the previous text is kept and data is not read.
        if (resultCode == 10) {
            oriStr = data.getStringExtra("text");
            adapter.setDesc(oriStr);
            // This tells the pager the adapter's data changed after the new text was handed over.
            adapter.notifyDataSetChanged();
        }
    }

    public void onClickLeft(View view) {
        // For example, on page 0 the new index is -1, so the tap does nothing.
        int newIndex = vp.getCurrentItem() - 1;
        if (newIndex < 0) {
            return;
        }
        vp.setCurrentItem(newIndex, true);
    }

    public void onClickRight(View view) {
        int newIndex = vp.getCurrentItem() + 1;
        // On the last page (size - 1), adding one gives size, which is out of range, so the tap is
        // ignored.
        if (newIndex >= viewList.size()) {
            return;
        }
        vp.setCurrentItem(newIndex, true);
    }

    public void onClickSMS(View view) {
        // The event is logged before the intent is built, so it is recorded even if no app opens.
        shareStat("sms");
        String currStr = DataCenter.getSpecialStrByPosition(oriStr, fontList.get(vp.getCurrentItem()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("sms_body", currStr);
        // The sms_body extra together with this MIME type targets the device's messaging app.
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }

    public void onClickFb(View view) {
    	// The logged channel is "whatsapp" and the intent below targets com.whatsapp.
    	shareStat("whatsapp");
        try {

            String currStr = DataCenter.getSpecialStrByPosition(oriStr, fontList.get(vp.getCurrentItem()));
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // setPackage limits delivery to this one app. If it is missing, startActivity throws,
            // and the catch shows a toast.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, currStr);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickTwitter(View view) {
    	shareStat("twitter");
        try {

            String currStr = DataCenter.getSpecialStrByPosition(oriStr, fontList.get(vp.getCurrentItem()));
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.twitter.android");
            sendIntent.putExtra(Intent.EXTRA_TEXT, currStr);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "Twitter not Installed", Toast.LENGTH_LONG).show();
        }

    }

    public void onClickEmail(View view) {
    	// The logged channel is "kik" and the intent targets kik.android.
    	shareStat("kik");
        try {
            String currStr = DataCenter.getSpecialStrByPosition(oriStr, fontList.get(vp.getCurrentItem()));
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("kik.android");
            sendIntent.putExtra(Intent.EXTRA_TEXT, currStr);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, "Kik not Installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    public void onClickOther(View view) {
    	shareStat("other");
        String currStr = DataCenter.getSpecialStrByPosition(oriStr, fontList.get(vp.getCurrentItem()));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, currStr);
        // The chooser lets the user pick any app that accepts text/plain.
        startActivity(Intent.createChooser(sharingIntent, "Send Message To"));
    }
    
    
    /**
     * Records the current font, the raw unconverted text and the channel name as one analytics
     * share event.
     */
    public void shareStat(String channel) {
    	Map<String, String> contentMap = new HashMap<String, String>();
    	contentMap.put("font", fontList.get(vp.getCurrentItem()));
    	contentMap.put("message", oriStr);
    	contentMap.put("channel", channel);
    	StatUtils.share(this, contentMap);
    }
}
