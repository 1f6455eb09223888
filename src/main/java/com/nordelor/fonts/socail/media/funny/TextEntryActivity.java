/*
 * An edit screen that opens prefilled with the text MainActivity passed under extra_txt_msg_val.
 * On Done it returns the edited text under "text" with result code 10. Cancel finishes without
 * setting a result.
 */
package com.nordelor.fonts.socail.media.funny;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class TextEntryActivity extends StatActivity {

	EditText edit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_entry);
		
		String mStr = getIntent().getStringExtra("extra_txt_msg_val");
		
		
		edit = findViewById(R.id.msg_bdy_txt_new);
		edit.setText(mStr);
	}
	
	public void onClickCancel(View v) {
		finish();
	}
	
	public void onClickDone(View v) {
		Intent intent = new Intent();
		intent.putExtra("text", edit.getEditableText().toString());
		setResult(10, intent);
		finish();
	}
}
