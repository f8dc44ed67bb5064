/*
 * Plays raw sound resources through at most one MediaPlayer, driven entirely by start intents
 * rather than binding. Each onStartCommand reads an OPERATION name and a resource id and applies
 * it to the shared player. Because lastPlayId tracks what the player was created for, repeating
 * PLAY with the same id restarts or resumes that player, while a different id replaces it.
 */
package com.lanvavan.gpsdingwei.sound;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/*
 * 建立服务MediaPlayer 播放服务，只能播放一个声音
 * 
 */
public class MediaPlayerService  extends Service implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
		/**
		 * Holds at most one player; lastPlayId is the resource id it was last created for by PLAY,
		 * or -1 once it is stopped or reset and must be created again.
		 */
		private MediaPlayer mp = null;
		private int lastPlayId = -1;

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {

			initMediaPlayer(intent);
			return super.onStartCommand(intent, flags, startId);
		}

		private void initMediaPlayer(Intent intent) {
			if (intent != null && intent.getStringExtra("operation") != null) {
				// An operation string that names no OPERATION constant makes valueOf throw
				// IllegalArgumentException.
				OPERATION operation = OPERATION.valueOf(intent.getStringExtra("operation"));
				int id = intent.getIntExtra("id", 0);
				// A missing id defaults to 0, so such intents are ignored for every operation.
				if (id > 0) {
					// Only a PLAY creates and starts the first player; other operations need one.
					if (mp == null && operation == OPERATION.PLAY) {
						mp = MediaPlayer.create(this, id);
						mp.start();
						lastPlayId = id;
					} else if (mp != null) {

						switch (operation) {
						case RELEASE:
							mp.release();
							mp = null;
							break;
						// Reset returns the player to idle; clearing lastPlayId makes the next
						// PLAY create a fresh player.
						case REESET:
							mp.reset();
							lastPlayId = -1;
							break;
						case PLAY:
							// Same id: a playing sound restarts from the beginning, while a paused
							// or finished one resumes.
							if (lastPlayId == id) {
								if (mp.isPlaying()) {
									mp.seekTo(0);
								} else {
									mp.start();
								}
							} else {
								releaseMediaPlayer();
								mp = MediaPlayer.create(this, id);
								mp.start();
								lastPlayId = id;
							}
							break;
						case PAUSE:
							mp.pause();
							break;
						case STOP:
							mp.stop();
							lastPlayId = -1;
							break;
						default:
							break;
						}

					}
				}
			}
		}

		/**
		 * Stops playback first if needed, then frees the player and clears the field.
		 */
		private void releaseMediaPlayer() {
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
				mp = null;
			}
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
				}
				mp.release();
			}
			// Returns false, reporting the error as not handled.
			return false;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
		}

		@Override
		public void onDestroy() {
			releaseMediaPlayer();
			super.onDestroy();
		}

}
