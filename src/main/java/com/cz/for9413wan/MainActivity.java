/*
 * Hosts the UnityPlayer game and gives it entry points for login, purchases, local notifications,
 * device address lookup and exit. LogIn starts the Sword activity for a result. onActivityResult
 * caches the returned uid in uidCache and forwards it to the Unity object LowerAPI. Both purchase
 * paths read uidCache, so they only carry a real uid after a successful login. Notifications are
 * alarms on the AlarmManager that noticeInit stores in mManager during onCreate, so pushNotice and
 * cancelNotice need onCreate to have run first. CheckService is started in onCreate and stopped on
 * destroy or when the user confirms leaving.
 */
package com.cz.for9413wan;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.priteren.Sword;
import com.priteren.util.CheckService;
import com.priteren.util.Pay;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;

public class MainActivity extends UnityPlayerActivity  {
	
	private Context mContext;
	private int mCPID = 72210;// CP碼
	private int mGameID = 728458;// 遊戲ID
    private String mPlayerID;
    private String mPlayerLv;
    private String mPlayerName;
    private String mServerName;
    private int mServerID;
    private String mUserName;
    private String mUserID;
    private String mExtra;
    private String mOrderID;
    private float mAmount;
    private String mAlertTips;
	private boolean mMode = false;
	
	private AlarmManager mManager;
	
	/**
	 * Empty until a RESULT_OK login result arrives; Purchase_GP and Purchase_ThirdParty send
	 * whatever it holds at call time.
	 */
	String uidCache = "";
	/**
	 * GPItemID and GPServerID hand the purchase arguments over to purchaseGPHandler, which reads
	 * them when its message runs.
	 */
	String GPItemID;
	String GPServerID;
	
	Pay pay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		// Runs before anything else so mManager is set before any notice method can use it.
		noticeInit();
		
		//判斷網路是否開啟
        checkNetwork();
        
        Intent intentCheck = new Intent(this, CheckService.class);
	    startService(intentCheck);
        
        Log.d("", "OnCreate New Pay");
        // Created after the network check, but before onActivityResult can run, because that
        // method forwards every result to pay.
        pay = new Pay(this);

	}
	
	//開啟登入頁
	public void LogIn() {
		Intent intent = new Intent(this, Sword.class);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		//經登入頁返回的資料
		if(requestCode == 0 && resultCode == RESULT_OK){
			String uid = data.getExtras().getString("uid");
	        Log.e("uid",uid);
	        uidCache = uid;
	        UnitySendMsg("LoginEvent", uid);
		}
		
		// Every result, login or not, is also passed to pay so it can pick out its own purchase
		// results.
		pay.getHasActivityResult(requestCode, resultCode, data);
	}
	
	//購買google商品，itemId為商品id，ServerId為伺服器
	public void Purchase_GP(String ItemId, String ServerId) {
		GPItemID = ItemId;
		GPServerID = ServerId;
		// The handler is created with the activity, so buyProcess runs on that thread's looper
		// whichever thread calls Purchase_GP.
		purchaseGPHandler.sendEmptyMessage(0);
	}
	
	//第三方支付，ServerId為伺服器
	public void Purchase_ThirdParty(String ServerId) {
		Uri uri = Uri.parse("https://www.gameportal.example/api/mobile_pay/?uid="+uidCache+"&gamesn=264&serversn="+ServerId);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
	}
	
	Handler purchaseGPHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			pay.buyProcess(GPItemID, uidCache, GPServerID);
		};
        };
	
	@Override
	protected void onDestroy() {
		Intent intentCheck = new Intent(this, CheckService.class); 
		stopService(intentCheck);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	private void noticeInit() {
        mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }
	
	 private void checkNetwork(){
      //判斷網路是否有連線
        if( APNUtil.isNetworkAvailable(this) == false)
        {
        	//若網路無連線提示設定網路
        	AlertDialog.Builder ab=new AlertDialog.Builder(this);
			ab.setMessage("網路未連接,請設置網路");
			ab.setPositiveButton("設置", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
					startActivityForResult(intent, 0);
				}
			}
			);
			
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
				}
			});
			ab.show();     	                
        }
    }
	 
	 public void PushNotice(int type, int sec, String msg){
			pushNotice(type, sec, msg);
		}
		
		public void CancelNotice(int type){
			cancelNotice(type);
		}
		
		public void CancelAllNotice(){
			// Only these eight types are cancelled; an alarm pushed under any other type stays
			// scheduled.
			cancelNotice(11);
			cancelNotice(12);
			cancelNotice(13);
			cancelNotice(14);
			cancelNotice(15);
			cancelNotice(16);
			cancelNotice(21);
			cancelNotice(31);
		}
		
		private void pushNotice(int type, int sec, String msg){
			System.out.println("Ready 1: type="+type+", sec="+sec+", msg="+msg);
			Bundle bundle = new Bundle();
			bundle.putString("msg", msg);
			
			Intent intent = new Intent(mContext, NoticeReceiver.class);
			intent.setAction("com.yukusoft.ahppp.uc.NoticeReceiver");
			intent.putExtras(bundle);
			
			// The request code is the type and the intent always has the same component and
			// action, so each type owns one alarm slot. Pushing a type again replaces its msg
			// extra through FLAG_UPDATE_CURRENT and replaces its alarm.
			PendingIntent pi = PendingIntent.getBroadcast(mContext, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
	        // 類型 3x 的通知為重複提醒
	        boolean isLoop;
	        // Integer division picks the tens digit: type 31 gives 3 and repeats, while type 12
	        // gives 1 and fires once.
	        int typeGroup = type/10;
	        switch(typeGroup){
	    		case 3:
	    			isLoop = true;
	    		break;
	    		default:
	    			isLoop = false;
	    		break;
	    	}
	        
	        if(isLoop){
				// sec*1000 is int arithmetic, so sec must stay below 2147484 to fit. For example,
				// sec 3600 fires one hour from now and then every hour, measured from boot time.
				long triggerAtTime = SystemClock.elapsedRealtime() + sec*1000;
				mManager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, sec*1000, pi);
			}
			else{
				System.out.println("Ready 2");
				Calendar calendar = Calendar.getInstance();
		        calendar.setTimeInMillis(System.currentTimeMillis());
		        calendar.add(Calendar.SECOND, sec);
		        // A one-shot wall-clock alarm sec seconds from now; plain RTC does not wake the
		        // device.
		        mManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pi);
			}
		}
		
		private void cancelNotice(int type){
			Intent intent = new Intent(mContext, NoticeReceiver.class);
			intent.setAction("com.yukusoft.ahppp.uc.NoticeReceiver");
			
			// PendingIntent matching ignores extras, so this rebuilt intent without msg still
			// finds the alarm that pushNotice set under the same type.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, type, intent,PendingIntent.FLAG_UPDATE_CURRENT);
			mManager.cancel(pendingIntent);
		}
		
		public String QueryMacIpAddress(){
			String macAddress = "";
			String ipAddress = "";
			
        	WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        	if(wifiMgr != null){
        		WifiInfo wi = wifiMgr.getConnectionInfo();
        		macAddress = wi.getMacAddress();
        		
        		int intip = wi.getIpAddress();
        		// 0 means no IPv4 address, so the IP part stays empty, giving a result such as
        		// "mac|".
        		if(intip != 0){
            		ipAddress = int2ip(intip);
            	}
        	}
        	
			return macAddress+"|"+ipAddress;
		}
		
		/**
		 * WifiInfo holds the first octet in the lowest byte, so 0x0501A8C0 becomes 192.168.1.5.
		 * The int arrives sign-extended, but each & 0xFF keeps only one byte.
		 */
		private String int2ip(long ipInt) { 
    		StringBuilder sb = new StringBuilder(); 
	        sb.append(ipInt & 0xFF).append("."); 
    	    sb.append((ipInt >> 8) & 0xFF).append("."); 
        	sb.append((ipInt >> 16) & 0xFF).append("."); 
        	sb.append((ipInt >> 24) & 0xFF);
        	return sb.toString(); 
    	}
		
		
		
		public void BackKeyDown(){
			keyDownHandler.sendEmptyMessage(0);
		}
		
		public void ShowKeyBackAlert(){
			alertHandler.sendEmptyMessage(0);
		}
		
		public void ExitGame(){
			gameExit();
		}
		
		Handler alertHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				AlertDialog.Builder build=new AlertDialog.Builder(mContext);
				build.setTitle("");
				build.setMessage("英雄，這世界還是需要您！");
				build.setPositiveButton("離開", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intentCheck = new Intent(MainActivity.this, CheckService.class); 
				        stopService(intentCheck);
						finish();
						System.exit(0);
					}
				});
				// A null listener only dismisses the dialog, leaving the game running.
				build.setNegativeButton("取消", null);
				build.show();			
					
			}	
	        };
	        
		Handler keyDownHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {

				}
				
				
		};
	        
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key falls through to the default case, so key handling stays with
		// UnityPlayerActivity.
		switch(keyCode) {
			default:
				return super.onKeyDown(keyCode, event);
		}
	}
	
	
	private void gameExit() {
		this.finish();
		System.exit(0);
	}
	
	private void UnitySendMsg(String funcName, String msg){
		// UnitySendMessage calls method funcName on the scene object named LowerAPI with msg as
		// its single string argument.
		UnityPlayer.UnitySendMessage("LowerAPI", funcName, msg);
	}
	
	
}
