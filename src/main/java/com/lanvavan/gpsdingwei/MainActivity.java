/*
 * Main screen that checks a phone number, charges points and opens the locating screen. onCreate
 * creates the application-wide map manager if none exists yet and binds the phone field and mode
 * radio group. Each onResume connects to the points/ad SDK, shows a banner and asks for the points
 * total, which arrives later through getUpdatePoints or getUpdatePointsFailed into point. The
 * start button checks the number format and the network, then either offers the offer wall when
 * points run short or spends 100 points and starts GprsActivity.
 */
package com.lanvavan.gpsdingwei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.baidu.mapapi.BMapManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity implements UpdatePointsNotifier{
	private EditText phoneText;
	private RadioGroup radioGroup;//定位模式
	Context context;
	/**
	 * Cached points total from the SDK callbacks; it is 0 until the first callback arrives and
	 * drops by 100 on each started lookup.
	 */
	int point;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		GprsApplication appman = (GprsApplication) getApplication();
		// The manager lives on the application object, so later creations of this activity reuse
		// it.
		if (appman.mBMapManager == null) {
			appman.mBMapManager = new BMapManager(getApplicationContext());
			appman.mBMapManager.init("YOUR_BAIDU_MAP_API_KEY",new GprsApplication.MyGeneralListener());
		}

		setContentView(R.layout.main);
		phoneText = findViewById(R.id.editText_phone);
		radioGroup=findViewById(R.id.radioGroup1);
		
		// Kept so the dialog listener can reach this activity.
		context=this;
	}

	@Override  
	public void onResume(){
		GprsApplication.showad=true;
		Log.i("value", "nduo");
		if(GprsApplication.showad){  
			  AppConnect.getInstance(this);//使用积分墙
			  AppConnect.getInstance(this).initPopAd(this);//初始化插播广告
		      // The points query answers asynchronously, so point may still hold its old value
		      // right after this returns.
		      AppConnect.getInstance(this).getPoints(this);//查询积分  
			  initTopAdView();
		}
	
		
		  
	super.onResume();  
	}  
	
	private boolean showadfun() {

		String  showadstr=AppConnect.getInstance(this).getConfig("ad360","false");
		
		// True only when the "ad360" config is exactly "true"; a missing key yields the default
		// "false".
		return showadstr.equals("true");
	}
	
	  // 初始化banner
    private void initTopAdView() {
    	LinearLayout adlayout=findViewById(R.id.AdLinearLayout);
    	AppConnect.getInstance(this).showBannerAd(this, adlayout);
    }
	
	/**
	 * 开始定位，每次花费100积分
	 * @param view
	 */
	public void bt_StartOnClick(View view) {
		//得到手机号
		String phonenum=phoneText.getText().toString();
		//过滤手机号
		if (isMobileNO(phonenum)) {
			if (!isConnect(context)) {
				Toast.makeText(getApplicationContext(), "网络不可用!", Toast.LENGTH_LONG).show();
				return;
			}
			
			
			// Example: point 80 with ads on shows the prompt, while point 120 spends 100 and
			// leaves 20.
			if(point<100&&GprsApplication.showad){
				//提示积分不足，是否免费获取积分
				TextView tv=new TextView(this);
				tv.setText("你的积分不足100,当前是"+String.valueOf(point)+"积分。是否马上免费获取积分？");
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("温馨提醒");
				builder.setView(tv);
				
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//打开积分墙
						AppConnect.getInstance(context).showOffers(context);				}
					});
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						return;
					}
				});
				builder.show();
			
			} else {
				if (!isConnect(context)) {
					Toast.makeText(getApplicationContext(), "网络不可用!", Toast.LENGTH_LONG).show();
					return;
				}
				
				AppConnect.getInstance(this).spendPoints(100,this);//花费积分
				// Lowers the cached total at once; the next resume's points query overwrites it.
				point-=100;
			
				phoneText.clearFocus();//清除焦点，使软键盘收起
				//得到选中的定位方式
				RadioButton checkedRadioButton = findViewById(radioGroup.getCheckedRadioButtonId());
				// The checked button's label text is what is passed on as the mode.
				String type=checkedRadioButton.getText().toString();
				
				Intent it=new Intent();
				it.setClass(this, GprsActivity.class);
				// GprsActivity receives the number and mode under these two keys.
				it.putExtra("phonenum", phonenum);
				it.putExtra("type", type);
				startActivity(it);
			}
		} else {
			Toast.makeText(GprsApplication.getInstance().getApplicationContext(),"输入的手机号码有误!", Toast.LENGTH_LONG).show();
		}
		
	}

	/**
	 * 按钮
	 * @param view
	 */	
	public void bt_CleanOnClick(View view) {
		phoneText.setText("");
	}


	/**
	 * 验证手机格式
	 */
	public static boolean isMobileNO(String mobiles) {
		// Matches exactly 11 digits that start with 1 followed by 3, 5 or 8, for example 15
		// followed by nine more digits.
		String telRegex = "[1][358]\\d{9}";// "[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
		// A null or empty string is rejected here, before matches is called on it.
		if (TextUtils.isEmpty(mobiles))
			return false;
		else
			return mobiles.matches(telRegex);
	}

	// 网络状态检查
		public static boolean isConnect(Context context) {
			// Any exception while querying connectivity is logged and treated as offline.
			try {
				ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connectivity != null) {
					NetworkInfo info = connectivity.getActiveNetworkInfo();
					// Counts as online only when an active network exists, reports connected and
					// is in the CONNECTED state.
					if (info != null&& info.isConnected()&& info.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			} catch (Exception e) {
				Log.v("error", e.toString());
			}
			return false;
		}
		
		@Override
		public void getUpdatePoints(String currencyName, int pointTotal) {
			point=pointTotal;
		}

		@Override
		public void getUpdatePointsFailed(String error) {
			// A failed query sets the total to 0, so the next start shows the prompt while ads are
			// on.
			point=0;
		}
		
		
		
		
		//当前时间是否已到达截止时间
		public boolean overtime() throws ParseException{
		    // Returns true once the current time reaches or passes the fixed cutoff string parsed
		    // below.
		    String str = "2014-03-26 18:00:00";
			 
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			Date d1 = null;
			 
				try {
					d1 = sdf.parse(str);
				} catch (java.text.ParseException e) {
				   e.printStackTrace();
				}
			Date d2 =Calendar.getInstance().getTime();

			
			// Milliseconds until the cutoff; example: one hour ahead gives 3,600,000 and false,
			// while 0 or less gives true.
			long value = d1.getTime()-d2.getTime();
			if (value > 0) {
		 
			} else {
			    return  true;
			}
			return false;
		}
}
