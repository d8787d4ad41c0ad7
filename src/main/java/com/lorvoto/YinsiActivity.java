/*
 * Shows a privacy-consent screen before launching the Unity player activity, and saves acceptance
 * in private preferences so later launches skip it. onCreate picks a layout by screen orientation,
 * registers the activity with YinsiUtils and checks the saved flag. initView then resolves view
 * ids by name through ViewUtils, and bindEvent wires the clicks. Accepting needs the checkbox
 * ticked, declining finishes the activity, and both Back and the return text switch from the
 * content panel to the dialog panel.
 */
package com.lorvoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MyUtils.ViewUtils;
import com.xiaomi.pay.PayManager;

public class YinsiActivity extends Activity {

	/**
	 * Name of the private preferences file that holds the consent flag.
	 */
	private static final String Yinsi = "Yinsi";
	/**
	 * Key whose value becomes true once the user has accepted.
	 */
	private static final String IsShow = "IsShow";
	
	private int ly_yinsi_dialog_id;
	private LinearLayout ly_yinsi_dialog;
	private int ly_yinsi_content_id;
	private int btn_no_id,btn_yes_id;
	private LinearLayout ly_yinsi_content;
	private Button btn_no;
	private Button btn_yes;
	private int tx_return_id;
	private TextView tx_return;
	private int tx_read_xieyi_id;
	private TextView tx_read_xieyi;
	private CheckBox cb_isok;
	private int cb_isok_id;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
		int ori = mConfiguration.orientation; //获取屏幕方向
		// Layout names are resolved at runtime, with a separate landscape variant.
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(ViewUtils.getLayout(this, "activity_yinsi_landscape"));
		}else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(ViewUtils.getLayout(this, "activity_yinsi"));
		}
		YinsiUtils.setActivity(this);
		sharedPreferences = getSharedPreferences(Yinsi, Context.MODE_PRIVATE);
		// Defaults to false, so the consent screen appears on first launch.
		boolean isShow = sharedPreferences.getBoolean(IsShow, false);
		// startMainActivity finishes this activity, but onCreate still goes on to look up and bind
		// the views.
		if (isShow) {
			startMainActivity();
		}
		initView();
		bindEvent();
	}

	private void bindEvent() {
		tx_read_xieyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YinsiUtils.JumpToYonghuxieyi();
			}
		});
		tx_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ly_yinsi_dialog.setVisibility(View.VISIBLE);
				ly_yinsi_content.setVisibility(View.GONE);
				
			}
		});
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unity is started first, then the flag is written with commit, which saves
				// synchronously before returning.
				if (cb_isok.isChecked()) {
					startMainActivity();
					sharedPreferences.edit().putBoolean(IsShow, true).commit();
				}else {
					String content = "请阅读隐私协议并勾选 “已详细阅读并同意” 选项";
					Toast.makeText(YinsiActivity.this, content, Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
	}
	
	protected void startMainActivity() {
		try {
			// The flag is set on both paths into Unity: the remembered consent in onCreate and the
			// accept button.
			PayManager.isAgree = true;
			// The target class is looked up by name. If that or the launch throws, the stack trace
			// is printed and this activity stays open, because finish comes after startActivity.
			Intent intent = new Intent(this, Class.forName("com.unity3d.player.UnityPlayerActivity"));
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	private void initView() {
		// Ids are found by resource name, so this must run after setContentView.
		ly_yinsi_content_id = ViewUtils.getId(this, "ly_yinsi_content");
		ly_yinsi_dialog_id = ViewUtils.getId(this, "ly_yinsi_dialog");
		tx_read_xieyi_id = ViewUtils.getId(this, "tx_read_xieyi");
		tx_return_id = ViewUtils.getId(this, "tx_return");
		cb_isok_id = ViewUtils.getId(this, "cb_isok");
		btn_no_id = ViewUtils.getId(this, "btn_no");
		btn_yes_id = ViewUtils.getId(this, "btn_yes");
		
		ly_yinsi_dialog = findViewById(ly_yinsi_dialog_id);
		ly_yinsi_content = findViewById(ly_yinsi_content_id);	
		tx_read_xieyi = findViewById(tx_read_xieyi_id);
		tx_return = findViewById(tx_return_id);
		cb_isok = findViewById(cb_isok_id);
		btn_no = findViewById(btn_no_id);
		btn_yes = findViewById(btn_yes_id);
		
		// The checkbox starts unticked each time the activity is created.
		cb_isok.setChecked(false);
	}
	@Override
	public void onBackPressed() {
		// Back does not leave the screen. Like the return text, it shows the dialog panel and
		// hides the content.
		ly_yinsi_dialog.setVisibility(View.VISIBLE);
		ly_yinsi_content.setVisibility(View.GONE);
	}
}
