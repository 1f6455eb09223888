/*
 * A launch screen that starts the ad SDK and Initial, then may ask the user to rate the app. Its
 * buttons open MainActivity, a market search, or an invite share sheet. The rating prompt's state
 * lives in the "commentSp" preferences. The first launch only clears ISFIRST. Later launches show
 * the dialog until a rating link opens, and only at random once the user has chosen "later".
 */
package com.nordelor.fonts.socail.media.funny;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lmono.psdk.Initial;

import java.util.Random;

public class Welcome extends StatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		AdsLoader.loadAds(getApplicationContext());
		
		Initial.init(this);
		
		inviteRate();
	}
	
	/**
	 * Welcome is not finished here, so it stays in the back stack under MainActivity.
	 */
	public void startApp(View v) {
		Intent mIntent = new Intent(getApplicationContext(),
				MainActivity.class);
		startActivity(mIntent);
	}
	
	public void onClickMoraApps(View v) {
		// The click is logged before the attempt. If no app can handle market links, the exception
		// is caught and printed.
		StatUtils.clickMoreApps(Welcome.this);
		try {
			Intent i = new Intent(Intent.ACTION_VIEW,
		    Uri.parse("market://search?q=pub:Example Apps"));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onClickInviteFrnds(View v) {
		StatUtils.clickInvite(this);
		// The store link is built from this app's own package name.
		String shareBody = "Hi! I just installed this awesome app for sending and posting text in awesome fonts. Get it from here. "
				+ " " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Invite friend with"));
	}
	
	
	/**
	 * Worked cases: the first launch shows no dialog. The second launch, with nothing rated and no
	 * "later" press, always shows it. After the negative button, it shows on about half of
	 * launches. After a rating intent starts, it never shows again.
	 */
	public void inviteRate() {
		final SharedPreferences sp = getSharedPreferences("commentSp",Context.MODE_PRIVATE);

		boolean hasComment=sp.getBoolean(keyHasRate, false);
		boolean later = sp.getBoolean(keyLater, false);

		boolean isFirst=sp.getBoolean( IsFirst, true);
		boolean showCommend=false;
		if(isFirst)
		{
			// commit writes synchronously, so the flag is stored before the method returns.
			sp.edit().putBoolean(IsFirst, false).commit();
		}
		else
		{
			if(!hasComment)
			{
				if(later)
				{
					// The generator is seeded with the current time, and nextBoolean gives roughly
					// a 50% chance.
					Random rand = new Random(System.currentTimeMillis());
					showCommend = rand.nextBoolean();
				} else {
					showCommend = true;
				}
			}

			if(showCommend)
			{
				final String packageName=getPackageName();
				AlertDialog.Builder rateDialog = new AlertDialog.Builder(this);
				rateDialog.setTitle("Rate "+ getTitle());
				View v = LayoutInflater.from(this).inflate(R.layout.rate_dialog, null);
				rateDialog.setView(v);
				rateDialog.setPositiveButton(R.string.rate_confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						try
						{
							// The first attempt targets the Play Store package explicitly. If that
							// fails, the retry drops the package so any market handler can take
							// the link. HAS_RATE is set only after startActivity succeeds in
							// either attempt.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
							intent.setPackage("com.android.vending");
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Welcome.this.startActivity(intent);
							sp.edit().putBoolean(keyHasRate, true).commit();
						}
						catch(Exception e)
						{
							try
							{
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse("market://details?id="+packageName));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Welcome.this.startActivity(intent);
								sp.edit().putBoolean(keyHasRate, true).commit();
							}
							catch(Exception ee)
							{
								ee.printStackTrace();
							}
						}

					}

				})

				.setNegativeButton(R.string.rate_cancel, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						// After this, later launches prompt only at random instead of every time.
						sp.edit().putBoolean(keyLater, true).commit();
					}
				});
				// Because the dialog is not cancelable, the back key cannot dismiss it, and one of
				// the two buttons must be chosen.
				rateDialog.setCancelable(false);
				rateDialog.show();
			}
		}
	}
	
	/**
	 * These three keys store the rating-prompt state in the commentSp preferences.
	 */
	private static final String keyHasRate="HAS_RATE";

	private static final String keyLater="LATER";

	private static final String IsFirst="ISFIRST";
}
