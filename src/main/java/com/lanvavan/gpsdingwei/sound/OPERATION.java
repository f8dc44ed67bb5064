/*
 * Operations the sound service accepts, sent by name in the "operation" extra.
 */
package com.lanvavan.gpsdingwei.sound;

/**
 * 播放服务支持的操作
 */

public enum OPERATION {
	PLAY, STOP, PAUSE, RELEASE, REESET;
}
