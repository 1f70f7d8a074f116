/*
 * Plays an audio file from a background service using one MediaPlayer, which onCreate makes before
 * any start or bind call uses it. Each start request passes a file path and restarts playback with
 * it. Binding resumes the player and unbinding stops it. Destroying the service stops and releases
 * it.
 */
package com.caldato.audioplayer;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

public class MusicService extends Service {


    MediaPlayer mPlayer;
    String tag = "MusicService";
    private String path;

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(tag, "MusicService onBind()");
        mPlayer.start();
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(tag, "MusicService onUnbind()");
        mPlayer.stop();
        return false;
    }

    @Override
    public void onCreate() {
        mPlayer = new MediaPlayer();
        Log.e(tag, "MusicService onCreate()");
    }


    //由startService()方法调用
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(tag, "MusicService onStartCommand()");
        path = intent.getStringExtra("path");
        try {
            // Reset returns a player reused across start requests to its idle state so a new data
            // source can be set.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            // Prepare is synchronous, so this call blocks until the file is ready.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the system kills the service, it is not recreated until another start request
        // arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayer.stop();
        // After release this player cannot be used again.
        mPlayer.release();
        Log.e(tag, "MusicService onDestory()");
    }
}
