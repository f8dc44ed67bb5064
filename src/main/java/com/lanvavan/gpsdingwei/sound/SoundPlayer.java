/*
 * Client wrapper that holds one intent to MediaPlayerService and sends each operation by starting
 * that service.
 */
package com.lanvavan.gpsdingwei.sound;

import android.content.Context;
import android.content.Intent;

/*
 * 客户端调用，播放服务
 */
public class SoundPlayer {

	private Context mContext;
	private Intent mIntent;

	// 初始化PlayHolder.
	public SoundPlayer(Context ctx) {
		mContext = ctx;
		mIntent = new Intent(mContext, MediaPlayerService.class);
	}

	/**
	 * 播放指定的Id文件
	 * 
	 * @param id
	 */
	public void play(int id) {
		mIntent.putExtra("id", id);
		mIntent.putExtra("operation", OPERATION.PLAY.toString());
		mContext.startService(mIntent);
	}

	/**
	 * 停止播放当前文件
	 */
	public void stop() {
		// Reuses the intent, so the id from the last play stays attached; without an earlier play
		// the service ignores this stop.
		mIntent.putExtra("operation", OPERATION.STOP.toString());
		mContext.startService(mIntent);
	}

	/**
	 * Destroy Sound Player Holder
	 */
	public void destroy() {
		mContext.stopService(mIntent);
		// After this, further calls on the object throw NullPointerException.
		mIntent = null;
		mContext = null;
	}

}
